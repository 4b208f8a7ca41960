/*
 * Runs one installation's client against a schedule server from start to finish. The chave is
 * derived from the installation uuid, and a latch turns the asynchronous afterConnected callback
 * into a wait with a time limit. Handlers for replies and for bookings and cancellations pushed by
 * the server are registered before the first send, and they keep printing from the client's
 * threads while main blocks on standard input. The sends run in order: create, batch, update of
 * the created form, then lotacao.
 */
package br.ufsc.bridge.agendamento.example;

import br.ufsc.bridge.agendamento.api.chave.ChaveGenerator;
import br.ufsc.bridge.agendamento.api.envio.AgendaOnlineClient;
import br.ufsc.bridge.agendamento.api.envio.model.agendamento.AgendaOnlineForm;
import br.ufsc.bridge.agendamento.api.envio.model.agendamento.AgendaOnlineFormList;
import br.ufsc.bridge.agendamento.api.envio.model.common.ReplyForm;
import br.ufsc.bridge.agendamento.api.envio.model.common.ReplyStatus;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoAtivaAgendaOnline;
import br.ufsc.bridge.agendamento.api.envio.model.lotacao.FechamentoOnlineForm;
import br.ufsc.bridge.agendamento.api.envio.model.lotacao.HorarioOnlineForm;
import br.ufsc.bridge.agendamento.api.envio.model.lotacao.LotacaoOnlineForm;
import br.ufsc.bridge.agendamento.api.utils.LotacaoEncrypt;
import br.ufsc.bridge.agendamento.api.websocket.AgendaOnlineConnectionException;
import br.ufsc.bridge.agendamento.api.websocket.AgendaOnlineSessionHandler;

import java.util.Date;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Connects an installation to the schedule server, sends an agendamento, a batch, an update and a
 * lotacao, prints what the server sends back, and disables the installation when Enter is pressed.
 * Arguments: the server's URL, the installation uuid, the secret.
 */
public class AgendaOnlineExample {

    public static void main(String[] args) throws Exception {
        // Arguments are read by position: a missing one throws ArrayIndexOutOfBoundsException, and
        // a second argument that is not a UUID makes UUID.fromString throw
        // IllegalArgumentException before anything connects.
        String host = args[0];
        UUID uuid = UUID.fromString(args[1]);
        // The chave depends only on the uuid, so the same installation always presents the same
        // chave.
        String chave = ChaveGenerator.generate(uuid);
        AgendaOnlineClient client = new AgendaOnlineClient(uuid.toString());

        // afterConnected counts this down once the session is up, and the await below keeps main
        // from sending before that happens.
        CountDownLatch connected = new CountDownLatch(1);
        try {
            client.connect(new AgendaOnlineSessionHandler() {
                public void afterConnected() {
                    connected.countDown();
                }

                // Errors reported through the session handler are only printed, and the program
                // keeps running.
                public void handleException(Throwable t) {
                    System.out.println("Error: " + t.getMessage());
                }

                public void handleTransportError(Throwable t) {
                    System.out.println("Transport error: " + t.getMessage());
                }
            }, host, chave, args[2]);
        } catch (Exception e) {
            // Authentication and connection failures are thrown by connect itself, so the program
            // ends here and sends nothing.
            System.out.println("Could not connect: " + e.getMessage());
            return;
        }
        // The wait lasts at most 30 seconds. On timeout the client is disconnected before
        // returning, so no half-open session is left behind.
        if (!connected.await(30, TimeUnit.SECONDS)) {
            System.out.println("Could not connect: no STOMP session");
            client.disconnect();
            return;
        }
        System.out.println("Connected to " + host + " as " + uuid + " with chave " + chave);

        client.handleAgendamentoReply(reply -> System.out.println("Reply: " + reply.getUuidAgendamento() + " " + reply.getStatus()));
        // One callback arrives for each batch part the server answers, and each holds one
        // ReplyForm per form in that part.
        client.handleAgendamentoReplyBatch(replies -> replies.forEach(
                reply -> System.out.println("Batch reply: " + reply.getUuidAgendamento() + " " + reply.getStatus())));
        // Horario and fechamento replies report their own uuid through getUuidAgendamento, as the
        // client test shows for "horario-1" and "fechamento-1".
        client.handleLotacaoReply(reply -> {
            System.out.println("Lotacao reply: " + reply.getUuidLotacao() + " " + reply.getStatus());
            reply.getReplyHorarios().forEach(horario -> System.out.println("  horario " + horario.getUuidAgendamento() + " " + horario.getStatus()));
            reply.getReplyFechamentos().forEach(fechamento -> System.out.println("  fechamento " + fechamento.getUuidAgendamento() + " " + fechamento.getStatus()));
        });
        client.handleAgendamentoSave(booking -> System.out.println("Booking: " + booking.getCoUnicoAgendamento() + " at " + booking.getDataHoraAgendamento()));
        // The server's cancellation is acknowledged with an OK reply keyed by the same uuid. The
        // send is caught inside the handler, so a failed answer is only printed and does not
        // escape into the client's callback.
        client.handleAgendamentoCancelamento(cancellation -> {
            System.out.println("Cancellation: " + cancellation.getUuidAgendamento() + " reason " + cancellation.getJustificativaCancelamentoOption());
            ReplyForm reply = new ReplyForm();
            reply.setUuidAgendamento(cancellation.getUuidAgendamento());
            reply.setStatus(ReplyStatus.OK);
            try {
                client.sendAgendamentoUpdateReply(reply);
            } catch (AgendaOnlineConnectionException e) {
                System.out.println("Could not answer the cancellation: " + e.getMessage());
            }
        });

        AgendaOnlineForm agendamento = agendamento(uuid);
        client.sendAgendamento(agendamento);
        AgendaOnlineFormList batch = new AgendaOnlineFormList();
        // Each call makes a new random coUnicoAgendamento, so neither batch entry collides with
        // the first form. A repeated one would be answered UUID_DUPLICADO.
        batch.add(agendamento(uuid));
        batch.add(agendamento(uuid));
        client.sendBatchAgendamento(batch);
        client.sendAgendamentoUpdate(agendamento);
        client.sendLotacao(lotacao(uuid));

        System.out.println("Press Enter to disable and end.");
        // Blocks main until a line is read. The handlers above keep running in the meantime.
        new Scanner(System.in).nextLine();
        // disable ends the session; the client test shows isConnected is false afterwards.
        client.disable();
        System.out.println("Disabled.");
    }

    /**
     * The timeZone decides how dataHoraAgendamento is written, as yyyy-MM-dd'T'HH:mm in that zone.
     * For example, 17:30Z is sent as "14:30" for America/Sao_Paulo, and the seconds are dropped.
     */
    private static AgendaOnlineForm agendamento(UUID uuid) {
        AgendaOnlineForm form = new AgendaOnlineForm();
        form.setCoUnicoAgendamento(UUID.randomUUID().toString());
        form.setCoUnicoInstalacao(uuid.toString());
        form.setCnsCidadao("700000000000005");
        form.setDataHoraAgendamento(new Date());
        form.setTimeZone("America/Sao_Paulo");
        return form;
    }

    /**
     * Builds a lotacao with one horario and one fechamento, each with its own random uuid. The
     * fechamento's start and end are both the current time.
     */
    private static LotacaoOnlineForm lotacao(UUID uuid) {
        HorarioOnlineForm horario = new HorarioOnlineForm();
        horario.setUuidHorario(UUID.randomUUID().toString());
        horario.setHorario("08:00");
        horario.setSituacaoAtiva(SituacaoAtivaAgendaOnline.ATIVO);
        FechamentoOnlineForm fechamento = new FechamentoOnlineForm();
        fechamento.setUuidFechamento(UUID.randomUUID().toString());
        fechamento.setDataInicial(new Date());
        fechamento.setDataFinal(new Date());
        fechamento.setSituacao(SituacaoAtivaAgendaOnline.ATIVO);

        LotacaoOnlineForm lotacao = new LotacaoOnlineForm();
        lotacao.setIdLotacaoPecOrigem(1L);
        lotacao.setCnsProfissional("700000000000001");
        lotacao.setCoCbo2002("225125");
        lotacao.setCnes("1234567");
        lotacao.setIne("0000000001");
        lotacao.setTimeZone("America/Sao_Paulo");
        // The hash is computed only after the four fields are set, so the getters return them. It
        // takes the installation uuid, cns, cbo, cnes and ine in that order, and changing any of
        // these fields later means recomputing it.
        lotacao.setHashLotacao(LotacaoEncrypt.generateSHA1Lotacao(uuid.toString(), lotacao.getCnsProfissional(),
                lotacao.getCoCbo2002(), lotacao.getCnes(), lotacao.getIne()));
        // List.of gives unmodifiable lists that cannot hold null elements.
        lotacao.setHorarios(List.of(horario));
        lotacao.setFechamentos(List.of(fechamento));
        return lotacao;
    }
}
