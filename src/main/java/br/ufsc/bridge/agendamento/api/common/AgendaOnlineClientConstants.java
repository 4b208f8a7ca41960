/*
 * STOMP destinations that AgendaOnlineClient sends to, each a resource prefix plus a private
 * action suffix. For example, "/app/agendamento" plus "/create-batch" gives
 * "/app/agendamento/create-batch". Incoming topics come from AgendaOnlinePathHelper instead.
 */
package br.ufsc.bridge.agendamento.api.common;

public class AgendaOnlineClientConstants {
    /**
     * Suffixes stay private, so callers only see the complete destinations below.
     */
    private static final String CREATE = "/create";
    private static final String UPDATE = "/update";
    private static final String CREATE_BATCH = "/create-batch";
    private static final String UPDATE_BATCH = "/update-batch";
    private static final String UPDATE_REPLY = "/update-reply";
    private static final String SYNCHRONIZE = "/synchronize";

    public static final String SEND_AGENDAMENTO_UPDATE_PATH = "/app/agendamento" + UPDATE;
    public static final String SEND_AGENDAMENTO_UPDATE_BATCH_PATH = "/app/agendamento" + UPDATE_BATCH;
    public static final String SEND_AGENDAMENTO_UPDATE_REPLY_PATH = "/app/agendamento" + UPDATE_REPLY;
    public static final String SEND_AGENDAMENTO_CREATE_PATH = "/app/agendamento" + CREATE;
    public static final String SEND_AGENDAMENTO_CREATE_BATCH_PATH = "/app/agendamento" + CREATE_BATCH;

    public static final String SEND_LOTACAO_PATH = "/app/lotacao" + SYNCHRONIZE;

    private AgendaOnlineClientConstants() {}
}
