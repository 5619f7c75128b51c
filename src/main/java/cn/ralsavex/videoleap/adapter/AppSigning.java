package cn.ralsavex.videoleap.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Reads the SHA-1 fingerprint of the app's signing certificate.
 */
public class AppSigning {

    /**
     * Returns the fingerprint as upper-case hex pairs joined by ':', or "" when it can't be read.
     */
    public static String getSha1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            StringBuilder builder = new StringBuilder();
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    for (byte b : MessageDigest.getInstance("SHA1").digest(signature.toByteArray())) {
                        builder.append(builder.length() == 0 ? "" : ":").append(String.format("%02X", b));
                    }
                }
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
