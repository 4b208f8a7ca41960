/*
 * Mutable bean with Lombok-generated getters and setters for every field;
 * MAgendamentoPreCancelamentoDto mirrors each field by name and type, so a rename or type change
 * must be made in both.
 */
package br.ufsc.bridge.agendamento.api.envio.model.agendamento;

import br.ufsc.bridge.agendamento.api.envio.model.enums.Origem;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoAgendamentoOnline;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoSincronizacaoAgendamentoOnline;
import br.ufsc.bridge.metafy.Metafy;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Metafy
@Getter
@Setter
public class AgendamentoPreCancelamentoDto {

    private String uuidInstalacao;

    private String cnsCidadao;

    private String cnsProfissional;

    private String cnes;

    /**
     * A Date holds no zone, so the zone of the booking travels separately in timeZoneAgendamento.
     */
    private Date dataHoraAgendamento;

    private String timeZoneAgendamento;

    private SituacaoAgendamentoOnline situacaoAgendamento;

    private SituacaoSincronizacaoAgendamentoOnline situacaoSincronizacao;

    private Origem origemCancelamento;

    /**
     * These are Boolean wrappers, so either flag can be null as well as true or false.
     */
    private Boolean isCanceladoDuranteCriacao;

    private Boolean isFalha;

}
