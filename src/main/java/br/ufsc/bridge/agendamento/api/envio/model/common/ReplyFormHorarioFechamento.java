/*
 * Extends ReplyForm with an active or inactive situation; ReplyFormLotacao uses this one type for
 * both its horario and fechamento replies.
 */
package br.ufsc.bridge.agendamento.api.envio.model.common;

import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoAtivaAgendaOnline;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class ReplyFormHorarioFechamento extends ReplyForm {
    private SituacaoAtivaAgendaOnline situacaoAtivaAgendaOnline;
}
