/*
 * Place keys matched against each placement entry's getPlaceKey to pick an ad slot, plus the
 * endpoint HttpRequest calls for the ad configuration.
 */
package cn.ralsavex.videoleap.adlibrary;

public class Constants {
    public static final String NATIVE_SPEED_UP_KEY = "wifi_speedUp_native";

    public static final String NATIVE_MEASURE_SPEED_KEY = "wifi_testSpeed_next_native";

    public static final String NATIVE_SECURITY_CHECK_KEY = "wifi_netSecure_native";

    public static final String SPLASH_KEY = "app_launched_splash";

    public static final String INTERACTION_KEY = "home_interstital";

    public static final String URL_AD_INFO = "https://ad.example/api/getAppAdInfo";
}
