/*
 * Groups the reply for one lotacao with the replies for its fechamentos and horarios, and both
 * lists hold ReplyFormHorarioFechamento entries.
 */
package br.ufsc.bridge.agendamento.api.envio.model.common;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class ReplyFormLotacao {
    private Long idLotacaoPecOrigem;
    private String uuidLotacao;
    private String mensagemUltimaTentativa;
    private ReplyStatus status;
    /**
     * Both lists start empty rather than null, so callers can add or iterate without a null check
     * unless a setter replaces them.
     */
    private List<ReplyFormHorarioFechamento> replyFechamentos = new ArrayList<>();
    private List<ReplyFormHorarioFechamento> replyHorarios = new ArrayList<>();
}
