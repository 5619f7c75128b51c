package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the openadsdk ad SDK (not served): answers each load on the main thread with a
 * local ad (no network), or with onError when the SDK has no app id or the slot no code id.
 */
public class TTAdNative {
    public static final int ERROR_NO_APP_ID = 40001;
    public static final int ERROR_NO_CODE_ID = 40002;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    /** The ad is made at once, so the timeout never runs out. */
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!error(adSlot, listener)) {
                    listener.onSplashAdLoad(new TTSplashAd(context, adSlot.getCodeId()));
                }
            }
        });
    }

    public void loadFeedAd(final AdSlot adSlot, final FeedAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!error(adSlot, listener)) {
                    List<TTFeedAd> ads = new ArrayList<>();
                    for (int i = 1; i <= adSlot.getAdCount(); i++) {
                        ads.add(new TTFeedAd("Ad " + i + " (" + adSlot.getCodeId() + ")"));
                    }
                    listener.onFeedAdLoad(ads);
                }
            }
        });
    }

    public void loadInteractionAd(final AdSlot adSlot, final InteractionAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!error(adSlot, listener)) {
                    listener.onInteractionAdLoad(new TTInteractionAd(adSlot.getCodeId()));
                }
            }
        });
    }

    /** Reports onError through the listener and answers true when the load can't be served. */
    private static boolean error(AdSlot adSlot, Object listener) {
        int code = 0;
        String message = null;
        if (TextUtils.isEmpty(TTAdSdk.appId())) {
            code = ERROR_NO_APP_ID;
            message = "app id is empty";
        } else if (TextUtils.isEmpty(adSlot.getCodeId())) {
            code = ERROR_NO_CODE_ID;
            message = "code id is empty";
        }
        if (message == null) {
            return false;
        }
        if (listener instanceof SplashAdListener) {
            ((SplashAdListener) listener).onError(code, message);
        } else if (listener instanceof FeedAdListener) {
            ((FeedAdListener) listener).onError(code, message);
        } else {
            ((InteractionAdListener) listener).onError(code, message);
        }
        return true;
    }
}
