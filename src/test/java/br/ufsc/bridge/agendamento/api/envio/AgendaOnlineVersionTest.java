/*
 * Covers how AgendaOnlineVersion parses text, compares and hashes versions, and decides validity.
 */
package br.ufsc.bridge.agendamento.api.envio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AgendaOnlineVersionTest {

    @Test
    void currentIsTheLibrarysOwnVersion() {
        // Tied to the library's own version number, so it must change when that number changes.
        assertEquals("1.0.0", AgendaOnlineVersion.getCurrent().toString());
        assertTrue(AgendaOnlineVersion.getCurrent().isValid());
    }

    @Test
    void parsesTheLeadingNumbersAndOrdersByThem() {
        // Text after the patch number is ignored, so "1.2.3-beta" is equal to "1.2.3" and has the
        // same hash.
        AgendaOnlineVersion beta = new AgendaOnlineVersion("1.2.3-beta");
        assertEquals(1, beta.getMajor());
        assertEquals(2, beta.getMinor());
        assertEquals(3, beta.getPatch());
        assertEquals(new AgendaOnlineVersion("1.2.3"), beta);
        assertEquals(new AgendaOnlineVersion("1.2.3").hashCode(), beta.hashCode());
        // Components are compared as numbers, not as text: minor 10 beats minor 9, and major 2
        // beats any 1.x.
        assertTrue(new AgendaOnlineVersion("1.10.0").compareTo(new AgendaOnlineVersion("1.9.9")) > 0);
        assertTrue(new AgendaOnlineVersion("2.0.0").compareTo(new AgendaOnlineVersion("1.99.99")) > 0);
        assertTrue(new AgendaOnlineVersion("1.0.1").compareTo(new AgendaOnlineVersion("1.0.2")) < 0);
        // Text with no leading numbers parses as 0.0.0 instead of throwing.
        assertEquals(new AgendaOnlineVersion("0.0.0"), new AgendaOnlineVersion("garbage"));
    }

    @Test
    void validOnlyFromTheMinimumOn() {
        // 1.0.0 is the lowest valid version. Blank text and null are accepted by the constructor
        // but are invalid.
        assertTrue(new AgendaOnlineVersion("1.0.0").isValid());
        assertFalse(new AgendaOnlineVersion("0.9.9").isValid());
        assertFalse(new AgendaOnlineVersion(" ").isValid());
        assertFalse(new AgendaOnlineVersion(null).isValid());
    }
}
