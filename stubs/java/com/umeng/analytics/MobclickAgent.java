package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the UMeng analytics SDK (not served): records each call in RECORDED (no network),
 * as "event:id", "resume:Class", "pause:Class", "pageStart:name", "pageEnd:name".
 */
public class MobclickAgent {
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId) {
        RECORDED.add("event:" + eventId);
    }

    public static void onResume(Context context) {
        RECORDED.add("resume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        RECORDED.add("pause:" + context.getClass().getSimpleName());
    }

    public static void onPageStart(String pageName) {
        RECORDED.add("pageStart:" + pageName);
    }

    public static void onPageEnd(String pageName) {
        RECORDED.add("pageEnd:" + pageName);
    }
}
