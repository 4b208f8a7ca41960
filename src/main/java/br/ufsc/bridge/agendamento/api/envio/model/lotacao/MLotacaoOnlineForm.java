/*
 * Mirrors each property of LotacaoOnlineForm as a typed handle under the same name, so callers can
 * reach them through meta. Scalar properties use createField with their Java class. The two nested
 * collections use createList, and MFechamentoOnlineForm and MHorarioOnlineForm describe their
 * elements. Parent and alias constructors attach this description beneath another MetaBean.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import br.ufsc.bridge.agendamento.api.envio.model.enums.AcaoSincronizacaoRegistro;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoAtivaAgendaOnline;
import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

public class MLotacaoOnlineForm extends MetaBean<LotacaoOnlineForm> {

    public static final MLotacaoOnlineForm meta = new MLotacaoOnlineForm();

    public MLotacaoOnlineForm() {
        super(LotacaoOnlineForm.class);
    }

    public MLotacaoOnlineForm(MetaBean<?> parent) {
        super(parent, LotacaoOnlineForm.class);
    }

    public MLotacaoOnlineForm(MetaBean<?> parent, String alias) {
        super(parent, LotacaoOnlineForm.class, alias);
    }

    /**
     * Each name string repeats the LotacaoOnlineForm property name character for character, such
     * as timeZone with a capital Z, so renaming a property means changing both places.
     */
    public final MetaField<Long> idLotacaoPecOrigem = createField(Long.class, "idLotacaoPecOrigem");
    public final MetaField<String> cnsProfissional = createField(String.class, "cnsProfissional");
    public final MetaField<String> cpfProfissional = createField(String.class, "cpfProfissional");
    public final MetaField<String> cnes = createField(String.class, "cnes");
    public final MetaField<String> ine = createField(String.class, "ine");
    public final MetaField<String> nomeEquipe = createField(String.class, "nomeEquipe");
    public final MetaField<String> coCbo2002 = createField(String.class, "coCbo2002");
    public final MetaField<String> hashLotacao = createField(String.class, "hashLotacao");
    public final MetaField<String> timeZone = createField(String.class, "timeZone");
    public final MetaField<String> coIbge = createField(String.class, "coIbge");
    public final MetaField<SituacaoAtivaAgendaOnline> situacaoAtiva = createField(SituacaoAtivaAgendaOnline.class, "situacaoAtiva");
    public final MetaField<AcaoSincronizacaoRegistro> acaoSincronizacaoRegistro = createField(AcaoSincronizacaoRegistro.class, "acaoSincronizacaoRegistro");

    public final MetaList<FechamentoOnlineForm> fechamentos = createList("fechamentos");
    public final MetaList<HorarioOnlineForm> horarios = createList("horarios");

    public final MetaField<String> coUnicoInstalacao = createField(String.class, "coUnicoInstalacao");

}
