/*
 * Maps each appointment situation to the text stored in descricao.
 */
package br.ufsc.bridge.agendamento.api.envio.model.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum SituacaoAgendamentoOnline {
    AGENDADO("AGENDADO"),
    CANCELADO("CANCELADO"),
    ATENDIMENTO_REALIZADO("ATENDIMENTO REALIZADO"),
    NAO_AGUARDOU("NÃO AGUARDOU"),
    /**
     * NAO_COMPARECEU shows as FALTOU and EXCLUIDO reuses the CANCELADO text, so a description
     * alone cannot identify its constant.
     */
    NAO_COMPARECEU("FALTOU"),
    EXCLUIDO("CANCELADO"),
    RESERVADO("RESERVADO");

    @Getter
    private String descricao;
}
