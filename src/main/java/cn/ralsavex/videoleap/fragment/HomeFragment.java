/*
 * Shows a two-column staggered grid of video items, loaded page by page from
 * HttpUtils.getDataChannel. page and maxtime are the shared request state. Pull to refresh resets
 * them to 0 and "0" and reloads. Load more raises page and fetches the next page. Each successful
 * response replaces maxtime, which the next request sends and which an item tap passes to
 * VideoStartAct together with the item position.
 */
package cn.ralsavex.videoleap.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.act.VideoStartAct;
import cn.ralsavex.videoleap.adapter.VideoAdapter;
import cn.ralsavex.videoleap.base.BaseFragment;
import cn.ralsavex.videoleap.base.BaseLog;
import cn.ralsavex.videoleap.bean.VideoBean;
import cn.ralsavex.videoleap.rxjava.HttpUtils;
import cn.ralsavex.videoleap.rxjava.RequestBack;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.comm_recycle)
    RecyclerView comm_recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private final String TAG = HomeFragment.class.getSimpleName();
    private VideoAdapter videoAdapter;
    /**
     * Starts as "0" and goes back to "0" on refresh; after that it holds the maxtime from the
     * latest successful response.
     */
    private String maxtime = "0";
    /**
     * Number of the most recently requested page; 0 means the first page.
     */
    private int page = 0;
    List<VideoBean.ListBean> listBeans = new ArrayList<>();
    private ProgressDialog loadingDlg = null;
    private static boolean hasPreloaded = false;
    private static boolean hasInited = false;

    public HomeFragment() {
    }

    @Override
    protected int provieResourceID() {
        return R.layout.home_fragment;
    }

    /**
     * Pages arrive asynchronously. Page 0 replaces the list, and any other page is appended to it,
     * by the page that the request asked for.
     */
    @Override
    protected void initData() {
        // Captured because page can change before the response arrives. For example, a refresh
        // sets page to 0 while page 3 is still loading. The late page 3 is then still appended
        // rather than treated as a first page.
        final int requestPage = page;
        Map<String, String> parames = new HashMap<>();
        parames.put("a", "list");
        parames.put("c", "data");
        parames.put("type", "41");
        parames.put("page", "" + page);
        parames.put("maxtime", maxtime);
        HttpUtils.getDataChannel(parames, new RequestBack<VideoBean>() {
            @Override
            public void success(VideoBean data) {
                if (requestPage == 0) {
                    listBeans.clear();
                    // After the clear, the field points to the response's own list, so the next
                    // load more appends into that list object.
                    listBeans = data.getList();
                } else {
                    listBeans.addAll(data.getList());
                }
                // Updated on every success, first page or not, so the next request and item taps
                // use the newest value.
                maxtime = data.getInfo().getMaxtime();
                videoAdapter.setData(listBeans);
            }

            @Override
            public void error(String errormsg) {
                BaseLog.LogE("error", "errormsg----》" + errormsg);
                // A failed page is asked for again by the next load more.
                if (requestPage > 0 && page == requestPage) {
                    page--;
                }
            }
        });
    }

    @Override
    protected void init() {
        // Two vertical columns; GAP_HANDLING_NONE keeps the manager from moving items between
        // columns to close gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(
                StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        comm_recycle.setLayoutManager(staggeredGridLayoutManager);
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);
        comm_recycle.setLayoutManager(staggeredGridLayoutManager);
        comm_recycle.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not take part in nested scroll handling
        // inside the refresh layout.
        comm_recycle.setNestedScrollingEnabled(false);
        // 当内容不充满一个屏幕时禁止上拉加载
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        // Gets the list object that exists now; later data goes through setData, because a
        // first-page success points listBeans at a different list.
        videoAdapter = new VideoAdapter(getActivity(), listBeans, new VideoAdapter.ItemListener() {
            @Override
            public void onItemClick(int position) {
                MobclickAgent.onEvent(getContext(), "click_funnyvideo_onevide");
                Intent intent = new Intent(getActivity(), VideoStartAct.class);
                intent.putExtra("position", position);
                intent.putExtra("maxtime", maxtime);
                startActivity(intent);
            }
        });
        comm_recycle.setAdapter(videoAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a 1000 ms delay, page and maxtime are reset before initData so the request
                // asks for page 0 and its success replaces the list. finishRefresh runs right
                // after the request starts, not when the response arrives.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 0;
                        maxtime = "0";
                        initData();
                        refreshlayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // The page number is raised before the request, and lowered again if the request
                // fails.
                page++;
                initData();
                //开启上拉加载弹性效果
                refreshLayout.setEnableOverScrollBounce(true);
                //开启上拉加载内容平移动画
                refreshLayout.setEnableFooterTranslationContent(true);
                // Called as soon as the request is sent; the new items appear later, when success
                // calls setData.
                layout.finishLoadmore();
            }
        });
    }

}
