/*
 * Metadata companion of SisabForm: a MetaBean typed on SisabForm that exposes its two String
 * properties as MetaField handles, usable standalone or nested under a parent bean, optionally
 * with an alias.
 */
package br.ufsc.bridge.agendamento.api.envio.model.sisab;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

public class MSisabForm extends MetaBean<SisabForm> {

  /**
   * Shared root instance, built without a parent.
   */
  public static final MSisabForm meta = new MSisabForm();

  public final MetaField<String> coEquipe = createField(String.class, "coEquipe");

  public final MetaField<String> coCnes = createField(String.class, "coCnes");

  public MSisabForm(MetaBean<?> parent) {
    super(parent, SisabForm.class);
  }

  public MSisabForm() {
    super(SisabForm.class);
  }

  public MSisabForm(MetaBean<?> parent, String alias) {
    super(parent, SisabForm.class, alias);
  }
}
