/*
 * Supplies the server paths AgendaOnlineClient needs. Fixed paths for login, the socket endpoint
 * and disabling the counter-key are appended to the host. Per-installation subscription topics are
 * built as resource prefix, then installation UUID, then action suffix.
 */
package br.ufsc.bridge.agendamento.api.common;

public class AgendaOnlinePathHelper {
    private static final String SEP = "/";
    /**
     * These two end in a slash so that the UUID appended after them forms its own path segment.
     */
    public static final String LOTACAO_PATH = SEP + "lotacao" + SEP;
    public static final String AGENDAMENTO_PATH = SEP +"agendamento"+ SEP;
    public static final String CREATE_PATH = SEP + "create";
    public static final String UPDATE_PATH = SEP + "update";
    public static final String REPLY_PATH = SEP + "reply";
    public static final String REPLY_BATCH_PATH = SEP + "reply-batch";
    public static final String AUTH_PATH = SEP + "api" + SEP + "login";
    public static final String SOCKET_PATH = SEP + "socket";
    public static final String CONTRA_CHAVE_DISABLE_PATH = SEP + "api" + SEP + "contraChave" + SEP + "desativar";

    public static final String SEND_AGENDAMENTO_PREFIX_PATH = SEP + "app" + SEP + "agendamento";
    public static final String SEND_LOTACAO_PREFIX_PATH = SEP + "app" + SEP + "lotacao";

    private AgendaOnlinePathHelper() {}

    /**
     * For uuidInstalacao "abc" this returns "/agendamento/abc/create". String concatenation turns
     * a null UUID into the text null inside the path.
     */
    public static String getServerToPecCreateAgendamentoPath(String uuidInstalacao) {
        return AGENDAMENTO_PATH + uuidInstalacao +CREATE_PATH;
    }

    public static String getServerToPecUpdateAgendamentoPath(String uuidInstalacao) {
        return AGENDAMENTO_PATH + uuidInstalacao + UPDATE_PATH;
    }

    public static String getAgendamentoReplyPath(String uuidInstalacao) {
        return AGENDAMENTO_PATH + uuidInstalacao + REPLY_PATH;
    }

    public static String getAgendamentoReplyBatchPath(String uuidInstalacao) {
        return AGENDAMENTO_PATH + uuidInstalacao + REPLY_BATCH_PATH;
    }

    public static String getLotacaoReplyPath(String uuidInstalacao) {
        return LOTACAO_PATH + uuidInstalacao + REPLY_PATH;
    }
}
