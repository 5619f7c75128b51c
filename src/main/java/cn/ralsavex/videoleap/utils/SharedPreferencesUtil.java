package cn.ralsavex.videoleap.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's SharedPreferences file, opened once under the name given to the first
 * getInstance call.
 */
public class SharedPreferencesUtil {
    private static SharedPreferencesUtil instance;

    private final SharedPreferences preferences;

    private SharedPreferencesUtil(Context context, String fileName) {
        preferences = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtil getInstance(Context context, String fileName) {
        if (instance == null) {
            instance = new SharedPreferencesUtil(context, fileName);
        }
        return instance;
    }
}
