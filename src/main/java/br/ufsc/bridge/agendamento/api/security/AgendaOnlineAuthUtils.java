/*
 * Builds and parses pipe-delimited logins of the form uuid|chave|versao, and signs a login with
 * HMAC-SHA256 under a counter-key, returning lowercase hex. unmountLogin accepts two-part logins
 * by appending the minimum supported version, so older clients parse as that version. A malformed
 * login or an invalid version raises a checked exception. Crypto failures become unchecked
 * EncryptException subtypes.
 */
package br.ufsc.bridge.agendamento.api.security;

import br.ufsc.bridge.agendamento.api.envio.AgendaOnlineVersion;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;

public class AgendaOnlineAuthUtils {

  /**
   * Positions of each part in the array produced by splitting on '|'.
   */
  private static final int UUID_INSTALACAO_INDEX = 0;
  private static final int CHAVE_INDEX = 1;
  private static final int VERSAO_INDEX = 2;

  /**
   * Appended to logins that contain exactly one '|' so that they split into three parts.
   */
  private static final String DEFAULT_VERSION_PART = "|" + AgendaOnlineVersion.getMinimum().toString();

  private AgendaOnlineAuthUtils() {}

  /**
   * No escaping is done, so the result parses back through unmountLogin into the same three parts
   * only when no part contains '|'.
   */
  public static String mountLogin(String uuid, String chave, String versao) {
    return uuid + "|" + chave + "|" + versao;
  }

  public static AgendaOnlineCredential unmountLogin(String login) throws AgendaOnlineUnmountLoginException {

    // Example: "abc|k" becomes "abc|k|" plus the minimum version, while "abc|k|2" is left as is.
    String newLogin = StringUtils.countMatches(login, "|") == 1 ? login + DEFAULT_VERSION_PART : login;

    // String.split drops trailing empty strings, so "a|b|" yields two elements and is rejected
    // below.
    String[] split = newLogin.split("\\|");

    boolean unmountError = split.length != 3;

    AgendaOnlineVersion version = null;

    if (!unmountError) {
      version = new AgendaOnlineVersion(split[VERSAO_INDEX]);
    }

    // version is null only when unmountError is true, and the short-circuit keeps isValid from
    // being called on null.
    if (unmountError || !version.isValid()) { throw new AgendaOnlineUnmountLoginException(
        "Malformed login " + login + ", login should be { uuid instalação | chave | versão }"); }

    AgendaOnlineCredential credential = new AgendaOnlineCredential();

    credential.setUuidInstalacao(split[UUID_INSTALACAO_INDEX]);
    credential.setChave(split[CHAVE_INDEX]);
    credential.setVersao(version);

    return credential;
  }

  /**
   * The key is contraChave's UTF-8 bytes, but the login is encoded with the platform default
   * charset. The 32-byte digest becomes a 64-character lowercase hex string.
   */
  public static String encode(String login, String contraChave) {
    try {

      SecretKeySpec key = new SecretKeySpec(contraChave.getBytes("UTF-8"), "HMacSHA256");
      Mac hmac = Mac.getInstance("HMacSHA256");
      hmac.init(key);
      byte[] digest = hmac.doFinal(login.getBytes());

      return Hex.encodeHexString(digest);
    } catch (NoSuchAlgorithmException e) {
      throw new EncryptException("Algoritmo HMacSHA256 não disponível", e);
    } catch (UnsupportedEncodingException e) {
      throw new EncodingException("UTF-8 não disponível", e);
    } catch (InvalidKeyException e) {
      throw new KeyException("Chave inválida", e);
    }
  }

  /**
   * Unchecked wrapper for JCA failures. EncodingException and KeyException extend it, so a single
   * catch of EncryptException covers all three.
   */
  public static class EncryptException extends RuntimeException {
    public EncryptException(String message, Throwable source) {
      super(message, source);
    }
  }

  public static class EncodingException extends EncryptException {
    public EncodingException(String message, Throwable source) {
      super(message, source);
    }
  }

  public static class KeyException extends EncryptException {
    public KeyException(String message, Throwable source) {
      super(message, source);
    }
  }

  /**
   * Checked, so callers of unmountLogin must handle malformed logins explicitly.
   */
  public static class AgendaOnlineUnmountLoginException extends Exception {

    public AgendaOnlineUnmountLoginException(String message) {
      super(message);
    }

  }
}
