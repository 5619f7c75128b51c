package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the openadsdk ad SDK (not served): one feed ad, made locally.
 */
public class TTFeedAd {
    private final String title;

    TTFeedAd(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
