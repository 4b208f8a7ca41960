/*
 * Fletcher-style checksum of the preceding key text. Two running sums are reduced by subtracting
 * 255, packed as left shifted by 8 plus right, and shown as four hex characters.
 */
package br.ufsc.bridge.agendamento.api.contrachave.util;

public class KeyChecksum implements KeyPart {

    private String generateChecksum(final String s) {
        int left = 0X56;
        int right = 0XAF;
        for (final byte b : s.getBytes()) {
            right += b;
            if (right > 0XFF) {
                right -= 0XFF;
            }
            left += right;
            if (left > 0XFF) {
                left -= 0XFF;
            }
        }
        final int sum = (left << 8) + right;
        return KeyUtil.intToHex(sum, 4);
    }

    @Override
    public String generatePart(final String keyAppend) {
        return generateChecksum(keyAppend);
    }

}
