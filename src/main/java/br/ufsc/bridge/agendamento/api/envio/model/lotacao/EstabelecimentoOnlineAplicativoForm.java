/*
 * Top of the app-facing tree: an establishment name holding teams, each of which holds
 * LotacaoOnlineAplicativoForm entries.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import br.ufsc.bridge.metafy.Metafy;

import io.swagger.annotations.ApiModel;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@Metafy
@ApiModel
public class EstabelecimentoOnlineAplicativoForm {
    private String nomeEstabelecimento;
    /**
     * Stays null until a setter assigns it, because no default list is created.
     */
    private List<EquipeOnlineAplicativoForm> equipes;
}
