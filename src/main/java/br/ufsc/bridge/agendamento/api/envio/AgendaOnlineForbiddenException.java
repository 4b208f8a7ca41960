/*
 * Raised by AgendaOnlineClient for HTTP 403. disable treats it like a 401 and re-authenticates
 * once.
 */
package br.ufsc.bridge.agendamento.api.envio;

public class AgendaOnlineForbiddenException extends Exception {
	private static final long serialVersionUID = 4945726322945572384L;

	public AgendaOnlineForbiddenException(final String message, final Throwable exception) {
		super(message, exception);
	}
}
