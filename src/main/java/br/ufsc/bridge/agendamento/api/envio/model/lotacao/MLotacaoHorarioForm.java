/*
 * Metadata for LotacaoHorarioForm with one handle, timezone, spelled all lowercase, unlike
 * timeZone in MLotacaoOnlineForm, so any lookup by name string must use this exact spelling.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MLotacaoHorarioForm extends MetaBean<LotacaoHorarioForm> {

    public static final MLotacaoHorarioForm meta = new MLotacaoHorarioForm();

    public MLotacaoHorarioForm() {
        super(LotacaoHorarioForm.class);
    }

    public MLotacaoHorarioForm(MetaBean<?> parent) {
        super(parent, LotacaoHorarioForm.class);
    }

    public MLotacaoHorarioForm(MetaBean<?> parent, String alias) {
        super(parent, LotacaoHorarioForm.class, alias);
    }

    public final MetaField<String> timezone = createField(String.class, "timezone");

}
