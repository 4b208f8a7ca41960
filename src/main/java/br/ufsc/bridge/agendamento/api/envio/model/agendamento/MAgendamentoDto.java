/*
 * Typed MetaField description of AgendamentoDto, one field per property built by createField, with
 * a shared static meta instance and root, parent and alias constructors. Unlike the form meta
 * classes in this package, its two timestamps are ZonedDateTime and its appointment state is a
 * plain String, while origin and sync state stay enums.
 */
package br.ufsc.bridge.agendamento.api.envio.model.agendamento;

import br.ufsc.bridge.agendamento.api.envio.model.enums.Origem;
import br.ufsc.bridge.agendamento.api.envio.model.enums.SituacaoSincronizacaoAgendamentoOnline;
import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

import java.time.ZonedDateTime;

public class MAgendamentoDto extends MetaBean<AgendamentoDto>{

	public static final MAgendamentoDto meta = new MAgendamentoDto();

	public final MetaField<String> cnes = createField(String.class, "cnes");
	
	public final MetaField<String> nomeUBS = createField(String.class, "nomeUBS");

	public final MetaField<String> endereco = createField(String.class, "endereco");

	public final MetaField<String> ibge = createField(String.class, "ibge");
	
	public final MetaField<String> nomeMunicipio = createField(String.class, "nomeMunicipio");

	public final MetaField<String> uf = createField(String.class, "uf");
	
	public final MetaField<String> tipoEstabelecimento = createField(String.class, "tipoEstabelecimento");

	public final MetaField<String> cnsProfissional = createField(String.class, "cnsProfissional");

	public final MetaField<String> cpfProfissional = createField(String.class, "cpfProfissional");

	public final MetaField<String> nomeProfissional = createField(String.class, "nomeProfissional");
	
	public final MetaField<String> cbo2002 = createField(String.class, "cbo2002");

	public final MetaField<String> descricaoCbo = createField(String.class, "descricaoCbo");

	/**
	 * ZonedDateTime keeps its own zone, so these values do not depend on the separate timeZone
	 * string the way Date fields do.
	 */
	public final MetaField<ZonedDateTime> dataHoraAgendamento = createField(ZonedDateTime.class, "dataHoraAgendamento");
	
	public final MetaField<ZonedDateTime> dataHoraCriacao = createField(ZonedDateTime.class, "dataHoraCriacao");
	
	/**
	 * This is a String rather than SituacaoAgendamentoOnline, so no enum check applies to the
	 * values this field holds.
	 */
	public final MetaField<String> situacaoAgendamento = createField(String.class, "situacaoAgendamento");
	
	public final MetaField<String> uuidAgendamento = createField(String.class, "uuidAgendamento");
	
	public final MetaField<String> uuidAtendimentoProfissional = createField(String.class, "uuidAtendimentoProfissional");
	
	/**
	 * Stored beside the ZonedDateTime fields as its own string; nothing in this class keeps the
	 * two in step.
	 */
	public final MetaField<String> timeZone = createField(String.class, "timeZone");
	
	public final MetaField<Origem> origem =  createField(Origem.class, "origem");
	
	public final MetaField<SituacaoSincronizacaoAgendamentoOnline> situacaoSincronizacaoAgendamentoOnline =  createField(SituacaoSincronizacaoAgendamentoOnline.class, "situacaoSincronizacaoAgendamentoOnline");

	public MAgendamentoDto() {
		super(AgendamentoDto.class);
	}

	public MAgendamentoDto(MetaBean<?> parent) {
		super(parent, AgendamentoDto.class);
	}

	public MAgendamentoDto(MetaBean<?> parent, String alias) {
		super(parent, AgendamentoDto.class, alias);
	}

}
