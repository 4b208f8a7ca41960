/*
 * Typed MetaField description of AgendamentoCancelamentoAppForm, each field built by createField
 * from a type and a property name. A shared static meta instance and constructors serve use at the
 * root, under a parent MetaBean, or with an alias. It follows the same pattern as
 * MAgendaOnlineForm and uses the same JustificativaCancelamentoOption and
 * SituacaoAgendamentoOnline types for the reason and the state.
 */
package br.ufsc.bridge.agendamento.api.envio.model.agendamento;

import br.ufsc.bridge.agendamento.api.envio.AgendaOnlineVersion;
import br.ufsc.bridge.agendamento.api.envio.model.enums.JustificativaCancelamentoOption;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoAgendamentoOnline;
import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

public class MAgendamentoCancelamentoAppForm extends MetaBean<AgendamentoCancelamentoAppForm> {

    public static final MAgendamentoCancelamentoAppForm meta = new MAgendamentoCancelamentoAppForm();

    public final MetaField<String> cnsCidadao = createField(String.class, "cnsCidadao");

    public final MetaField<String> uuidAgendamento = createField(String.class, "uuidAgendamento");

    public final MetaField<String> coUnicoInstalacao = createField(String.class, "coUnicoInstalacao");

    /**
     * Both dates here are java.util.Date with no zone field beside them, unlike MAgendaOnlineForm,
     * which also carries timeZone.
     */
    public final MetaField<Date> dataCancelamento = createField(Date.class, "dataCancelamento");

    public final MetaField<JustificativaCancelamentoOption> justificativaCancelamentoOption = createField(JustificativaCancelamentoOption.class, "justificativaCancelamentoOption");

    public final MetaField<String> outraJustificativaCancelamento = createField(String.class, "outraJustificativaCancelamento");

    public final MetaField<Date> dataAgendamento = createField(Date.class, "dataAgendamento");

    public final MetaField<SituacaoAgendamentoOnline> situacaoAgendamento = createField(SituacaoAgendamentoOnline.class, "situacaoAgendamento");

    /**
     * A second CNS string, separate from cnsCidadao; nothing in this class ties the two together.
     */
    public final MetaField<String> cnsSessao = createField(String.class, "cnsSessao");

    public final MetaField<AgendaOnlineVersion> versao = createField(AgendaOnlineVersion.class, "versao");

    public MAgendamentoCancelamentoAppForm() {
        super(AgendamentoCancelamentoAppForm.class);
    }

    public MAgendamentoCancelamentoAppForm(MetaBean<?> parent) {
        super(parent, AgendamentoCancelamentoAppForm.class);
    }

    public MAgendamentoCancelamentoAppForm(MetaBean<?> parent, String alias) {
        super(parent, AgendamentoCancelamentoAppForm.class, alias);
    }

}
