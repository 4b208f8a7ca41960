/*
 * Pins both lotacao SHA-1 variants to fixed hex digests, so any change to their input layout
 * breaks these tests.
 */
package br.ufsc.bridge.agendamento.api.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LotacaoEncryptTest {

    // Worked out with sha1sum over the documented layout.
    @Test
    void hashesTheDocumentedLayout() {
        assertEquals("5520ea402d97b0a5ef03b534af9153c4e86c43be",
                LotacaoEncrypt.generateSHA1Lotacao("inst", "123", "225125", "999", "0001"));
        // The same inputs give a different digest under V2, so the two variants are not
        // interchangeable.
        assertEquals("b22a300dbaab51441ca445519a5ae85e544c0b53",
                LotacaoEncrypt.generateSHA1LotacaoV2("inst", "123", "225125", "999", "0001"));
        // "id:inst/cns:null/cbo:225125/cnes:999/ine:null"
        assertEquals("487b64bdef56db73bc22de6e3015d727b633553c",
                LotacaoEncrypt.generateSHA1Lotacao("inst", null, "225125", "999", null));
    }
}
