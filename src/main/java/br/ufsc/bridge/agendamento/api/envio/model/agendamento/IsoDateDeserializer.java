package br.ufsc.bridge.agendamento.api.envio.model.agendamento;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonPointer;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads dates written as "yyyy-MM-dd'T'HH:mm" in the zone given by the "timeZone" string of the
 * object that holds the date.
 */
public class IsoDateDeserializer extends JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonParser jsonParser, DeserializationContext context) throws IOException {
        try {
            // Only parsers built over a String or byte[] expose their text; any other source fails
            // here.
            Object sourceRef = jsonParser.getTokenLocation().getSourceRef();
            String jsonArgumento;
            if (sourceRef instanceof String) {
                jsonArgumento = (String) sourceRef;
            } else if (sourceRef instanceof byte[]) {
                jsonArgumento = new String((byte[]) sourceRef);
            } else {
                throw new IOException("Falha ao deserializar o campo:" + jsonParser.getCurrentName());
            }
            // Re-reads the whole source document to find the sibling "timeZone" value
            JsonPointer owner = jsonParser.getParsingContext().getParent().pathAsPointer();
            JsonFactory factory = new JsonFactory();
            JsonParser internalParser = factory.createParser(jsonArgumento);
            String timeZone = null;
            while (!internalParser.isClosed()) {
                JsonToken currentToken = internalParser.nextToken();
                // Only the "timeZone" of the same object counts, so each form of a batch uses its
                // own zone.
                if ("timeZone".equals(internalParser.getCurrentName()) && JsonToken.VALUE_STRING.equals(currentToken)
                        && owner.equals(internalParser.getParsingContext().getParent().pathAsPointer())) {
                    timeZone = internalParser.getText();
                    break;
                }
            }
            if (!internalParser.isClosed()) {
                internalParser.close();
            }
            // Built per call because SimpleDateFormat is not thread-safe. Seconds after the
            // minutes are ignored by parse.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
            // A missing or unknown zone id falls back to GMT. For example, "2020-03-05T14:30" with
            // "America/Sao_Paulo" gives 17:30 UTC.
            sdf.setTimeZone(TimeZone.getTimeZone(timeZone == null ? "GMT" : timeZone));
            return sdf.parse(jsonParser.getText());

        } catch (ParseException e) {
            // Rethrown as IOException so Jackson reports it with the failing field name.
            throw new IOException("Falha ao deserializar o campo:" + jsonParser.getCurrentName());
        }
    }

}
