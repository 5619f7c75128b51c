/*
 * Runs the search result screen for one keyword, passed in through start under "key_word".
 * initData wires pull to refresh to a new search and load more to the next page, then starts the
 * first search. The presenter answers through fillData and fillConditionData. The sort choice is
 * kept here in sortType and handed to the presenter before each search. The presenter holds the
 * result list and the grid or list state.
 */
package cn.ralsavex.videoleap.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.di.component.DaggerSearchResultComponent;
import cn.ralsavex.videoleap.mvp.contract.SearchResultContract;
import cn.ralsavex.videoleap.mvp.model.entity.GoodsBean;
import cn.ralsavex.videoleap.mvp.presenter.SearchResultPresenter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Search results for a keyword: the goods list (refresh searches again, load more fetches the
 * next page), the sort bar, the grid/list switch and the filter panel (categories of the results,
 * coupon and Tmall), which shows once the first results have brought their categories.
 */
public class SearchResultActivity extends BaseActivity<SearchResultPresenter> implements SearchResultContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_arrange)
    ImageView ivArrange;
    @BindView(R.id.fl_filter)
    FrameLayout flFilter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_filter_panel)
    LinearLayout llFilterPanel;
    @BindView(R.id.rv_condition)
    RecyclerView rvCondition;

    /**
     * The goods list adapter. fillData rebuilds its sections each time.
     */
    private DelegateAdapter mAdapter;

    /**
     * The filter panel's adapter. fillConditionData fills it; undo only redraws it.
     */
    private DelegateAdapter mConditionAdapter;

    /**
     * Read once from the intent and reused for every search and page load.
     */
    private String keyword;

    /**
     * "1" means all, "2" means volume, and "3" and "4" are the two price orders. The default "1"
     * is the all choice.
     */
    private String sortType = "1";

    /**
     * The extra key must match the one initData reads.
     */
    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("key_word", keyword);
        context.startActivity(intent);
    }

    /**
     * Supplies mPresenter, which initData and every click handler use.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title shows the keyword being searched.
        keyword = getIntent().getStringExtra("key_word");
        tvTitle.setText(keyword);
        // The filter waits for the categories that the first results bring.
        flFilter.setVisibility(View.GONE);

        // Both lists get their adapter from the same presenter method.
        mAdapter = mPresenter.initAdapter(recyclerView);
        mConditionAdapter = mPresenter.initAdapter(rvCondition);

        // Load more asks for the next page (true). Refresh starts the search again from scratch.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载
                mPresenter.getData(keyword, true);
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                mPresenter.search(keyword);
            }
        });

        // The first search starts with the default sort "1".
        mPresenter.search(keyword);
    }

    /**
     * tv_all and tv_volume set fixed sorts, and any other id, here fl_price, falls through to the
     * price toggle. From "1", taps on price give "3", then "4", then "3". Tapping all and then
     * price starts again at "3".
     */
    @OnClick({R.id.tv_all, R.id.tv_volume, R.id.fl_price})
    public void onSortClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                sortType = "1";
                break;
            case R.id.tv_volume:
                sortType = "2";
                break;
            default:
                // Price goes up and down by turns: "3", "4", "3"...
                sortType = sortType.equals("3") ? "4" : "3";
                break;
        }
        tvAll.setTextColor(getSortColor(sortType.equals("1")));
        tvVolume.setTextColor(getSortColor(sortType.equals("2")));
        // The price label is highlighted for both price orders.
        tvPrice.setTextColor(getSortColor(sortType.equals("3") || sortType.equals("4")));

        // The sort is handed to the presenter before search, so the new search uses it.
        mPresenter.setSortType(sortType);
        mPresenter.search(keyword);
    }

    private int getSortColor(boolean selected) {
        return ContextCompat.getColor(this, selected ? R.color.color_condition_text_select : R.color.color_condition_text_unselect);
    }

    /**
     * Switches the presenter between grid and list, updates the icon to match, and rebuilds the
     * list from the data already loaded, without a new request.
     */
    @OnClick(R.id.fl_arrange)
    public void onArrangeClicked() {
        mPresenter.changeGrid();
        ivArrange.setImageResource(mPresenter.isGrid() ? R.drawable.ic_arrange : R.drawable.ic_linear);
        fillData(false);
    }

    /**
     * fl_filter toggles the panel. Undo resets the choices in the presenter and redraws the panel
     * without searching. Sure hides the panel and lets the presenter apply the choices.
     */
    @OnClick({R.id.fl_filter, R.id.tv_undo, R.id.tv_sure})
    public void onFilterClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_filter:
                llFilterPanel.setVisibility(llFilterPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_undo:
                mPresenter.setUndo(true);
                mConditionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_sure:
                llFilterPanel.setVisibility(View.GONE);
                mPresenter.sureClick();
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        killMyself();
    }

    /**
     * isLoadMore selects which animation to end. The item section is then rebuilt from the
     * presenter's list, in its current grid or list form.
     */
    @Override
    public void fillData(boolean isLoadMore) {
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }

        // Every section is removed, so the old grid or list adapter never stays next to the new
        // one.
        mAdapter.clear();

        // The presenter builds the item adapter for its current grid or list mode.
        DelegateAdapter.Adapter adapter = mPresenter.initItemAdapter();
        mAdapter.addAdapter(adapter);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * The filter panel: the categories of the results, then the coupon and Tmall choices.
     */
    @Override
    public void fillConditionData(List<GoodsBean> conditionList) {
        mConditionAdapter.clear();
        // The sections go in this order: head 1, the result categories, head 3, then the coupon
        // and Tmall choices.
        mConditionAdapter.addAdapter(mPresenter.initConditionHeadAdapter(1));
        mConditionAdapter.addAdapter(mPresenter.initConditionCategoryAdapter(conditionList));
        mConditionAdapter.addAdapter(mPresenter.initConditionHeadAdapter(3));
        mConditionAdapter.addAdapter(mPresenter.initCouponAdapter());
        mConditionAdapter.notifyDataSetChanged();

        // The filter button appears only from this point, once categories have arrived.
        flFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    /**
     * Ends both animations, because it cannot tell whether a refresh or a page load was running.
     */
    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * finish closes the screen; the back button calls this too.
     */
    @Override
    public void killMyself() {
        finish();
    }
}
