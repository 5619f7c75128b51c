/*
 * Drives a goods list screen built on one RecyclerView with vlayout. initAdapter wires a
 * VirtualLayoutManager, a DelegateAdapter and a shared view pool, and the other init methods build
 * section adapters for the view to add: a page grid, a sticky sort bar and the goods rows. getData
 * asks the model for one page of search results, replaces or extends itemList, then calls fillData
 * on the view; the row adapter binds straight from that shared list. Sort-bar taps change sortType
 * or isGrid and then reload or refill, so keyword, pageNum, sortType and isGrid are state shared
 * by the request and the adapters.
 */
package cn.ralsavex.videoleap.mvp.presenter;

import android.app.Application;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.mvp.contract.HomeOtherFragmentContract;
import cn.ralsavex.videoleap.mvp.model.entity.GoodsBean;
import cn.ralsavex.videoleap.mvp.model.entity.HotRecommend;
import cn.ralsavex.videoleap.mvp.model.entity.PageModel;
import cn.ralsavex.videoleap.mvp.ui.activity.GoodsDetailActivity;
import cn.ralsavex.videoleap.mvp.ui.adapter.BaseVLayoutAdapter;
import cn.ralsavex.videoleap.mvp.ui.view.PageGridView;
import cn.ralsavex.videoleap.utils.CommonUtils;
import cn.ralsavex.videoleap.utils.RxUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class HomeOtherFragmentPresenter extends BasePresenter<HomeOtherFragmentContract.Model, HomeOtherFragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Last response from getData, replaced on every successful request.
     */
    private HotRecommend data;
    /**
     * Mode of the latest getData call, kept so the layout toggle can refill the view in the same
     * mode.
     */
    private boolean isLoadMore;//是否加载更多
    /**
     * Page requested last. It starts at 1, rises by one on each load more, and goes back to 1 on a
     * fresh search or a sort tap.
     */
    private int pageNum = 1;
    /**
     * Keyword of the latest search, reused when a sort tap repeats the query.
     */
    private String keyword;
    /**
     * Goods shown by the row adapter. It is cleared on a fresh search and appended to on load
     * more, so it holds every page loaded since the last fresh search.
     */
    private List<GoodsBean> itemList=new ArrayList<>();
    /**
     * Chooses between the two-column grid and the single-column list; it is read only when
     * initItemAdapter runs.
     */
    private boolean isGrid=true;
    /**
     * Sort code sent with each search. The first two sort taps set "1" and "2", and the price tap
     * alternates between "3" and "4".
     */
    private String sortType="1";

    @Inject
    public HomeOtherFragmentPresenter(HomeOtherFragmentContract.Model model, HomeOtherFragmentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // After the base cleanup the injected fields are dropped. Nothing that reads mApplication
        // or mImageLoader, such as the sort taps or row binding, should run after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public DelegateAdapter initAdapter(RecyclerView recyclerView) {
        // The layout manager, adapter and pool are new on each call, so calling this again
        // replaces what the RecyclerView had.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mRootView.getActivity());
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        // Caps held views per view type: type 3 may keep 20, and types 1 and 2 only one each. The
        // same numbers are passed as the second argument of the section adapters below; type 4
        // keeps the pool's default cap.
        viewPool.setMaxRecycledViews(3, 20);
        viewPool.setMaxRecycledViews(1, 1);
        viewPool.setMaxRecycledViews(2, 1);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setRecycledViewPool(viewPool);

        return delegateAdapter;

    }

    /**
     * One-item section holding a PageGridView. Each bind hands it pageModelList and forwards a
     * cell tap to the view as onPageGridClick with the cell position.
     */
    public DelegateAdapter.Adapter initPageAdapter(ArrayList<PageModel> pageModelList) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return new BaseVLayoutAdapter(linearLayoutHelper, 1, R.layout.page_grid_view, 1, mRootView.getActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder viewHolder, int i) {
                PageGridView pageGridView = viewHolder.getView(R.id.page_grid_view);
                pageGridView.setData(pageModelList);
                pageGridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        mRootView.onPageGridClick(position);
                    }
                });
            }
        };
    }

    public DelegateAdapter.Adapter initConditionSelAdapter() {
        // Sort bar that sticks to the top of the list once scrolled past, with a white background
        // and a top margin of 10.
        StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
        stickyLayoutHelper.setStickyStart(true);
        stickyLayoutHelper.setBgColor(Color.WHITE);
        stickyLayoutHelper.setMargin(0, 10, 0, 0);
        return new BaseVLayoutAdapter(stickyLayoutHelper, 2, R.layout.item_condition, 1, mRootView.getActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder viewHolder, int i) {
                viewHolder.setOnClickListener(R.id.fl_arrange, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the flag and the icon change here. initItemAdapter picks its layout
                        // when called, so the new layout shows only if the row adapter is built
                        // again after this refill.
                        isGrid=!isGrid;
                        mRootView.fillData(isLoadMore);
                        viewHolder.setImageResource(R.id.iv_arrange,isGrid?R.drawable.ic_arrange:R.drawable.ic_linear);
                    }
                });
                // Hides the filter cell in this bar.
                viewHolder.setGone(R.id.fl_filter,false);
                final TextView tvAll=viewHolder.getView(R.id.tv_all);
                final TextView tvVolume=viewHolder.getView(R.id.tv_volume);
                final TextView tvPrice=viewHolder.getView(R.id.tv_price);
                viewHolder.setOnClickListener(R.id.tv_all, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A sort tap always starts again at page 1 with the saved keyword, colours
                        // the tapped label as selected and the others as unselected, then reloads.
                        pageNum=1;
                        sortType="1";
                        tvAll.setTextColor(mApplication.getResources().getColor(R.color.color_condition_text_select));
                        tvVolume.setTextColor(mApplication.getResources().getColor(R.color.color_condition_text_unselect));
                        tvPrice.setTextColor(mApplication.getResources().getColor(R.color.color_condition_text_unselect));
                        tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mApplication, R.drawable.sort_default), null);

                        getData(keyword,false);
                    }
                });

                viewHolder.setOnClickListener(R.id.tv_volume, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pageNum=1;
                        sortType="2";
                        tvAll.setTextColor(mApplication.getResources().getColor(R.color.color_condition_text_unselect));
                        tvVolume.setTextColor(mApplication.getResources().getColor(R.color.color_condition_text_select));
                        tvPrice.setTextColor(mApplication.getResources().getColor(R.color.color_condition_text_unselect));
                        tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mApplication, R.drawable.sort_default), null);

                        getData(keyword,false);
                    }
                });

                viewHolder.setOnClickListener(R.id.fl_price, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pageNum=1;
                        // Example: from "1", "2" or "4" a tap gives "3"; from "3" it gives "4", so
                        // repeated taps alternate between the two.
                        sortType=sortType.equals("3")?"4":"3";

                        tvAll.setTextColor(mApplication.getResources().getColor(R.color.color_condition_text_unselect));
                        tvVolume.setTextColor(mApplication.getResources().getColor(R.color.color_condition_text_unselect));
                        tvPrice.setTextColor(mApplication.getResources().getColor(R.color.color_condition_text_select));
                        tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mApplication, R.drawable.sort_default), null);

                        getData(keyword,false);
                    }
                });

            }
        };
    }

    /**
     * Keyword and mode are saved so that the sort taps can repeat the query. Load-more advances
     * pageNum before the request (and steps it back if the request fails), otherwise it goes
     * back to 1.
     */
    public void getData(String keyWord,boolean isLoadMore){
        // The mode is stored for the layout toggle, which refills with fillData(isLoadMore)
        // without a new request.
        this.isLoadMore=isLoadMore;
        this.keyword=keyWord;
        // Example: after pages 1 and 2 are loaded, a load more asks for 3; if it fails, onError
        // steps back to 2, so the next load more asks for 3 again.
        if(isLoadMore){
            pageNum++;
        }else{
            pageNum=1;
        }
        // The request carries pageNum, sortType and keyword as they are now. The subscriber reads
        // this call's isLoadMore parameter, not the field, so a later call cannot change how this
        // response is merged.
        mModel.searchItem(20, pageNum,"1",sortType,"","",keyword,"1","1")
                .compose(RxUtils.applySchedulers(mRootView,!isLoadMore))
                .subscribe(new ErrorHandleSubscriber<HotRecommend>(mErrorHandler) {
                    @Override
                    public void onNext(HotRecommend hotRecommend) {
                        data=hotRecommend;
                        // A fresh search replaces the list and a load more appends to it, so rows
                        // appear in the order the pages arrived.
                        if(!isLoadMore){
                            itemList.clear();
                        }
                        itemList.addAll(hotRecommend.getIndex_items().getItems());
                        mRootView.fillData(isLoadMore);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super passes the error to mErrorHandler, and the loading indicator is
                        // then hidden on failure as well as on success. A failed page is asked
                        // for again by the next load more.
                        super.onError(t);
                        if(isLoadMore){
                            pageNum--;
                        }
                        mRootView.hideLoading();
                    }
                });
    }

    public DelegateAdapter.Adapter initItemAdapter() {
        // The layout helper, row layout and view type all follow isGrid as it is at this call. The
        // grid uses two columns with 5dp gaps and 6dp margins, item_vertical and type 4; the list
        // uses one column, item_hot_recommend and type 3.
        final BaseLayoutHelper layoutHelper;
        if(isGrid){
            layoutHelper=new GridLayoutHelper(2);
            ((GridLayoutHelper)layoutHelper).setHGap(SizeUtils.dp2px(5f));//水平间距
            ((GridLayoutHelper)layoutHelper).setGap(SizeUtils.dp2px(5f));//水平与垂直间距
            layoutHelper.setMarginLeft(SizeUtils.dp2px(6f));
            layoutHelper.setMarginTop(SizeUtils.dp2px(6f));
            layoutHelper.setMarginRight(SizeUtils.dp2px(6f));
            layoutHelper.setMarginBottom(SizeUtils.dp2px(6f));
        }else {
            layoutHelper= new LinearLayoutHelper();
        }
        // The item count passed is the list size at this moment, while binding reads itemList
        // itself. After the list grows or shrinks, the adapter has to be built again.
        return new BaseVLayoutAdapter(layoutHelper, isGrid?4:3, isGrid?R.layout.item_vertical :R.layout.item_hot_recommend, itemList.size(), mRootView.getActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
                // The item is captured per bind, so the click below opens the detail screen for
                // the goods in this row.
                final GoodsBean item=itemList.get(position);

                //商品图片
                mImageLoader.loadImage(mRootView.getActivity(), ImageConfigImpl
                        .builder()
                        .url(item.getPict_url())
                        .imageView(viewHolder.getView(R.id.iv_pic))
                        .placeholder(R.drawable.placeholder_93_dp)
                        .build());
                //商品描述
                viewHolder.setText(R.id.tv_title, item.getTitle())
                        //销量
                        .setText(R.id.tv_volume, String.format("销量 %s", CommonUtils.getFormatNum(item.getVolume()+"")))
                        //原价
                        .setText(R.id.tv_reserve_price, CommonUtils.getStrikeThroughSpan(String.format("天猫价 %s", item.getReserve_price())))
                        //券后价
                        .setText(R.id.tv_final_price, item.getZk_final_price())
                        .setText(R.id.tv_coupon_value, CommonUtils.getCouponValue(!TextUtils.isEmpty(item.getCoupon_info()), item.getReserve_price(), item.getZk_final_price()))
                        .setGone(R.id.iv_tmall,item.isTmall());
                // The two row layouts show the price tag differently. The grid sets a text label,
                // "券后" with a coupon and "折后" without, plus a coupon background; the list uses the
                // qh_price image with a coupon and zk_price without.
                if(isGrid){
                    //如果有优惠券显示券后价
                    viewHolder.setText(R.id.tv_is_zk,!TextUtils.isEmpty(item.getCoupon_info()) ? "券后" : "折后");
                    viewHolder.setBackgroundRes(R.id.fl_coupon,R.drawable.bg_counpon_vertical);
                }else{
                    viewHolder.setImageResource(R.id.iv_is_zk,TextUtils.isEmpty(item.getCoupon_info()) ? R.drawable.zk_price : R.drawable.qh_price);
                }

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodsDetailActivity.start(mRootView.getActivity(),item);
                    }
                });
            }
        };
    }

}
