/*
 * Holds an ad-configuration response: a status block (BaseRespBean) and an app block
 * (AppAdInfoBean) with show flags, fill types, app ids, version-update text and per-placement ids.
 * The show flags and fill types are stored as ints and read through the boolean helpers further
 * down, so callers see true or false rather than raw codes. The two top-level getters never return
 * null. A caller can therefore write getBase_resp().isOk() or getApp_ad_info().isShowSplashAd() on
 * a freshly created or partly filled object without checking for null first.
 */
package cn.ralsavex.videoleap.adlibrary.bean;

import java.util.List;

public class AdInfoBean {

    private BaseRespBean base_resp;
    private AppAdInfoBean app_ad_info;

    /**
     * When base_resp is null this returns a new empty BaseRespBean whose ret is -1, so isOk()
     * reads false. The fallback is not stored, so values set on it are lost.
     */
    public BaseRespBean getBase_resp() {
        if (base_resp == null) {
            return new BaseRespBean();
        }
        return base_resp;
    }

    public void setBase_resp(BaseRespBean base_resp) {
        this.base_resp = base_resp;
    }

    /**
     * Same fallback as getBase_resp: a missing block becomes a new AppAdInfoBean with every flag
     * 0, so every boolean helper returns false and no ad is shown. The new object is not kept in
     * app_ad_info.
     */
    public AppAdInfoBean getApp_ad_info() {
        if (app_ad_info == null) {
            return new AppAdInfoBean();
        }
        return app_ad_info;
    }

    public void setApp_ad_info(AppAdInfoBean app_ad_info) {
        this.app_ad_info = app_ad_info;
    }

    public static class BaseRespBean {

        /**
         * Starts at -1 rather than 0, so a status block whose ret is never set counts as failed in
         * isOk().
         */
        private int ret=-1;
        private String msg;

        public int getRet() {
            return ret;
        }

        public void setRet(int ret) {
            this.ret = ret;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }


        /**
         * Only ret == 0 counts as success. The default -1 and any other code give false.
         */
        public boolean isOk(){
            return getRet()==0;
        }
    }

    public static class AppAdInfoBean {

        /**
         * Show flags: only the value 1 means show, as checked by isShowNativeAd, isShowSplashAd
         * and isShowInteractionAd. Any other value, including the default 0, means hide.
         * isShowDrawNativeAd is only exposed as a raw int.
         */
        private int isShowSplashAd;
        private int isShowNativeAd;
        private int  isShowDrawNativeAd;
        private int isShowInterstitialAd;
        /**
         * Fill types choose the ad source. For splash, 1 gives isSplashGdt and 2 gives
         * isSplashTikTok. A value such as 0 makes both false, so callers must handle the case
         * where neither is chosen.
         */
        private int splashAdFillType;
        private int nativeAdFillType;
        private int interstitialAdFillType;
        private String ironSrcId;
        private String tencentAppId;
        private String toutiaoAppId;
        private String adMobAppId;

        /**
         * Returns "" instead of null, so the text can be shown or checked for emptiness without a
         * null check. getVersionDownloadUrl does the same.
         */
        public String getVersionUpdateInfo() {
            if(versionUpdateInfo==null){
                return "";
            }
            return versionUpdateInfo;
        }

        public void setVersionUpdateInfo(String versionUpdateInfo) {
            this.versionUpdateInfo = versionUpdateInfo;
        }

        public String getVersionDownloadUrl() {
            if(versionDownloadUrl==null){
                return "";
            }
            return versionDownloadUrl;
        }

        public void setVersionDownloadUrl(String versionDownloadUrl) {
            this.versionDownloadUrl = versionDownloadUrl;
        }

        private String versionUpdateInfo;
        private String versionDownloadUrl;

        public int getIsShowSplashAd() {
            return isShowSplashAd;
        }

        public void setIsShowSplashAd(int isShowSplashAd) {
            this.isShowSplashAd = isShowSplashAd;
        }

        public boolean isShowNativeAd() {
            return isShowNativeAd==1;
        }

        public void setIsShowNativeAd(int isShowNativeAd) {
            this.isShowNativeAd = isShowNativeAd;
        }

        public int getIsShowDrawNativeAd() {
            return isShowDrawNativeAd;
        }

        public void setIsShowDrawNativeAd(int isShowDrawNativeAd) {
            this.isShowDrawNativeAd = isShowDrawNativeAd;
        }

        public int getSplashAdFillType() {
            return splashAdFillType;
        }

        public void setSplashAdFillType(int splashAdFillType) {
            this.splashAdFillType = splashAdFillType;
        }

        public int getNativeAdFillType() {
            return nativeAdFillType;
        }

        public void setNativeAdFillType(int nativeAdFillType) {
            this.nativeAdFillType = nativeAdFillType;
        }

        public int getInterstitialAdFillType() {
            return interstitialAdFillType;
        }

        public void setInterstitialAdFillType(int interstitialAdFillType) {
            this.interstitialAdFillType = interstitialAdFillType;
        }

        public String getIronSrcId() {
            return ironSrcId;
        }

        public void setIronSrcId(String ironSrcId) {
            this.ironSrcId = ironSrcId;
        }

        public String getTencentAppId() {
            return tencentAppId;
        }

        public void setTencentAppId(String tencentAppId) {
            this.tencentAppId = tencentAppId;
        }

        public String getToutiaoAppId() {
            return toutiaoAppId;
        }

        public void setToutiaoAppId(String toutiaoAppId) {
            this.toutiaoAppId = toutiaoAppId;
        }

        public String getAdMobAppId() {
            return adMobAppId;
        }

        public void setAdMobAppId(String adMobAppId) {
            this.adMobAppId = adMobAppId;
        }

        /**
         * Unlike the version strings, this list has no fallback, so getTbAppVersionAds returns
         * null when it was never set.
         */
        private List<TbAppVersionAdsBean> tbAppVersionAds;



        public List<TbAppVersionAdsBean> getTbAppVersionAds() {
            return tbAppVersionAds;
        }

        public void setTbAppVersionAds(List<TbAppVersionAdsBean> tbAppVersionAds) {
            this.tbAppVersionAds = tbAppVersionAds;
        }



        public boolean isShowSplashAd() {
            return isShowSplashAd==1;
        }
        /**
         * Splash source checks read splashAdFillType directly, so for a given value at most one of
         * isSplashTikTok and isSplashGdt is true.
         */
        public boolean isSplashTikTok() {
            return splashAdFillType==2;
        }
        public boolean isSplashGdt() {
            return splashAdFillType==1;
        }

        public boolean isShowInteractionAd() {
            return isShowInterstitialAd==1;
        }
        /**
         * Only value 2 is tested here and in isInteractionTitkTok. There is no helper for value 1
         * in the native or interstitial fill types.
         */
        public boolean isNativeTiktok() {
            return nativeAdFillType==2;
        }
        public boolean isInteractionTitkTok() {
            return interstitialAdFillType==2;
        }


        /**
         * One placement entry: placeKey names the slot, and each place*Id gives that slot's id for
         * one ad source, paired with the app-level ids above.
         */
        public static class TbAppVersionAdsBean {

            private String placeKey;
            private String placeToutiaoId;
            private String placeAdmobId;
            private String placeTencentId;

            public String getPlaceKey() {
                return placeKey;
            }

            public void setPlaceKey(String placeKey) {
                this.placeKey = placeKey;
            }

            public String getPlaceTencentId() {
                return placeTencentId;
            }

            public void setPlaceTencentId(String placeTencentId) {
                this.placeTencentId = placeTencentId;
            }

            public String getPlaceToutiaoId() {
                return placeToutiaoId;
            }

            public void setPlaceToutiaoId(String placeToutiaoId) {
                this.placeToutiaoId = placeToutiaoId;
            }

            public String getPlaceAdmobId() {
                return placeAdmobId;
            }

            public void setPlaceAdmobId(String placeAdmobId) {
                this.placeAdmobId = placeAdmobId;
            }


        }
    }
}
