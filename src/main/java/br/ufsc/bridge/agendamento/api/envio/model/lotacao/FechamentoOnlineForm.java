/*
 * Describes one closure period: its identifier, active situation, start and end dates, and whether
 * the sync creates or updates it.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import br.ufsc.bridge.agendamento.api.envio.model.enums.AcaoSincronizacaoRegistro;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoAtivaAgendaOnline;
import br.ufsc.bridge.metafy.Metafy;

import io.swagger.annotations.ApiModel;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * Lacks the NoArgsConstructor annotation the other forms carry, but since no other constructor is
 * declared, Java still supplies the default one.
 */
@Getter
@Setter
@Metafy
@ApiModel
public class FechamentoOnlineForm {
    private String uuidFechamento;
    private SituacaoAtivaAgendaOnline situacao;
    private Date dataInicial;
    private Date dataFinal;
    private AcaoSincronizacaoRegistro acaoSincronizacaoRegistro;
}
