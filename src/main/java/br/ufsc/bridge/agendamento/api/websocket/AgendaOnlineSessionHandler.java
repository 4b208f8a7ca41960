/*
 * Callbacks the websocket client forwards to its caller, only for the current connection attempt.
 */
package br.ufsc.bridge.agendamento.api.websocket;

public interface AgendaOnlineSessionHandler {
    void afterConnected();

    void handleException(Throwable t);

    void handleTransportError(Throwable t);
}
