package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Stand-in for the UMeng common SDK (not served): records the init in MobclickAgent.RECORDED as
 * "init:appKey,channel,deviceType" (no network).
 */
public class UMConfigure {

    public static void init(Context context, String appKey, String channel, int deviceType,
                            String pushSecret) {
        MobclickAgent.RECORDED.add("init:" + appKey + "," + channel + "," + deviceType);
    }
}
