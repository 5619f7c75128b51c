/*
 * Receives a loaded feed-ad list from one of two ad SDKs, each with its own element type, or a
 * bare error signal.
 */
package cn.ralsavex.videoleap.adlibrary.callback;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public interface FeedAdCallBack {

    void onTencentAdLoaded(List<NativeExpressADView> adList);

    void onTikTokAdLoaded(List<TTFeedAd> infoList);

    void onError();


}
