/*
 * Checked exception carrying only a message, with no underlying cause.
 */
package br.ufsc.bridge.agendamento.api.envio;

public class AgendaOnlinePushException extends Exception {
    private static final long serialVersionUID = 2251151430604394539L;

    public AgendaOnlinePushException(final String message) {
        super(message);
    }

}
