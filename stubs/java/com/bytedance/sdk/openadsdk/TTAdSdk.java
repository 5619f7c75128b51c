package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the openadsdk ad SDK (not served): keeps the config given to init; loads answer
 * onError until init has been called with a non-empty app id.
 */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig sConfig;

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig config) {
        sConfig = config;
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static String appId() {
        return sConfig == null ? null : sConfig.getAppId();
    }
}
