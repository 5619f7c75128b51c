/*
 * Keeps one process-wide interstitial ad switch behind a lazily created singleton.
 */
package cn.ralsavex.videoleap.utils;

public class AdMobUtils {

    private static boolean isOpenInterstitialAd;

    private static AdMobUtils mInstance;

    private AdMobUtils(boolean isOpenInterstitialAd) {
        this.isOpenInterstitialAd = isOpenInterstitialAd;
    }

    /**
     * Only the first call's argument takes effect; later calls return the existing instance
     * unchanged. Before any call, isOpenInterstitialAd reports false.
     */
    public static AdMobUtils getInstance(boolean isOpenInterstitialAd) {
        if (mInstance == null) {
            synchronized (AdMobUtils.class) {
                if (mInstance == null) {
                    mInstance = new AdMobUtils(isOpenInterstitialAd);
                }
            }
        }
        return mInstance;
    }


    public static boolean isOpenInterstitialAd() {
        return isOpenInterstitialAd;
    }
}
