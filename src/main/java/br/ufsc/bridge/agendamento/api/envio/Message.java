/*
 * Callback contract for a consumer that receives messages of type T.
 */
package br.ufsc.bridge.agendamento.api.envio;

public interface Message<T> {

    void receiveMessage(T message);

}
