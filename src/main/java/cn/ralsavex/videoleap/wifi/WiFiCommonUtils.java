package cn.ralsavex.videoleap.wifi;

/**
 * Wi-Fi helpers of an earlier version. Nothing in this program reads Wi-Fi state, so init() has
 * nothing to prepare.
 */
public class WiFiCommonUtils {

    public static void init() {
    }
}
