/*
 * Checks a counter-key against its key in stages and stops at the first failure. A wrong length or
 * checksum gives INVALID, then a seed mismatch or a wrong derived byte gives PHONY, and otherwise
 * the result is GOOD. The seed links the two strings: the counter-key's first eight hex characters
 * must equal the key's first eight decimal digits.
 */
package br.ufsc.bridge.agendamento.api.contrachave;

import br.ufsc.bridge.agendamento.api.contrachave.util.ContraChaveStatus;
import br.ufsc.bridge.agendamento.api.contrachave.util.Key;
import br.ufsc.bridge.agendamento.api.contrachave.util.KeyByte;
import br.ufsc.bridge.agendamento.api.contrachave.util.KeyChecksum;
import br.ufsc.bridge.agendamento.api.contrachave.util.KeyUtil;

public class ContraChaveValidator {

    private ContraChaveValidator() {
        //apenas constantes e utilitários
    }

    /**
     * Expects a key already stripped of dashes. The last four of its 32 characters must be the
     * KeyChecksum of the first 28.
     */
    private static boolean checkChecksum(final String plainKey) {
        if ((plainKey.length() != Key.KEY_LENGTH)) {
            return false;
        }
        final String checksum = plainKey.substring((Key.KEY_LENGTH - Key.KEY_CHECKSUM_LENGTH));
        return checksum.equals(new KeyChecksum().generatePart(plainKey.substring(0, Key.KEY_LENGTH - Key.KEY_CHECKSUM_LENGTH)));
    }

    /**
     * Checa a consistencia de uma chave e sua contra-chave.
     * @param chave A chave 
     * @param contraChave a contrachave correspondente
     * @return o status da chave
     */
    public static ContraChaveStatus check(final String chave, final String contraChave) {
        // Dashes are removed and case is folded so that the grouped form from Key.generate
        // compares against the lowercase hex of KeyUtil.intToHex. A null counter-key throws.
        final String plainKey = contraChave.replaceAll("-", "").toLowerCase();
        if (!checkChecksum(plainKey)) {
            return ContraChaveStatus.INVALID;
        }
        int contraChaveSeed;
        try {
            // Parsed as radix 16 into an int. A seed above 7fffffff, such as 80000000, throws and
            // is reported as PHONY.
            contraChaveSeed = Integer.valueOf(plainKey.substring(0, 8), 16);
        } catch (NumberFormatException e) {
            return ContraChaveStatus.PHONY;
        }

        // If the key's first eight characters are not decimal digits, toIntSeed throws, and that
        // exception is not caught here.
        if (contraChaveSeed != KeyUtil.toIntSeed(chave)) {
            return ContraChaveStatus.PHONY;
        }

        // Characters 16 and 17 must equal the byte that KeyByte derives from the seed and these
        // fixed constants.
        if (!validateByte(plainKey, 16, 18, new KeyByte(contraChaveSeed, new byte[]{107, 116, 62}))) {
            return ContraChaveStatus.PHONY;
        }
        return ContraChaveStatus.GOOD;
    }

    private static boolean validateByte(final String plainKey, final int beginIndex,
            final int endIndex, final KeyByte keyByte) {
        final String result = plainKey.substring(beginIndex, endIndex);
        return result.equals(keyByte.generatePart(plainKey));
    }

}
