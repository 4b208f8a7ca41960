/*
 * Typed MetaField description of the two properties of AgendamentoRequestCancelAppForm, with a
 * shared static meta instance and root, parent and alias constructors.
 */
package br.ufsc.bridge.agendamento.api.envio.model.agendamento;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MAgendamentoRequestCancelAppForm extends MetaBean<AgendamentoRequestCancelAppForm> {

    public static final MAgendamentoRequestCancelAppForm meta = new MAgendamentoRequestCancelAppForm();

    /**
     * This is a Long code, not the JustificativaCancelamentoOption enum that the other
     * cancellation meta classes use, so any number can pass through here.
     */
    public final MetaField<Long> justificativaOptionCode = createField(Long.class, "justificativaOptionCode");

    public final MetaField<String> justificativaCancelamento = createField(String.class, "justificativaCancelamento");

    public MAgendamentoRequestCancelAppForm() {
        super(AgendamentoRequestCancelAppForm.class);
    }

    public MAgendamentoRequestCancelAppForm(MetaBean<?> parent) {
        super(parent, AgendamentoRequestCancelAppForm.class);
    }

    public MAgendamentoRequestCancelAppForm(MetaBean<?> parent, String alias) {
        super(parent, AgendamentoRequestCancelAppForm.class, alias);
    }

}
