/*
 * Typed MetaField description of AgendamentoPreCancelamentoDto that lists all eleven bean fields
 * in the same order, with the same names and types, each built by createField from a type and the
 * property name. A rename or retype in the bean must be matched here in both the string and the
 * type argument. The static meta instance serves as the root, while the other constructors place
 * the same fields under a parent MetaBean, optionally with an alias.
 */
package br.ufsc.bridge.agendamento.api.envio.model.agendamento;

import br.ufsc.bridge.agendamento.api.envio.model.enums.Origem;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoAgendamentoOnline;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoSincronizacaoAgendamentoOnline;
import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

public class MAgendamentoPreCancelamentoDto extends MetaBean<AgendamentoPreCancelamentoDto> {

    public static final MAgendamentoPreCancelamentoDto meta = new MAgendamentoPreCancelamentoDto();

    public final MetaField<String> uuidInstalacao = createField(String.class, "uuidInstalacao");

    public final MetaField<String> cnsCidadao = createField(String.class, "cnsCidadao");

    public final MetaField<String> cnsProfissional = createField(String.class, "cnsProfissional");

    public final MetaField<String> cnes = createField(String.class, "cnes");

    public final MetaField<Date> dataHoraAgendamento = createField(Date.class, "dataHoraAgendamento");

    /**
     * Named timeZoneAgendamento rather than timeZone, which is the exact key IsoDateDeserializer
     * searches for.
     */
    public final MetaField<String> timeZoneAgendamento = createField(String.class, "timeZoneAgendamento");

    public final MetaField<SituacaoAgendamentoOnline> situacaoAgendamento = createField(SituacaoAgendamentoOnline.class, "situacaoAgendamento");

    public final MetaField<SituacaoSincronizacaoAgendamentoOnline> situacaoSincronizacao = createField(SituacaoSincronizacaoAgendamentoOnline.class, "situacaoSincronizacao");

    public final MetaField<Origem> origemCancelamento = createField(Origem.class, "origemCancelamento");

    /**
     * These are Boolean wrapper fields, so the bean values may also be null.
     */
    public final MetaField<Boolean> isCanceladoDuranteCriacao = createField(Boolean.class, "isCanceladoDuranteCriacao");

    public final MetaField<Boolean> isFalha = createField(Boolean.class, "isFalha");

    public MAgendamentoPreCancelamentoDto() {
        super(AgendamentoPreCancelamentoDto.class);
    }

    public MAgendamentoPreCancelamentoDto(MetaBean<?> parent) {
        super(parent, AgendamentoPreCancelamentoDto.class);
    }

    public MAgendamentoPreCancelamentoDto(MetaBean<?> parent, String alias) {
        super(parent, AgendamentoPreCancelamentoDto.class, alias);
    }

}
