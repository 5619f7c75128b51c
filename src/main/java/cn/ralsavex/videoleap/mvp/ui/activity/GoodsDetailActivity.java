/*
 * Shows one goods item, passed as a serializable "key_goods" extra, in a RecyclerView built from
 * DelegateAdapter sections that GoodsDetailPresenter creates. initData adds the head section, asks
 * the presenter for the full detail, wires the three tabs to scroll positions, fills the bottom
 * price bar, draws a share picture and asks for a short link. showTaobaoDetail rebuilds every
 * section once the detail arrives. generateCode redraws the share picture with the short link, and
 * the share button saves that picture as a PNG. onResume and onPause report page start and end
 * plus session time to MobclickAgent.
 */
package cn.ralsavex.videoleap.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.di.component.DaggerGoodsDetailComponent;
import cn.ralsavex.videoleap.mvp.contract.GoodsDetailContract;
import cn.ralsavex.videoleap.mvp.model.entity.GoodsBean;
import cn.ralsavex.videoleap.mvp.model.entity.HotRecommend;
import cn.ralsavex.videoleap.mvp.model.entity.Tab;
import cn.ralsavex.videoleap.mvp.model.entity.TaoBaoGoods;
import cn.ralsavex.videoleap.mvp.presenter.GoodsDetailPresenter;
import cn.ralsavex.videoleap.utils.CommonUtils;
import cn.ralsavex.videoleap.utils.StatusBarUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.IntentUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Description:商品详情
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter>
    implements GoodsDetailContract.View {

  @Inject ImageLoader mImageLoader;

  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.iv_back_top) ImageView ivBackTop;
  @BindView(R.id.commonTabLayout) CommonTabLayout commonTabLayout;
  @BindView(R.id.tv_collect) TextView tvCollect;
  @BindView(R.id.ll_coupon_container) LinearLayout llCouponContainer;
  @BindView(R.id.tv_coupon_price) TextView tvCouponPrice;
  @BindView(R.id.tv_reserve_price) TextView tvReservePrice;
  @BindView(R.id.rl_discount_container) RelativeLayout rlDiscountContainer;
  @BindView(R.id.tv_discount_price) TextView tvDiscountPrice;

  /**
   * Refers to the same object as goods, so the collect flag is set on the goods passed in the
   * intent.
   */
  private GoodsBean query;
  private DelegateAdapter mAdapter;
  private GoodsBean goods;
  private String kouling;
  private String filePath;
  /**
   * Always starts false, whatever the goods object holds, so the button first shows "收藏".
   */
  private boolean isCollect = false;
  /**
   * Set after the first successful save; after that, share clicks do nothing, even if generateCode
   * has redrawn sharePic since.
   */
  private boolean isSaveBitmap;
  private String shareUrl;
  private Bitmap sharePic;

  /**
   * onPageStart and onPageEnd in onPause use the same page name; the two pair up to time the page.
   */
  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("商品详情"); //手动统计页面
    MobclickAgent.onResume(this);          //统计时长
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("商品详情");
    MobclickAgent.onPause(this);
  }

  @Override public void setupActivityComponent(AppComponent appComponent) {
    DaggerGoodsDetailComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  /**
   * Sets the status bar to light mode and white, then returns the layout id for BaseActivity to
   * inflate.
   */
  @Override public int initView(Bundle savedInstanceState) {
    StatusBarUtil.statusBarLightMode(this);
    StatusBarUtil.setStatusBarColor(this, R.color.white);

    return R.layout.activity_goods_detail;
  }

  @Override public void initData(Bundle savedInstanceState) {

    // The extra must be present, as start() ensures, since the calls below dereference goods.
    this.goods = (GoodsBean) getIntent().getSerializableExtra("key_goods");
    query = goods;
    changeCollectIcon();
    // The adapter must exist before fillData, which adds the head section to it.
    mAdapter = mPresenter.initAdapter(recyclerView);
    fillData();
    mPresenter.getData(goods.getNum_iid() + "");
    initCommonTabLayout();
    addListener();
    setBottomStyle();

    // Drawn at once without a link because shareUrl is still null; generateCode redraws it when
    // the short link arrives.
    generateSharePic();

    mPresenter.createShortUrl(this.goods);
  }

  private void setBottomStyle() {
    // Shows only one of the two bottom containers: the coupon bar when coupon_info is non-empty,
    // otherwise the discount bar. Both show zk_final_price against reserve_price.
    if (!TextUtils.isEmpty(goods.getCoupon_info())) {
      llCouponContainer.setVisibility(View.VISIBLE);
      tvCouponPrice.setText(String.format("￥%s", goods.getZk_final_price()));
      tvReservePrice.setText(String.format("￥%s", goods.getReserve_price()));
    } else {
      rlDiscountContainer.setVisibility(View.VISIBLE);
      tvDiscountPrice.setText(String.format("￥%s", goods.getZk_final_price()));
      tvReservePrice.setText(String.format("￥%s", goods.getReserve_price()));
    }
  }

  private void addListener() {
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        mAdapter = (DelegateAdapter) recyclerView.getAdapter();
        VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Maps the first visible item to a tab. Items 0–2 select tab 0 and hide back-to-top, 3–4
        // select tab 1 and show it, and 5–6 select tab 2 and leave back-to-top as it was. Items
        // past 6 change nothing; for example, if item 4 is first, tab 1 is selected and
        // back-to-top appears.
        if (firstItemPosition == 3 || firstItemPosition == 4) {
          commonTabLayout.setCurrentTab(1);
          ivBackTop.setVisibility(View.VISIBLE);
        } else if (firstItemPosition == 5 || firstItemPosition == 6) {
          commonTabLayout.setCurrentTab(2);
        } else if (firstItemPosition == 0 || firstItemPosition == 1 || firstItemPosition == 2) {
          commonTabLayout.setCurrentTab(0);
          ivBackTop.setVisibility(View.INVISIBLE);
        }
      }

      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }
    });
    commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
        // Tab targets mirror the scroll ranges above: tab 1 jumps to item 3 and tab 2 to item 5,
        // and offset 0 puts that item at the top.
        LinearLayoutManager layoutManager =
            (LinearLayoutManager) recyclerView.getLayoutManager();
        switch (position) {
          case 0:
            //宝贝
            recyclerView.scrollToPosition(0);
            break;
          case 1:
            layoutManager.scrollToPositionWithOffset(3, 0);
            break;
          case 2:
            layoutManager.scrollToPositionWithOffset(5, 0);
            break;
        }
      }

      @Override public void onTabReselect(int position) {

      }
    });
  }

  private void initCommonTabLayout() {
    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    // Tab order must match the indexes used by the scroll listener and onTabSelect.
    tabEntities.add(new Tab("宝贝", 0, 0));
    tabEntities.add(new Tab("详情", 0, 0));
    tabEntities.add(new Tab("喜欢", 0, 0));
    commonTabLayout.setTabData(tabEntities);
  }

  //显示 头部的view
  private void fillData() {
    // The head section is added only when goods is non-null, but the adapter is notified either
    // way.
    if (goods != null) {
      DelegateAdapter.Adapter headAdapter = mPresenter.initHeadAdapter(goods);
      mAdapter.addAdapter(headAdapter);
    }
    mAdapter.notifyDataSetChanged();
  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  @Override public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override public void killMyself() {
    finish();
  }

  /**
   * Puts the goods into the intent as a Serializable extra, which initData reads back with
   * getSerializableExtra under the same key.
   */
  public static void start(Context context, GoodsBean item) {
    Intent intent = new Intent(context, GoodsDetailActivity.class);
    intent.putExtra("key_goods", item);
    context.startActivity(intent);
  }

  /**
   * The iv_share view closes the screen; saving the share picture is done by fl_share.
   */
  @OnClick(R.id.iv_share) public void onViewClicked() {
    killMyself();
  }

  @OnClick(R.id.iv_back_top) public void onBackClicked() {
    recyclerView.scrollToPosition(0);
  }

  @OnClick({
      R.id.fl_collect, R.id.fl_share, R.id.ll_not_get_coupon, R.id.ll_get_coupon,
      R.id.rl_discount_container
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_get_coupon:
        openTaobao(goods.getCoupon_share_url());
        break;
      case R.id.ll_not_get_coupon:
      case R.id.rl_discount_container:
        //直接去购买
        openTaobao(goods.getUrl());
        break;
      case R.id.fl_collect:
        // Flips both the goods object's collect flag and isCollect, then refreshes the button from
        // isCollect.
        if (isCollect) {
          query.setCollect(false);
        } else {
          query.setCollect(true);
        }
        isCollect = !isCollect;
        changeCollectIcon();
        break;
      case R.id.fl_share:
        if (!isSaveBitmap) {
          saveBitmap();
        }
        break;
    }
  }


  @Override public void openTaobao(String url) {
    // Acts only when the Taobao package has a launch intent, as IntentUtils returns null
    // otherwise; in that case the click does nothing. The launch intent is only a check: the app
    // is opened with ACTION_VIEW on the converted URI.
    Intent launchAppIntent = IntentUtils.getLaunchAppIntent("com.taobao.taobao");
    if (launchAppIntent != null) {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(CommonUtils.getTaobaoUri(url)));
      startActivity(intent);
    }
  }

  @Override
  public void showTaobaoDetail(TaoBaoGoods taoBaoGoods, HotRecommend hotRecommend) {
    // Clears all sections and re-adds the head, so repeated calls do not stack sections. The order
    // is head, rate keywords (only if any), seller, detail header, web detail, like header and
    // likes.
    mAdapter.clear();
    fillData();
    //宝贝评价标签
    List<TaoBaoGoods.KeyWord> rates = taoBaoGoods.getData().getRate().getKeyWords();
    if (!rates.isEmpty()) {
      DelegateAdapter.Adapter evaluateAdapter =
          mPresenter.initEvaluateAdapter(rates);
      mAdapter.addAdapter(evaluateAdapter);
    }


    //展示卖家信息
    List<TaoBaoGoods.SellerEvaluate> evaluates = taoBaoGoods.getData().getSeller().getEvaluates();
    DelegateAdapter.Adapter sellerAdapter =
        mPresenter.initSellerAdapter(evaluates, goods);
    mAdapter.addAdapter(sellerAdapter);

    //图文详情
    DelegateAdapter.Adapter headGoodsDetail = mPresenter.initHeadGoodsDetail(4);
    mAdapter.addAdapter(headGoodsDetail);

    DelegateAdapter.Adapter webAdapter = mPresenter.initWebAdapter(goods);
    mAdapter.addAdapter(webAdapter);

    //喜欢推荐
    DelegateAdapter.Adapter headLike = mPresenter.initHeadGoodsDetail(6);
    mAdapter.addAdapter(headLike);
    // The like header is added even when hotRecommend is null; only the list of items is skipped.
    if (hotRecommend != null) {
      DelegateAdapter.Adapter likeAdapter = mPresenter.initLikeAdapter(hotRecommend.getIndex_items().getItems());
      mAdapter.addAdapter(likeAdapter);
    }

    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void getTaokoulingSuccess(String  taokouling) {

  }

  @Override
  public void generateCode(String shortUrl) {
    // Stores the link and redraws at once; a file that has already been saved keeps the earlier
    // picture.
    shareUrl = shortUrl;
    generateSharePic();
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  private void changeCollectIcon() {
    tvCollect.setSelected(isCollect);
    tvCollect.setText(isCollect ? "已收藏" : "收藏");
  }

  /**
   * Draws the share picture: the goods' title (up to three lines), prices and, once
   * createShortUrl has brought it, the short link.
   */
  private void generateSharePic() {
    // Draws on a 600×360 canvas with 28 px text and a 24 px left margin, so each title line is up
    // to 552 px wide.
    int width = 600;
    Bitmap bitmap = Bitmap.createBitmap(width, 360, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setTextSize(28);
    paint.setColor(Color.BLACK);
    String title = goods.getTitle() == null ? "" : goods.getTitle();
    int start = 0;
    // Title baselines fall at y = 50, 86, 122 and 158; the next would be 194, which fails y < 160,
    // so at most four lines are drawn and the rest of the title is dropped.
    for (float y = 50; start < title.length() && y < 160; y += 36) {
      // Math.max(1, …) ensures each line uses at least one character, so the loop still advances
      // when breakText fits none.
      int count = Math.max(1, paint.breakText(title, start, title.length(), true, width - 48, null));
      canvas.drawText(title, start, start + count, 24, y, paint);
      start += count;
    }
    paint.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
    // Prices sit at baselines 220 and 264, and the link, if present, at 320, below the title area.
    canvas.drawText(String.format("￥%s", goods.getZk_final_price()), 24, 220, paint);
    paint.setColor(Color.GRAY);
    canvas.drawText(String.format("原价 ￥%s", goods.getReserve_price()), 24, 264, paint);
    if (shareUrl != null) {
      paint.setColor(Color.BLUE);
      canvas.drawText(shareUrl, 24, 320, paint);
    }
    sharePic = bitmap;
  }

  /**
   * Saves the share picture as a PNG in the app's pictures folder and tells where.
   */
  private void saveBitmap() {
    // getExternalFilesDir returns null when shared storage is unavailable, so the picture falls
    // back to internal app storage.
    File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    if (dir == null) {
      dir = getFilesDir();
    }
    dir.mkdirs();
    // Named after num_iid, so saving the same goods again overwrites the file; a failure in mkdirs
    // surfaces as an IOException when the stream opens.
    File file = new File(dir, "share_" + goods.getNum_iid() + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value of 100 has no effect.
      sharePic.compress(Bitmap.CompressFormat.PNG, 100, out);
      filePath = file.getAbsolutePath();
      isSaveBitmap = true;
      showMessage("分享图片已保存到 " + filePath);
    } catch (IOException e) {
      showMessage("分享图片保存失败");
    }
  }
}
