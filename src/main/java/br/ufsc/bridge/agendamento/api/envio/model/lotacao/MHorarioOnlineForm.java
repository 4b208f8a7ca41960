/*
 * Metadata for HorarioOnlineForm, whose entries fill the horarios list of LotacaoOnlineForm: a
 * UUID, a weekday from DiaSemanaOnlineEnum, a time of day, an active state and a synchronization
 * action.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import br.ufsc.bridge.agendamento.api.envio.model.enums.AcaoSincronizacaoRegistro;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoAtivaAgendaOnline;
import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MHorarioOnlineForm extends MetaBean<HorarioOnlineForm> {

    public static final MHorarioOnlineForm meta = new MHorarioOnlineForm();

    public MHorarioOnlineForm() {
        super(HorarioOnlineForm.class);
    }

    public MHorarioOnlineForm(MetaBean<?> parent) {
        super(parent, HorarioOnlineForm.class);
    }

    public MHorarioOnlineForm(MetaBean<?> parent, String alias) {
        super(parent, HorarioOnlineForm.class, alias);
    }

    public final MetaField<String> uuidHorario = createField(String.class, "uuidHorario");
    public final MetaField<DiaSemanaOnlineEnum> diaSemana = createField(DiaSemanaOnlineEnum.class, "diaSemana");
    /**
     * The time is held as a String, so no time format is enforced at this level.
     */
    public final MetaField<String> horario = createField(String.class, "horario");
    public final MetaField<SituacaoAtivaAgendaOnline> situacaoAtiva = createField(SituacaoAtivaAgendaOnline.class, "situacaoAtiva");
    /**
     * Named acaoSincronizacao here, not acaoSincronizacaoRegistro as in the closure and lotação
     * metadata.
     */
    public final MetaField<AcaoSincronizacaoRegistro> acaoSincronizacao = createField(AcaoSincronizacaoRegistro.class, "acaoSincronizacao");

}
