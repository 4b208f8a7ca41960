/*
 * Cancellation request form with a numeric option code and a free-text reason; @ApiModel lists it
 * in the Swagger docs, and MAgendamentoRequestCancelAppForm mirrors both fields.
 */
package br.ufsc.bridge.agendamento.api.envio.model.agendamento;

import br.ufsc.bridge.metafy.Metafy;

import io.swagger.annotations.ApiModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@ApiModel
@Metafy
public class AgendamentoRequestCancelAppForm {

    private Long justificativaOptionCode;

    private String justificativaCancelamento;

}
