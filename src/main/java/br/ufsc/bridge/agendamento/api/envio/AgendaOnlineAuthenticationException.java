/*
 * Checked exception that AgendaOnlineClient raises when the server answers HTTP 401, wrapping the
 * original error.
 */
package br.ufsc.bridge.agendamento.api.envio;

public class AgendaOnlineAuthenticationException extends Exception {
    private static final long serialVersionUID = 1L;

    public AgendaOnlineAuthenticationException(final String message, final Throwable exception) {
        super(message, exception);
    }
}
