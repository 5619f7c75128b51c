/*
 * Tests the recommend fragment and also holds the awaitChange, row, text and show helpers that the
 * other screen tests import. The fragment first lists only its banner row, then adds 18 goods in
 * shuffled order once they load; a pull reshuffles them on the spot without a request. Banner
 * pages open a search with their keyword, and goods rows open the detail screen with that goods.
 */
package cn.ralsavex.videoleap.mvp.ui.fragment;

import static cn.ralsavex.videoleap.AppStart.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.mvp.model.entity.GoodsBean;
import cn.ralsavex.videoleap.mvp.model.entity.TbIndexCategoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeRecommendFragmentTest {

    /**
     * The stub server starts once for the class and answers the goods request.
     */
    @BeforeClass
    public static void startStubs() throws Exception {
        StubServer.start();
    }

    /** Runs action and waits until the list's adapter reports a change. */
    public static void awaitChange(RecyclerView list, Runnable action) throws InterruptedException {
        // A one-element array lets the anonymous observer and the lambda passed to until share a
        // counter that both can change.
        int[] changes = {0};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        };
        // The observer is registered before action runs, so a change that action fires
        // synchronously is still counted.
        list.getAdapter().registerAdapterDataObserver(observer);
        action.run();
        until(() -> changes[0] > 0);
        list.getAdapter().unregisterAdapterDataObserver(observer);
    }

    /** Lays the list out (tall) and returns the view of that position. */
    public static View row(RecyclerView list, int position) {
        // Measuring exactly 480x6000 px lays out enough rows for the positions the tests read;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and reading
        // itemView then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // row has no view with that id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Shows the fragment in a plain FragmentActivity, as the host shows a screen. */
    public static FragmentActivity show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist once show returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void bannerThenShuffledHotItemsReshuffleAndOpenScreens() throws Exception {
        ArrayList<TbIndexCategoryItem> banners = new ArrayList<>(Arrays.asList(
                new TbIndexCategoryItem("Summer", "https://media.example/goods/g1.png", "summer"),
                new TbIndexCategoryItem("Bags", "https://media.example/goods/g2.png", "bag")));
        HomeRecommendFragment fragment = HomeRecommendFragment.newInstance(banners, "Recommend");
        FragmentActivity host = show(fragment);
        RecyclerView list = fragment.recyclerView;
        // Before the goods arrive, only the banner row is listed.
        assertEquals(1, list.getAdapter().getItemCount());

        // The banner, then the 18 goods for sex 1 (shirts and shoes), in some order.
        until(() -> list.getAdapter().getItemCount() == 19);
        assertEquals(1, list.getAdapter().getItemViewType(0));
        Set<String> titles = new HashSet<>();
        // Positions 1 to 18 must all be goods rows (type 2); 18 distinct titles rule out a goods
        // listed twice.
        for (int i = 1; i < 19; i++) {
            assertEquals(2, list.getAdapter().getItemViewType(i));
            titles.add(text(row(list, i), R.id.tv_title).trim());
        }
        assertEquals(18, titles.size());
        assertTrue(titles.stream().allMatch(t -> t.contains("shirt") || t.contains("shoes")));

        // A pull reshuffles at once, without a request: the refresh has ended when it returns.
        assertTrue(fragment.refreshLayout.autoRefresh());
        // SmartRefreshLayout's autoRefresh starts only from the idle state, so a second true shows
        // that the first reshuffle had already finished; the count stays 19.
        assertTrue(fragment.refreshLayout.autoRefresh());
        assertEquals(19, list.getAdapter().getItemCount());

        // The banner row's first child is its pager, and page 1 is the "Bags" item, so the search
        // starts with "bag".
        ViewGroup pager = (ViewGroup) ((ViewGroup) row(list, 0)).getChildAt(0);
        pager.getChildAt(1).performClick();
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals("cn.ralsavex.videoleap.mvp.ui.activity.SearchResultActivity", search.getComponent().getClassName());
        assertEquals("bag", search.getStringExtra("key_word"));

        // Row 3 is a goods row, since row 0 is the banner.
        View item = row(list, 3);
        item.performClick();
        GoodsBean goods = (GoodsBean) shadowOf(host).getNextStartedActivity().getSerializableExtra("key_goods");
        // The title is compared trimmed, as the titles collected above are.
        assertEquals(text(item, R.id.tv_title).trim(), goods.getTitle());
    }
}
