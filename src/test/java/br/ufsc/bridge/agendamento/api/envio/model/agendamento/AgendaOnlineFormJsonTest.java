/*
 * Round-trips AgendaOnlineForm and AgendaOnlineFormList through an unconfigured ObjectMapper, so
 * the form's own annotations and date (de)serializers decide the JSON. The tests check that dates
 * are written and read as minute-precision wall time in the form's timeZone and that the excluded
 * fields never appear.
 */
package br.ufsc.bridge.agendamento.api.envio.model.agendamento;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import br.ufsc.bridge.agendamento.api.envio.AgendaOnlineVersion;
import br.ufsc.bridge.agendamento.api.envio.model.enums.Origem;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.Instant;
import java.util.Date;

import org.junit.jupiter.api.Test;

class AgendaOnlineFormJsonTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void dateIsWrittenAndReadInTheFormsZoneAndIgnoredFieldsStayOut() throws Exception {
        // 17:30Z is 14:30 in America/Sao_Paulo, which is UTC−3 on that date. The instant has no
        // seconds, so the minute-precision text reads back to the same Date.
        Date instant = Date.from(Instant.parse("2020-03-05T17:30:00Z"));
        AgendaOnlineForm form = new AgendaOnlineForm();
        form.setDataHoraAgendamento(instant);
        form.setTimeZone("America/Sao_Paulo");
        form.setVersao(new AgendaOnlineVersion("1.0.0"));
        form.setIsUpdate(true);
        form.setOrigemAgendamentoOnline(Origem.MEUDIGISUS);

        String json = mapper.writeValueAsString(form);
        JsonNode tree = mapper.readTree(json);

        assertEquals("2020-03-05T14:30", tree.get("dataHoraAgendamento").asText());
        // versao, isUpdate and origemAgendamentoOnline are set, yet none of them is written.
        assertFalse(tree.has("versao") || tree.has("isUpdate") || tree.has("origemAgendamentoOnline"));
        assertEquals(instant, mapper.readValue(json, AgendaOnlineForm.class).getDataHoraAgendamento());
    }

    @Test
    void unknownZoneIsGmtBothWays() throws Exception {
        // An unknown zone id falls back to GMT, so 14:30 is read as 14:30Z and written back
        // unchanged.
        AgendaOnlineForm form = mapper.readValue("{\"timeZone\":\"Nowhere/Land\",\"dataHoraAgendamento\":\"2020-03-05T14:30\"}", AgendaOnlineForm.class);

        assertEquals(Date.from(Instant.parse("2020-03-05T14:30:00Z")), form.getDataHoraAgendamento());
        assertEquals("2020-03-05T14:30", mapper.readTree(mapper.writeValueAsString(form)).get("dataHoraAgendamento").asText());
    }

    @Test
    void eachFormOfAListIsReadInItsOwnZone() throws Exception {
        // The second object puts timeZone after the date, so reading must not depend on field
        // order. America/Manaus is UTC−4, which gives 18:30Z.
        AgendaOnlineFormList forms = mapper.readValue("[{\"timeZone\":\"America/Sao_Paulo\",\"dataHoraAgendamento\":\"2020-03-05T14:30\"},"
                + "{\"dataHoraAgendamento\":\"2020-03-05T14:30\",\"timeZone\":\"America/Manaus\"}]", AgendaOnlineFormList.class);

        assertEquals(Date.from(Instant.parse("2020-03-05T17:30:00Z")), forms.get(0).getDataHoraAgendamento());
        assertEquals(Date.from(Instant.parse("2020-03-05T18:30:00Z")), forms.get(1).getDataHoraAgendamento());
    }
}
