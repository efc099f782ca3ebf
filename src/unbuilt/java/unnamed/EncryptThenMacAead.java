/*
 * Authenticated encryption that combines a CTR cipher with a MAC in encrypt-then-MAC order.
 * encrypt writes a random IV followed by the ciphertext, then appends a MAC. The MAC covers the
 * associated data, the IV plus ciphertext, and the associated data's bit length as 8 big-endian
 * bytes. decrypt splits off the last tagSize bytes as the tag and passes the tag and the same
 * layout to verifyMac before decrypting the part after the IV. Null associated data counts as
 * empty on both sides.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class EncryptThenMacAead implements AeadPrimitive {
    public final AesCtrCipher cipher;
    public final MacPrimitive mac;
    public final int tagSize;

    public EncryptThenMacAead(AesCtrCipher cipher, MacPrimitive mac, int tagSize) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        AesCtrCipher cipher = this.cipher;
        cipher.getClass();
        // Keeps ivSize plus plaintext length within int range for the output array. For example,
        // an ivSize of 16 limits plaintext to Integer.MAX_VALUE - 16 bytes.
        if (plaintext.length > Integer.MAX_VALUE - cipher.ivSize) {
            throw new GeneralSecurityException(
                    StringConcat.withInt(
                            Integer.MAX_VALUE - cipher.ivSize,
                            "plaintext length can not exceed "
                    )
            );
        }
        byte[] outputWithIv = new byte[cipher.ivSize + plaintext.length];
        byte[] iv = Randomness.randomBytes(cipher.ivSize);
        System.arraycopy(iv, 0, outputWithIv, 0, cipher.ivSize);
        // The ciphertext is written at offset ivSize, just after the copied IV, so the IV and
        // ciphertext share one array.
        cipher.process(plaintext, 0, plaintext.length, outputWithIv, cipher.ivSize, iv, true);
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        return ByteArrays.concat(
                outputWithIv,
                this.mac.computeMac(
                        ByteArrays.concat(
                                associatedData,
                                outputWithIv,
                                Arrays.copyOf(
                                        ByteBuffer.allocate(8).putLong(associatedData.length * 8L)
                                                .array(), 8)
                        )
                )
        );
    }

    @Override
    public final byte[] decrypt(byte[] ciphertextWithTag, byte[] associatedData) {
        // The tag must fit before it can be split off.
        if (ciphertextWithTag.length < this.tagSize) {
            CryptoErrors.fail("ciphertext too short");
            return null;
        }
        byte[] ciphertextWithoutTag = Arrays.copyOfRange(
                ciphertextWithTag, 0,
                ciphertextWithTag.length - this.tagSize
        );
        byte[] tag = Arrays.copyOfRange(
                ciphertextWithTag,
                ciphertextWithTag.length - this.tagSize,
                ciphertextWithTag.length
        );
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        this.mac.verifyMac(
                tag, ByteArrays.concat(
                        associatedData,
                        ciphertextWithoutTag,
                        Arrays.copyOf(ByteBuffer.allocate(8).putLong(associatedData.length * 8L)
                                .array(), 8
                        )
                )
        );
        AesCtrCipher cipher = this.cipher;
        cipher.getClass();
        // After the tag is removed, the rest must still hold a whole IV. For example, with tagSize
        // 16 and ivSize 16, a 20-byte input leaves 4 bytes and fails here.
        if (ciphertextWithoutTag.length < cipher.ivSize) {
            CryptoErrors.fail("ciphertext too short");
            return null;
        }
        byte[] iv = new byte[cipher.ivSize];
        System.arraycopy(ciphertextWithoutTag, 0, iv, 0, cipher.ivSize);
        // The plaintext length is the remainder minus the IV, because CTR output is as long as its
        // input.
        byte[] output = new byte[ciphertextWithoutTag.length - cipher.ivSize];
        cipher.process(
                ciphertextWithoutTag, cipher.ivSize,
                ciphertextWithoutTag.length -
                        cipher.ivSize, output,
                0, iv, false
        );
        return output;
    }
}
