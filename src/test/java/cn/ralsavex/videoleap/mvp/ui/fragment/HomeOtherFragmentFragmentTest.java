/*
 * Tests the category page fragment, which is built from two category items, a selected keyword and
 * a title and shown in a plain host. Its list starts with a page grid row and a sort bar row,
 * followed by page 1 of goods. The test checks that a grid cell opens a search with that cell's
 * keyword, that the price tab sorts up then down and "all" brings back the server's order, that
 * the arrange button switches the goods view type, that load more works after a failed request and
 * a pull goes back to page 1, and that a goods row hands its goods to the next screen.
 */
package cn.ralsavex.videoleap.mvp.ui.fragment;

import static cn.ralsavex.videoleap.AppStart.until;
import static cn.ralsavex.videoleap.mvp.ui.fragment.HomeRecommendFragmentTest.awaitChange;
import static cn.ralsavex.videoleap.mvp.ui.fragment.HomeRecommendFragmentTest.row;
import static cn.ralsavex.videoleap.mvp.ui.fragment.HomeRecommendFragmentTest.show;
import static cn.ralsavex.videoleap.mvp.ui.fragment.HomeRecommendFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.mvp.model.entity.GoodsBean;
import cn.ralsavex.videoleap.mvp.model.entity.TbIndexCategoryItem;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.GoodsListRoutes;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeOtherFragmentFragmentTest {

    /**
     * The stub server starts once for the class; the test changes one of its routes and puts the
     * normal routes back.
     */
    @BeforeClass
    public static void startStubs() throws Exception {
        StubServer.start();
    }

    /** The final prices of the first two goods (below the page grid and the sort bar). */
    private static double[] firstPrices(RecyclerView list) {
        // Positions 2 and 3 are the first goods, because rows 0 and 1 are the page grid and the
        // sort bar.
        return new double[]{Double.parseDouble(text(row(list, 2), R.id.tv_final_price)),
                Double.parseDouble(text(row(list, 3), R.id.tv_final_price))};
    }

    private static void tap(RecyclerView list, int id) throws InterruptedException {
        // The sort bar is row 1; the tap runs inside awaitChange, so it returns only once the
        // adapter has reported a reload.
        awaitChange(list, () -> row(list, 1).findViewById(id).performClick());
    }

    @Test
    public void categoryPageGridSortSwitchPagesAndOpensScreens() throws Exception {
        ArrayList<TbIndexCategoryItem> items = new ArrayList<>(Arrays.asList(
                new TbIndexCategoryItem("Dresses", "https://media.example/goods/g1.png", "dress"),
                new TbIndexCategoryItem("Shirts", "https://media.example/goods/g2.png", "shirt")));
        // The keyword "dress" picks the first page and the goods that are loaded.
        HomeOtherFragmentFragment fragment = HomeOtherFragmentFragment.newInstance(items, "dress", "Women");
        FragmentActivity host = show(fragment);
        RecyclerView list = fragment.recyclerView;

        // Page grid, sort bar, then page 1 of the Tmall dresses with a coupon, as a grid.
        until(() -> list.getAdapter().getItemCount() == 22);
        // 22 = 2 header rows + 20 goods; view type 4 at position 2 is the grid form of a goods
        // row.
        assertEquals(4, list.getAdapter().getItemViewType(2));
        // The grid row's first child holds the page cells; cell 1 is the Shirts item, so the
        // search starts with "shirt".
        ViewGroup grid = (ViewGroup) row(list, 0);
        ((ViewGroup) ((ViewGroup) grid.getChildAt(0)).getChildAt(1)).performClick();
        assertEquals("shirt", shadowOf(host).getNextStartedActivity().getStringExtra("key_word"));

        // Price sorts up, then down on the next tap; "all" goes back to the server's order, and
        // price from there starts upwards again.
        assertEquals(76.0, firstPrices(list)[1], 0);
        // The first price tap sorts upwards: 39 then 47.
        tap(list, R.id.fl_price);
        assertTrue(Arrays.equals(new double[]{39, 47}, firstPrices(list)));
        tap(list, R.id.fl_price);
        // The second tap on price sorts downwards.
        assertTrue(firstPrices(list)[0] > firstPrices(list)[1]);
        tap(list, R.id.tv_all);
        // "all" restores the server's order, in which the second goods costs 76 again.
        assertEquals(76.0, firstPrices(list)[1], 0);
        tap(list, R.id.fl_price);
        // Coming from "all", price sorts upwards again, so the second goods costs 47 again.
        assertEquals(47.0, firstPrices(list)[1], 0);

        // Each arrange tap flips the goods view type, from 4 to 3 and back to 4.
        row(list, 1).findViewById(R.id.fl_arrange).performClick();
        assertEquals(3, list.getAdapter().getItemViewType(2));
        row(list, 1).findViewById(R.id.fl_arrange).performClick();
        assertEquals(4, list.getAdapter().getItemViewType(2));

        // Load more appends page 2 (the last 7), also when the load more before it failed; a pull
        // goes back to page 1.
        boolean[] failed = {false};
        // This route makes every /api/search request answer 500 and sets the flag, so the next
        // load more fails.
        StubServer.route("api.example", "/api/search", exchange -> {
            failed[0] = true;
            exchange.send(500, "text/plain", "down");
            return true;
        });
        // autoLoadMore returns true only when it starts a load.
        assertTrue(fragment.refreshLayout.autoLoadMore());
        until(() -> failed[0]);
        // With the normal routes back, autoLoadMore is retried until it starts again once the
        // failed load has ended; page 2 then adds its 7 goods, 22 + 7 = 29.
        GoodsListRoutes.install();
        until(() -> fragment.refreshLayout.autoLoadMore());
        until(() -> list.getAdapter().getItemCount() == 29);
        // A pull reloads page 1 only, so the count goes back from 29 to 22.
        assertTrue(fragment.refreshLayout.autoRefresh());
        until(() -> list.getAdapter().getItemCount() == 22);

        // Row 5 is a goods row; the started intent carries that goods as a Serializable extra
        // under "key_goods".
        row(list, 5).performClick();
        GoodsBean goods = (GoodsBean) shadowOf(host).getNextStartedActivity().getSerializableExtra("key_goods");
        assertEquals(text(row(list, 5), R.id.tv_title), goods.getTitle());
    }
}
