/*
 * Checked exception thrown by the websocket client when connecting, subscribing or sending fails,
 * wrapping the underlying cause.
 */
package br.ufsc.bridge.agendamento.api.websocket;

public class AgendaOnlineConnectionException extends Exception {

  private static final long serialVersionUID = 5015349493982266373L;

  public AgendaOnlineConnectionException(String message, Throwable exception) {
    super(message, exception);
  }

}
