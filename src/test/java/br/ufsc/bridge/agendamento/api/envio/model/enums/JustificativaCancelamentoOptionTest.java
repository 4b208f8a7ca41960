/*
 * Checks code lookup in JustificativaCancelamentoOption and how its app and prontuario option
 * lists overlap.
 */
package br.ufsc.bridge.agendamento.api.envio.model.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class JustificativaCancelamentoOptionTest {

    @Test
    void findsByCodeAndGivesNullForAnUnknownOne() {
        assertEquals(JustificativaCancelamentoOption.OUTRA, JustificativaCancelamentoOption.getByCode(6L));
        // An unknown code and a null code both give null rather than throwing.
        assertNull(JustificativaCancelamentoOption.getByCode(99L));
        assertNull(JustificativaCancelamentoOption.getByCode(null));
    }

    @Test
    void appAndProntuarioOptionsShareOnlyOutra() {
        // The list is copied because retainAll changes the list it is called on.
        List<JustificativaCancelamentoOption> shared = new ArrayList<>(JustificativaCancelamentoOption.getAppOptions());
        shared.retainAll(JustificativaCancelamentoOption.getProntuarioOptions());

        // Seven options each with only OUTRA in common means thirteen distinct options across the
        // two lists.
        assertEquals(7, JustificativaCancelamentoOption.getAppOptions().size());
        assertEquals(7, JustificativaCancelamentoOption.getProntuarioOptions().size());
        assertEquals(List.of(JustificativaCancelamentoOption.OUTRA), shared);
    }
}
