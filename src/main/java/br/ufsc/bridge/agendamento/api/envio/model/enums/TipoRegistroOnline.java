/*
 * Classifies an online record as either an agendamento or a reserva.
 */
package br.ufsc.bridge.agendamento.api.envio.model.enums;

public enum TipoRegistroOnline {
    AGENDAMENTO, RESERVA
}
