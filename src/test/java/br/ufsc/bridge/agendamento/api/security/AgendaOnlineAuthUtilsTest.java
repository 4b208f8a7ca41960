/*
 * Tests building and splitting the "uuid|chave|version" login string, and the HMAC encode.
 */
package br.ufsc.bridge.agendamento.api.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.ufsc.bridge.agendamento.api.envio.AgendaOnlineVersion;
import br.ufsc.bridge.agendamento.api.security.AgendaOnlineAuthUtils.AgendaOnlineUnmountLoginException;

import org.junit.jupiter.api.Test;

class AgendaOnlineAuthUtilsTest {

    @Test
    void mountedLoginUnmountsToItsParts() throws Exception {
        // mountLogin followed by unmountLogin gives back the uuid, the chave and the parsed
        // version.
        AgendaOnlineCredential credential = AgendaOnlineAuthUtils.unmountLogin(AgendaOnlineAuthUtils.mountLogin("uuid", "chave", "1.2.3"));

        assertEquals("uuid", credential.getUuidInstalacao());
        assertEquals("chave", credential.getChave());
        assertEquals(new AgendaOnlineVersion("1.2.3"), credential.getVersao());
    }

    @Test
    void twoPartLoginTakesTheMinimumVersion() throws Exception {
        // A login with no version part gets the minimum version.
        assertEquals(AgendaOnlineVersion.getMinimum(), AgendaOnlineAuthUtils.unmountLogin("uuid|chave").getVersao());
    }

    @Test
    void wrongPartCountOrOldVersionIsRefused() {
        // Each of these is refused: one part, an empty third part, four parts, and a version below
        // the minimum.
        for (String login : new String[]{"uuid", "uuid|chave|", "uuid|chave|1.0.0|x", "uuid|chave|0.9.9"}) {
            assertThrows(AgendaOnlineUnmountLoginException.class, () -> AgendaOnlineAuthUtils.unmountLogin(login), login);
        }
    }

    /**
     * The key and message are taken as text. The result is lowercase hex, 64 characters for 32
     * bytes.
     */
    @Test
    void encodeIsHmacSha256InHex() {
        // Published HMAC-SHA256 test vector.
        assertEquals("f7bc83f430538424b13298e6aa6fb143ef4d59a14946175997479dbc2d1a3cd8",
                AgendaOnlineAuthUtils.encode("The quick brown fox jumps over the lazy dog", "key"));
    }
}
