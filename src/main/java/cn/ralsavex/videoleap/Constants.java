/*
 * Holds shared string constants: the endpoint for the app info request and two sets of ad
 * identifiers, each with an app id, a splash position id and an interstitial position id.
 */
package cn.ralsavex.videoleap;

public class Constants {
    public static final String URL_GET_APPSEE_INFO = "https://api.videoleap.example/api/getAppInfo";

    //开屏ad
    public static final String SPLASH_POS_ID_OPPO = "YOUR_SPLASH_POS_ID_OPPO";
    public static final String INTERTERISTAL_POS_ID_OPPO = "YOUR_INTERSTITIAL_POS_ID_OPPO";
    //appid
    public static final String APPID_OPPO = "YOUR_APP_ID_OPPO";

    //开屏ad
    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";

    //appid
    public static final String APPID = "YOUR_APP_ID";
    public static final String INTERTERISTAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
}
