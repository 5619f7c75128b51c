package cn.ralsavex.videoleap.base;

import android.util.Log;

/**
 * Log shortcuts used across the app.
 */
public class BaseLog {

    public static void LogD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void LogE(String tag, String msg) {
        Log.e(tag, msg);
    }
}
