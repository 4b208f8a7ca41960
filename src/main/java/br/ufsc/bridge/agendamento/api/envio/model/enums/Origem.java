/*
 * Enumerates three origin values: ESUSABPEC, MEUDIGISUS and SERVIDOR.
 */
package br.ufsc.bridge.agendamento.api.envio.model.enums;

public enum Origem {
    ESUSABPEC,
    MEUDIGISUS,
    SERVIDOR
}
