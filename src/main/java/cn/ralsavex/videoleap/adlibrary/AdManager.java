/*
 * Holds the static ad configuration and loads splash, feed and interstitial ads through two ad
 * SDKs according to that configuration. init stores a Context. getAdInfo starts an HttpRequest
 * that replaces mAdInfoBean on a good response. Each load method then reads that bean to pick a
 * provider and a placement ID from its TbAppVersionAds list. Callers learn the outcome only
 * through callbacks: the splash and interstitial paths end with onAdDismiss whenever no ad will
 * show, while the feed path reports onError. init must run before feed and interstitial loads and
 * before TTAdManagerHolder builds its config, because those read the stored Context.
 */
package cn.ralsavex.videoleap.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.adlibrary.bean.AdInfoBean;
import cn.ralsavex.videoleap.adlibrary.callback.AdCallBack;
import cn.ralsavex.videoleap.adlibrary.callback.AdConfigureCallBack;
import cn.ralsavex.videoleap.adlibrary.callback.FeedAdCallBack;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class AdManager {
    private static final String TAG = "AdManager";

    /**
     * Created on the first init call only; every other member is static and does not go through
     * this instance.
     */
    private static AdManager mAdManager;
    /**
     * Context from the latest init call; getApp, loadFeedAd and loadInteractionAd read it, so they
     * need init to have run first.
     */
    private static Context mContext;
    /**
     * Load timeout in milliseconds, passed to both splash SDK calls.
     */
    private static final int SPLASH_TIME_OUT = 5000;

    /**
     * Starts as a freshly constructed bean, so reads made before the config request finishes see
     * its default values; setAdInfo replaces it only with a parsed response whose base_resp
     * reports ok.
     */
    public static AdInfoBean mAdInfoBean = new AdInfoBean();


    /**
     * Reads the native-ad switch from whichever bean is current, so the answer can change once the
     * config request completes.
     */
    public static boolean isShowNativeAd() {
        return mAdInfoBean.getApp_ad_info().isShowNativeAd();
    }

    private AdManager() {

    }

    /**
     * Returns the application context of the stored Context; TTAdManagerHolder uses it for the app
     * name, so init must come first.
     */
    public static Context getApp() {

        return mContext.getApplicationContext();
    }

    /**
     * Each call replaces the stored Context, while the instance is created only once.
     */
    public static void init(Context context) {
        mContext = context;
        if (mAdManager == null) {
            mAdManager = new AdManager();
        }
    }

    /**
     * The request starts inside the HttpRequest constructor, so the fetch is already under way
     * when this returns; onComplete fires after the config call succeeds or fails, whether or not
     * the bean was replaced.
     */
    public static HttpRequest getAdInfo(AdConfigureCallBack callBack) {
        return new HttpRequest(callBack);
    }

    /**
     * Called by HttpRequest only after parsing succeeded and base_resp reported ok.
     */
    protected static void setAdInfo(AdInfoBean adInfo) {
        mAdInfoBean = adInfo;
    }

    protected static AdInfoBean getAdInfoBean() {
        return mAdInfoBean;
    }

    /**
     * 开屏广告
     */
    public static void loadSplashAd(final Activity activity, final AdCallBack callBack) {
        AdInfoBean adInfo = getAdInfoBean();
        // A null bean or disabled splash goes straight to onAdDismiss. The isSplashTikTok flag is
        // tested before isSplashGdt, so when both are set the Gdt path is not used, and with
        // neither set the caller is also dismissed at once.
        if (adInfo != null && adInfo.getApp_ad_info().isShowSplashAd()) {

            final AdInfoBean.AppAdInfoBean appAdInfo = adInfo.getApp_ad_info();

            if (appAdInfo.isSplashTikTok()) {
                /*展示tiktok广告*/
                showSplashTiktokAd(appAdInfo, activity, callBack);
            } else if (appAdInfo.isSplashGdt()) {
                showSplashGdtAd(appAdInfo, activity, callBack);
            } else {
                callBack.onAdDismiss();
            }
        } else {
            callBack.onAdDismiss();
        }
    }

    /**
     * Needs the Activity layout to contain R.id.splash_container; the listener maps SDK events
     * onto AdCallBack, and a missing ad reports onAdError before onAdDismiss.
     */
    private static void showSplashGdtAd(AdInfoBean.AppAdInfoBean appAdInfo, Activity activity, final AdCallBack callBack) {
        ViewGroup adContainer = activity.findViewById(R.id.splash_container);
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                callBack.onAdDismiss();
            }

            @Override
            public void onNoAD(AdError adError) {
                callBack.onAdError();
                callBack.onAdDismiss();
            }

            @Override
            public void onADPresent() {
                callBack.onAdShow();
            }

            @Override
            public void onADClicked() {
                callBack.onAdClick();
            }

            // Countdown ticks and exposure events are not passed on to the caller.
            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }
        };
        // The app ID comes from getTencentAppId and the position ID from getTencentSplashPosId,
        // which returns null when no entry carries the splash key; SPLASH_TIME_OUT bounds the
        // fetch at 5000 ms.
        SplashAD splashAD = new SplashAD(activity, adContainer, appAdInfo.getTencentAppId(), getTencentSplashPosId(appAdInfo), adListener, SPLASH_TIME_OUT);

    }

    /**
     * Scans the placement list in order and returns getPlaceTencentId of the first entry whose
     * place key equals SPLASH_KEY; returns null for a null or empty list or when no key matches.
     */
    private static String getTencentSplashPosId(AdInfoBean.AppAdInfoBean appAdInfo) {
        List<AdInfoBean.AppAdInfoBean.TbAppVersionAdsBean> tbAppVersionAdsList = appAdInfo.getTbAppVersionAds();
        if (tbAppVersionAdsList == null || tbAppVersionAdsList.size() == 0) {
            return null;
        }
        for (AdInfoBean.AppAdInfoBean.TbAppVersionAdsBean adsBean : tbAppVersionAdsList) {
            if (Constants.SPLASH_KEY.equals(adsBean.getPlaceKey())) {
                return adsBean.getPlaceTencentId();
            }
        }
        return null;
    }

    /**
     * Initialises the SDK with getToutiaoAppId, which takes effect only on the first init because
     * TTAdManagerHolder ignores later calls, then loads a 1080 by 1920 splash into
     * splash_container.
     */
    private static void showSplashTiktokAd(AdInfoBean.AppAdInfoBean appAdInfo,
                                           final Activity activity, final AdCallBack callBack) {
        Log.e(TAG, "showSplashTiktokAd: appid--------------->" + appAdInfo.getToutiaoAppId());
        TTAdManagerHolder.init(activity.getApplicationContext(), appAdInfo.getToutiaoAppId());
        /*CSJ 的 SplashAd 在该控件中展示*/
        final ViewGroup container = activity.findViewById(R.id.splash_container);
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(activity);
        Log.e(TAG, "showSplashTiktokAd: slotid--------------->" + getTikTokSplashPosId(appAdInfo));
        ttAdNative.loadSplashAd(new AdSlot.Builder()
                .setCodeId(getTikTokSplashPosId(appAdInfo))
                .setSupportDeepLink(true)
                //想要获取的图片的大小
                .setImageAcceptedSize(1080, 1920)
                .build(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors and timeouts call onAdDismiss before onAdError, the reverse of the Gdt
                // path, so a caller that navigates on dismiss does so before it sees the error.
                Log.e(TAG, String.format("onError: %d----------->%s", code, message));
                callBack.onAdDismiss();
                callBack.onAdError();
            }

            @Override
            public void onTimeout() {
                callBack.onAdDismiss();
                callBack.onAdError();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // A null ad counts as no ad: only onAdDismiss fires, without onAdError.
                if (ttSplashAd == null) {
                    callBack.onAdDismiss();
                    return;
                }
                View view = ttSplashAd.getSplashView();
                // Clearing first leaves the splash view as the container's only child.
                container.removeAllViews();
                container.addView(view);
                callBack.onAdLoaded();
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        callBack.onAdClick();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        callBack.onAdShow();
                    }

                    // Skip and time-over both clear the container and dismiss; only skip also
                    // reports onAdSkip, after the dismiss.
                    @Override
                    public void onAdSkip() {
                        container.removeAllViews();
                        callBack.onAdDismiss();
                        callBack.onAdSkip();
                    }

                    @Override
                    public void onAdTimeOver() {
                        container.removeAllViews();
                        callBack.onAdDismiss();
                    }
                });
            }
        }, SPLASH_TIME_OUT);

    }

    /**
     * 信息流广告
     */
    public static void loadFeedAd(final FeedAdCallBack feedAdCallBack, NativeAdType nativeAdType) {
        AdInfoBean adInfo = getAdInfoBean();
        // With no bean or native ads disabled, the caller gets onError rather than a dismiss.
        if (adInfo == null || !adInfo.getApp_ad_info().isShowNativeAd()) {
            feedAdCallBack.onError();
            return;
        }

        final AdInfoBean.AppAdInfoBean appAdInfo = adInfo.getApp_ad_info();

        // Only the isNativeTiktok setting is handled; any other setting ends in onError.
        if (appAdInfo.isNativeTiktok()) {
            // Uses the stored Context, so init must have run before this.
            TTAdManagerHolder.init(mContext, appAdInfo.getToutiaoAppId());

            // Requests three ads at 640 by 320 from the placement that matches nativeAdType.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(getTikTokNativeAdCode(appAdInfo, nativeAdType))
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(640, 320)
                    .setAdCount(3)
                    .build();

            TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(mContext);
            ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int i, String s) {
                    feedAdCallBack.onError();
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> list) {
                    // A null or empty result is reported as onError, so onTikTokAdLoaded only
                    // receives a non-empty list.
                    if (list == null || list.isEmpty()) {
                        feedAdCallBack.onError();
                        return;
                    }
                    feedAdCallBack.onTikTokAdLoaded(list);
                }
            });

        } else {
            feedAdCallBack.onError();
        }

    }

    /**
     * 插页广告
     */
    public static void loadInteractionAd(final Activity activity, final AdCallBack callBack) {
        AdInfoBean adInfo = getAdInfoBean();
        // Missing config or a disabled interstitial dismisses at once, as on the splash path.
        if (adInfo == null || !adInfo.getApp_ad_info().isShowInteractionAd()) {
            callBack.onAdDismiss();
            return;
        }

        final AdInfoBean.AppAdInfoBean appAdInfo = adInfo.getApp_ad_info();

        if (appAdInfo.isInteractionTitkTok()) {
            TTAdManagerHolder.init(mContext, appAdInfo.getToutiaoAppId());

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(getTikTokInteractionCode(appAdInfo))
                    .setSupportDeepLink(true)
                    //想要获取的图片的大小
                    .setImageAcceptedSize(800, 800)
                    .build();

            // The SDK is initialised with the stored Context, but the loader is created from the
            // Activity, which also hosts the shown ad.
            TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(activity);
            ttAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
                @Override
                public void onError(int i, String s) {
                    // Load errors are logged and reported only as onAdDismiss; this method never
                    // calls onAdError.
                    Log.e(TAG, String.format("onError: InteractionAd---------->%d,%s", i, s));
                    callBack.onAdDismiss();
                }

                @Override
                public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                    // onAdLoaded fires before the listener is attached and before the ad is shown;
                    // clicks are not relayed to the caller.
                    callBack.onAdLoaded();
                    ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdShow() {
                            callBack.onAdShow();

                        }

                        @Override
                        public void onAdDismiss() {
                            callBack.onAdDismiss();
                        }
                    });


                    // The interstitial is shown as soon as it loads, with no caller step in
                    // between.
                    ttInteractionAd.showInteractionAd(activity);
                }
            });
        } else {
            callBack.onAdDismiss();
        }
    }

    /*Tiktok 插页广告位*/
    private static String getTikTokInteractionCode(AdInfoBean.AppAdInfoBean appInfo) {
        // Returns getPlaceToutiaoId of the first entry keyed INTERACTION_KEY, or null for a null
        // or empty list or no match.
        List<AdInfoBean.AppAdInfoBean.TbAppVersionAdsBean> tbAppVersionAdsBeans = appInfo.getTbAppVersionAds();
        if (tbAppVersionAdsBeans == null || tbAppVersionAdsBeans.size() == 0) {
            return null;
        }
        for (AdInfoBean.AppAdInfoBean.TbAppVersionAdsBean tbAppVersionAdsBean : tbAppVersionAdsBeans) {
            if (Constants.INTERACTION_KEY.equals(tbAppVersionAdsBean.getPlaceKey())) {
                return tbAppVersionAdsBean.getPlaceToutiaoId();
            }
        }
        return null;
    }

    /*Tiktok  信息流广告位*/
    private static String getTikTokNativeAdCode(AdInfoBean.AppAdInfoBean appInfo, NativeAdType nativeAdType) {
        // The switch runs for every entry but tests only the key for the requested type, so
        // MEASURE_SPEED returns the first entry whose key is NATIVE_MEASURE_SPEED_KEY and skips
        // all others; SECURITY_CHECK shares its branch with default. Returns null for a null or
        // empty list or no match.
        List<AdInfoBean.AppAdInfoBean.TbAppVersionAdsBean> tbAppVersionAdsBeans = appInfo.getTbAppVersionAds();
        if (tbAppVersionAdsBeans == null || tbAppVersionAdsBeans.size() == 0) {
            return null;
        }
        for (AdInfoBean.AppAdInfoBean.TbAppVersionAdsBean tbAppVersionAdsBean : tbAppVersionAdsBeans) {
            switch (nativeAdType) {
                case SPEED_UP:
                    if (Constants.NATIVE_SPEED_UP_KEY.equals(tbAppVersionAdsBean.getPlaceKey())) {
                        return tbAppVersionAdsBean.getPlaceToutiaoId();
                    }
                    break;
                case MEASURE_SPEED:
                    if (Constants.NATIVE_MEASURE_SPEED_KEY.equals(tbAppVersionAdsBean.getPlaceKey())) {
                        return tbAppVersionAdsBean.getPlaceToutiaoId();
                    }
                    break;
                case SECURITY_CHECK:
                default:
                    if (Constants.NATIVE_SECURITY_CHECK_KEY.equals(tbAppVersionAdsBean.getPlaceKey())) {
                        return tbAppVersionAdsBean.getPlaceToutiaoId();
                    }
                    break;
            }

        }
        return null;
    }

    /*Tiktok 开屏广告位*/
    private static String getTikTokSplashPosId(AdInfoBean.AppAdInfoBean appInfo) {
        // Same scan as getTencentSplashPosId on SPLASH_KEY, but returns getPlaceToutiaoId, which
        // becomes the code ID of the splash slot.
        List<AdInfoBean.AppAdInfoBean.TbAppVersionAdsBean> tbAppVersionAdsBeans = appInfo.getTbAppVersionAds();
        if (tbAppVersionAdsBeans == null || tbAppVersionAdsBeans.size() == 0) {
            return null;
        }
        for (AdInfoBean.AppAdInfoBean.TbAppVersionAdsBean tbAppVersionAdsBean : tbAppVersionAdsBeans) {
            if (Constants.SPLASH_KEY.equals(tbAppVersionAdsBean.getPlaceKey())) {
                return tbAppVersionAdsBean.getPlaceToutiaoId();
            }
        }
        return null;
    }


    /**
     * Chooses which native placement key getTikTokNativeAdCode looks for.
     */
    public enum NativeAdType {
        SPEED_UP, MEASURE_SPEED, SECURITY_CHECK
    }


}
