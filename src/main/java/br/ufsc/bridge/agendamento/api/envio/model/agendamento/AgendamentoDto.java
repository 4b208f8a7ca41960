/*
 * Appointment view combining health unit, municipality, professional and scheduling details, with
 * Lombok-generated accessors. The date fields are ZonedDateTime values, so each carries its own
 * zone, while timeZone is also kept as a separate string.
 */
package br.ufsc.bridge.agendamento.api.envio.model.agendamento;

import br.ufsc.bridge.agendamento.api.envio.model.enums.Origem;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoSincronizacaoAgendamentoOnline;
import br.ufsc.bridge.metafy.Metafy;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.time.ZonedDateTime;

import lombok.Getter;
import lombok.Setter;

@Metafy
@Getter
@Setter
public class AgendamentoDto {

    private String cnes;
    private String nomeUBS;
    private String endereco;
    private String ibge;
    private String nomeMunicipio;
    private String uf;
    private String tipoEstabelecimento;
    private String cnsProfissional;
    private String cpfProfissional;
    private String nomeProfissional;
    private String cbo2002;
    private String descricaoCbo;
    private ZonedDateTime dataHoraAgendamento;
    private ZonedDateTime dataHoraCriacao;
    private String situacaoAgendamento;
    private String uuidAgendamento;
    private String uuidAtendimentoProfissional;
    private String timeZone;
    private Origem origem;

    /**
     * Excluded from JSON in both directions, so it is null after deserialization and never reaches
     * the output.
     */
    @JsonIgnore
    private SituacaoSincronizacaoAgendamentoOnline situacaoSincronizacaoAgendamentoOnline;
}
