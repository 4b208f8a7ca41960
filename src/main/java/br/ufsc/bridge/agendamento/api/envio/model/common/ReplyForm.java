/*
 * Carries the outcome for one sent agendamento: its identifier, the last attempt's message and a
 * ReplyStatus.
 */
package br.ufsc.bridge.agendamento.api.envio.model.common;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class ReplyForm {
    private String uuidAgendamento;
    private String mensagemUltimaTentativa;
    private ReplyStatus status;
}
