/*
 * Describes AgendamentoRequestForm as metadata: a static root instance, constructors that place it
 * under a parent bean or an alias, and typed handles for hashLotacao and dataAgendamento.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

import java.time.ZonedDateTime;

public class MAgendamentoRequestForm extends MetaBean<AgendamentoRequestForm> {

    public static final MAgendamentoRequestForm meta = new MAgendamentoRequestForm();

    public MAgendamentoRequestForm() {
        super(AgendamentoRequestForm.class);
    }

    public MAgendamentoRequestForm(MetaBean<?> parent) {
        super(parent, AgendamentoRequestForm.class);
    }

    public MAgendamentoRequestForm(MetaBean<?> parent, String alias) {
        super(parent, AgendamentoRequestForm.class, alias);
    }

    /**
     * Field initializers run after super(...) returns, so the bean class, parent and alias are
     * already passed when each handle is created.
     */
    public final MetaField<String> hashLotacao = createField(String.class, "hashLotacao");
    public final MetaField<ZonedDateTime> dataAgendamento = createField(ZonedDateTime.class, "dataAgendamento");

}
