/*
 * Composite key of a CNES and an INE; Lombok equals and hashCode compare both fields, so it can
 * serve as a map key.
 */
package br.ufsc.bridge.agendamento.api.envio.model.lotacao;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@EqualsAndHashCode
public class CnesIneKey {
    private String cnes;
    private String ine;
}
