package br.ufsc.bridge.agendamento.api.chave;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class ChaveGeneratorTest {

    // Worked out outside the code: the MD5 of "{uuid:<uuid>}", each byte % 10, then the two check
    // digits by BarCodeModulo10's weighting (digits 9443069119993587 before the check digits).
    @Test
    void chaveOfAFixedUuidIsItsSixteenDigitsWithTheTwoCheckDigits() {
        UUID uuid = UUID.fromString("123e4567-e89b-12d3-a456-426614174000");

        assertEquals("9443069119993560", ChaveGenerator.generate(uuid));
        assertEquals(ChaveGenerator.generate(uuid), ChaveGenerator.generate(uuid));
        assertEquals("7454938624954965", ChaveGenerator.generate(new UUID(0, 0)));
        assertNotEquals(ChaveGenerator.generate(uuid), ChaveGenerator.generate(new UUID(0, 0)));
    }
}
