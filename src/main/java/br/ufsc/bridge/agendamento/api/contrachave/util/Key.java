/*
 * Builds a key by running its KeyPart generators in insertion order, each receiving the text
 * produced so far. A checksum part added last therefore covers everything before it. The text is
 * then split into dash-separated blocks of four characters.
 */
package br.ufsc.bridge.agendamento.api.contrachave.util;

import java.util.LinkedList;
import java.util.List;

public class Key {
    
    public static final int KEY_LENGTH = 32;
    public static final int KEY_CHECKSUM_LENGTH = 4;
    public static final int KEY_BLOCK_LENGTH = 4;

    private List<KeyPart> parts;

    public Key() {
        super();
        this.parts = new LinkedList<KeyPart>();
    }

    public void addPart(final KeyPart part) {
        this.parts.add(part);
    }

    public String generate() {
        final StringBuilder keyString = new StringBuilder();
        for (final KeyPart part : this.parts) {
            keyString.append(part.generatePart(keyString.toString()));
        }
        final StringBuilder finalKeyString = new StringBuilder();
        // Assumes the raw length is a multiple of four, or substring throws. For example, 32
        // characters give eight blocks, 39 characters with dashes.
        for (int position = 0; position < keyString.length();
                position += KEY_BLOCK_LENGTH) {
            if (position != 0) {
                finalKeyString.append("-");
            }
            finalKeyString.append(keyString.substring(position, position
                    + KEY_BLOCK_LENGTH));
        }
        return finalKeyString.toString();
    }

}
