package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the openadsdk ad SDK (not served): makes the loader that requests ads.
 */
public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
