package br.ufsc.bridge.agendamento.api.envio.model.agendamento;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Mirror of IsoDateDeserializer: writes the date as "yyyy-MM-dd'T'HH:mm" in the zone named by the
 * "timeZone" of the form being written.
 */
public class IsoDateSerializer extends JsonSerializer<Date> {

    @Override
    public void serialize(Date date, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        String timeZone = ((AgendaOnlineForm) jsonGenerator.getCurrentValue()).getTimeZone();
        // Built per call because SimpleDateFormat is not thread-safe. A missing or unknown zone id
        // falls back to GMT, as when reading.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone == null ? "GMT" : timeZone));
        jsonGenerator.writeString(sdf.format(date));
    }

}
