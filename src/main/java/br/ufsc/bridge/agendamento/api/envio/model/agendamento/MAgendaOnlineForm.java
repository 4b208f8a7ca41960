/*
 * Describes the fields of AgendaOnlineForm as typed MetaField objects, one per property, each
 * built by createField from a Java type and a property name. Instance initializers run after the
 * MetaBean constructor, so every createField call sees a MetaBean already bound to
 * AgendaOnlineForm. The static meta instance is built once when the class loads. The parent and
 * alias constructors let the same field set be created under another MetaBean.
 */
package br.ufsc.bridge.agendamento.api.envio.model.agendamento;

import br.ufsc.bridge.agendamento.api.envio.AgendaOnlineVersion;
import br.ufsc.bridge.agendamento.api.envio.model.enums.JustificativaCancelamentoOption;
import br.ufsc.bridge.agendamento.api.envio.model.enums.Origem;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoAgendamentoOnline;
import br.ufsc.bridge.agendamento.api.envio.model.enums.TipoRegistroOnline;
import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

public class MAgendaOnlineForm extends MetaBean<AgendaOnlineForm> {

    /**
     * Root instance made with the no-argument constructor, so it has no parent.
     */
    public static final MAgendaOnlineForm meta = new MAgendaOnlineForm();

    public final MetaField<String> coUnicoAgendamento = createField(String.class, "coUnicoAgendamento");

    public final MetaField<String> coUnicoAtendimentoProfissional = createField(String.class, "coUnicoAtendimentoProfissional");

    public final MetaField<String> cnsProfissional = createField(String.class, "cnsProfissional");

    public final MetaField<String> cpfProfissional = createField(String.class, "cpfProfissional");

    public final MetaField<String> coIbge = createField(String.class, "coIbge");

    public final MetaField<String> cnes = createField(String.class, "cnes");

    public final MetaField<String> ine = createField(String.class, "ine");

    public final MetaField<String> coCbo2002 = createField(String.class, "coCbo2002");

    public final MetaField<String> cnsCidadao = createField(String.class, "cnsCidadao");

    public final MetaField<Origem> origemCancelamento = createField(Origem.class, "origemCancelamento");

    public final MetaField<String> outraJustificativaCancelamento = createField(String.class, "outraJustificativaCancelamento");

    /**
     * The cancellation reason comes as the JustificativaCancelamentoOption enum plus a free-text
     * field, while MAgendamentoRequestCancelAppForm carries its option as a Long code instead.
     */
    public final MetaField<JustificativaCancelamentoOption> justificativaCancelamentoOption = createField(JustificativaCancelamentoOption.class, "justificativaCancelamentoOption");

    /**
     * The dates here are java.util.Date, which carries no zone, so the zone is held apart as a
     * string in timeZone.
     */
    public final MetaField<Date> dataHoraAgendamento = createField(Date.class, "dataHoraAgendamento");

    public final MetaField<Date> dataCancelamento = createField(Date.class, "dataCancelamento");

    public final MetaField<Date> dataCriacaoAgendamento = createField(Date.class, "dataCriacaoAgendamento");

    public final MetaField<SituacaoAgendamentoOnline> situacaoAgendamento = createField(SituacaoAgendamentoOnline.class, "situacaoAgendamento");

    public final MetaField<TipoRegistroOnline> tipoRegistroOnline = createField(TipoRegistroOnline.class, "tipoRegistroOnline");

    public final MetaField<String> coUnicoInstalacao = createField(String.class, "coUnicoInstalacao");

    /**
     * It has the same name as the key IsoDateDeserializer looks up in the JSON object that holds a
     * date. That deserializer reads the date in that zone, or in GMT when the key is absent.
     */
    public final MetaField<String> timeZone = createField(String.class, "timeZone");

    public final MetaField<Boolean> isErrorReply = createField(Boolean.class, "isErrorReply");

    public final MetaField<Boolean> isCriacaoAgendamentoResponse = createField(Boolean.class, "isCriacaoAgendamentoResponse");

    public final MetaField<Boolean> suprimeNotificacaoApps = createField(Boolean.class, "suprimeNotificacaoApps");

    public final MetaField<AgendaOnlineVersion> versao = createField(AgendaOnlineVersion.class, "versao");

    public final MetaField<Boolean> isUpdate = createField(Boolean.class, "isUpdate");

    public final MetaField<Origem> origemAgendamentoOnline = createField(Origem.class, "origemAgendamentoOnline");

    public MAgendaOnlineForm() {
        super(AgendaOnlineForm.class);
    }

    public MAgendaOnlineForm(MetaBean<?> parent) {
        super(parent, AgendaOnlineForm.class);
    }

    /**
     * Passes an alias to MetaBean along with the parent; all three constructors produce the same
     * field set.
     */
    public MAgendaOnlineForm(MetaBean<?> parent, String alias) {
        super(parent, AgendaOnlineForm.class, alias);
    }

}
