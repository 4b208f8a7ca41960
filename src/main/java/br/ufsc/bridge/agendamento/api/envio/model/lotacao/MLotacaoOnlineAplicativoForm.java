/*
 * Leaf of the establishment, team and lotação metadata chain: describes
 * LotacaoOnlineAplicativoForm with a professional name, a specialty, a lotação hash and an
 * installation code. It is the element type of the lotacoes list in MEquipeOnlineAplicativoForm.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MLotacaoOnlineAplicativoForm extends MetaBean<LotacaoOnlineAplicativoForm> {

    public static final MLotacaoOnlineAplicativoForm meta = new MLotacaoOnlineAplicativoForm();

    public MLotacaoOnlineAplicativoForm() {
        super(LotacaoOnlineAplicativoForm.class);
    }

    public MLotacaoOnlineAplicativoForm(MetaBean<?> parent) {
        super(parent, LotacaoOnlineAplicativoForm.class);
    }

    public MLotacaoOnlineAplicativoForm(MetaBean<?> parent, String alias) {
        super(parent, LotacaoOnlineAplicativoForm.class, alias);
    }

    public final MetaField<String> nomeProfissional = createField(String.class, "nomeProfissional");
    public final MetaField<String> nomeEspecialidade = createField(String.class, "nomeEspecialidade");
    /**
     * hashLotacao has the same name and type in MLotacaoOnlineForm and MAgendamentoRequestForm,
     * giving these forms a shared key property.
     */
    public final MetaField<String> hashLotacao = createField(String.class, "hashLotacao");
    public final MetaField<String> coUnicoInstalacao = createField(String.class, "coUnicoInstalacao");

}
