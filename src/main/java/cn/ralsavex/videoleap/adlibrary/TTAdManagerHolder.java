/*
 * Initialises the ad SDK once per process and hands out its TTAdManager after that. init builds a
 * config and calls TTAdSdk.init only while sInit is false, so the app ID from the first call is
 * used and later ones are ignored. get throws a RuntimeException until init has run, which is why
 * AdManager calls init just before each get.
 */
package cn.ralsavex.videoleap.adlibrary;

import android.content.Context;

import cn.ralsavex.videoleap.R;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    /**
     * Set after the first TTAdSdk.init call and never cleared.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, String appID) {
        doInit(context, appID);
    }

    //只初始化一次 sdk
    private static void doInit(Context context, String appID) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context, appID));
            sInit = true;
        }
    }

    /**
     * The app name comes from AdManager.getApp rather than from the context argument, so
     * AdManager.init must run before the first init here.
     */
    private static TTAdConfig buildConfig(Context context, String appID) {
        return new TTAdConfig.Builder()
                .appId(appID)
                .useTextureView(false)
                .appName(AdManager.getApp().getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(4, 5)
                .supportMultiProcess(false)
                .build();
    }

}
