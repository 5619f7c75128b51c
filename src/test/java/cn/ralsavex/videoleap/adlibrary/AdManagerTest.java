/*
 * Drives AdManager against the local stub server. getAdInfo looks up the city, sends a signed
 * config request and stores the answer, and the splash, feed and interaction loaders then act on
 * that stored config. Tests change the stub's answers by pointing AdRoutes' static paths at other
 * files, mostly through fetch, which copies ad_info.json with one substring replaced into a temp
 * file; tearDown restores the original paths. Loader callbacks are recorded as strings in order,
 * so each test compares an exact event sequence.
 */
package cn.ralsavex.videoleap.adlibrary;

import static cn.ralsavex.videoleap.AppStart.until;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.adlibrary.bean.AdInfoBean;
import cn.ralsavex.videoleap.adlibrary.callback.AdCallBack;
import cn.ralsavex.videoleap.adlibrary.callback.FeedAdCallBack;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.google.gson.Gson;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.AdRoutes;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * The original route paths, kept so tearDown can undo any test's change to AdRoutes' static
     * fields.
     */
    private static final Path CITY = AdRoutes.city;
    private static final Path AD_INFO = AdRoutes.adInfo;
    /**
     * Both recorders write to this list; tests clear it between phases so each phase's sequence is
     * compared on its own.
     */
    private final List<String> events = new ArrayList<>();
    private final AdCallBack recorder = new AdCallBack() {
        public void onAdShow() { events.add("show"); }
        public void onAdDismiss() { events.add("dismiss"); }
        public void onAdSkip() { events.add("skip"); }
        public void onAdClick() { events.add("click"); }
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdError() { events.add("error"); }
    };
    private final FeedAdCallBack feedRecorder = new FeedAdCallBack() {
        public void onTencentAdLoaded(List<NativeExpressADView> ads) { events.add("tencent"); }
        // Records each ad's title, which contains the place id that served it, so the feed test
        // can see which id each NativeAdType used.
        public void onTikTokAdLoaded(List<TTFeedAd> ads) { for (TTFeedAd ad : ads) events.add(ad.getTitle()); }
        public void onError() { events.add("error"); }
    };

    @BeforeClass
    public static void startStubs() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A fresh default bean before each test, so config stored by an earlier test cannot decide
        // the outcome; the defaults test compares against this very object.
        AdManager.mAdInfoBean = new AdInfoBean();
    }

    @After
    public void tearDown() {
        AdRoutes.city = CITY;
        AdRoutes.adInfo = AD_INFO;
    }

    /** City lookup, signed request, answer stored, onComplete. */
    @Test
    public void adConfigFetchSignsRequestWithCityAndStoresAnswer() throws Exception {
        assertTrue(fetch(null, null));
        // The city sent is the name parsed from the city route's text, and the bundle id is the
        // application's package name.
        assertEquals("浙江省杭州市", AdRoutes.lastAdInfoQuery.get("city"));
        assertEquals("cn.ralsavex.videoleap", AdRoutes.lastAdInfoQuery.get("bundleId"));
        assertTrue(AdManager.isShowNativeAd());
        assertEquals("tt-app-1", AdManager.getAdInfoBean().getApp_ad_info().getToutiaoAppId());
        assertEquals(5, AdManager.getAdInfoBean().getApp_ad_info().getTbAppVersionAds().size());
        // the stub checks the sign: a wrong one is refused
        String refused = new OkHttpClient().newCall(new Request.Builder()
                .url("https://ad.example/api/getAppAdInfo?t=1&city=x&sign=bad").build()).execute().body().string();
        // A direct call with a bad sign skips the app's signing; ret 1 in base_resp is the stub's
        // refusal.
        assertEquals(1, new Gson().fromJson(refused, AdInfoBean.class).getBase_resp().getRet());
    }

    @Test
    public void adConfigKeepsDefaultsOnFailingOrRefusedAnswer() throws Exception {
        AdInfoBean defaults = AdManager.mAdInfoBean;
        // Points the route at a file that does not exist, so the config request fails.
        AdRoutes.adInfo = AD_INFO.resolveSibling("missing.json");
        assertTrue(fetch(null, null));
        // ret 7 makes a refused answer: onComplete still runs, but the stored bean must not
        // change.
        assertTrue(fetch("\"ret\": 0", "\"ret\": 7"));
        for (String body : Arrays.asList("", "not json")) {
            AdRoutes.adInfo = Files.write(Files.createTempFile("ad_info", ".json"), body.getBytes("UTF-8"));
            assertTrue(fetch(null, null));
        }
        // The check is on the same reference, not equal content: none of the four answers
        // (missing, refused, empty, not JSON) replaced the bean set in setUp.
        assertTrue(defaults == AdManager.mAdInfoBean);
        assertFalse(AdManager.isShowNativeAd());
    }

    /** getCityName: good text gives the cname (above); broken or missing text gives "". */
    @Test
    public void cityNameIsEmptyForBrokenOrFailingLookup() throws Exception {
        // One text has a JSON-like shape with broken values and the other has no JSON at all; each
        // must lead to an empty city in the query.
        for (String text : Arrays.asList("var returnCitySN = {\"cip\": 1, cname: };", "no json here")) {
            AdRoutes.city = Files.write(Files.createTempFile("city", ".txt"), text.getBytes("UTF-8"));
            fetch(null, null);
            assertEquals("", AdRoutes.lastAdInfoQuery.get("city"));
        }
        // With no city route the lookup has nothing to read; lastAdInfoQuery is cleared so the
        // check below sees only this fetch's query.
        AdRoutes.city = null;
        AdRoutes.lastAdInfoQuery = null;
        fetch(null, null);
        assertEquals("", AdRoutes.lastAdInfoQuery.get("city"));
        // A failed city lookup still lets the config request go out and its answer be stored.
        assertTrue(AdManager.isShowNativeAd());
    }

    /** TikTok splash (show, skip, time-over), Tencent splash (show, click, dismiss), off, no network. */
    @Test
    public void splashAdFollowsStandInAndConfig() throws Exception {
        Activity activity = host();
        ViewGroup container = activity.findViewById(R.id.splash_container);
        fetch(null, null);
        // With the unchanged config the splash uses tt-splash-1 and reports 'loaded' then 'show'
        // before any tap.
        AdManager.loadSplashAd(activity, recorder);
        until(() -> events.contains("show"));
        assertEquals(Arrays.asList("loaded", "show"), events);
        assertEquals("Ad tt-splash-1", text(container));
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(Arrays.asList("loaded", "show", "dismiss", "skip"), events);
        assertEquals(0, container.getChildCount());

        events.clear();
        AdManager.loadSplashAd(activity, recorder);
        until(() -> events.contains("show"));
        // With no tap, 3000 ms of main-looper time ends the ad with 'dismiss' alone.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Arrays.asList("loaded", "show", "dismiss"), events);

        events.clear();
        // Fill type 1 selects gdt-splash-1. Its sequence has no 'loaded' event, and a tap reports
        // 'click' before the timed 'dismiss'.
        fetch("\"splashAdFillType\": 2", "\"splashAdFillType\": 1");
        AdManager.loadSplashAd(activity, recorder);
        shadowOf(getMainLooper()).idle();
        assertEquals("Ad gdt-splash-1", text(container));
        container.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Arrays.asList("show", "click", "dismiss"), events);

        events.clear();
        // isShowSplashAd 2 is not 1, so the splash is off and 'dismiss' is reported at once, with
        // no looper idling needed.
        fetch("\"isShowSplashAd\": 1", "\"isShowSplashAd\": 2");
        AdManager.loadSplashAd(activity, recorder);
        assertEquals(Arrays.asList("dismiss"), events);

        // on, but neither network selected
        events.clear();
        fetch("\"splashAdFillType\": 2", "\"splashAdFillType\": 0");
        AdManager.loadSplashAd(activity, recorder);
        assertEquals(Arrays.asList("dismiss"), events);
    }

    /** The feed ad and the native place-id lookup of each NativeAdType. */
    @Test
    public void feedAdUsesPlaceIdOfType() throws Exception {
        fetch(null, null);
        // Indexed by NativeAdType ordinal; the titles of all three ads returned must contain that
        // type's place id.
        String[] ids = {"tt-speed-up-1", "tt-measure-1", "tt-secure-1"};
        for (AdManager.NativeAdType type : AdManager.NativeAdType.values()) {
            events.clear();
            AdManager.loadFeedAd(feedRecorder, type);
            until(() -> !events.isEmpty());
            String id = ids[type.ordinal()];
            assertEquals(Arrays.asList("Ad 1 (" + id + ")", "Ad 2 (" + id + ")", "Ad 3 (" + id + ")"), events);
        }
        events.clear();
        // With native ads off, loadFeedAd reports 'error' at once.
        fetch("\"isShowNativeAd\": 1", "\"isShowNativeAd\": 0");
        AdManager.loadFeedAd(feedRecorder, AdManager.NativeAdType.SPEED_UP);
        assertEquals(Arrays.asList("error"), events);
    }

    /** Loads and shows the interaction ad; off, or another network, dismisses at once. */
    @Test
    public void interactionAdShowsAndDismisses() throws Exception {
        Activity activity = host();
        fetch(null, null);
        AdManager.loadInteractionAd(activity, recorder);
        until(() -> events.contains("show"));
        // The interaction ad is shown in a dialog, and the first child of its content view holds
        // the ad's text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertEquals("Ad tt-interstitial-1", ((TextView) content.getChildAt(0)).getText().toString());
        dialog.dismiss();
        // Idling lets the dismissal reach the recorder before the sequence is compared.
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "show", "dismiss"), events);

        events.clear();
        fetch("\"isShowInterstitialAd\": 1", "\"isShowInterstitialAd\": 0");
        AdManager.loadInteractionAd(activity, recorder);
        assertEquals(Arrays.asList("dismiss"), events);

        events.clear();
        // Fill type 1 is a network this loader does not serve, so it dismisses without loading.
        fetch("\"interstitialAdFillType\": 2", "\"interstitialAdFillType\": 1");
        AdManager.loadInteractionAd(activity, recorder);
        assertEquals(Arrays.asList("dismiss"), events);
    }

    /** Without the place ids of their keys, the loads end in their error paths. */
    @Test
    public void missingPlaceIdsEndInErrors() throws Exception {
        Activity activity = host();
        // String.replace changes every placeKey value by prefixing it with 'x', so no key matches
        // a place id.
        fetch("\"placeKey\": \"", "\"placeKey\": \"x");
        AdManager.loadSplashAd(activity, recorder);
        AdManager.loadInteractionAd(activity, recorder);
        AdManager.loadFeedAd(feedRecorder, AdManager.NativeAdType.MEASURE_SPEED);
        // The three loads produce four events in all; the test waits for every one of them before
        // fixing their order.
        until(() -> events.size() == 4);
        assertEquals(Arrays.asList("dismiss", "error", "dismiss", "error"), events);
    }

    @Test
    public void showFlagsOnlyOneMeansShow() {
        // -1, 0 and 2 each check that only 1 means show; %1$d reuses the same value for all three
        // flags.
        for (int flag : new int[]{-1, 0, 1, 2}) {
            AdInfoBean.AppAdInfoBean info = new Gson().fromJson(String.format(
                    "{isShowSplashAd:%d,isShowNativeAd:%1$d,isShowInterstitialAd:%1$d}", flag),
                    AdInfoBean.AppAdInfoBean.class);
            assertEquals(flag == 1, info.isShowSplashAd());
            assertEquals(flag == 1, info.isShowNativeAd());
            assertEquals(flag == 1, info.isShowInteractionAd());
        }
        // A bean built without any JSON must not show the splash.
        assertFalse(new AdInfoBean().getApp_ad_info().isShowSplashAd());
    }

    /** Runs getAdInfo against the stub, serving ad_info.json with from replaced by to. */
    private boolean fetch(String from, String to) throws Exception {
        // A null from serves ad_info.json unchanged; otherwise every occurrence of from becomes to
        // in a temp copy that the route then serves.
        if (from != null) {
            String json = new String(Files.readAllBytes(AD_INFO), "UTF-8").replace(from, to);
            AdRoutes.adInfo = Files.write(Files.createTempFile("ad_info", ".json"), json.getBytes("UTF-8"));
        }
        // It is an array so the lambda can set it; until polls until onComplete has run.
        boolean[] done = {false};
        // init runs on every fetch, so each test's fetch works without depending on an earlier
        // init.
        AdManager.init(RuntimeEnvironment.getApplication());
        AdManager.getAdInfo(() -> done[0] = true);
        until(() -> done[0]);
        return done[0];
    }

    private static Activity host() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The splash tests read the ad views from the container with this id, so the bare activity
        // is given one.
        container.setId(R.id.splash_container);
        activity.setContentView(container);
        return activity;
    }

    private static String text(ViewGroup parent) {
        // Reads the first child of the ad's root view in the container, which holds the ad's text.
        return ((TextView) ((ViewGroup) parent.getChildAt(0)).getChildAt(0)).getText().toString();
    }

}
