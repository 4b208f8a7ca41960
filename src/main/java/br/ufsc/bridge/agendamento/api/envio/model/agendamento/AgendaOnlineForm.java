/*
 * Mutable appointment record whose getters and setters Lombok generates for every field, exchanged
 * as JSON through Jackson. Only dataHoraAgendamento uses the custom ISO date serializer and
 * deserializer. The other dates follow whatever the mapper configures.
 */
package br.ufsc.bridge.agendamento.api.envio.model.agendamento;

import br.ufsc.bridge.agendamento.api.envio.AgendaOnlineVersion;
import br.ufsc.bridge.agendamento.api.envio.model.enums.JustificativaCancelamentoOption;
import br.ufsc.bridge.agendamento.api.envio.model.enums.Origem;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoAgendamentoOnline;
import br.ufsc.bridge.agendamento.api.envio.model.enums.TipoRegistroOnline;
import br.ufsc.bridge.metafy.Metafy;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Metafy
@Getter
@Setter
public class AgendaOnlineForm {
    private String coUnicoAgendamento;
    private String coUnicoAtendimentoProfissional;
    private String cnsProfissional;
    private String cpfProfissional;
    private String coIbge;
    private String cnes;
    private String ine;
    private String coCbo2002;
    private String cnsCidadao;

    private Origem origemCancelamento;
    private String outraJustificativaCancelamento;
    private JustificativaCancelamentoOption justificativaCancelamentoOption;

    @JsonSerialize(using = IsoDateSerializer.class)
    @JsonDeserialize(using = IsoDateDeserializer.class)
    private Date dataHoraAgendamento;

    private Date dataCancelamento;
    private Date dataCriacaoAgendamento;

    private SituacaoAgendamentoOnline situacaoAgendamento;
    private TipoRegistroOnline tipoRegistroOnline;
    private String coUnicoInstalacao;

    private String timeZone;

    /**
     * Boxed Booleans are null when absent from the JSON, so callers must check for null before
     * unboxing.
     */
    private Boolean isErrorReply;
    private Boolean isCriacaoAgendamentoResponse;

    private Boolean suprimeNotificacaoApps;

    /**
     * These fields are never read from or written to JSON, so a deserialized form has them null
     * until code sets them.
     */
    @JsonIgnore
    private AgendaOnlineVersion versao;
    @JsonIgnore
    private Boolean isUpdate;
    @JsonIgnore
    private Origem origemAgendamentoOnline;

}
