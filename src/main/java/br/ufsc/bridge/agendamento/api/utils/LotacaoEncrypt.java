/*
 * Builds a canonical string such as "id:X/cns:Y/cbo:Z/cnes:W/ine:V", or the same with "/cpf:" in
 * the V2 variant. It returns that string's SHA-1 digest of its UTF-8 bytes as 40 lowercase hex
 * characters. Identical inputs always give the same hash, so the result can serve as a stable key.
 */
package br.ufsc.bridge.agendamento.api.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Hex;

public class LotacaoEncrypt {

  private LotacaoEncrypt() {}

  /**
   * A null argument is concatenated as the text "null" rather than rejected, so it still produces
   * a hash.
   */
  public static String generateSHA1Lotacao(String coUnicoInstalacao, String cns, String cbo2002, String cnes,
      String ine) {

    String idE = "id:" + coUnicoInstalacao;
    String cnsE = "/cns:" + cns;
    String cboE = "/cbo:" + cbo2002;
    String cnesE = "/cnes:" + cnes;
    String ineE = "/ine:" + ine;

    String value = idE + cnsE + cboE + cnesE + ineE;

    return generateSHA1(value);
  }

  /**
   * Differs from generateSHA1Lotacao only in the "/cpf:" label, so the same digit string gives a
   * different hash from each method.
   */
  public static String generateSHA1LotacaoV2(String coUnicoInstalacao, String cpf, String cbo2002, String cnes,
      String ine) {

    String idE = "id:" + coUnicoInstalacao;
    String cpfE = "/cpf:" + cpf;
    String cboE = "/cbo:" + cbo2002;
    String cnesE = "/cnes:" + cnes;
    String ineE = "/ine:" + ine;

    String value = idE + cpfE + cboE + cnesE + ineE;

    return generateSHA1(value);
  }

  /**
   * Both checked exceptions are wrapped in a plain RuntimeException, so callers see no checked
   * exceptions.
   */
  private static String generateSHA1(String stringToHash) {
    try {
      return Hex
          .encodeHexString(MessageDigest.getInstance("SHA-1").digest(stringToHash.getBytes("UTF-8")));
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException("Algoritmo SHA-1 não disponível", e);
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("UTF-8 não disponível", e);
    }
  }

}
