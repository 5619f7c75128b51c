/*
 * Computes MD5 digests as lowercase hex text.
 */
package cn.ralsavex.videoleap.utils;

import java.security.MessageDigest;

public class MD5Utils {
    private static final String[] hexDigIts = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * Encodes origin with charsetname, or with the platform default when charsetname is null or
     * empty, and returns 32 hex characters. Any exception is swallowed; the result is then a copy
     * of origin, or null when origin is null.
     */
    public static String MD5Encode(String origin, String charsetname) {
        String resultStr = null;
        try {
            resultStr = new String(origin);
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            if (charsetname == null || "".equals(charsetname)) {
                resultStr = byteArrayToHexString(messageDigest.digest(resultStr.getBytes()));
            } else {
                resultStr = byteArrayToHexString(messageDigest.digest(resultStr.getBytes(charsetname)));
            }
        } catch (Exception e) {

        }
        return resultStr;
    }

    public static String byteArrayToHexString(byte[] bytes) {
        StringBuffer resultsb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            resultsb.append(byteToHexString(bytes[i]));
        }
        return resultsb.toString();
    }

    /**
     * Maps a signed byte to two hex digits: -1 becomes 255, which gives "ff", and 10 gives "0a".
     */
    public static String byteToHexString(byte by) {
        int n = by;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigIts[d1] + hexDigIts[d2];
    }
}
