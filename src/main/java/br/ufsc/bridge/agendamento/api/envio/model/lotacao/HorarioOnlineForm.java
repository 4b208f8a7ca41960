/*
 * Describes one weekly slot, a weekday plus a time string, along with its identifier, active
 * situation and sync action.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import br.ufsc.bridge.agendamento.api.envio.model.enums.AcaoSincronizacaoRegistro;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoAtivaAgendaOnline;
import br.ufsc.bridge.metafy.Metafy;

import io.swagger.annotations.ApiModel;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality and hashing use only diaSemana and horario, so two forms for the same slot are equal
 * even when uuidHorario or the situation differ, and a HashSet keeps just one of them.
 */
@EqualsAndHashCode(of = {"diaSemana", "horario"})
@ToString
@Getter
@Setter
@Metafy
@ApiModel
public class HorarioOnlineForm {
    private String uuidHorario;
    private DiaSemanaOnlineEnum diaSemana;
    private String horario;
    private SituacaoAtivaAgendaOnline situacaoAtiva;
    private AcaoSincronizacaoRegistro acaoSincronizacao;
}
