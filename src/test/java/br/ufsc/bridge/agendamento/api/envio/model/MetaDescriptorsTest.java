/*
 * Checks that each descriptor in the listed Meta classes matches a real bean property. A MetaField
 * must name a property of exactly its type, and a MetaList must name a List property. Only the
 * metas in the list are checked, so a new one has to be added there to be covered.
 */
package br.ufsc.bridge.agendamento.api.envio.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import br.ufsc.bridge.agendamento.api.envio.model.agendamento.MAgendaOnlineForm;
import br.ufsc.bridge.agendamento.api.envio.model.agendamento.MAgendaOnlineFormList;
import br.ufsc.bridge.agendamento.api.envio.model.agendamento.MAgendamentoCancelamentoAppForm;
import br.ufsc.bridge.agendamento.api.envio.model.agendamento.MAgendamentoDto;
import br.ufsc.bridge.agendamento.api.envio.model.agendamento.MAgendamentoPreCancelamentoDto;
import br.ufsc.bridge.agendamento.api.envio.model.agendamento.MAgendamentoRequestCancelAppForm;
import br.ufsc.bridge.agendamento.api.envio.model.lotacao.MAgendamentoRequestForm;
import br.ufsc.bridge.agendamento.api.envio.model.lotacao.MEquipeOnlineAplicativoForm;
import br.ufsc.bridge.agendamento.api.envio.model.lotacao.MEstabelecimentoOnlineAplicativoForm;
import br.ufsc.bridge.agendamento.api.envio.model.lotacao.MFechamentoOnlineForm;
import br.ufsc.bridge.agendamento.api.envio.model.lotacao.MHorarioOnlineForm;
import br.ufsc.bridge.agendamento.api.envio.model.lotacao.MLotacaoHorarioForm;
import br.ufsc.bridge.agendamento.api.envio.model.lotacao.MLotacaoOnlineAplicativoForm;
import br.ufsc.bridge.agendamento.api.envio.model.lotacao.MLotacaoOnlineForm;
import br.ufsc.bridge.agendamento.api.envio.model.sisab.MSisabForm;
import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

class MetaDescriptorsTest {

    @Test
    void everyDescriptorNamesAPropertyOfItsBean() throws Exception {
        // These are fifteen metas, each reached through its static meta instance.
        List<MetaBean<?>> metas = List.of(MAgendaOnlineForm.meta, MAgendaOnlineFormList.meta, MAgendamentoCancelamentoAppForm.meta,
                MAgendamentoDto.meta, MAgendamentoPreCancelamentoDto.meta, MAgendamentoRequestCancelAppForm.meta,
                MAgendamentoRequestForm.meta, MEquipeOnlineAplicativoForm.meta, MEstabelecimentoOnlineAplicativoForm.meta,
                MFechamentoOnlineForm.meta, MHorarioOnlineForm.meta, MLotacaoHorarioForm.meta,
                MLotacaoOnlineAplicativoForm.meta, MLotacaoOnlineForm.meta, MSisabForm.meta);
        for (MetaBean<?> meta : metas) {
            // getFields returns only public fields, inherited ones included. Fields that are
            // neither MetaField nor MetaList are skipped.
            for (Field field : meta.getClass().getFields()) {
                // field.get also works for static fields when an instance is passed.
                Object descriptor = field.get(meta);
                if (descriptor instanceof MetaField) {
                    MetaField<?> metaField = (MetaField<?>) descriptor;
                    // The property type must match exactly, so long and Long count as different.
                    // field.toString() in the message names the descriptor that failed.
                    assertEquals(metaField.getType(), property(meta, metaField.getName()).getPropertyType(), field.toString());
                } else if (descriptor instanceof MetaList) {
                    // Only the raw List type is checked. The element type is not compared.
                    assertEquals(List.class, property(meta, ((MetaList<?>) descriptor).getName()).getPropertyType(), field.toString());
                }
            }
        }
    }

    /**
     * Property names come from Introspector, which derives them from the getters and setters, and
     * are searched one by one.
     */
    private static PropertyDescriptor property(MetaBean<?> meta, String name) throws Exception {
        for (PropertyDescriptor property : Introspector.getBeanInfo(meta.getType()).getPropertyDescriptors()) {
            if (property.getName().equals(name)) {
                return property;
            }
        }
        // fail always throws. The return only exists to satisfy the generic return type.
        return fail(meta.getType().getSimpleName() + " has no property " + name);
    }
}
