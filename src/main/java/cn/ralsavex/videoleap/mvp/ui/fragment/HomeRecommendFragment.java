/*
 * A lazily loaded recommendation tab that shows an optional banner section followed by a goods
 * list, held in one vlayout DelegateAdapter obtained from the presenter. initData reads the banner
 * list and title from the arguments and draws the banner at once through fillData(null). The first
 * visible load calls the presenter's getData, and pull-to-refresh calls randomSortData. Results
 * come back through fillData(HotRecommend), which clears and rebuilds every section. Load-more is
 * turned off.
 */
package cn.ralsavex.videoleap.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.di.component.DaggerHomeRecommendComponent;
import cn.ralsavex.videoleap.mvp.contract.HomeRecommendContract;
import cn.ralsavex.videoleap.mvp.model.entity.GoodsBean;
import cn.ralsavex.videoleap.mvp.model.entity.HotRecommend;
import cn.ralsavex.videoleap.mvp.model.entity.TbIndexCategoryItem;
import cn.ralsavex.videoleap.mvp.presenter.HomeRecommendPresenter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class HomeRecommendFragment extends BaseLazyLoadFragment<HomeRecommendPresenter> implements HomeRecommendContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * May be null when no list was passed under key_data; fillData then leaves the banner out.
     */
    private ArrayList<TbIndexCategoryItem> bannerList;   //轮播图

    private DelegateAdapter mAdapter;

    private LoadingDialog mDilaog;

    private String title;

    public static HomeRecommendFragment newInstance(ArrayList<TbIndexCategoryItem> bannerList, String title) {
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("key_data", bannerList);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeRecommendComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_recommend, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        bannerList = getArguments().getParcelableArrayList("key_data");

        title = getArguments().getString("title");

        mAdapter = mPresenter.initRecyclerView(recyclerView);
        // Passing null draws only the banner, so it appears before the first load returns.
        fillData(null);
        initRefreshLayout();
    }

    private void initRefreshLayout(){
        // Only pull-to-refresh is wired, so load-more stays disabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                mPresenter.randomSortData();
            }
        });
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // unbind sets refreshLayout to null, so a callback arriving after the view is gone would
        // otherwise throw.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Rebuilds from scratch: it clears all sections, adds the banner when bannerList is set, adds
     * the goods list when bean is given, then redraws. With both null, the list ends up empty.
     */
    @Override
    public void fillData(HotRecommend bean){
        refreshLayout.finishRefresh();
        mAdapter.clear();

        if (bannerList != null){
            Timber.e(bannerList.toString());
            DelegateAdapter.Adapter adapter = mPresenter.initBannerAdapter(bannerList);
            mAdapter.addAdapter(adapter);
        }


        if (bean != null){
            // Requires getIndex_items() to be non-null whenever bean is.
            List<GoodsBean> beanList = bean.getIndex_items().getItems();
            DelegateAdapter.Adapter adapter = mPresenter.initItemAdapter(beanList);
            mAdapter.addAdapter(adapter);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public String getTitle() {
        // Returns the title passed to newInstance, or null if none was given.
        return title;
    }

    @Override
    protected void lazyLoadData() {
        mPresenter.getData();
    }
}
