/*
 * Outcome of ContraChaveValidator.check, which never returns BLACKLISTED.
 */
package br.ufsc.bridge.agendamento.api.contrachave.util;

public enum ContraChaveStatus {
    GOOD, INVALID, BLACKLISTED, PHONY
}
