package cn.ralsavex.videoleap.fragment;

import static cn.ralsavex.videoleap.AppStart.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.StaggeredGridLayoutManager;

import cn.ralsavex.videoleap.MainActivity;
import cn.ralsavex.videoleap.R;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void startStubs() throws Exception {
        StubServer.start();
    }

    public static boolean logged(String text) {
        return ShadowLog.getLogsForTag("error").stream().anyMatch(log -> log.msg.contains(text));
    }

    /** Taps MainActivity's funny-video tab and waits for page 0 of the feed. */
    public static HomeFragment openFeed(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.Lin_three).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(1);
        until(() -> home.comm_recycle.getAdapter().getItemCount() == 4);
        return home;
    }

    @Test
    public void feedLoadsPagesRefreshesAndLogsErrors() throws Exception {
        HomeFragment home = openFeed(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(2, ((StaggeredGridLayoutManager) home.comm_recycle.getLayoutManager()).getSpanCount());
        assertEquals("Cat meets cucumber", home.listBeans.get(0).getText());

        // Load more continues after page 0's cursor; the last page is short.
        assertTrue(home.refreshLayout.autoLoadmore());
        until(() -> home.comm_recycle.getAdapter().getItemCount() == 8);
        assertEquals("Goat on a trampoline", home.listBeans.get(4).getText());
        assertTrue(home.refreshLayout.autoLoadmore());
        until(() -> home.comm_recycle.getAdapter().getItemCount() == 9);

        // Past the end the stub answers 404: logged, the list stays.
        assertTrue(home.refreshLayout.autoLoadmore());
        until(() -> logged("404"));
        assertEquals(9, home.comm_recycle.getAdapter().getItemCount());

        // A pull refreshes from page 0 after its 1 s delay, replacing the list.
        assertTrue(home.refreshLayout.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        until(() -> home.comm_recycle.getAdapter().getItemCount() == 4);
        assertEquals("Cat meets cucumber", home.listBeans.get(0).getText());

        // A load more sent before the refresh's answer is handled: the answer still replaces the
        // list, and page 1 follows it.
        assertTrue(home.refreshLayout.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        assertTrue(home.refreshLayout.autoLoadmore());
        until(() -> home.comm_recycle.getAdapter().getItemCount() == 8);
        assertEquals("Goat on a trampoline", home.listBeans.get(4).getText());
    }
}
