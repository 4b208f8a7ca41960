/*
 * Marks whether a synced horario or fechamento record is being created or updated.
 */
package br.ufsc.bridge.agendamento.api.envio.model.enums;

public enum AcaoSincronizacaoRegistro {
    CREATE,
    UPDATE
}
