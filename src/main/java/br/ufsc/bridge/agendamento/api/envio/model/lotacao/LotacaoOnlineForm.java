/*
 * Carries one professional's lotação for online sync: identifiers, team, CBO code, hash, time
 * zone, IBGE code, an active state, a sync action, and nested lists of closures and schedule
 * slots. Lombok supplies getters, setters and a no-argument constructor, and MLotacaoOnlineForm
 * names each property for metadata access.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import br.ufsc.bridge.agendamento.api.envio.model.enums.AcaoSincronizacaoRegistro;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoAtivaAgendaOnline;
import br.ufsc.bridge.metafy.Metafy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@ApiModel
@Metafy
@Getter
@Setter
@NoArgsConstructor
public class LotacaoOnlineForm {

    private Long idLotacaoPecOrigem;
    private String cnsProfissional;
    private String cpfProfissional;
    private String cnes;
    private String ine;
    private String nomeEquipe;
    private String coCbo2002;
    private String hashLotacao;
    private String timeZone;
    private String coIbge;
    private SituacaoAtivaAgendaOnline situacaoAtiva;
    private AcaoSincronizacaoRegistro acaoSincronizacaoRegistro;

    private List<FechamentoOnlineForm> fechamentos;
    private List<HorarioOnlineForm> horarios;

    /**
     * Jackson skips this property both ways, so it stays unset after JSON binding unless code
     * fills it.
     */
    @JsonIgnore
    private String coUnicoInstalacao;

}
