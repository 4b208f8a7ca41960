/*
 * Metadata for EquipeOnlineAplicativoForm: a team name and a list of LotacaoOnlineAplicativoForm
 * entries, which MLotacaoOnlineAplicativoForm describes in turn.
 * MEstabelecimentoOnlineAplicativoForm reaches this level through its equipes list.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

public class MEquipeOnlineAplicativoForm extends MetaBean<EquipeOnlineAplicativoForm> {

    public static final MEquipeOnlineAplicativoForm meta = new MEquipeOnlineAplicativoForm();

    public MEquipeOnlineAplicativoForm() {
        super(EquipeOnlineAplicativoForm.class);
    }

    public MEquipeOnlineAplicativoForm(MetaBean<?> parent) {
        super(parent, EquipeOnlineAplicativoForm.class);
    }

    public MEquipeOnlineAplicativoForm(MetaBean<?> parent, String alias) {
        super(parent, EquipeOnlineAplicativoForm.class, alias);
    }

    public final MetaField<String> nomeEquipe = createField(String.class, "nomeEquipe");
    /**
     * createList gets only the property name, so the element type comes from the declared generic
     * type rather than from a Class argument.
     */
    public final MetaList<LotacaoOnlineAplicativoForm> lotacoes = createList("lotacoes");

}
