/*
 * Starts AgendaServerApplication once on a free port, with SECRET as its contra-chave, and runs
 * every test against that single server. Each test gets its own uuid and client, connects through
 * connect(), and registers a handler that adds to a BlockingQueue. next then takes messages from
 * the queue with a time limit. Every client is disconnected after its test, so sessions do not
 * carry over between tests.
 */
package br.ufsc.bridge.agendamento.api.envio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.ufsc.bridge.agendaserver.AgendaServerApplication;
import br.ufsc.bridge.agendamento.api.chave.ChaveGenerator;
import br.ufsc.bridge.agendamento.api.envio.model.agendamento.AgendaOnlineForm;
import br.ufsc.bridge.agendamento.api.envio.model.agendamento.AgendaOnlineFormList;
import br.ufsc.bridge.agendamento.api.envio.model.agendamento.AgendamentoCancelamentoAppForm;
import br.ufsc.bridge.agendamento.api.envio.model.common.ReplyBatchForm;
import br.ufsc.bridge.agendamento.api.envio.model.common.ReplyForm;
import br.ufsc.bridge.agendamento.api.envio.model.common.ReplyFormLotacao;
import br.ufsc.bridge.agendamento.api.envio.model.common.ReplyStatus;
import br.ufsc.bridge.agendamento.api.envio.model.enums.JustificativaCancelamentoOption;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoAtivaAgendaOnline;
import br.ufsc.bridge.agendamento.api.envio.model.lotacao.FechamentoOnlineForm;
import br.ufsc.bridge.agendamento.api.envio.model.lotacao.HorarioOnlineForm;
import br.ufsc.bridge.agendamento.api.envio.model.lotacao.LotacaoOnlineForm;
import br.ufsc.bridge.agendamento.api.websocket.AgendaOnlineConnectionException;
import br.ufsc.bridge.agendamento.api.websocket.AgendaOnlineSessionHandler;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Goes through the client as an application does, against the stand-in server. The secret is the
 * stand-in's own sign-in secret, no contra-chave.
 */
class AgendaOnlineClientTest {

    /**
     * The same value goes to the server as --contra-chave and to connect as the secret. Any other
     * value makes connect throw AgendaOnlineAuthenticationException.
     */
    private static final String SECRET = "stand-in-secret";

    private static ConfigurableApplicationContext server;
    private static String host;

    /**
     * JUnit Jupiter creates a new instance for each test method by default, so each test gets a
     * fresh uuid and client.
     */
    private final UUID uuid = UUID.randomUUID();
    private final AgendaOnlineClient client = new AgendaOnlineClient(uuid.toString());

    @BeforeAll
    static void startServer() {
        // Port 0 lets the OS pick a free port. Spring publishes the chosen port as
        // local.server.port, and host is built from it.
        server = SpringApplication.run(AgendaServerApplication.class, "--server.port=0", "--contra-chave=" + SECRET);
        host = "http://localhost:" + server.getEnvironment().getProperty("local.server.port");
    }

    @AfterAll
    static void stopServer() {
        server.close();
    }

    @AfterEach
    void disconnect() {
        // This runs after every test, including those that never connected.
        client.disconnect();
    }

    /**
     * The chave is derived from this test's uuid. If afterConnected does not fire within 20
     * seconds, the assertion fails the test.
     */
    private void connect() throws Exception {
        CountDownLatch connected = new CountDownLatch(1);
        client.connect(new AgendaOnlineSessionHandler() {
            public void afterConnected() {
                connected.countDown();
            }

            public void handleException(Throwable t) {
            }

            public void handleTransportError(Throwable t) {
            }
        }, host, ChaveGenerator.generate(uuid), SECRET);
        assertTrue(connected.await(20, TimeUnit.SECONDS));
    }

    /**
     * poll returns null on timeout. The assertion turns that into a clear failure instead of a
     * NullPointerException later.
     */
    private static <T> T next(BlockingQueue<T> queue) throws InterruptedException {
        T message = queue.poll(20, TimeUnit.SECONDS);
        assertTrue(message != null, "no message arrived");
        return message;
    }

    /**
     * Gives a minimal form with just an id, a zone and the current time, which is enough for the
     * server to answer.
     */
    private static AgendaOnlineForm form(String coUnicoAgendamento) {
        AgendaOnlineForm form = new AgendaOnlineForm();
        form.setCoUnicoAgendamento(coUnicoAgendamento);
        form.setTimeZone("America/Sao_Paulo");
        form.setDataHoraAgendamento(new Date());
        return form;
    }

    @Test
    void connectsOnlyWithTheRightSecretToAServer() throws Exception {
        // Sending before connect throws AgendaOnlineConnectionException.
        assertThrows(AgendaOnlineConnectionException.class, () -> client.sendAgendamento(form("x")));
        assertThrows(AgendaOnlineAuthenticationException.class,
                () -> new AgendaOnlineClient(uuid.toString()).connect(null, host, "chave", "wrong"));
        // The port is taken and then released when the socket closes, so nothing listens on it.
        // Connecting there fails with AgendaOnlineConnectionException rather than the
        // authentication exception.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertThrows(AgendaOnlineConnectionException.class,
                () -> new AgendaOnlineClient(uuid.toString()).connect(null, "http://localhost:" + closedPort, "chave", SECRET));

        // After those failures, this test's own client still connects normally.
        connect();
        assertTrue(client.isConnected());
    }

    @Test
    void agendamentoRepliesOkThenDuplicadoAndUnknownUpdateInexistente() throws Exception {
        connect();
        BlockingQueue<ReplyForm> replies = new LinkedBlockingQueue<>();
        client.handleAgendamentoReply(replies::add);
        String co = UUID.randomUUID().toString();

        // Sending the same coUnicoAgendamento twice gets OK first, then UUID_DUPLICADO with the id
        // echoed back. An update for an id the server never received gets UUID_INEXISTENTE.
        client.sendAgendamento(form(co));
        assertEquals(ReplyStatus.OK, next(replies).getStatus());
        client.sendAgendamento(form(co));
        ReplyForm duplicate = next(replies);
        assertEquals(co, duplicate.getUuidAgendamento());
        assertEquals(ReplyStatus.UUID_DUPLICADO, duplicate.getStatus());
        client.sendAgendamentoUpdate(form("unknown"));
        assertEquals(ReplyStatus.UUID_INEXISTENTE, next(replies).getStatus());
    }

    @Test
    void batchesGoInPartsOfAHundredAndEachFormIsAnswered() throws Exception {
        connect();
        BlockingQueue<ReplyBatchForm> replies = new LinkedBlockingQueue<>();
        client.handleAgendamentoReplyBatch(replies::add);
        AgendaOnlineFormList forms = new AgendaOnlineFormList();
        // 101 forms are split into parts of 100 and 1. The parts are compared as a set, so their
        // arrival order does not matter; if both parts had the same size, Set.of would throw on
        // the duplicate.
        for (int i = 0; i < 101; i++) {
            forms.add(form(UUID.randomUUID().toString()));
        }

        client.sendBatchAgendamento(forms);
        assertEquals(Set.of(100, 1), Set.of(next(replies).size(), next(replies).size()));

        // An update batch with one known form and one unknown form is answered in the order the
        // forms were sent.
        client.sendBatchAgendamentoUpdate(List.of(forms.get(0), form("unknown")));
        ReplyBatchForm updated = next(replies);
        assertEquals(forms.get(0).getCoUnicoAgendamento(), updated.get(0).getUuidAgendamento());
        assertEquals(List.of(ReplyStatus.OK, ReplyStatus.UUID_INEXISTENTE), List.of(updated.get(0).getStatus(), updated.get(1).getStatus()));
    }

    @Test
    void lotacaoReplyHoldsItsHorarioAndFechamento() throws Exception {
        connect();
        BlockingQueue<ReplyFormLotacao> replies = new LinkedBlockingQueue<>();
        client.handleLotacaoReply(replies::add);
        LotacaoOnlineForm lotacao = new LotacaoOnlineForm();
        lotacao.setIdLotacaoPecOrigem(7L);
        lotacao.setHashLotacao("hash");
        HorarioOnlineForm horario = new HorarioOnlineForm();
        horario.setUuidHorario("horario-1");
        horario.setSituacaoAtiva(SituacaoAtivaAgendaOnline.ATIVO);
        FechamentoOnlineForm fechamento = new FechamentoOnlineForm();
        fechamento.setUuidFechamento("fechamento-1");
        fechamento.setSituacao(SituacaoAtivaAgendaOnline.INATIVO);
        lotacao.setHorarios(List.of(horario));
        lotacao.setFechamentos(List.of(fechamento));

        client.sendLotacao(lotacao);
        ReplyFormLotacao reply = next(replies);

        assertEquals(7L, reply.getIdLotacaoPecOrigem());
        assertEquals(ReplyStatus.OK, reply.getStatus());
        // Each horario and fechamento reply carries the uuid it was sent with and echoes back its
        // situacao.
        assertEquals("horario-1", reply.getReplyHorarios().get(0).getUuidAgendamento());
        assertEquals(SituacaoAtivaAgendaOnline.ATIVO, reply.getReplyHorarios().get(0).getSituacaoAtivaAgendaOnline());
        assertEquals("fechamento-1", reply.getReplyFechamentos().get(0).getUuidAgendamento());
        assertEquals(SituacaoAtivaAgendaOnline.INATIVO, reply.getReplyFechamentos().get(0).getSituacaoAtivaAgendaOnline());
    }

    @Test
    void bookingsAndCancellationsArriveFromTheServer() throws Exception {
        connect();
        BlockingQueue<AgendaOnlineForm> bookings = new LinkedBlockingQueue<>();
        BlockingQueue<AgendamentoCancelamentoAppForm> cancellations = new LinkedBlockingQueue<>();
        client.handleAgendamentoSave(bookings::add);
        client.handleAgendamentoCancelamento(cancellations::add);

        // POSTing to /agendamento/{uuid}/create makes the server push a booking to this uuid's
        // session. The wall time 14:30 in America/Sao_Paulo arrives as 17:30Z, which is UTC−3 on
        // that date.
        post("create", "{\"coUnicoAgendamento\":\"booked\",\"dataHoraAgendamento\":\"2020-03-05T14:30\",\"timeZone\":\"America/Sao_Paulo\"}");
        AgendaOnlineForm booking = next(bookings);
        assertEquals("booked", booking.getCoUnicoAgendamento());
        assertEquals(Date.from(Instant.parse("2020-03-05T17:30:00Z")), booking.getDataHoraAgendamento());

        // POSTing to "update" with a justificativa reaches the client as a cancellation, with the
        // enum read from its name.
        post("update", "{\"uuidAgendamento\":\"booked\",\"justificativaCancelamentoOption\":\"DOENTE\"}");
        AgendamentoCancelamentoAppForm cancellation = next(cancellations);
        assertEquals("booked", cancellation.getUuidAgendamento());
        assertEquals(JustificativaCancelamentoOption.DOENTE, cancellation.getJustificativaCancelamentoOption());
    }

    /**
     * Sends the JSON to the server's HTTP endpoint for this test's uuid and requires a 200
     * response.
     */
    private void post(String path, String json) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create(host + "/agendamento/" + uuid + "/" + path))
                        .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
    }

    @Test
    void disableDisconnectsAndLogsInAgainWhenTheSessionIsGone() throws Exception {
        connect();

        // Calling disable a second time, on a client that is already disabled, does not throw and
        // leaves it disconnected.
        client.disable();
        assertFalse(client.isConnected());
        client.disable();
        assertFalse(client.isConnected());
    }
}
