/*
 * Holds the app's remote settings reply. On top of the base_resp inherited from BaseEntity, it
 * carries one app_version_info object with switches and values for login modes, review prompts,
 * auto jump, auto alert, splash and interstitial ads, banner, native and video ad units,
 * pasteboard text, and a separate app id with its own switch. The getters of the outer class, Item
 * and ExtraData replace a missing String with an empty string and a missing object with a new
 * empty instance, so callers can chain reads without null checks. SplashAd's getters are the
 * exception and return null as stored. Booleans and ints get no such handling and read false or 0
 * when never set.
 */
package cn.ralsavex.videoleap.mvp.model.entity;

public class AppSeeEntity extends BaseEntity {

    private Item app_version_info;

    /**
     * While the field is null, this returns a new empty Item on every call rather than a stored
     * one. Settings changed on that default are lost, and two calls return different objects.
     * Example: with no app_version_info, getApp_version_info().isOpenSplashAd() is false and
     * getSplashAdMediaUrl() is an empty string.
     */
    public Item getApp_version_info() {
        if (app_version_info==null)
            return new Item();
        return app_version_info;
    }

    /**
     * Passing null brings back the getter's default-on-read behaviour.
     */
    public void setApp_version_info(Item app_version_info) {
        this.app_version_info = app_version_info;
    }

    /**
     * Every String getter maps null to an empty string, so an empty value cannot be told apart
     * from a missing one. Setters store what they are given, null included, and a stored null
     * shows up only as an empty string on the next read.
     */
    public static class Item {
        /**
         * These identifiers are Strings, and an absent one reads as an empty string, so a check
         * for a real id must test isEmpty(), not null.
         */
        private String id;
        private String tbAppInfoId;
        private String versionId;

        /**
         * Both login switches read false when never set, so a reply without them reads as both
         * modes off. The refusal message reads as an empty string when absent.
         */
        private boolean isOpenWeChatLogin;
        private boolean isOpenGuestLogin;
        private String guestAccessDeniedMessage;

        /**
         * Switches are primitive booleans, so the reply cannot express "unset": a missing key and
         * false look the same.
         */
        private boolean isOpenInterstitialAd;
        /**
         * A missing frequency reads as 0. Nothing here checks the range, so negative numbers are
         * stored and returned as given.
         */
        private int interstitialAdFrequency;
        private boolean isOpenAppleReview;
        /**
         * This prompt's delay and frequency are ints that read 0 when absent; this class fixes no
         * unit for them.
         */
        private int delayShowAppleReviewTime;
        private int showAppleReviewFrequency;

        private String pasteBoard;
        /**
         * The auto jump and splash ad switches read false when absent and their URLs read as empty
         * strings, so a true switch paired with an empty URL is a state callers must handle.
         */
        private boolean isOpenAutoJump;
        private String autoJumpTargetUrl;
        private boolean isOpenSplashAd;
        private String splashAdMediaUrl;
        private String splashAdTargetUrl;
        private boolean isOpenAutoAlert;
        /**
         * Unlike the int timing fields of the review prompts, the auto alert's delay and frequency
         * are Strings. They read as an empty string when absent, so a reader must parse them and
         * handle that case: for example, Integer.parseInt("") throws NumberFormatException.
         */
        private String delayShowAutoAlertTime;
        private String showAutoAlertFrequency;
        /**
         * The alert title, message and both action titles each read as an empty string when unset,
         * so a dialog built from them never receives null text.
         */
        private String autoAlertTitle;
        private String autoAlertMessage;
        private String autoAlertActionOneTitle;
        private String autoAlertActionTwoTitle;
        private String autoAlertTargetUrl;

        /**
         * The custom review settings follow the earlier review group: a boolean switch, an int
         * delay and frequency that read 0 when absent, and a target URL that reads as an empty
         * string.
         */
        private boolean isOpenCustomReview;
        private int delayShowCustomReviewTime;
        private int showCustomReviewFrequency;
        private String customReviewTargetUrl;

        /**
         * Each ad type has its own switch and unit id. A true switch with an empty unit id is
         * possible, because the two are set independently and nothing here checks them together.
         */
        private boolean isOpenGoogleInterstitialAd;
        private String googleInterstitialAdUnitId;
        private boolean isOpenGoogleBannerAd;
        private String googleBannerAdUnitId;
        private boolean isOpenGoogleNativeAd;
        private String googleNativeAdUnitId;
        private boolean isOpenGoogleVideoAd;
        private String googleVideoAdUnitId;
        /**
         * Read as an empty string when absent, like the unit ids above.
         */
        private String googleAdAppId;

        /**
         * The splash ad's per-store links and package. When absent, an empty ExtraData is
         * returned.
         */
        private ExtraData extraData;

        /**
         * As with the ad units, this switch and this id are not checked against each other.
         */
        private String appSeeAppId;
        private boolean isOpenAppSee;

        public String getId() {
            if (id==null)
                return "";
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTbAppInfoId() {
            if (tbAppInfoId==null)
                return "";
            return tbAppInfoId;
        }

        public void setTbAppInfoId(String tbAppInfoId) {
            this.tbAppInfoId = tbAppInfoId;
        }

        public String getVersionId() {
            if (versionId==null)
                return "";
            return versionId;
        }

        public void setVersionId(String versionId) {
            this.versionId = versionId;
        }

        public boolean isOpenWeChatLogin() {
            return isOpenWeChatLogin;
        }

        /**
         * Setter names drop the "is" prefix of the field: setOpenWeChatLogin writes
         * isOpenWeChatLogin, which is read back through isOpenWeChatLogin().
         */
        public void setOpenWeChatLogin(boolean openWeChatLogin) {
            isOpenWeChatLogin = openWeChatLogin;
        }

        public boolean isOpenGuestLogin() {
            return isOpenGuestLogin;
        }

        public void setOpenGuestLogin(boolean openGuestLogin) {
            isOpenGuestLogin = openGuestLogin;
        }

        public String getGuestAccessDeniedMessage() {
            if (guestAccessDeniedMessage==null)
                return "";
            return guestAccessDeniedMessage;
        }

        public void setGuestAccessDeniedMessage(String guestAccessDeniedMessage) {
            this.guestAccessDeniedMessage = guestAccessDeniedMessage;
        }

        public boolean isOpenInterstitialAd() {
            return isOpenInterstitialAd;
        }

        public void setOpenInterstitialAd(boolean openInterstitialAd) {
            isOpenInterstitialAd = openInterstitialAd;
        }

        public int getInterstitialAdFrequency() {
            return interstitialAdFrequency;
        }

        public void setInterstitialAdFrequency(int interstitialAdFrequency) {
            this.interstitialAdFrequency = interstitialAdFrequency;
        }

        public boolean isOpenAppleReview() {
            return isOpenAppleReview;
        }

        public void setOpenAppleReview(boolean openAppleReview) {
            isOpenAppleReview = openAppleReview;
        }

        public int getDelayShowAppleReviewTime() {
            return delayShowAppleReviewTime;
        }

        public void setDelayShowAppleReviewTime(int delayShowAppleReviewTime) {
            this.delayShowAppleReviewTime = delayShowAppleReviewTime;
        }

        public int getShowAppleReviewFrequency() {
            return showAppleReviewFrequency;
        }

        public void setShowAppleReviewFrequency(int showAppleReviewFrequency) {
            this.showAppleReviewFrequency = showAppleReviewFrequency;
        }

        public String getPasteBoard() {
            if (pasteBoard==null)
                return "";
            return pasteBoard;
        }

        public void setPasteBoard(String pasteBoard) {
            this.pasteBoard = pasteBoard;
        }

        public boolean isOpenAutoJump() {
            return isOpenAutoJump;
        }

        public void setOpenAutoJump(boolean openAutoJump) {
            isOpenAutoJump = openAutoJump;
        }

        public String getAutoJumpTargetUrl() {
            if (autoJumpTargetUrl==null)
                return "";
            return autoJumpTargetUrl;
        }

        public void setAutoJumpTargetUrl(String autoJumpTargetUrl) {
            this.autoJumpTargetUrl = autoJumpTargetUrl;
        }

        public boolean isOpenSplashAd() {
            return isOpenSplashAd;
        }

        public void setOpenSplashAd(boolean openSplashAd) {
            isOpenSplashAd = openSplashAd;
        }

        public String getSplashAdMediaUrl() {
            if (splashAdMediaUrl==null)
                return "";
            return splashAdMediaUrl;
        }

        public void setSplashAdMediaUrl(String splashAdMediaUrl) {
            this.splashAdMediaUrl = splashAdMediaUrl;
        }

        public String getSplashAdTargetUrl() {
            if (splashAdTargetUrl==null)
                return "";
            return splashAdTargetUrl;
        }

        public void setSplashAdTargetUrl(String splashAdTargetUrl) {
            this.splashAdTargetUrl = splashAdTargetUrl;
        }

        public boolean isOpenAutoAlert() {
            return isOpenAutoAlert;
        }

        public void setOpenAutoAlert(boolean openAutoAlert) {
            isOpenAutoAlert = openAutoAlert;
        }

        public String getDelayShowAutoAlertTime() {
            if (delayShowAutoAlertTime==null)
                return "";
            return delayShowAutoAlertTime;
        }

        public void setDelayShowAutoAlertTime(String delayShowAutoAlertTime) {
            this.delayShowAutoAlertTime = delayShowAutoAlertTime;
        }

        public String getShowAutoAlertFrequency() {
            if (showAutoAlertFrequency==null)
                return "";
            return showAutoAlertFrequency;
        }

        public void setShowAutoAlertFrequency(String showAutoAlertFrequency) {
            this.showAutoAlertFrequency = showAutoAlertFrequency;
        }

        public String getAutoAlertTitle() {
            if (autoAlertTitle==null)
                return "";
            return autoAlertTitle;
        }

        public void setAutoAlertTitle(String autoAlertTitle) {
            this.autoAlertTitle = autoAlertTitle;
        }

        public String getAutoAlertMessage() {
            if (autoAlertMessage==null)
                return "";
            return autoAlertMessage;
        }

        public void setAutoAlertMessage(String autoAlertMessage) {
            this.autoAlertMessage = autoAlertMessage;
        }

        public String getAutoAlertActionOneTitle() {
            if (autoAlertActionOneTitle==null)
                return "";
            return autoAlertActionOneTitle;
        }

        public void setAutoAlertActionOneTitle(String autoAlertActionOneTitle) {
            this.autoAlertActionOneTitle = autoAlertActionOneTitle;
        }

        public String getAutoAlertActionTwoTitle() {
            if (autoAlertActionTwoTitle==null)
                return "";
            return autoAlertActionTwoTitle;
        }

        public void setAutoAlertActionTwoTitle(String autoAlertActionTwoTitle) {
            this.autoAlertActionTwoTitle = autoAlertActionTwoTitle;
        }

        public String getAutoAlertTargetUrl() {
            if (autoAlertTargetUrl==null)
                return "";
            return autoAlertTargetUrl;
        }

        public void setAutoAlertTargetUrl(String autoAlertTargetUrl) {
            this.autoAlertTargetUrl = autoAlertTargetUrl;
        }

        public boolean isOpenCustomReview() {
            return isOpenCustomReview;
        }

        public void setOpenCustomReview(boolean openCustomReview) {
            isOpenCustomReview = openCustomReview;
        }

        public int getDelayShowCustomReviewTime() {
            return delayShowCustomReviewTime;
        }

        public void setDelayShowCustomReviewTime(int delayShowCustomReviewTime) {
            this.delayShowCustomReviewTime = delayShowCustomReviewTime;
        }

        public int getShowCustomReviewFrequency() {
            return showCustomReviewFrequency;
        }

        public void setShowCustomReviewFrequency(int showCustomReviewFrequency) {
            this.showCustomReviewFrequency = showCustomReviewFrequency;
        }

        public String getCustomReviewTargetUrl() {
            if (customReviewTargetUrl==null)
                return "";
            return customReviewTargetUrl;
        }

        public void setCustomReviewTargetUrl(String customReviewTargetUrl) {
            this.customReviewTargetUrl = customReviewTargetUrl;
        }

        public boolean isOpenGoogleInterstitialAd() {
            return isOpenGoogleInterstitialAd;
        }

        public void setOpenGoogleInterstitialAd(boolean openGoogleInterstitialAd) {
            isOpenGoogleInterstitialAd = openGoogleInterstitialAd;
        }

        public String getGoogleInterstitialAdUnitId() {
            if (googleInterstitialAdUnitId==null)
                return "";
            return googleInterstitialAdUnitId;
        }

        public void setGoogleInterstitialAdUnitId(String googleInterstitialAdUnitId) {
            this.googleInterstitialAdUnitId = googleInterstitialAdUnitId;
        }

        public boolean isOpenGoogleBannerAd() {
            return isOpenGoogleBannerAd;
        }

        public void setOpenGoogleBannerAd(boolean openGoogleBannerAd) {
            isOpenGoogleBannerAd = openGoogleBannerAd;
        }

        public String getGoogleBannerAdUnitId() {
            if (googleBannerAdUnitId==null)
                return "";
            return googleBannerAdUnitId;
        }

        public void setGoogleBannerAdUnitId(String googleBannerAdUnitId) {
            this.googleBannerAdUnitId = googleBannerAdUnitId;
        }

        public boolean isOpenGoogleNativeAd() {
            return isOpenGoogleNativeAd;
        }

        public void setOpenGoogleNativeAd(boolean openGoogleNativeAd) {
            isOpenGoogleNativeAd = openGoogleNativeAd;
        }

        public String getGoogleNativeAdUnitId() {
            if (googleNativeAdUnitId==null)
                return "";
            return googleNativeAdUnitId;
        }

        public void setGoogleNativeAdUnitId(String googleNativeAdUnitId) {
            this.googleNativeAdUnitId = googleNativeAdUnitId;
        }

        public boolean isOpenGoogleVideoAd() {
            return isOpenGoogleVideoAd;
        }

        public void setOpenGoogleVideoAd(boolean openGoogleVideoAd) {
            isOpenGoogleVideoAd = openGoogleVideoAd;
        }

        public String getGoogleVideoAdUnitId() {
            if (googleVideoAdUnitId==null)
                return "";
            return googleVideoAdUnitId;
        }

        public void setGoogleVideoAdUnitId(String googleVideoAdUnitId) {
            this.googleVideoAdUnitId = googleVideoAdUnitId;
        }

        public String getGoogleAdAppId() {
            if (googleAdAppId==null)
                return "";
            return googleAdAppId;
        }

        public void setGoogleAdAppId(String googleAdAppId) {
            this.googleAdAppId = googleAdAppId;
        }

        /**
         * Returns a throwaway ExtraData when unset, so chained reads such as
         * getExtraData().getSplash_ad_package() give an empty string instead of failing.
         */
        public ExtraData getExtraData() {
            if (extraData==null)
                return new ExtraData();
            return extraData;
        }

        /**
         * Storing null here makes the next getExtraData() return a new empty instance rather than
         * null.
         */
        public void setExtraData(ExtraData extraData) {
            this.extraData = extraData;
        }

        public String getAppSeeAppId() {
            if (appSeeAppId==null)
                return "";
            return appSeeAppId;
        }

        public void setAppSeeAppId(String appSeeAppId) {
            this.appSeeAppId = appSeeAppId;
        }

        public boolean isOpenAppSee() {
            return isOpenAppSee;
        }

        public void setOpenAppSee(boolean openAppSee) {
            isOpenAppSee = openAppSee;
        }
    }

    /**
     * Extra settings: the splash ad's store links and the package it advertises.
     */
    public static class ExtraData {
        /**
         * ExtraData has no setters and no code here assigns these fields, so they hold whatever
         * direct field writes put there, or null.
         */
        private SplashAd splash_ad;
        private String splash_ad_package;

        /**
         * A missing splash_ad yields a new SplashAd whose store links are all null, so the null
         * check moves to each link.
         */
        public SplashAd getSplash_ad() {
            if (splash_ad==null)
                return new SplashAd();
            return splash_ad;
        }

        public String getSplash_ad_package() {
            if (splash_ad_package==null)
                return "";
            return splash_ad_package;
        }
    }

    /**
     * The advertised app's link in each store.
     */
    public static class SplashAd {
        /**
         * These store links are returned as stored: unlike the other getters here, they give null
         * for a missing link, so each one must be checked before use.
         */
        private String oppo;
        private String baidu;
        private String huawei;
        private String vivo;
        private String xiaomi;
        private String yingyongbao;

        public String getOppo() {
            return oppo;
        }

        public String getBaidu() {
            return baidu;
        }

        public String getHuawei() {
            return huawei;
        }

        public String getVivo() {
            return vivo;
        }

        public String getXiaomi() {
            return xiaomi;
        }

        public String getYingyongbao() {
            return yingyongbao;
        }
    }
}
