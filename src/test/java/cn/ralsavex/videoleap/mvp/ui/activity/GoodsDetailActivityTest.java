/*
 * Drives the goods detail screen end to end under Robolectric against the stub server. The first
 * goods of a JSON fixture is opened through the screen's own start helper, then the test checks
 * the price, the six section rows, the guess-like rows that only appear after the web page
 * finishes, the two-way link between tabs and scroll position with the back-to-top button,
 * collect, share and the coupon link. The helpers bind single rows off-screen, run the main looper
 * for 100 ms, and poll a condition while background requests finish. Later steps rely on earlier
 * ones, so the order of the checks matters.
 */
package cn.ralsavex.videoleap.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.mvp.model.entity.GoodsBean;
import cn.ralsavex.videoleap.mvp.model.entity.HotRecommend;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Test
    public void detailScreenShowsGoodsDetailAndGuessLikeAndActs() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The fixture is read as HotRecommend.IndexItemsBean and its first item taken, so
        // goods.json must have that shape with at least one item.
        GoodsBean goods = new Gson().fromJson(new String(Files.readAllBytes(StubServer.data("goods.json")), "UTF-8"),
                HotRecommend.IndexItemsBean.class).getItems().get(0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records an intent on the plain host; that intent is then replayed into a real
        // build so the screen gets the same extras the app would pass.
        GoodsDetailActivity.start(host, goods);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The bottom price is checked before the list loads, so it comes straight from the goods
        // passed in.
        assertEquals("￥79.00", text(activity.findViewById(R.id.tv_coupon_price)));

        // head, rate tags, seller, detail header, web, like header
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // item binds a fresh holder instead of reading laid-out views, so rows below the visible
        // area can be checked too.
        View head = item(list, 0);
        assertTrue(text(head.findViewById(R.id.tv_title)).endsWith(goods.getTitle()));
        assertEquals("20元券", text(head.findViewById(R.id.tv_coupon_value)));
        assertEquals("销量 2.3万", text(head.findViewById(R.id.tv_volume)));
        TagFlowLayout tags = item(list, 1).findViewById(R.id.flow_layout);
        assertEquals("很保暖  1203", text(tags.getChildAt(0)));
        GridView ratings = item(list, 2).findViewById(R.id.gv_evaluate);
        // Rating cell i must have a GradientDrawable background filled with colours[i]; the cast
        // fails if the background is another drawable type.
        int[] colours = {R.color.colorPrimary, R.color.color_blue, R.color.color_light_blue};
        for (int i = 0; i < 3; i++) {
            View rating = ratings.getAdapter().getView(i, null, ratings).findViewById(R.id.tv_goods_desc);
            assertEquals(ContextCompat.getColor(app, colours[i]),
                    ((GradientDrawable) rating.getBackground()).getColor().getDefaultColor());
        }
        assertEquals("宝贝详情", text(item(list, 3).findViewById(R.id.tv_title)));

        // The web row is taken from the laid-out list, not from item(), because only the WebView
        // in the attached holder has loaded the url.
        WebView web = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.web_view);
        assertEquals(goods.getDetailUrl(), shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView never finishes a page by itself, so the test calls onPageFinished;
        // only after this does the list grow from 6 to 12 rows.
        shadowOf(web).getWebViewClient().onPageFinished(web, goods.getDetailUrl());
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // guess-like tiles: goods 101 has a coupon, goods 102 has none
        assertEquals("券后", text(item(list, 6).findViewById(R.id.tv_is_zk)));
        assertEquals("折后", text(item(list, 7).findViewById(R.id.tv_is_zk)));

        CommonTabLayout tabs = activity.findViewById(R.id.commonTabLayout);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Tab 1 scrolls the detail header (position 3) to the top, and leaving the top shows the
        // back-to-top button.
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(3, layout.findFirstVisibleItemPosition());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back_top).getVisibility());
        // Scrolling so that position 5, the like header, is first moves the selected tab to 2, so
        // scrolling drives the tabs as well as the reverse.
        layout.scrollToPositionWithOffset(5, 0);
        idle();
        assertEquals(2, tabs.getCurrentTab());
        // Back to top selects tab 0 again and hides the button as INVISIBLE, not GONE.
        activity.findViewById(R.id.iv_back_top).performClick();
        idle();
        assertEquals(0, tabs.getCurrentTab());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_back_top).getVisibility());

        click(activity, R.id.fl_collect);
        assertEquals("已收藏", text(activity.findViewById(R.id.tv_collect)));
        // A second tap undoes the first, so collect is a toggle.
        click(activity, R.id.fl_collect);
        assertEquals("收藏", text(activity.findViewById(R.id.tv_collect)));

        click(activity, R.id.fl_share);
        // The toast text is a fixed prefix followed by the saved image path; stripping the prefix
        // leaves the path, and that file must be non-empty.
        String saved = ShadowToast.getTextOfLatestToast().replace("分享图片已保存到 ", "");
        assertTrue(new File(saved).length() > 0);

        // With no app installed that can handle the coupon link, the tap starts nothing.
        click(activity, R.id.ll_get_coupon);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ComponentName taobao = new ComponentName("com.taobao.taobao", "com.taobao.Main");
        // Registering the component with a MAIN/LAUNCHER filter makes the package manager report
        // that package as installed; the next tap then starts an intent whose data is the coupon
        // url for item 101 of the fixture.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(taobao);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(taobao, launcher);
        click(activity, R.id.ll_get_coupon);
        assertEquals("taobao://uland.taobao.com/coupon/edetail?itemId=101",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Creating and binding a holder by hand does not attach the view, so only its content is
     * meaningful, not its position or size.
     */
    private static View item(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The idle after the click lets work that the click posts to the main looper run before the
     * caller asserts.
     */
    private static void click(GoodsDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms and runs every task due in that span, so
        // posts delayed up to 100 ms also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Polls at most 200 times with a 50 ms sleep (about 10 s of real time): the sleep lets
     * background threads progress, and idle delivers what they post to the main thread. The final
     * assertion fails the test if the condition never held, and the last idle flushes work that
     * follows the change.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
        idle();
    }
}
