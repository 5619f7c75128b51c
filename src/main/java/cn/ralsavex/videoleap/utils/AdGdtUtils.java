/*
 * Holds ad switches and the app info item in static fields, so they are shared across the whole
 * process.
 */
package cn.ralsavex.videoleap.utils;

import cn.ralsavex.videoleap.mvp.model.entity.AppSeeEntity;

public class AdGdtUtils {

    private static boolean isOpenSpashAd, isOpenInterteristalAd;

    private static AppSeeEntity.Item appInfo;

    private AdGdtUtils() {

    }
    public static boolean isOpenSpashAd() {
        return getAppInfo().isOpenSplashAd();
    }

    public static void setIsOpenSpashAd(boolean isOpenSpashAd) {
        AdGdtUtils.isOpenSpashAd = isOpenSpashAd;
    }

    public static boolean isOpenInterteristalAd() {
        return isOpenInterteristalAd;
    }

    public static void setIsOpenInterteristalAd(boolean isOpenInterteristalAd) {
        AdGdtUtils.isOpenInterteristalAd = isOpenInterteristalAd;
    }


    public static void setAppInfo(AppSeeEntity.Item appInfo) {
        AdGdtUtils.appInfo = appInfo;
    }

    /**
     * Never returns null. When no item is stored, it builds a new default Item on each call and
     * does not keep it.
     */
    public static AppSeeEntity.Item getAppInfo() {
        return appInfo == null ? new AppSeeEntity.Item() : appInfo;
    }
}
