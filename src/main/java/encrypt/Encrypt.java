package encrypt;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The socket protocol's content encoding: the UTF-8 content is XORed with a key stream made from
 * the time it is given (SHA-256 of the time and a block counter), and written as hex after the
 * 16 hex digits of that time, so the content can be decrypted from the string alone.
 */
public class Encrypt {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String encryptContent(String content, long time) {
        byte[] data = xor(content.getBytes(UTF_8), time);
        StringBuilder builder = new StringBuilder(16 + data.length * 2);
        for (int i = 60; i >= 0; i -= 4) {
            builder.append(HEX[(int) (time >>> i) & 0xf]);
        }
        for (byte b : data) {
            builder.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        }
        return builder.toString();
    }

    public static String decryptContent(String content) {
        long time = 0;
        for (int i = 0; i < 16; i++) {
            time = (time << 4) | Character.digit(content.charAt(i), 16);
        }
        byte[] data = new byte[(content.length() - 16) / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(content.substring(16 + i * 2, 18 + i * 2), 16);
        }
        return new String(xor(data, time), UTF_8);
    }

    private static byte[] xor(byte[] data, long time) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] out = new byte[data.length];
        byte[] block = null;
        for (int i = 0; i < data.length; i++) {
            if (i % 32 == 0) {
                digest.update((time + "#" + i / 32).getBytes(UTF_8));
                block = digest.digest();
            }
            out[i] = (byte) (data[i] ^ block[i % 32]);
        }
        return out;
    }
}
