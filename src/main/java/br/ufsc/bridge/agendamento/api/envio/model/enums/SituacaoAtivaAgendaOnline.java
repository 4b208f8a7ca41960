/*
 * Two-state flag used by horario and fechamento forms and by their replies.
 */
package br.ufsc.bridge.agendamento.api.envio.model.enums;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public enum SituacaoAtivaAgendaOnline {
    ATIVO,
    INATIVO
}
