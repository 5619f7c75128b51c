package cn.ralsavex.videoleap.utils;

/**
 * Each method compares two fixed literals, so every call returns the same branch.
 */
public class CommonUtils {
    public static boolean isGoogleFlavor() {
        if ("huawei".equals("google")) {
            return true;
        } else {
            return false;
        }
    }

    public static String getAdId() {
        if ("huawei".equals("oppo") || "huawei".equals("vivo")) {
            return "YOUR_AD_APP_ID_OPPO_VIVO";
        } else {
            return "YOUR_AD_APP_ID";
        }
    }

    public static String getSplashAdId() {
        if ("huawei".equals("oppo") || "huawei".equals("vivo")) {
            return "YOUR_SPLASH_AD_ID_OPPO_VIVO";
        } else {
            return "YOUR_SPLASH_AD_ID";
        }
    }

    public static String getInterteristalAdId() {
        if ("huawei".equals("oppo") || "huawei".equals("vivo")) {
            return "YOUR_INTERSTITIAL_AD_ID_OPPO_VIVO";
        } else {
            return "YOUR_INTERSTITIAL_AD_ID";
        }
    }
}
