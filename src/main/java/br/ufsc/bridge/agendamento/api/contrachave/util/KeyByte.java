/*
 * KeyPart that yields two hex characters computed from a seed and three parameter bytes. It
 * ignores the text passed in, so its output depends only on the constructor arguments.
 */
package br.ufsc.bridge.agendamento.api.contrachave.util;

public class KeyByte implements KeyPart {

    private int seed;
    private byte[] bytes;

    public KeyByte(final int seed, final byte[] bytes) {
        super();
        this.seed = seed;
        this.bytes = bytes;
    }

    private byte generateByte(final int seed, final byte byte1,
            final byte byte2, final byte byte3) {
        final int firstShift = byte1 % 25;
        final int secondShift = byte2 % 3;
        final int thirdMask = (byte3 & 0xFF);
        // The parity of the first shift decides whether the mask is ORed or ANDed into the second
        // shifted seed.
        if (firstShift % 2 == 0) {
            return (byte) ((seed >> firstShift & 0xFF) ^ ((seed >> secondShift) | thirdMask));
        } else {
            return (byte) ((seed >> firstShift & 0xFF) ^ ((seed >> secondShift) & thirdMask));
        }
    }

    @Override
    public String generatePart(final String keyAppend) {
        // The byte is boxed and formatted with %02x, which renders negative bytes as unsigned. So
        // (byte) -1 gives ff, and the result is always two characters.
        return KeyUtil.intToHex(generateByte(this.seed, this.bytes[0],
                this.bytes[1], this.bytes[2]), 2);
    }

}
