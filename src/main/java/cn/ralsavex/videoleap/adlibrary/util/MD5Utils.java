/*
 * Turns a string into a lowercase hex MD5 digest. MD5Encode hashes the bytes of the text, then
 * byteArrayToHexString turns each digest byte into two hex characters through byteToHexString. A
 * 16-byte digest therefore becomes 32 characters.
 */
package cn.ralsavex.videoleap.adlibrary.util;

import java.security.MessageDigest;

public class MD5Utils {

    /**
     * Index 0 to 15 maps to its lowercase hex character, so each nibble of a byte selects one
     * entry.
     */
    private static final String[] hexDigIts = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * MD5加密
     * @param origin 原始字符串
     * @param charsetName 编码
     */
    public static String MD5Encode(String origin, String charsetName) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset name falls back to the platform default encoding. If origin
            // is null, or the named charset fails, the exception is caught: the result is null for
            // a null origin, and a copy of origin when the charset fails.
            if (charsetName == null || "".equals(charsetName))
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes()));
            else
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetName)));
        } catch (Exception exception) {
        }
        return resultString;
    }

    public static String byteArrayToHexString(byte b[]) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++)
            resultSb.append(byteToHexString(b[i]));

        return resultSb.toString();
    }

    public static String byteToHexString(byte b) {
        // Java bytes are signed, so 256 is added to negatives: b = -1 becomes 255, giving d1 = 15
        // and d2 = 15, which is "ff". b = 10 gives "0a", so the output is always two characters.
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigIts[d1] + hexDigIts[d2];
    }

}
