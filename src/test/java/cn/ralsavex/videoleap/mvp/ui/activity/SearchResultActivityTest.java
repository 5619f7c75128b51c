/*
 * Exercises the search results screen against the stub server, reusing the row, text and
 * awaitChange helpers of HomeRecommendFragmentTest and the until wait. open launches the screen
 * for "summer" through its start helper and waits for page 1 of 20 goods; loadMore starts the
 * refresh layout's load and waits for the expected total, and confirm taps the filter panel's
 * confirm button and waits for the adapter to change. One test covers paging, price sort and the
 * switch to list rows, the other the filter panel's choices, clearing a choice, undo and confirm.
 */
package cn.ralsavex.videoleap.mvp.ui.activity;

import static cn.ralsavex.videoleap.AppStart.until;
import static cn.ralsavex.videoleap.mvp.ui.fragment.HomeRecommendFragmentTest.awaitChange;
import static cn.ralsavex.videoleap.mvp.ui.fragment.HomeRecommendFragmentTest.row;
import static cn.ralsavex.videoleap.mvp.ui.fragment.HomeRecommendFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ralsavex.videoleap.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    /**
     * The stub server starts once for the class; both tests send their requests to it.
     */
    @BeforeClass
    public static void startStubs() throws Exception {
        StubServer.start();
    }

    /** Opens the results for "summer" (30 goods in 4 categories) and waits for page 1. */
    private static SearchResultActivity open() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchResultActivity.start(host, "summer");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // 20 is one page; "summer" has 30 goods, so page 1 holds 20 and page 2 the other 10.
        until(() -> activity.recyclerView.getAdapter().getItemCount() == 20);
        return activity;
    }

    /** Taps a view bound by ButterKnife, whose clicks stay off until the main looper runs. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void loadMore(SearchResultActivity activity, int count) throws InterruptedException {
        // autoLoadMore returns true only when it starts a load, so a false here fails at once
        // instead of waiting for a count that never comes.
        assertTrue(activity.refreshLayout.autoLoadMore());
        until(() -> activity.recyclerView.getAdapter().getItemCount() == count);
    }

    private static void confirm(SearchResultActivity activity, int count) throws InterruptedException {
        // The tap runs inside awaitChange so the adapter observer is in place before the reload;
        // the count is read only after a change was seen.
        awaitChange(activity.recyclerView, () -> activity.findViewById(R.id.tv_sure).performClick());
        assertEquals(count, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void resultsPageSortAndSwitchToList() throws Exception {
        SearchResultActivity activity = open();
        RecyclerView list = activity.recyclerView;
        assertTrue(text(row(list, 0), R.id.tv_title).startsWith("Summer"));
        // 20 + 10 = 30, every "summer" result.
        loadMore(activity, 30);

        // A price sort reloads from page 1, so the count drops from 30 back to 20.
        awaitChange(list, () -> activity.findViewById(R.id.fl_price).performClick());
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("43.00", text(row(list, 1), R.id.tv_final_price));

        // View type 2 before the arrange tap and 1 after; the unchanged second price shows that
        // the sort order survives the switch.
        assertEquals(2, list.getAdapter().getItemViewType(0));
        click(activity.findViewById(R.id.fl_arrange));
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertEquals("43.00", text(row(list, 1), R.id.tv_final_price));
    }

    @Test
    public void filterPanelOneCategoryFlagsUndoAndConfirm() throws Exception {
        SearchResultActivity activity = open();
        RecyclerView panel = activity.rvCondition;
        click(activity.flFilter);
        // A click on the filter button shows the panel, and its row 2 is the Shirts category.
        assertEquals(View.VISIBLE, activity.llFilterPanel.getVisibility());
        assertEquals("Shirts", text(row(panel, 2), R.id.tv_hot_keyword));

        // Dresses, then Shirts (one category at a time), coupon and Tmall: 3 shirts.
        for (int position : new int[]{1, 2, 6, 7}) {
            row(panel, position).performClick();
        }
        confirm(activity, 3);
        assertEquals(View.GONE, activity.llFilterPanel.getVisibility());
        // Tapping position 7 again clears that flag, and the result widens from 3 to 4 shirts.
        row(panel, 7).performClick();
        confirm(activity, 4);
        // Tapping the chosen category clears it: all categories, with a coupon (29).
        row(panel, 2).performClick();
        // With only the coupon flag left, 29 goods match: page 1 shows 20 and the load more brings
        // 29.
        confirm(activity, 20);
        loadMore(activity, 29);

        // Undo clears every choice, so the next confirm gives all 30 goods back over two pages.
        click(activity.findViewById(R.id.tv_undo));
        confirm(activity, 20);
        loadMore(activity, 30);
    }
}
