/*
 * Enumerates cancellation justifications, each with a numeric code and a Portuguese description,
 * and offers lookup by code plus two fixed subsets. getByCode scans every constant in declaration
 * order, while getAppOptions and getProntuarioOptions return hand-picked lists whose only shared
 * member is OUTRA.
 */
package br.ufsc.bridge.agendamento.api.envio.model.enums;

import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum JustificativaCancelamentoOption {
    /**
     * Codes run from 1 to 13 with no gaps or repeats, so getByCode can match at most one constant.
     */
    SEM_ACESSO_UBS(1L, "Não consigo chegar à UBS"),
    NAO_PRECISA_MAIS_CONSULTA(2L, "Não preciso mais da consulta"),
    SEM_LIBERACAO_TRABALHO(3L, "Não consegui liberação no trabalho"),
    DEIXAR_DEPENDENTES(4L, "Não tenho com quem deixar meus dependentes"),
    DOENTE(5L, "Estou doente"),
    OUTRA(6L, "Outra"),
    LICENCA_MEDICA(7L, "Licença médica"),
    REUNIAO_NAO_PROGRAMADA(8L, "Reunião / capacitação não programada"),
    CIDADAO_CANCELOU(9L, "Cidadão solicitou o cancelamento da consulta agendada"),
    JUSTIFICATIVA_AUTOMATICA_VALIDACAO(10L, "Não foi possível confirmar o agendamento da consulta realizado através do Meu digiSUS."),
    JUSTIFICATIVA_AUTOMATICA_PROFISSIONAL(11L, "Justificativa gerada automaticamente quando o profissional cancela a própria reserva."),
    JUSTIFICATIVA_AUTOMATICA_OBITO(12L, "Agendamento cancelado por óbito do cidadão."),
    JUSTIFICATIVA_AUTOMATICA_TEMPO_INATIVACAO(13L, "Agendamento cancelado automaticamente pelo servidor de agenda online devido à falta de comunicação com o e-SUS AB PEC.");


    @Getter
    private Long code;
    @Getter
    private String descricao;

    /**
     * Returns the first constant whose code equals the argument, or null when none matches; for
     * example, 7L yields LICENCA_MEDICA. A null argument also yields null, because
     * Long.equals(null) is false.
     */
    public static JustificativaCancelamentoOption getByCode(Long code) {
        JustificativaCancelamentoOption[] values = JustificativaCancelamentoOption.values();
        for (int i = 0; i < values.length; i++) {
            if (values[i].code.equals(code)) {
                return values[i];
            }
        }
        return null;
    }

    /**
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException; order follows this listing.
     */
    public static List<JustificativaCancelamentoOption> getAppOptions() {
        return Arrays.asList(
                SEM_ACESSO_UBS
                , NAO_PRECISA_MAIS_CONSULTA
                , SEM_LIBERACAO_TRABALHO
                , DEIXAR_DEPENDENTES
                , DOENTE
                , OUTRA
                , JUSTIFICATIVA_AUTOMATICA_TEMPO_INATIVACAO
        );
    }

    /**
     * Also a fixed-size list; here OUTRA comes last, while in the app list it sits sixth, before
     * TEMPO_INATIVACAO.
     */
    public static List<JustificativaCancelamentoOption> getProntuarioOptions() {
        return Arrays.asList(
                LICENCA_MEDICA
                , REUNIAO_NAO_PROGRAMADA
                , CIDADAO_CANCELOU
                , JUSTIFICATIVA_AUTOMATICA_VALIDACAO
                , JUSTIFICATIVA_AUTOMATICA_PROFISSIONAL
                , JUSTIFICATIVA_AUTOMATICA_OBITO
                , OUTRA
        );
    }
}
