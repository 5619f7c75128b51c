/*
 * Checks that tapping a home feed item opens VideoStartAct with the item's position and the feed
 * cursor, and that VideoStartAct then plays the matching video fetched from the stub server. The
 * feed must hold two pages (8 items) before position 5 can be reached. A second launch asks for
 * position 8, beyond the items that follow that cursor. It is expected to log an error and leave
 * the player without a URI.
 */
package cn.ralsavex.videoleap.act;

import static cn.ralsavex.videoleap.AppStart.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import cn.ralsavex.videoleap.MainActivity;
import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.fragment.HomeFragmentTest;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoStartActTest {

    @BeforeClass
    public static void startStubs() throws Exception {
        // Started once for the class; both the feed opened through HomeFragmentTest.openFeed and
        // VideoStartAct's own lookup fetch from it.
        StubServer.start();
    }

    @Test
    public void tapOnFeedItemPlaysItsVideo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragmentTest.openFeed(main);
        RecyclerView grid = main.findViewById(R.id.comm_recycle);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoLoadmore();
        // Page 0 gives 4 items and the load more adds 4 more, so position 5 exists only after both
        // have arrived.
        until(() -> grid.getAdapter().getItemCount() == 8);
        grid.scrollToPosition(5);
        // The scrolled-to holder appears only on a later layout pass, so the test polls until it
        // is bound.
        until(() -> grid.findViewHolderForAdapterPosition(5) != null);
        View item = grid.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("Duck chases a ball", ((TextView) item.findViewById(R.id.tv_text)).getText().toString());
        item.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoStartAct.class.getName(), intent.getComponent().getClassName());
        // These two extras are what VideoStartAct has for finding the item again: its index in the
        // feed and the cursor string the feed's page 0 ended at.
        assertEquals(5, intent.getIntExtra("position", -1));
        assertEquals("1700000200", intent.getStringExtra("maxtime"));
        VideoStartAct act = Robolectric.buildActivity(VideoStartAct.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) act.findViewById(R.id.video_view));
        // The URI is set only after VideoStartAct's own request returns, so the test waits for it
        // before checking.
        until(() -> video.getVideoURIString() != null);
        assertEquals("http://media.example/feed/v3.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // The list ended at page 0's cursor: an item past it is not looked for further.
        intent.putExtra("position", 8).putExtra("maxtime", "1700000600");
        act = Robolectric.buildActivity(VideoStartAct.class, intent).setup().get();
        // Waiting for the logged error first makes sure the lookup has ended before the test
        // checks that no URI was set.
        until(() -> HomeFragmentTest.logged("position 8"));
        assertNull(shadowOf((VideoView) act.findViewById(R.id.video_view)).getVideoURIString());
    }
}
