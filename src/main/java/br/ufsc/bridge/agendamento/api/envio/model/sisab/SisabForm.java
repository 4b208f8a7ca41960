/*
 * Mutable bean holding the coEquipe and coCnes strings; Lombok generates its getters and setters.
 */
package br.ufsc.bridge.agendamento.api.envio.model.sisab;

import br.ufsc.bridge.metafy.Metafy;

import io.swagger.annotations.ApiModel;

import lombok.Getter;
import lombok.Setter;

@ApiModel
@Metafy
@Getter
@Setter
public class SisabForm {

  private String coEquipe;
  private String coCnes;

}
