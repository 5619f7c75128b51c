/*
 * Receives the loaded TTInteractionAd once loading has finished.
 */
package cn.ralsavex.videoleap.adlibrary.callback;

import com.bytedance.sdk.openadsdk.TTInteractionAd;

public interface InteractionCallBack {
    void onAdLoad(TTInteractionAd interactionAd);
}
