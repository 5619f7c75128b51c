/*
 * Lifecycle events of a single ad: shown, dismissed, skipped, clicked, loaded, or failed.
 */
package cn.ralsavex.videoleap.adlibrary.callback;

public interface AdCallBack {
    void onAdShow();
    void onAdDismiss();
    void onAdSkip();
    void onAdClick();
    void onAdLoaded();
    void onAdError();
}
