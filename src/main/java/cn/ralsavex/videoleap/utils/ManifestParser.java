/*
 * Reads the channel name from the app's manifest meta-data. It works through a lazily created
 * singleton that keeps the first Context it is given.
 */
package cn.ralsavex.videoleap.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ManifestParser {
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    private final Context context;
    private static ManifestParser parser;

    private ManifestParser(Context context) {
        this.context = context;
    }

    /**
     * Not synchronized, and any Context passed after the first call is ignored.
     */
    public static ManifestParser getInstance(Context context) {
        if(parser==null){
            parser = new ManifestParser(context);
        }

        return parser;
    }

    /**
     * Returns the value under the channel key, cast to String. It returns "" when there is no
     * meta-data, no such key, or the package is not found.
     */
    public String getChannelValue() {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    if (CHANNEL_KEY.equals(key)) {
                        return (String) appInfo.metaData.get(key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
