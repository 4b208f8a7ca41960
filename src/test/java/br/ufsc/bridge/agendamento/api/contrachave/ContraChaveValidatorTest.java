/*
 * Tests how Key joins its parts and which failures ContraChaveValidator.check reports.
 * withChecksum appends a KeyChecksum to a fixed prefix, so a test can give check a key whose
 * checksum is correct but whose content is chosen.
 */
package br.ufsc.bridge.agendamento.api.contrachave;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.ufsc.bridge.agendamento.api.contrachave.util.ContraChaveStatus;
import br.ufsc.bridge.agendamento.api.contrachave.util.Key;
import br.ufsc.bridge.agendamento.api.contrachave.util.KeyByte;
import br.ufsc.bridge.agendamento.api.contrachave.util.KeyChecksum;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Only INVALID and PHONY contra-chaves are built here: none that the check answers GOOD for.
 */
class ContraChaveValidatorTest {

    /**
     * This is the same chave that ChaveGeneratorTest expects for its fixed uuid.
     */
    private static final String CHAVE = "9443069119993560";

    /**
     * The prefix part ignores the text it receives. KeyChecksum then adds the check block, and
     * generate puts the dashes in.
     */
    private static String withChecksum(String prefix) {
        Key key = new Key();
        key.addPart(keyAppend -> prefix);
        key.addPart(new KeyChecksum());
        return key.generate();
    }

    @Test
    void keyJoinsItsPartsInDashedBlocksEachSeeingTheTextBeforeIt() {
        List<String> seen = new ArrayList<>();
        Key key = new Key();
        key.addPart(keyAppend -> {
            seen.add(keyAppend);
            return "abcd";
        });
        key.addPart(new KeyByte(0x12345678, new byte[]{107, 116, 62}));
        key.addPart(keyAppend -> {
            seen.add(keyAppend);
            return "ef";
        });
        key.addPart(new KeyChecksum());

        // 0xb2 worked out by hand from the seed and bytes; 2b9b is the checksum of "abcdb2ef".
        assertEquals("abcd-b2ef-2b9b", key.generate());
        // The first part sees "" because nothing comes before it. The third sees "abcdb2", which
        // is the earlier output joined without dashes.
        assertEquals(List.of("", "abcdb2"), seen);
    }

    @Test
    void wrongLengthOrChecksumIsInvalid() {
        // A key this short is INVALID whatever the chave is.
        assertEquals(ContraChaveStatus.INVALID, ContraChaveValidator.check(CHAVE, "1234-5678"));
        String good = withChecksum("0".repeat(28));
        // Only the last character changes: a final "0" becomes "1" and anything else becomes "0",
        // so the result always differs from good.
        String off = good.substring(0, good.length() - 1) + (good.endsWith("0") ? "1" : "0");
        assertEquals(ContraChaveStatus.INVALID, ContraChaveValidator.check(CHAVE, off));
    }

    @Test
    void seedNotHexOrNotTheChavesIsPhony() {
        // Both keys have a correct checksum. The first begins with eight non-hex characters, and
        // the second is all hex but does not match CHAVE.
        assertEquals(ContraChaveStatus.PHONY, ContraChaveValidator.check(CHAVE, withChecksum("zzzzzzzz" + "0".repeat(20))));
        assertEquals(ContraChaveStatus.PHONY, ContraChaveValidator.check(CHAVE, withChecksum("0".repeat(28))));
    }
}
