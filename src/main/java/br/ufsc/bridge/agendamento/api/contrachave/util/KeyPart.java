/*
 * One segment of a key. Key.generate passes it the text assembled so far.
 */
package br.ufsc.bridge.agendamento.api.contrachave.util;

public interface KeyPart {

    public String generatePart(String keyAppend);
}
