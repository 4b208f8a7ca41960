/*
 * Holds the parts that unmountLogin parses from a login: uuidInstalacao, chave and the version as
 * an AgendaOnlineVersion.
 */
package br.ufsc.bridge.agendamento.api.security;

import br.ufsc.bridge.agendamento.api.envio.AgendaOnlineVersion;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgendaOnlineCredential {

  private String uuidInstalacao;
  private String chave;
  private AgendaOnlineVersion versao;
}
