/*
 * Lists the four synchronization states that an online appointment record can hold.
 */
package br.ufsc.bridge.agendamento.api.envio.model.enums;

public enum SituacaoSincronizacaoAgendamentoOnline {
    SINCRONIZADO, AGUARDANDO_SINCRONIZACAO, AGUARDANDO_SINCRONIZACAO_ATUALIZACAO, REGISTRO_INCONSISTENTE
}
