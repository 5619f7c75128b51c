/*
 * A lazily loaded home tab that shows one category's sub-items as a paged grid, a condition
 * selector and an item list, all held in one vlayout DelegateAdapter obtained from the presenter.
 * initData reads the sub-items, keyword and title from the arguments and turns each sub-item into
 * a PageModel. The first visible load, pull-to-refresh and load-more all call the presenter's
 * getData with the keyword. The presenter's reply arrives in fillData(boolean), which stops the
 * matching indicator and rebuilds every section. Tapping a grid cell opens search results for that
 * sub-item's keyword.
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
import cn.ralsavex.videoleap.di.component.DaggerHomeOtherFragmentComponent;
import cn.ralsavex.videoleap.mvp.contract.HomeOtherFragmentContract;
import cn.ralsavex.videoleap.mvp.model.entity.PageModel;
import cn.ralsavex.videoleap.mvp.model.entity.TbIndexCategoryItem;
import cn.ralsavex.videoleap.mvp.presenter.HomeOtherFragmentPresenter;
import cn.ralsavex.videoleap.mvp.ui.activity.SearchResultActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeOtherFragmentFragment extends BaseLazyLoadFragment<HomeOtherFragmentPresenter> implements HomeOtherFragmentContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * One PageModel per sub-item, added in the same order as list, so a grid position is also an
     * index into list.
     */
    private ArrayList<PageModel> pageModelList;

    private DelegateAdapter mAdapter;

    private ArrayList<TbIndexCategoryItem> list;

    private String keyword;

    private String title;

    /**
     * Values are kept in the arguments Bundle so the fragment can be recreated with them; initData
     * reads back the same three keys.
     */
    public static HomeOtherFragmentFragment newInstance(ArrayList<TbIndexCategoryItem> list, String keyword, String title) {
        HomeOtherFragmentFragment fragment = new HomeOtherFragmentFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("key_data", list);
        args.putString("key_word", keyword);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeOtherFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_other, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pageModelList = new ArrayList<>();
        // Every later fill adds its sections to this single adapter.
        mAdapter = mPresenter.initAdapter(recyclerView);

        list = getArguments().getParcelableArrayList("key_data");

        title = getArguments().getString("title");
        keyword = getArguments().getString("key_word");


        // Iterates list without a null check, so the arguments must carry a list under key_data.
        for (TbIndexCategoryItem item : list){
            pageModelList.add(new PageModel(getActivity(), item.getTitle(), item.getImageUrl()));
        }

        initRefreshLayout();
    }

    private void initRefreshLayout(){
        refreshLayout.setEnableLoadMore(true);
        // Load-more passes true and pull-to-refresh passes false; fillData(boolean) reads the same
        // flag to decide which indicator to stop.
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
                mPresenter.getData(keyword, false);
            }
        });
    }

    /**
     * Adds the grid built from pageModelList and then the condition selector; the add order is the
     * on-screen order, and callers clear first so these two always lead.
     */
    private void fillData(){
        DelegateAdapter.Adapter adapter = mPresenter.initPageAdapter(pageModelList);
        mAdapter.addAdapter(adapter);

        adapter = mPresenter.initConditionSelAdapter();
        mAdapter.addAdapter(adapter);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageGridClick(int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentTitle", title);
        map.put("childTitle", String.format("%s - %s", title, list.get(position).getTitle()));

        // position indexes list directly because the grid was built from list in order.
        SearchResultActivity.start(mContext, list.get(position).getKeyword());
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops both indicators, since the finished request may have come from either gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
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
     * Whichever gesture started the load, only its indicator is stopped; the sections are then
     * recreated as grid, selector and item list, so a load-more rebuilds the whole view too.
     */
    @Override
    public void fillData(boolean isLoadMore) {
        if (isLoadMore){
            refreshLayout.finishLoadMore();
        }else {
            refreshLayout.finishRefresh();
        }

        // Clearing first keeps sections from piling up; without it, each load would add another
        // grid and selector below the old ones.
        mAdapter.clear();

        fillData();

        DelegateAdapter.Adapter adapter = mPresenter.initItemAdapter();
        mAdapter.addAdapter(adapter);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoadData() {
        // The first visible load is treated as a refresh (false), using the keyword from the
        // arguments.
        mPresenter.getData(keyword, false);
    }
}
