package br.ufsc.bridge.agendamento.api.contrachave.util;

public class KeyUtil {

    private KeyUtil() {
        //apenas constantes e utilitários
    }

    /**
     * Parses the first eight characters after dash removal as a decimal number. A shorter string
     * or non-digit characters throw.
     */
    public static int toIntSeed(final String seed) {
        return Integer.valueOf(seed.replaceAll("-", "").toLowerCase().substring(0, 8));
    }

    /**
     * Zero-padded lowercase hex of at least the given width. For example, intToHex(255, 4) uses
     * "%04x" and gives 00ff.
     */
    public static String intToHex(final Number n, final int chars) {
        final StringBuilder builder = new StringBuilder();
        builder.append("%0").append(chars).append("x");
        return String.format(builder.toString(), n);
    }
}
