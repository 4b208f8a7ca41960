package br.ufsc.bridge.agendamento.api.envio.model.common;

import java.util.ArrayList;

/**
 * The server's answer to a batch: one reply per form sent. Concrete subclass so the element type
 * stays known for JSON.
 */
public class ReplyBatchForm extends ArrayList<ReplyForm> {

    private static final long serialVersionUID = 4402946181934317539L;

}
