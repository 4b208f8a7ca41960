/*
 * Holds available times grouped by calendar date, plus a timezone name stored as a plain string.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import br.ufsc.bridge.metafy.Metafy;

import io.swagger.annotations.ApiModel;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.Set;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@Metafy
@ApiModel
@SuppressWarnings("WeakerAccess")
public class LotacaoHorarioForm {
    /**
     * Keys are local dates and each value is a set of zoned instants, so a repeated time on one
     * date collapses into one entry; the map is null until set.
     */
    private Map<LocalDate, Set<ZonedDateTime>> horarios;
    private String timezone;
}
