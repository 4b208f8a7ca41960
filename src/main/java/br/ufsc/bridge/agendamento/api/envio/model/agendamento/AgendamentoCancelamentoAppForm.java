/*
 * Cancellation request for an appointment made from an app. Only the first six fields travel in
 * JSON.
 */
package br.ufsc.bridge.agendamento.api.envio.model.agendamento;

import br.ufsc.bridge.agendamento.api.envio.AgendaOnlineVersion;
import br.ufsc.bridge.agendamento.api.envio.model.enums.JustificativaCancelamentoOption;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoAgendamentoOnline;
import br.ufsc.bridge.metafy.Metafy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@ApiModel
@Metafy
@Getter
@Setter
public class AgendamentoCancelamentoAppForm {

    private String cnsCidadao;
    private String uuidAgendamento;
    private String coUnicoInstalacao;
    private Date dataCancelamento;
    private JustificativaCancelamentoOption justificativaCancelamentoOption;
    private String outraJustificativaCancelamento;

    @JsonIgnore
    private Date dataAgendamento;
    @JsonIgnore
    private SituacaoAgendamentoOnline situacaoAgendamento;
    @JsonIgnore
    private String cnsSessao;
    @JsonIgnore
    private AgendaOnlineVersion versao;

}
