/*
 * Drives a home recommendation list. It puts a virtual-layout DelegateAdapter on a RecyclerView,
 * builds an auto-playing banner section and a goods list section as adapters, and loads the
 * recommendation data through the model. getData fetches the data, shuffles the goods in place,
 * caches the result in data and passes it to the view's fillData; randomSortData reuses that cache
 * to reshuffle without another request. The view is expected to call initRecyclerView first and
 * add the adapters from initBannerAdapter and initItemAdapter to the DelegateAdapter it returns.
 * Banner clicks open a search, and goods clicks open a detail screen.
 */
package cn.ralsavex.videoleap.mvp.presenter;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.mvp.contract.HomeRecommendContract;
import cn.ralsavex.videoleap.mvp.model.entity.GoodsBean;
import cn.ralsavex.videoleap.mvp.model.entity.HotRecommend;
import cn.ralsavex.videoleap.mvp.model.entity.TbIndexCategoryItem;
import cn.ralsavex.videoleap.mvp.ui.activity.GoodsDetailActivity;
import cn.ralsavex.videoleap.mvp.ui.activity.SearchResultActivity;
import cn.ralsavex.videoleap.mvp.ui.adapter.BaseVLayoutAdapter;
import cn.ralsavex.videoleap.utils.CommonUtils;
import cn.ralsavex.videoleap.utils.GlideImageLoader;
import cn.ralsavex.videoleap.utils.RxUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class HomeRecommendPresenter extends BasePresenter<HomeRecommendContract.Model, HomeRecommendContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Last response from getData. It stays null until the first load succeeds, and while it is
     * null randomSortData falls back to a fresh request.
     */
    private HotRecommend data;

    @Inject
    public HomeRecommendPresenter(HomeRecommendContract.Model model, HomeRecommendContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    /**
     * Returns the DelegateAdapter installed on recyclerView; nothing appears until section
     * adapters are added to it.
     */
    public DelegateAdapter initRecyclerView(RecyclerView recyclerView) {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mRootView.getActivity());
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        // View type 1 may keep up to 20 recycled holders in this pool, which the RecyclerView uses
        // instead of its default pool.
        recycledViewPool.setMaxRecycledViews(1, 20);
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setRecycledViewPool(recycledViewPool);
        return delegateAdapter;
    }

    /**
     * Builds a one-item section holding a banner whose pages are the image URLs of bannerList. The
     * list is read on every bind, so changes to it show on the next rebind.
     */
    public DelegateAdapter.Adapter initBannerAdapter(ArrayList<TbIndexCategoryItem> bannerList) {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        return new BaseVLayoutAdapter(singleLayoutHelper, 1, R.layout.banner_layout, 1, mRootView.getActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                Banner banner = holder.getView(R.id.banner);
                //设置banner样式
                banner.setBannerStyle(1);
                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader());
                //设置图片集合
                List<String> images = new ArrayList<>();
                // Images are added in bannerList order, so page index n maps back to bannerList
                // entry n in the click handler.
                for (TbIndexCategoryItem item : bannerList) {
                    images.add(item.getImageUrl());
                }
                banner.setImages(images);
                //设置banner动画效果
                banner.setBannerAnimation(Transformer.Default);
                //设置自动轮播，默认为true
                banner.isAutoPlay(true);
                //设置轮播时间
                banner.setDelayTime(1500);
                //设置指示器位置（当banner模式中有指示器时）
                banner.setIndicatorGravity(6);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("parentTitle", mRootView.getTitle());
                        map.put("childTitle", String.format("%s - %s", mRootView.getTitle(), bannerList.get(position).getTitle()));
                        SearchResultActivity.start(mRootView.getActivity(), bannerList.get(position).getKeyword());
                    }
                });
                //banner设置方法全部调用完毕时最后调用
                banner.start();
            }
        };
    }

    /**
     * Requests the index items from the model on the schedulers set by RxUtils, with errors routed
     * to mErrorHandler. On failure onNext never runs, so data keeps its old value and hideLoading
     * is not reached from here.
     */
    public void getData() {
        mModel.getIndexItems("1")
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<HotRecommend>(mErrorHandler) {
                    @Override
                    public void onNext(HotRecommend hotRecommend) {
                        // The same object is cached before it is shuffled, so the stored data and
                        // what the view receives share one shuffled list.
                        data = hotRecommend;
                        Collections.shuffle(hotRecommend.getIndex_items().getItems());
                        mRootView.fillData(hotRecommend);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Builds a linear section with one row per goods item; the row count is taken from
     * items.size() when the adapter is created.
     */
    public DelegateAdapter.Adapter initItemAdapter(List<GoodsBean> items) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return new BaseVLayoutAdapter(linearLayoutHelper, 2, R.layout.item_hot_recommend, items.size(), mRootView.getActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                GoodsBean item = items.get(position);
                mImageLoader.loadImage(mRootView.getActivity(), ImageConfigImpl.builder()
                        .url(item.getPict_url())
                        .imageView(holder.getView(R.id.iv_pic))
                        .placeholder(R.drawable.placeholder_93_dp)
                        .build());
                // Sales volume is turned into a string before formatting. The badge shows zk_price
                // when coupon info is empty and qh_price otherwise, and the same emptiness check
                // tells getCouponValue whether a coupon applies.
                holder.setText(R.id.tv_volume, String.format("销量 %s", CommonUtils.getFormatNum(item.getVolume() + "")))
                        .setText(R.id.tv_reserve_price, CommonUtils.getStrikeThroughSpan(String.format("天猫价 ￥%s", item.getReserve_price())))
                        .setImageResource(R.id.iv_is_zk, TextUtils.isEmpty(item.getCoupon_info()) ? R.drawable.zk_price : R.drawable.qh_price)
                        .setText(R.id.tv_final_price, item.getZk_final_price())
                        .setText(R.id.tv_coupon_value, CommonUtils.getCouponValue(!TextUtils.isEmpty(item.getCoupon_info()), item.getReserve_price(), item.getZk_final_price()));
                TextView tvTitle = holder.getView(R.id.tv_title);
                if (item.isTmall()) {
                    // The leading space is a placeholder. The span below covers index 0 to 1, so
                    // that one space is drawn as the bitmap and the title follows it; for example,
                    // " Shoes" renders as the icon followed by "Shoes".
                    String content = " " + item.getTitle();
                    ImageSpan span = new ImageSpan(mRootView.getActivity(), BitmapFactory.decodeResource(mRootView.getActivity().getResources(), R.drawable.tmall));
                    SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                    ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTitle.setText(ssb);
                } else {
                    tvTitle.setText(item.getTitle());
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the bound GoodsBean itself to the detail screen.
                        GoodsDetailActivity.start(mRootView.getActivity(), item);
                    }
                });
            }
        };
    }

    /**
     * Reshuffles the cached goods in place and refills the view without a request; before any
     * successful load it calls getData instead.
     */
    public void randomSortData() {
        if (data != null) {
            Collections.shuffle(data.getIndex_items().getItems());
            mRootView.fillData(data);
        } else {
            getData();
        }
    }
}
