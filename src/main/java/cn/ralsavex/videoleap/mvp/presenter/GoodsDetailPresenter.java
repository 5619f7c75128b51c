/*
 * Presenter for a goods detail screen. It wires a vlayout DelegateAdapter into a RecyclerView and
 * builds one section adapter per block: a header with an image banner, prices and a coupon button;
 * centred title rows; a WebView for the detail page; keyword tags; a shop card with an evaluation
 * grid; and a two-column recommendation grid. getData stores the fetched detail in taoBaoGoods and
 * shows it with no recommendations. When the web section's page finishes loading, guessLike
 * fetches recommendations and shows the stored detail again with them, so getData's result should
 * arrive before that page finishes. getTaoKouLing and createShortUrl are separate requests whose
 * results go straight to the view.
 */
package cn.ralsavex.videoleap.mvp.presenter;

import android.app.Application;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.app.Constants;
import cn.ralsavex.videoleap.mvp.contract.GoodsDetailContract;
import cn.ralsavex.videoleap.mvp.model.entity.GoodsBean;
import cn.ralsavex.videoleap.mvp.model.entity.HotRecommend;
import cn.ralsavex.videoleap.mvp.model.entity.KouLing;
import cn.ralsavex.videoleap.mvp.model.entity.ShortUrl;
import cn.ralsavex.videoleap.mvp.model.entity.TaoBaoGoods;
import cn.ralsavex.videoleap.mvp.ui.activity.GoodsDetailActivity;
import cn.ralsavex.videoleap.mvp.ui.adapter.BaseVLayoutAdapter;
import cn.ralsavex.videoleap.mvp.ui.view.PreCacheLayoutManager;
import cn.ralsavex.videoleap.utils.CommonUtils;
import cn.ralsavex.videoleap.utils.GlideImageLoader;
import cn.ralsavex.videoleap.utils.RxUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.Model, GoodsDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Shared between getData, which sets it, and guessLike, which passes it back to the view; it
     * is null until getData's request succeeds.
     */
    private TaoBaoGoods taoBaoGoods;
    private int pageNum = 1;
    /**
     * Used as the result count for every guessLike request.
     */
    private int pageSize = 20;
    /**
     * Guards the WebView section so its settings and URL are applied on the first bind only; later
     * rebinds of that section leave the loaded page alone.
     */
    private boolean isFirstLoad = true;

    @Inject
    public GoodsDetailPresenter(GoodsDetailContract.Model model, GoodsDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the injected references after the base teardown means the presenter no longer
        // holds the Application or the loaders once the screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Creates the layout manager, a shared view pool and the DelegateAdapter, attaches all three
     * to the RecyclerView and returns the adapter so the section adapters built below can be added
     * to it.
     */
    public DelegateAdapter initAdapter(RecyclerView recyclerView) {
        PreCacheLayoutManager layoutManager = new PreCacheLayoutManager(mRootView.getActivity());
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        //最好为每种adapter设置
        recycledViewPool.setMaxRecycledViews(1, 1);
        recycledViewPool.setMaxRecycledViews(2, 1);
        recycledViewPool.setMaxRecycledViews(3, 1);
        recycledViewPool.setMaxRecycledViews(4, 1);
        recycledViewPool.setMaxRecycledViews(5, 1);
        recycledViewPool.setMaxRecycledViews(6, 1);
        // View types 1 to 6 are single-item sections, so one recycled view each is enough; type 7
        // is the recommendation grid, which has many cells, so it keeps four.
        recycledViewPool.setMaxRecycledViews(7, 4);
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setMeasurementCacheEnabled(true);
        layoutManager.setmExtraSpace(2);
        // The pool and the layout manager are set before the adapter, so the first layout pass
        // already uses them.
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    /**
     * Single-item header section with view type 1, bound from the GoodsBean passed in at creation.
     */
    public DelegateAdapter.Adapter initHeadAdapter(GoodsBean bean) {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        return new BaseVLayoutAdapter(helper, 1, R.layout.item_goods_detail_head_layout, 1, mRootView.getActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                HotRecommend.SmallImagesBean smallImages = bean.getSmall_images();
                initBanner(smallImages, holder.getView(R.id.banner));
                boolean hasCoupon;
                // A coupon counts as present when coupon_info is non-empty. For example, an empty
                // coupon_info gives hasCoupon false, which selects the zk_price icon, hides the
                // validity row and makes the button open bean.getUrl().
                hasCoupon = !TextUtils.isEmpty(bean.getCoupon_info());
                // setGone(id, hasCoupon) shows the validity-period row only when there is a coupon
                // and removes it from the layout otherwise.
                holder.setText(R.id.tv_title, CommonUtils.getTmallSpan(mRootView.getActivity(), bean.getTitle()))
                        .setText(R.id.tv_volume, String.format("销量 %s", CommonUtils.getFormatNum("" + bean.getVolume())))
                        .setText(R.id.tv_reserve_price, CommonUtils.getStrikeThroughSpan(String.format("天猫价 %s", bean.getReserve_price())))
                        .setImageResource(R.id.iv_is_zk, !hasCoupon ? R.drawable.zk_price : R.drawable.qh_price)
                        .setText(R.id.tv_final_price, bean.getZk_final_price())
                        .setText(R.id.tv_coupon_value, CommonUtils.getCouponValue(!TextUtils.isEmpty(bean.getCoupon_info()), bean.getReserve_price(), bean.getZk_final_price()))
                        .setText(R.id.tv_time, String.format("使用期限：%s - %s", bean.getCoupon_start_time(), bean.getCoupon_end_time()))
                        .setGone(R.id.tv_time, hasCoupon)
                        .setText(R.id.tv_type_name, TextUtils.isEmpty(bean.getCoupon_info()) ? "折扣购买" : "去淘宝领券");
                holder.getView(R.id.rl_get_coupon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without coupon info the button opens the plain item URL; with a coupon
                        // it opens the coupon share URL.
                        if (TextUtils.isEmpty(bean.getCoupon_info())) {
                            //折扣购买
                            mRootView.openTaobao(bean.getUrl());
                        } else {
                            //去淘宝领卷
                            mRootView.openTaobao(bean.getCoupon_share_url());
                        }
                    }
                });
            }
        };
    }

    /**
     * Configures the banner with the item's small images, with manual swiping only because
     * auto-play is off.
     */
    private void initBanner(HotRecommend.SmallImagesBean smallImages, Banner mBannerHead) {
        mBannerHead.setBannerStyle(2);
        //设置图片加载器
        mBannerHead.setImageLoader(new GlideImageLoader());
        // Copies the image strings into a new list before handing them to the banner.
        List<String> list = new ArrayList<>(smallImages.getString());
        //设置图片集合
        mBannerHead.setImages(list);
        //设置banner动画效果
        mBannerHead.setBannerAnimation(Transformer.Default);
        //关闭自动轮播
        mBannerHead.isAutoPlay(false);
        //设置指示器位置（当banner模式中有指示器时）
        mBannerHead.setIndicatorGravity(7);
        //banner设置方法全部调用完毕时最后调用
        mBannerHead.start();
    }

    /**
     * Single-item section with view type 5 that loads the item's detail URL into a WebView and
     * uses the page-finished callback to start guessLike.
     */
    public DelegateAdapter.Adapter initWebAdapter(GoodsBean bean) {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        return new BaseVLayoutAdapter(helper, 5, R.layout.item_goods_detail_web, 1, mRootView.getActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                if (isFirstLoad) {
                    WebView webView = holder.getView(R.id.web_view);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setAllowFileAccess(true);
                    webView.getSettings().setLoadsImagesAutomatically(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setUseWideViewPort(true);
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.loadUrl(bean.getDetailUrl());
                    isFirstLoad = false;
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // Returns without requesting recommendations when mModel is null, so a
                            // page that finishes loading late does not call into a torn-down
                            // model.
                            if (mModel == null) return;
                            guessLike();
                        }
                    });
                }
            }
        };
    }

    /**
     * The request URL is the item id inserted twice between three constant fragments. On success
     * the result is kept in taoBaoGoods and shown with a null recommendation list; failures go to
     * mErrorHandler.
     */
    public void getData(String id) {
        String url = Constants.URL_TAO_BAO_GOODS + id + Constants.URL_TAO_BAO_GOODS_SUFFIX_1 + id + Constants.URL_TAO_BAO_GOODS_SUFFIX_2;
        mModel.getTaobaoGoodsDetail(url)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaoBaoGoods>(mErrorHandler) {
                    @Override
                    public void onNext(TaoBaoGoods taoBaoGoods) {
                        GoodsDetailPresenter.this.taoBaoGoods=taoBaoGoods;
                        Timber.e(taoBaoGoods.toString());
                        // Recommendations are null here; guessLike later calls showTaobaoDetail
                        // again with the same detail and its result.
                        mRootView.showTaobaoDetail(taoBaoGoods, null);
                    }
                });
    }

    /**
     * Single-item section with view type 2 that fills a TagFlowLayout with one tag per keyword.
     */
    public DelegateAdapter.Adapter initEvaluateAdapter(List<TaoBaoGoods.KeyWord>  keyWords) {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setMarginTop(10);
        return new BaseVLayoutAdapter(helper, 2, R.layout.item_goods_detail_evaluate_tag, 1, mRootView.getActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TagFlowLayout flowLayout = holder.getView(R.id.flow_layout);
                flowLayout.setAdapter(new TagAdapter<TaoBaoGoods.KeyWord>(keyWords) {
                    @Override
                    public View getView(FlowLayout parent, int position, TaoBaoGoods.KeyWord keyWord) {
                        TextView tv = (TextView) LayoutInflater.from(mRootView.getActivity()).inflate(R.layout.goods_detail_tag_layout,
                                flowLayout, false);
                        // Each tag reads the word, two spaces, then the count; for example, a word
                        // "good" with count 12 shows "good  12".
                        tv.setText(keyWord.getWord() + "  " + keyWord.getCount());
                        return tv;
                    }
                });
            }
        };
    }

    /**
     * Single-item section with view type 3 showing the shop image, title and marketplace badge,
     * plus a grid of seller evaluations.
     */
    public DelegateAdapter.Adapter initSellerAdapter(List<TaoBaoGoods.SellerEvaluate>  sellerEvaluates, GoodsBean bean) {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setMarginTop(10);
        return new BaseVLayoutAdapter(helper, 3, R.layout.item_goods_detail_shop_info, 1, mRootView.getActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                mImageLoader.loadImage(mRootView.getActivity(), ImageConfigImpl
                        .builder()
                        .url(bean.getWhite_image())
                        .placeholder(R.drawable.placeholder_93_dp)
                        .imageView(holder.getView(R.id.iv_shop_pic))
                        .build());
                // setVisible hides the badge without freeing its space, so the shop name keeps the
                // same position whether or not the badge shows.
                holder.setText(R.id.tv_shop_name, bean.getShop_title())
                        .setVisible(R.id.iv_tmall, bean.isTmall());
                GridView gridView = holder.getView(R.id.gv_evaluate);
                // A new EvalateAdapter is created on every bind, over the same list that was given
                // at creation.
                gridView.setAdapter(new EvalateAdapter(sellerEvaluates));
            }
        };
    }

    /**
     * Title row whose view type is supplied by the caller, so each title section keeps its own
     * type in the shared pool.
     */
    public DelegateAdapter.Adapter initHeadGoodsDetail(int type) {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setMarginTop(10);
        return new BaseVLayoutAdapter(helper, type, R.layout.item_head_title_center, 1, mRootView.getActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // Type 4 gets the detail heading; any other type gets the recommendation heading.
                holder.setText(R.id.tv_title, type == 4 ? "宝贝详情" : "猜您喜欢");
            }
        };
    }

    /**
     * Requests pageSize recommendations and shows them with the detail stored by getData; if that
     * has not arrived, taoBaoGoods is still null when passed.
     */
    public void guessLike(){
        // The page index is random in 0..19, so each call may return a different set.
        this.mModel.guessLike(new Random().nextInt(20), pageSize).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<HotRecommend>(mErrorHandler){
            @Override
            public void onNext(HotRecommend recommend) {
                mRootView.showTaobaoDetail(taoBaoGoods,recommend);
            }
        });
    }

    /**
     * Two-column grid section with view type 7 and 5 dp gaps, one cell per GoodsBean.
     */
    public DelegateAdapter.Adapter initLikeAdapter(List<GoodsBean> mItem) {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        layoutHelper.setHGap(SizeUtils.dp2px(5));
        layoutHelper.setGap(SizeUtils.dp2px(5));
        // The item count is fixed at mItem.size() when the adapter is built, so later changes to
        // the list size are not reflected by this adapter.
        return new BaseVLayoutAdapter(layoutHelper, 7, R.layout.item_vertical, mItem.size(), mRootView.getActivity()) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                GoodsBean item = mItem.get(position);
                mImageLoader.loadImage(mRootView.getActivity(), ImageConfigImpl
                        .builder()
                        .url(item.getPict_url())
                        .imageView(holder.getView(R.id.iv_pic))
                        .placeholder(R.drawable.placeholder_93_dp)
                        .build());

                // Here setGone shows the marketplace badge only when isTmall is true and removes
                // it otherwise.
                holder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_volume, String.format("销量 %s", CommonUtils.getFormatNum("" + item.getVolume())))
                        .setText(R.id.tv_reserve_price, CommonUtils.getStrikeThroughSpan(String.format("天猫价 %s", item.getReserve_price())))
                        .setText(R.id.tv_final_price, item.getZk_final_price())
                        .setText(R.id.tv_coupon_value, CommonUtils.getCouponValue(!TextUtils.isEmpty(item.getCoupon_info()), item.getReserve_price(), item.getZk_final_price()))
                        .setGone(R.id.iv_tmall, item.isTmall());

                // The price label depends on whether coupon_info is empty, matching the coupon
                // test used by the header.
                holder.setText(R.id.tv_is_zk, TextUtils.isEmpty(item.getCoupon_info())?"折后":"券后");
                holder.setBackgroundRes(R.id.fl_coupon,R.drawable.bg_counpon_vertical);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a recommendation opens another detail screen for that item.
                        GoodsDetailActivity.start(mRootView.getActivity(),item);
                    }
                });
            }
        };
    }

    /**
     * ListView-style adapter for the shop evaluation grid; each cell shows a title and a level
     * label whose colour comes from getColor.
     */
    class EvalateAdapter extends BaseAdapter {

        private List<TaoBaoGoods.SellerEvaluate> evaluates;

        public EvalateAdapter(List<TaoBaoGoods.SellerEvaluate> evaluates) {
            this.evaluates = evaluates;
        }

        @Override
        public int getCount() {
            // A null list yields zero cells, but getItem and getView index the list directly.
            return evaluates == null ? 0 : evaluates.size();
        }

        @Override
        public Object getItem(int i) {
            return evaluates.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // A recycled cell is reused and only inflated when none is supplied; its views are
            // looked up again on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(mRootView.getActivity()).inflate(R.layout.item_goods_detail_shop_evaluate, viewGroup, false);
            }
            TextView title = convertView.findViewById(R.id.tv_title);
            RoundTextView rText = convertView.findViewById(R.id.tv_goods_desc);
            TaoBaoGoods.SellerEvaluate evaluate = evaluates.get(position);
            title.setText(evaluate.getTitle());
            rText.getDelegate().setBackgroundColor(getColor(evaluate.getLevel()));
            rText.setText(evaluate.getLevelText());
            return convertView;
        }

        /**
         * 0：蓝色
         * 1：主题色
         * 其他：浅蓝色
         */
        private int getColor(String level) {
            // Switching on a String throws NullPointerException when level is null; any value
            // other than "0" or "1" falls through to the light blue colour.
            switch (level) {
                case "0":
                    return ContextCompat.getColor(mApplication, R.color.color_blue);
                case "1":
                    return ContextCompat.getColor(mApplication, R.color.colorPrimary);
            }
            return ContextCompat.getColor(mApplication, R.color.color_light_blue);
        }
    }

    /**
     * Requests the share code for the item and hands it to the view on success.
     */
    public void getTaoKouLing(GoodsBean bean) {
        try {
            // Title, product URL and picture URL are each percent-encoded as UTF-8 before being
            // sent. UTF-8 must be supported by every Java platform, so the catch below does not
            // run for this charset.
            mModel.getTaoKouLing(URLEncoder.encode(bean.getTitle(),"utf-8"), URLEncoder.encode(CommonUtils.getUrl(bean),"utf-8"), URLEncoder.encode(bean.getPict_url(),"utf-8")).compose(RxUtils.applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<KouLing>(mErrorHandler) {
                        @Override
                        public void onNext(KouLing kouLing) {
                            mRootView.getTaokoulingSuccess(kouLing.getKouling());
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a short link for the item and passes only the first entry's short URL to the view.
     */
    public void createShortUrl(GoodsBean bean) {
        mModel.createShortUrl(bean).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ShortUrl>>(mErrorHandler) {

                    @Override
                    public void onNext(List<ShortUrl> url) {
                        // A null or empty result list is ignored, so the view's generateCode is
                        // not called.
                        if (url != null&&url.size()>0) {
                            mRootView.generateCode(url.get(0).getUrl_short());
                        }
                    }
                });
    }
}
