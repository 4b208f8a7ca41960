/*
 * Weekdays starting on Monday, with ordinals running from 0 for SEGUNDA to 6 for DOMINGO.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public enum DiaSemanaOnlineEnum {
    SEGUNDA, TERCA, QUARTA, QUINTA, SEXTA, SABADO, DOMINGO
}
