/*
 * Derives a numeric key from an activation UUID. The text "{uuid:<uuid>}" is hashed with MD5, and
 * the 16 digest bytes go through BarCodeModulo10.getChecker, whose digit string is returned. A
 * missing MD5 provider is the only checked failure, and it is rethrown unchecked.
 */
package br.ufsc.bridge.agendamento.api.chave;

import br.ufsc.bridge.agendamento.api.chave.util.BarCodeModulo10;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class ChaveGenerator {

    private static final Charset UTF8 = Charset.forName("UTF-8");


    /**
     * Unchecked wrapper, so generate needs no throws clause for NoSuchAlgorithmException.
     */
    private static class ChaveGenerationException extends RuntimeException {

        private static final long serialVersionUID = -1641149400838447540L;

        private ChaveGenerationException(final String message, final Throwable cause) {
            super(message, cause);
        }
    }


    private ChaveGenerator() {
        //apenas constantes e utilitários
    }


    /**
     * Gera a chave a partir do uuid de ativação.
     */
    public static String generate(final UUID uuidAtivacao) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("{uuid:");
            // StringBuilder appends a null UUID as the text null, so a null UUID still yields a
            // key instead of failing.
            sb.append(uuidAtivacao);
            sb.append("}");
            
            // MD5 always gives 16 bytes. getChecker turns each byte into one digit and overwrites
            // the last two with check digits, so the key has 16 digits.
            byte[] byteKey = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(UTF8));
			String checkCode = BarCodeModulo10.getChecker(byteKey);
            
			sb = new StringBuilder();
			for (int i = 0; i < checkCode.length(); i++) {
				sb.append(checkCode.charAt(i));
			}
			
			return sb.toString(); 
        } catch (final NoSuchAlgorithmException exception) {
            throw new ChaveGenerationException("Erro ao gerar chave.", exception);
        }
    }

}
