/*
 * Base64 encoder on top of StandardEncoding, using a 64-character alphabet and '=' padding.
 * encodeFullBlocks turns each 3 input bytes into 4 characters and hands any 1- or 2-byte tail to
 * the inherited encodeChunkTo.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder extends StandardEncoding {
    public Base64Encoder(String name, String alphabetChars) {
        super(new EncodingAlphabet(name, alphabetChars.toCharArray()), (Character) '=');
        // Construction fails unless the alphabet has exactly 64 characters, because each 6-bit
        // index addresses it directly.
        Checks.checkArgument(this.alphabet.chars.length == 64);
    }

    @Override
    public final void encodeFullBlocks(StringBuilder target, byte[] bytes, int count) throws IOException {
        int i = 0;
        Checks.checkPositionIndexes(0, count, bytes.length);
        int remaining = count;
        while (remaining >= 3) {
            // Packs 3 bytes into 24 bits. The "& 255" undoes sign extension, so byte -1 becomes
            // 255. For example, 0x4D 0x61 0x6E gives 0x4D616E, which splits into the indexes 19,
            // 22, 5 and 46.
            int bits = ((bytes[i] & 255) << 16)
                | ((bytes[i + 1] & 255) << 8) | (bytes[i + 2] & 255);
            EncodingAlphabet alphabet = this.alphabet;
            char[] chars = alphabet.chars;

            target.append(chars[bits >>> 18]);
            target.append(chars[(bits >>> 12) & 63]);
            target.append(chars[(bits >>> 6) & 63]);
            target.append(chars[bits & 63]);
            i += 3;
            remaining -= 3;
        }
        if (i < count) {
            encodeChunkTo(target, bytes, i, count - i);
        }
    }
}
