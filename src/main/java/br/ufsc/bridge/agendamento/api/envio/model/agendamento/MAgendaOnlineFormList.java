/*
 * Meta description of AgendaOnlineFormList that declares no MetaField of its own, only the shared
 * meta instance and the root, parent and alias constructors bound to AgendaOnlineFormList.
 */
package br.ufsc.bridge.agendamento.api.envio.model.agendamento;

import br.ufsc.bridge.metafy.MetaBean;

public class MAgendaOnlineFormList extends MetaBean<AgendaOnlineFormList> {

    public static final MAgendaOnlineFormList meta = new MAgendaOnlineFormList();
    
    public MAgendaOnlineFormList() {
        super(AgendaOnlineFormList.class);
    }

    public MAgendaOnlineFormList(MetaBean<?> parent) {
        super(parent, AgendaOnlineFormList.class);
    }

    public MAgendaOnlineFormList(MetaBean<?> parent, String alias) {
        super(parent, AgendaOnlineFormList.class, alias);
    }

}
