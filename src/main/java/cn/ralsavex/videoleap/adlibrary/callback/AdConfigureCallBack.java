/*
 * Callback fired once the ad-configuration request has completed; it carries no result.
 */
package cn.ralsavex.videoleap.adlibrary.callback;

public interface AdConfigureCallBack {


    /**
     * 请求广告配置完成
     */
    void onComplete();
}
