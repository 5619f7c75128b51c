/*
 * Wires GoodsDetailActivity to its layout. The constructor copies nine views into the activity's
 * fields and attaches click listeners to seven views. Each clickable view is also kept in a view_
 * field, so unbind can detach its listener even when the activity has no field for it. unbind
 * clears the fields, removes the listeners and drops the kept views. It can run only once.
 */
package cn.ralsavex.videoleap.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralsavex.videoleap.R;

import com.flyco.tablayout.CommonTabLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Kept only so that unbind can remove this listener.
   */
  private View view_iv_back_top;

  private View view_rl_discount_container;

  private View view_iv_share;

  private View view_fl_collect;

  private View view_fl_share;

  private View view_ll_not_get_coupon;

  private View view_ll_get_coupon;

  /**
   * With no source given, the window's decor view is searched, which covers the whole activity
   * layout.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The text passed with each lookup names the field and method involved; it appears in the error
   * if the view is missing.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // iv_back_top is both stored in ivBackTop and wired to onBackClicked.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onBackClicked'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    view_iv_back_top = view;
    // DebouncingOnClickListener suppresses a rapid second click, so a double tap calls the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llCouponContainer = Utils.findRequiredViewAsType(source, R.id.ll_coupon_container, "field 'llCouponContainer'", LinearLayout.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvReservePrice = Utils.findRequiredViewAsType(source, R.id.tv_reserve_price, "field 'tvReservePrice'", TextView.class);
    // The discount container passes the clicked view, so the activity can tell it apart by id
    // inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_discount_container, "field 'rlDiscountContainer' and method 'onViewClicked'");
    target.rlDiscountContainer = Utils.castView(view, R.id.rl_discount_container, "field 'rlDiscountContainer'", RelativeLayout.class);
    view_rl_discount_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    // iv_share has no activity field and calls the no-argument onViewClicked, unlike the other
    // views.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view_iv_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // fl_collect, fl_share and both coupon layouts share onViewClicked(View). The activity's
    // switch on the view id must cover each of them.
    view = Utils.findRequiredView(source, R.id.fl_collect, "method 'onViewClicked'");
    view_fl_collect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_share, "method 'onViewClicked'");
    view_fl_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_not_get_coupon, "method 'onViewClicked'");
    view_ll_not_get_coupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_coupon, "method 'onViewClicked'");
    view_ll_get_coupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are cleared before the listeners are detached. Both steps rely on target still having
   * been set.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // target is nulled here, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBackTop = null;
    target.commonTabLayout = null;
    target.tvCollect = null;
    target.llCouponContainer = null;
    target.tvCouponPrice = null;
    target.tvReservePrice = null;
    target.rlDiscountContainer = null;
    target.tvDiscountPrice = null;

    // Removing each listener drops its reference to the activity through the final target the
    // listener captured.
    view_iv_back_top.setOnClickListener(null);
    view_iv_back_top = null;
    view_rl_discount_container.setOnClickListener(null);
    view_rl_discount_container = null;
    view_iv_share.setOnClickListener(null);
    view_iv_share = null;
    view_fl_collect.setOnClickListener(null);
    view_fl_collect = null;
    view_fl_share.setOnClickListener(null);
    view_fl_share = null;
    view_ll_not_get_coupon.setOnClickListener(null);
    view_ll_not_get_coupon = null;
    view_ll_get_coupon.setOnClickListener(null);
    view_ll_get_coupon = null;
  }
}
