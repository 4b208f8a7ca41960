/*
 * Request body that pairs a lotacao hash with a requested date and time, annotated for Metafy and
 * as a Swagger ApiModel.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import br.ufsc.bridge.metafy.Metafy;

import io.swagger.annotations.ApiModel;

import java.time.ZonedDateTime;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@Metafy
@ApiModel
public class AgendamentoRequestForm {
    private String hashLotacao;
    /**
     * ZonedDateTime keeps both the offset and the zone, so the requested instant is unambiguous.
     */
    private ZonedDateTime dataAgendamento;
}
