/*
 * Metadata for FechamentoOnlineForm, whose entries fill the fechamentos list of LotacaoOnlineForm:
 * a UUID, an active state, start and end dates, and a synchronization action.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import br.ufsc.bridge.agendamento.api.envio.model.enums.AcaoSincronizacaoRegistro;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoAtivaAgendaOnline;
import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

public class MFechamentoOnlineForm extends MetaBean<FechamentoOnlineForm> {

    public static final MFechamentoOnlineForm meta = new MFechamentoOnlineForm();

    public MFechamentoOnlineForm() {
        super(FechamentoOnlineForm.class);
    }

    public MFechamentoOnlineForm(MetaBean<?> parent) {
        super(parent, FechamentoOnlineForm.class);
    }

    public MFechamentoOnlineForm(MetaBean<?> parent, String alias) {
        super(parent, FechamentoOnlineForm.class, alias);
    }

    public final MetaField<String> uuidFechamento = createField(String.class, "uuidFechamento");
    public final MetaField<SituacaoAtivaAgendaOnline> situacao = createField(SituacaoAtivaAgendaOnline.class, "situacao");
    /**
     * Both bounds use java.util.Date, a plain instant with no zone, unlike dataAgendamento in
     * MAgendamentoRequestForm, which is a ZonedDateTime.
     */
    public final MetaField<Date> dataInicial = createField(Date.class, "dataInicial");
    public final MetaField<Date> dataFinal = createField(Date.class, "dataFinal");
    /**
     * This property is named acaoSincronizacaoRegistro, as in MLotacaoOnlineForm, while
     * MHorarioOnlineForm uses acaoSincronizacao, so name strings differ between the two list
     * types.
     */
    public final MetaField<AcaoSincronizacaoRegistro> acaoSincronizacaoRegistro = createField(AcaoSincronizacaoRegistro.class, "acaoSincronizacaoRegistro");
    
}
