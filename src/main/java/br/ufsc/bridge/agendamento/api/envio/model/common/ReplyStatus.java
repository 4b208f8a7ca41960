/*
 * Lists the result codes that a ReplyForm or ReplyFormLotacao can carry back for a record.
 */
package br.ufsc.bridge.agendamento.api.envio.model.common;

public enum ReplyStatus {
    OK,
    ERRO_VALIDACAO,
    UUID_INEXISTENTE,
    UUID_DUPLICADO,
    AGUARDANDO_ATUALIZACAO,
    SITUACAO_INVALIDA_CANCELAMENTO,
    SINCRONIZACAO_PENDENTE_CANCELAMENTO
}
