/*
 * Drives a product search results screen: getData asks the model for one page of 20 goods, keeps
 * the accumulated goods in itemList and tells the view to refill, while the init*Adapter methods
 * build the vlayout sections that show that list and a filter panel. The filter panel keeps its
 * choices as selected flags on GoodsBean objects in itemCategories and cuponList. sureClick turns
 * those flags into the cat, isHasCoupon and isTmall request fields and reruns the search from page
 * one, and setUndo clears the flags. The view has to call initCouponAdapter and receive the
 * category list before setUndo or sureClick walk both lists.
 */
package cn.ralsavex.videoleap.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.mvp.contract.SearchResultContract;
import cn.ralsavex.videoleap.mvp.model.entity.GoodsBean;
import cn.ralsavex.videoleap.mvp.model.entity.HotRecommend;
import cn.ralsavex.videoleap.mvp.ui.activity.GoodsDetailActivity;
import cn.ralsavex.videoleap.mvp.ui.adapter.BaseVLayoutAdapter;
import cn.ralsavex.videoleap.utils.CommonUtils;
import cn.ralsavex.videoleap.utils.RxUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SearchResultPresenter extends BasePresenter<SearchResultContract.Model, SearchResultContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    private String keyword;
    /**
     * Page sent with each request: 1 on a fresh search, raised by one per load more.
     */
    private int pageNum = 1;
    private String sortType = "1";
    /**
     * Every loaded good across pages, read by the item adapter; cleared on a fresh search and
     * appended to on load more.
     */
    private List<GoodsBean> itemList = new ArrayList<>();
    private boolean isGrid = true;
    private boolean isLoadMore;
    private String isTmall = "0";
    private String isHasCoupon = "0";
    private String cat = "";
    /**
     * Categories from the first successful response, copied once and then kept, so later pages and
     * reruns never replace them or their selected flags.
     */
    private List<GoodsBean> itemCategories;
    /**
     * The two coupon panel entries built by initCouponAdapter; the entry with id "1" drives
     * isHasCoupon and the one with id "2" drives isTmall.
     */
    List<GoodsBean> cuponList;
    private boolean isUndo = false;

    @Inject
    public SearchResultPresenter(SearchResultContract.Model model, SearchResultContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void changeGrid() {
        this.isGrid = !isGrid;
    }

    public boolean isGrid() {
        return isGrid;
    }

    public void search(String query) {
        getData(query, false);
    }


    /**
     * Wires a VirtualLayoutManager, a DelegateAdapter built on it and a shared view pool into the
     * RecyclerView, and returns the DelegateAdapter so the caller can add the section adapters
     * built below.
     */
    public DelegateAdapter initAdapter(RecyclerView recyclerView) {
        //1、构建VirtualLayoutManager
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mRootView.getActivity());
        //2、构建RecyclerView.RecycledViewPool
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        // View types 1 and 2 each keep up to 20 recycled views; the item adapter uses type 2 in
        // grid mode and 1 in list mode, and the category adapter also uses type 2.
        viewPool.setMaxRecycledViews(1, 20);
        viewPool.setMaxRecycledViews(2, 20);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setRecycledViewPool(viewPool);
        return delegateAdapter;
    }

    /**
     * A fresh search resets pageNum and replaces itemList; a load more asks for the next page and
     * appends. For example, a fresh search then two load mores request pages 1, 2 and 3 and leave
     * 60 goods in itemList if each page returns 20.
     */
    public void getData(String query, boolean isloadmore) {

        this.isLoadMore = isloadmore;
        this.keyword = query;
        if (isloadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // The filters come from the fields sureClick sets; the second argument to applySchedulers
        // is true only for a fresh search.
        mModel.searchItem(20, pageNum, isTmall, sortType, "", cat, query, isHasCoupon, "1").compose(RxUtils.applySchedulers(mRootView, !isLoadMore))
                .subscribe(new ErrorHandleSubscriber<HotRecommend>(mErrorHandler) {
                    @Override
                    public void onNext(HotRecommend hotRecommend) {
                        List<GoodsBean> items = hotRecommend.getIndex_items().getItems();
                        List<GoodsBean> itemCategories = hotRecommend.getIndex_items().getItemCategories();
                        // Only the first response fills the category panel, and the copy keeps
                        // later responses from changing the list the panel shows.
                        if (SearchResultPresenter.this.itemCategories == null) {
                            SearchResultPresenter.this.itemCategories = new ArrayList<>(itemCategories);
                            mRootView.fillConditionData(SearchResultPresenter.this.itemCategories);
                        }
                        // This reads the captured parameter, not the isLoadMore field, so a newer
                        // getData call that overwrites the field cannot change how this response
                        // is merged.
                        if (!isloadmore) {
                            itemList.clear();
                        }
                        itemList.addAll(items);
                        mRootView.fillData(isloadmore);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed page is asked for again by the next load more.
                        if (isloadmore) {
                            pageNum--;
                        }
                    }
                });
    }

    /**
     * The layout helper and item layout are chosen from isGrid when the adapter is built: two
     * columns with 5 dp gaps, or one column. After changeGrid the caller needs a new adapter for
     * the layout to switch, and itemList.size() is also read only once, here.
     */
    public DelegateAdapter.Adapter initItemAdapter() {
        BaseLayoutHelper layoutHelper;
        if (isGrid) {
            layoutHelper = new GridLayoutHelper(2);
            ((GridLayoutHelper) layoutHelper).setHGap(SizeUtils.dp2px(5));
            ((GridLayoutHelper) layoutHelper).setGap(SizeUtils.dp2px(5));
        } else {
            layoutHelper = new LinearLayoutHelper();
        }
        return new BaseVLayoutAdapter(layoutHelper, isGrid ? 2 : 1, isGrid ? R.layout.item_vertical : R.layout.item_hot_recommend, itemList.size(), mRootView.getActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                final GoodsBean item = itemList.get(position);
                mImageLoader.loadImage(mRootView.getActivity(), ImageConfigImpl.builder().url(item.getPict_url()).imageView(holder.getView(R.id.iv_pic)).placeholder(R.drawable.placeholder_93_dp).build());
                holder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_volume, String.format("销量 %s", CommonUtils.getFormatNum(item.getVolume() + "")))
                        .setText(R.id.tv_reserve_price, CommonUtils.getStrikeThroughSpan(String.format("天猫价 %s", item.getReserve_price())))
                        .setText(R.id.tv_final_price, item.getZk_final_price())
                        .setText(R.id.tv_coupon_value, CommonUtils.getCouponValue(!TextUtils.isEmpty(item.getCoupon_info()), item.getReserve_price(), item.getZk_final_price()))
                        .setGone(R.id.iv_tmall, item.isTmall());
                // Grid rows show the discount kind as text on a coupon background, list rows as an
                // image; in both an empty coupon_info picks the no coupon variant.
                if (isGrid) {
                    holder.setText(R.id.tv_is_zk, TextUtils.isEmpty(item.getCoupon_info()) ? "折后" : "券后");
                    holder.setBackgroundRes(R.id.fl_coupon, R.drawable.bg_counpon_vertical);
                } else {
                    holder.setImageResource(R.id.iv_is_zk, TextUtils.isEmpty(item.getCoupon_info())?R.drawable.zk_price:R.drawable.qh_price);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsDetailActivity.start(mRootView.getActivity(),item);
                    }
                });
            }
        };
    }

    /**
     * Builds a one row title section; type is both the view type given to the adapter and the
     * switch for the title text, 1 giving one title and any other value the other.
     */
    public DelegateAdapter.Adapter initConditionHeadAdapter(int type) {
        return new BaseVLayoutAdapter(new LinearLayoutHelper(), type,
                R.layout.item_head_title, 1, mRootView.getActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.setText(R.id.tv_title, type == 1 ? "宝贝详情" : "折扣优惠");
            }
        };
    }

    /**
     * Builds the category chips, three per row with 8 dp gaps and side margins. Taps change the
     * selected flags on the passed list itself, so sureClick sees them only if that list is the
     * presenter's itemCategories.
     */
    public DelegateAdapter.Adapter initConditionCategoryAdapter(final List<GoodsBean> itemCategories) {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setGap(SizeUtils.dp2px(8));
        gridLayoutHelper.setHGap(SizeUtils.dp2px(8));
        gridLayoutHelper.setMarginLeft(SizeUtils.dp2px(8));
        gridLayoutHelper.setMarginRight(SizeUtils.dp2px(8));
        return new BaseVLayoutAdapter(gridLayoutHelper, 2, R.layout.item_hot_keyword, itemCategories.size(), mRootView.getActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                final GoodsBean item = itemCategories.get(position);
                holder.setText(R.id.tv_hot_keyword, item.getCategory_name());
                holder.setBackgroundRes(R.id.tv_hot_keyword, item.isSelected() ? R.drawable.bg_hot_keyword_select : R.drawable.bg_hot_keyword_unselect);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single choice with toggle: the old index is found, every flag cleared,
                        // and the tapped chip set only if it was not already the selected one.
                        // With index 2 selected, tapping 2 leaves nothing selected and tapping 0
                        // selects only 0.
                        int selectIndex = -1;
                        for (int i = 0; i < itemCategories.size(); i++) {
                            if (itemCategories.get(i).isSelected()) {
                                selectIndex = i;
                            }
                        }
                        for (GoodsBean bean : itemCategories) {
                            bean.setSelected(false);
                        }
                        if (selectIndex!=position)
                        item.setSelected(true);
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    /**
     * Each call builds a new cuponList, replacing the earlier list and the selections on it.
     */
    public DelegateAdapter.Adapter initCouponAdapter() {
        cuponList = new ArrayList<>();
        GoodsBean bean1 = new GoodsBean();
        bean1.setCategory_id("1");
        cuponList.add(bean1);
        GoodsBean bean2 = new GoodsBean();
        bean2.setCategory_id("2");
        cuponList.add(bean2);
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setGap(SizeUtils.dp2px(8));
        gridLayoutHelper.setHGap(SizeUtils.dp2px(8));
        gridLayoutHelper.setMarginLeft(SizeUtils.dp2px(8));
        gridLayoutHelper.setMarginRight(SizeUtils.dp2px(8));
        return new BaseVLayoutAdapter(gridLayoutHelper, 4, R.layout.item_hot_keyword, cuponList.size(), mRootView.getActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                final GoodsBean item = cuponList.get(position);
                // Position 0 is the id "1" entry and position 1 the id "2" entry, matching how
                // sureClick maps them to isHasCoupon and isTmall.
                if (position == 0) {
                    holder.setText(R.id.tv_hot_keyword, "优惠券商品");
                } else {
                    holder.setText(R.id.tv_hot_keyword, "天猫商品");
                }
                holder.setBackgroundRes(R.id.tv_hot_keyword, item.isSelected() ? R.drawable.bg_hot_keyword_select : R.drawable.bg_hot_keyword_unselect);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the category chips, each coupon chip toggles on its own, so both
                        // can be on at once.
                        item.setSelected(!item.isSelected());
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    /**
     * Clears the selections in both panels without touching cat, isHasCoupon or isTmall, so the
     * current results keep their filters until sureClick runs; it returns early until the first
     * response has filled itemCategories.
     */
    public void setUndo(boolean isUndo) {
        if (this.itemCategories == null)
            return;
        this.isUndo = isUndo;
        for (GoodsBean bean:itemCategories){
            bean.setSelected(false);
        }
        for (GoodsBean bean:cuponList) {
            bean.setSelected(false);
        }
    }

    /**
     * Copies the panel selections into the request filters, then reruns the search from page 1.
     * cat is the selected category, or "" when none is selected. itemCategories and cuponList
     * must both be non-null.
     */
    public void sureClick() {
        cat = "";
        // If more than one category were flagged the last would win; the category click handler
        // leaves at most one flagged.
        for (GoodsBean bean : itemCategories) {
            if (bean.isSelected()) {
                cat = bean.getCategory_id();
            }
        }
        // Entries are matched by id rather than position, and each filter is written both ways, so
        // turning a chip off sends "0" again.
        for (GoodsBean bean : cuponList) {
            if (bean.getCategory_id().equals("1")) {
                if (bean.isSelected()) {
                    isHasCoupon = "1";
                } else {
                    isHasCoupon = "0";
                }
            }
            if (bean.getCategory_id().equals("2")) {
                if (bean.isSelected()) {
                    isTmall = "1";
                }else {
                    isTmall = "0";
                }
            }
        }
        getData(keyword, false);
    }
}
