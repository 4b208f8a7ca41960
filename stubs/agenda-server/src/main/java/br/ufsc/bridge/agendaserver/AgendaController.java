package br.ufsc.bridge.agendaserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.messaging.handler.annotation.MessageMapping;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.messaging.simp.SimpMessageHeaderAccessor;
import org.springframework.messaging.simp.SimpMessagingTemplate;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the schedule server: keeps the agendamentos it is sent, answers each message on the
 * reply destination of the sender's installation, and relays the citizens' bookings and
 * cancellations, posted over HTTP, to the installation they name.
 */
@RestController
public class AgendaController {

    private static final Logger log = LoggerFactory.getLogger(AgendaController.class);

    private final Map<String, Map<String, Object>> agendamentos = new ConcurrentHashMap<>();
    private final Map<String, String> lotacoes = new ConcurrentHashMap<>();
    private final SimpMessagingTemplate template;

    public AgendaController(SimpMessagingTemplate template) {
        this.template = template;
    }

    @MessageMapping("/agendamento/create")
    public void create(@Payload Map<String, Object> form, SimpMessageHeaderAccessor headers) {
        log.info("agendamento create: {}", form.get("coUnicoAgendamento"));
        template.convertAndSend("/agendamento/" + uuid(headers) + "/reply", create(form));
    }

    @MessageMapping("/agendamento/update")
    public void update(@Payload Map<String, Object> form, SimpMessageHeaderAccessor headers) {
        log.info("agendamento update: {}", form.get("coUnicoAgendamento"));
        template.convertAndSend("/agendamento/" + uuid(headers) + "/reply", update(form));
    }

    @MessageMapping("/agendamento/create-batch")
    public void createBatch(@Payload List<Map<String, Object>> forms, SimpMessageHeaderAccessor headers) {
        log.info("agendamento create-batch: {} forms", forms.size());
        List<Map<String, Object>> replies = new ArrayList<>();
        forms.forEach(form -> replies.add(create(form)));
        template.convertAndSend("/agendamento/" + uuid(headers) + "/reply-batch", replies);
    }

    @MessageMapping("/agendamento/update-batch")
    public void updateBatch(@Payload List<Map<String, Object>> forms, SimpMessageHeaderAccessor headers) {
        log.info("agendamento update-batch: {} forms", forms.size());
        List<Map<String, Object>> replies = new ArrayList<>();
        forms.forEach(form -> replies.add(update(form)));
        template.convertAndSend("/agendamento/" + uuid(headers) + "/reply-batch", replies);
    }

    @MessageMapping("/agendamento/update-reply")
    public void updateReply(@Payload Map<String, Object> reply) {
        log.info("agendamento update-reply: {} {}", reply.get("uuidAgendamento"), reply.get("status"));
    }

    @MessageMapping("/lotacao/synchronize")
    public void synchronize(@Payload Map<String, Object> lotacao, SimpMessageHeaderAccessor headers) {
        log.info("lotacao synchronize: {}", lotacao.get("hashLotacao"));
        Map<String, Object> reply = new HashMap<>();
        reply.put("idLotacaoPecOrigem", lotacao.get("idLotacaoPecOrigem"));
        reply.put("uuidLotacao", lotacoes.computeIfAbsent(String.valueOf(lotacao.get("hashLotacao")), hash -> UUID.randomUUID().toString()));
        reply.put("status", "OK");
        reply.put("replyHorarios", replies(lotacao.get("horarios"), "uuidHorario", "situacaoAtiva"));
        reply.put("replyFechamentos", replies(lotacao.get("fechamentos"), "uuidFechamento", "situacao"));
        template.convertAndSend("/lotacao/" + uuid(headers) + "/reply", reply);
    }

    @PostMapping("/agendamento/{uuid}/create")
    public void relayBooking(@PathVariable String uuid, @RequestBody Map<String, Object> form) {
        log.info("booking for {}: {}", uuid, form.get("coUnicoAgendamento"));
        template.convertAndSend("/agendamento/" + uuid + "/create", form);
    }

    @PostMapping("/agendamento/{uuid}/update")
    public void relayCancellation(@PathVariable String uuid, @RequestBody Map<String, Object> form) {
        log.info("cancellation for {}: {}", uuid, form.get("uuidAgendamento"));
        template.convertAndSend("/agendamento/" + uuid + "/update", form);
    }

    private Map<String, Object> create(Map<String, Object> form) {
        Object co = form.get("coUnicoAgendamento");
        return reply(co, agendamentos.putIfAbsent(String.valueOf(co), form) == null ? "OK" : "UUID_DUPLICADO");
    }

    private Map<String, Object> update(Map<String, Object> form) {
        Object co = form.get("coUnicoAgendamento");
        return reply(co, agendamentos.replace(String.valueOf(co), form) != null ? "OK" : "UUID_INEXISTENTE");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> replies(Object items, String uuidKey, String situacaoKey) {
        List<Map<String, Object>> replies = new ArrayList<>();
        if (items != null) {
            for (Map<String, Object> item : (List<Map<String, Object>>) items) {
                Map<String, Object> reply = reply(item.get(uuidKey), "OK");
                reply.put("situacaoAtivaAgendaOnline", item.get(situacaoKey));
                replies.add(reply);
            }
        }
        return replies;
    }

    private static Map<String, Object> reply(Object uuidAgendamento, String status) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("uuidAgendamento", uuidAgendamento);
        reply.put("status", status);
        return reply;
    }

    private static Object uuid(SimpMessageHeaderAccessor headers) {
        return headers.getSessionAttributes().get(LoginController.UUID_ATTRIBUTE);
    }
}
