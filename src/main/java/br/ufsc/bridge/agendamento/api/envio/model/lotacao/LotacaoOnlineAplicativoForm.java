/*
 * Leaf of the app-facing tree: one professional's lotacao, with the professional's name,
 * specialty, lotacao hash and an installation identifier.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import br.ufsc.bridge.metafy.Metafy;

import io.swagger.annotations.ApiModel;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@Metafy
@ApiModel
public class LotacaoOnlineAplicativoForm {
    private String nomeProfissional;
    private String nomeEspecialidade;
    private String hashLotacao;
    private String coUnicoInstalacao;
}
