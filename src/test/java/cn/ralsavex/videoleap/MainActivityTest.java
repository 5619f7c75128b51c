/*
 * Robolectric tests of MainActivity after a start through AppStart against the stub servers. They
 * cover tab switching and bottom-bar icons, the rating prompt, the splash ad dialog and its store
 * links, exit on a double back press, the screens the edit buttons open, and the splash ad that
 * runs before those screens. Before each test, app info and SPUtils preferences are cleared. Each
 * click is followed by idling the main looper, so work posted by the app runs before the asserts.
 */
package cn.ralsavex.videoleap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ralsavex.videoleap.act.VideoListAct;
import cn.ralsavex.videoleap.act.VideoRecordAct;
import cn.ralsavex.videoleap.features.select.VideoSelectActivity;
import cn.ralsavex.videoleap.fragment.EditFragment;
import cn.ralsavex.videoleap.fragment.HomeFragment;
import cn.ralsavex.videoleap.utils.AdGdtUtils;

import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void reset() {
        // Both keep state across tests in one process: AdGdtUtils holds app info statically, and
        // SPUtils keeps isShowComment, which is saved once the user has rated.
        AdGdtUtils.setAppInfo(null);
        SPUtils.getInstance().clear();
    }

    /**
     * Idling after the click runs the work the click posts to the main thread, such as fragment
     * transactions, before the test asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the resource id the ImageView's current drawable was made from, so icons can be
     * compared by resource.
     */
    private static int iconOf(MainActivity main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bottomBarSwitchesTabsAndIcons() throws Exception {
        MainActivity main = AppStart.main(settings -> { }).get();
        assertEquals(R.drawable.home_unselected, iconOf(main, R.id.img_two_bottom));
        click(main.findViewById(R.id.Lin_three));
        // Once the home tab has been added, it is fragment 1; fragment 0, the first tab, stays
        // added but hidden.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(home.isVisible());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertEquals(R.drawable.ic_home_select, iconOf(main, R.id.img_two_bottom));
        assertEquals(R.mipmap.jj, iconOf(main, R.id.img_three_bottom));
        click(main.findViewById(R.id.Lin_two));
        assertTrue(home.isHidden());
        assertEquals(R.mipmap.jj1, iconOf(main, R.id.img_three_bottom));

        // The extra post set to "1" makes MainActivity open directly on the home tab, with the
        // matching icon.
        Intent post = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("post", "1");
        MainActivity posted = org.robolectric.Robolectric.buildActivity(MainActivity.class, post).setup().get();
        assertTrue(posted.getSupportFragmentManager().getFragments().get(1) instanceof HomeFragment);
        assertEquals(R.mipmap.jj, iconOf(posted, R.id.img_three_bottom));
    }

    @Test
    public void ratingPromptOpensTheMarketAndComesBackUntilRated() throws Exception {
        // isOpenCustomReview makes the rating prompt appear at start.
        ActivityController<MainActivity> controller = AppStart.main(settings -> settings.addProperty("isOpenCustomReview", true));
        MainActivity main = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btn_comment));
        // The comment button opens the app's page through the market scheme.
        assertEquals(Uri.parse("market://details?id=cn.ralsavex.videoleap"), shadowOf(main).getNextStartedActivity().getData());
        // Coming back within 5 seconds of the click counts as not rated: the dialog stays open and
        // the hint is shown.
        controller.pause().resume();
        assertTrue("back within 5 s: asked again", dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_comment_hint).getVisibility());

        click(dialog.findViewById(R.id.btn_comment));
        Field clickTime = MainActivity.class.getDeclaredField("clickTime");
        clickTime.setAccessible(true);
        // clickTime is private and is set by reflection to 6 seconds ago, so the next resume finds
        // more than 5 seconds since the click. That counts as rated: the flag is saved and the
        // dialog closes.
        clickTime.setLong(main, System.currentTimeMillis() - 6000);
        controller.pause().resume();
        assertTrue(SPUtils.getInstance().getBoolean("isShowComment"));
        assertFalse(dialog.isShowing());

        // No market app: the web page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, an intent starts only if a resolver is registered, so the
        // market intent fails and this web intent, given a resolver, is the one that starts.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.mi.com/detail/163525?ref=search"));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        click(dialog.findViewById(R.id.btn_comment));
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void splashAdDialogOpensTheStoreLinkOfTheChannel() throws Exception {
        // isOpenSplashAd shows a dialog advertising another app at start, unless that app is
        // installed.
        MainActivity main = AppStart.main(settings -> settings.addProperty("isOpenSplashAd", true)).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.iv_ad));
        assertFalse(dialog.isShowing());
        // The link is the stub's extraData.splash_ad entry for the build's channel.
        assertEquals(Uri.parse("appmarket://details?id=com.example.advertised"), shadowOf(main).getNextStartedActivity().getData());

        // getUri is private, so it is called by reflection with a channel name. Each store channel
        // gets its own scheme, and an unknown channel gets a web link.
        Method getUri = MainActivity.class.getDeclaredMethod("getUri", String.class);
        getUri.setAccessible(true);
        assertEquals("mimarket", ((Uri) getUri.invoke(main, "xiaomi")).getScheme());
        assertEquals("oppomarket", ((Uri) getUri.invoke(main, "oppo")).getScheme());
        assertEquals("https", ((Uri) getUri.invoke(main, "google")).getScheme());
        assertEquals("https", ((Uri) getUri.invoke(main, "other")).getScheme());

        // An empty link of the channel falls back to the default store.
        MainActivity noLink = AppStart.main(settings -> settings.getAsJsonObject("extraData").getAsJsonObject("splash_ad").addProperty("huawei", "")).get();
        // When the channel's link is empty, the default web link is used.
        assertEquals("https", ((Uri) getUri.invoke(noLink, "huawei")).getScheme());

        // The advertised app is installed: no dialog.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.advertised";
        // ShadowDialog.reset below clears the earlier dialogs, so a null latest dialog proves that
        // none was shown for the installed app.
        shadowOf(main.getPackageManager()).installPackage(installed);
        ShadowDialog.reset();
        AppStart.main(settings -> settings.addProperty("isOpenSplashAd", true));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = AppStart.main(settings -> { }).get();
        // The first back press returns false without finishing and opens a two-second window.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Letting 2.1 seconds pass closes the window, so the next press again counts as a first
        // press.
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse("the window closed after 2 s", main.isFinishing());
        SecurityManager previous = System.getSecurityManager();
        // Allows everything except System.exit, which becomes an exception, so the exit code can
        // be checked without stopping the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            throw new AssertionError("no exit");
        } catch (SecurityException e) {
            // A second press within the window finishes the activity and exits with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run without the exit check.
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void editButtonsOpenTheirScreens() throws Exception {
        MainActivity main = AppStart.main(settings -> { }).get();
        // Parallel arrays: each button and its label must open the screen at the same index.
        int[] ids = {R.id.Video_shooting, R.id.tv_camera, R.id.Video_clip, R.id.tv_edit, R.id.Video_watermarking, R.id.Video_wallpaper};
        Class<?>[] screens = {VideoRecordAct.class, VideoRecordAct.class, VideoSelectActivity.class, VideoSelectActivity.class, VideoListAct.class, VideoListAct.class};
        for (int i = 0; i < ids.length; i++) {
            click(main.findViewById(ids[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withTheSplashAdTheScreenOpensAfterTheAd() throws Exception {
        ActivityController<MainActivity> controller = AppStart.main(settings -> settings.addProperty("isOpenSplashAd", true));
        MainActivity main = controller.get();
        ViewGroup container = main.findViewById(R.id.splash_container);
        // Time-over.
        click(main.findViewById(R.id.Video_clip));
        // With the splash ad on, an edit button first shows the ad in splash_container instead of
        // starting its screen.
        assertTrue(ShadowDialog.getLatestDialog() != null);
        assertEquals(1, container.getChildCount());
        assertNull(shadowOf(main).getNextStartedActivity());
        // After 3 seconds the ad times out, the chosen screen starts and the container is emptied.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(VideoSelectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, container.getChildCount());
        // Skip.
        click(main.findViewById(R.id.Video_shooting));
        // The ad view's second child is the skip control, and a click on it starts the screen at
        // once.
        click(((ViewGroup) container.getChildAt(0)).getChildAt(1));
        assertEquals(VideoRecordAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A click on the ad: the screen opens on the return.
        click(main.findViewById(R.id.Video_watermarking));
        // A click on the ad itself holds the screen back until the activity resumes.
        click(container.getChildAt(0));
        assertNull(shadowOf(main).getNextStartedActivity());
        // Pause and resume act out leaving for the ad and coming back.
        controller.pause().resume();
        assertNotNull(shadowOf(main).peekNextStartedActivity());
        assertEquals(VideoListAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
