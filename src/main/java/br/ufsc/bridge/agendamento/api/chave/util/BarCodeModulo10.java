package br.ufsc.bridge.agendamento.api.chave.util;

/**
 * Classe para codificacao de identificacao de agendamento baseando nas especificacoes de codigos de barras EAN e UCC.
 */

public class BarCodeModulo10 {

	private BarCodeModulo10(){}

	public static String getChecker(byte[] pBuffer) {
		byte[] buffer = new byte[pBuffer.length];
		int index;
		for (index = 0; index < pBuffer.length; index++) {			
			// MANTER %10 para manter a validação do digito do verificador identico independente das plataformas.
			buffer[index] = (byte) (Math.abs(pBuffer[index] & 0xFF) % 10); 
		}
	
		int numLDV = 0;
	
		numLDV = 0;
		for (index = buffer.length - 1; index >= 2; index--) {
			numLDV += index%2==0 ? buffer[index]:buffer[index]*3;
		}
	
		// diferenca ate o proximo multiplo de 10
		numLDV = (numLDV%10!=0 ? (int)((Math.floor(numLDV/10)+1)*10) : numLDV) - numLDV;
		buffer[buffer.length-2] = (byte)numLDV;

		numLDV = 0;
		for (index = buffer.length - 2; index >= 0; index--) {
			numLDV += index%2!=0 ? buffer[index]:buffer[index]*3;
		} 
		numLDV = (numLDV%10!=0 ? (int)((Math.floor(numLDV/10)+1)*10) : numLDV) - numLDV;
		buffer[buffer.length-1] = (byte)numLDV;

		StringBuilder result = new StringBuilder(buffer.length);
		for (index = 0; index < buffer.length; index++) {
			result.append(buffer[index]);
		}
		return result.toString();
	}
}
