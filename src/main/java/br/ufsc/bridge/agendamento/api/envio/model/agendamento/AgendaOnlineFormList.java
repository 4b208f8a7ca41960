/*
 * Concrete subclass of a list of forms, which keeps the element type available at runtime for
 * deserialization and API model documentation.
 */
package br.ufsc.bridge.agendamento.api.envio.model.agendamento;

import br.ufsc.bridge.metafy.Metafy;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;

@ApiModel
@Metafy
public class AgendaOnlineFormList extends ArrayList<AgendaOnlineForm> {

    private static final long serialVersionUID = -8318286805739935057L;

}
