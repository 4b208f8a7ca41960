/*
 * Top of the establishment, team and lotação chain of metadata for the app-facing forms: an
 * establishment name and an equipes list whose elements MEquipeOnlineAplicativoForm describes.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

public class MEstabelecimentoOnlineAplicativoForm extends MetaBean<EstabelecimentoOnlineAplicativoForm> {

    /**
     * This root instance has no parent, and the other two constructors exist to place the same
     * description beneath another MetaBean.
     */
    public static final MEstabelecimentoOnlineAplicativoForm meta = new MEstabelecimentoOnlineAplicativoForm();

    public MEstabelecimentoOnlineAplicativoForm() {
        super(EstabelecimentoOnlineAplicativoForm.class);
    }

    public MEstabelecimentoOnlineAplicativoForm(MetaBean<?> parent) {
        super(parent, EstabelecimentoOnlineAplicativoForm.class);
    }

    public MEstabelecimentoOnlineAplicativoForm(MetaBean<?> parent, String alias) {
        super(parent, EstabelecimentoOnlineAplicativoForm.class, alias);
    }

    public final MetaField<String> nomeEstabelecimento = createField(String.class, "nomeEstabelecimento");
    public final MetaList<EquipeOnlineAplicativoForm> equipes = createList("equipes");

}
