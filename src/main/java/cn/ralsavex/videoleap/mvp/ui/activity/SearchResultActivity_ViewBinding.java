/*
 * Wires SearchResultActivity to its layout. The constructor copies ten views into the activity's
 * fields and attaches click listeners to eight views. tv_all, tv_volume and fl_price go to
 * onSortClicked; fl_filter, tv_undo and tv_sure go to onFilterClicked; fl_arrange goes to
 * onArrangeClicked; iv_back goes to onBackClicked. unbind reverses all of this, and it can run
 * only once.
 */
package cn.ralsavex.videoleap.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralsavex.videoleap.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Each view_ field is kept only so that unbind can detach that view's listener.
   */
  private View view_tv_all;

  private View view_tv_volume;

  private View view_fl_filter;

  private View view_fl_price;

  private View view_fl_arrange;

  private View view_tv_undo;

  private View view_tv_sure;

  private View view_iv_back;

  /**
   * With no source given, the window's decor view is searched, which covers the whole activity
   * layout.
   */
  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The text passed with each lookup names the field and method involved; it appears in the error
   * if the view is missing.
   */
  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_all and tv_volume pass the clicked view, and onSortClicked switches on its id to pick
    // sort "1" or "2".
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onSortClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view_tv_all = view;
    // DebouncingOnClickListener suppresses a rapid second click, so one double tap cannot start
    // two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volume, "field 'tvVolume' and method 'onSortClicked'");
    target.tvVolume = Utils.castView(view, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    view_tv_volume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClicked(p0);
      }
    });
    // tv_price is only a field for coloring; price clicks come from fl_price further down.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivArrange = Utils.findRequiredViewAsType(source, R.id.iv_arrange, "field 'ivArrange'", ImageView.class);
    // fl_filter is stored in flFilter, which the activity hides until categories arrive, and also
    // wired to onFilterClicked.
    view = Utils.findRequiredView(source, R.id.fl_filter, "field 'flFilter' and method 'onFilterClicked'");
    target.flFilter = Utils.castView(view, R.id.fl_filter, "field 'flFilter'", FrameLayout.class);
    view_fl_filter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llFilterPanel = Utils.findRequiredViewAsType(source, R.id.ll_filter_panel, "field 'llFilterPanel'", LinearLayout.class);
    target.rvCondition = Utils.findRequiredViewAsType(source, R.id.rv_condition, "field 'rvCondition'", RecyclerView.class);
    // fl_price has no matching case in onSortClicked and takes the default price toggle.
    view = Utils.findRequiredView(source, R.id.fl_price, "method 'onSortClicked'");
    view_fl_price = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClicked(p0);
      }
    });
    // fl_arrange calls the no-argument onArrangeClicked, because the clicked view is not needed.
    view = Utils.findRequiredView(source, R.id.fl_arrange, "method 'onArrangeClicked'");
    view_fl_arrange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrangeClicked();
      }
    });
    // tv_undo and tv_sure share onFilterClicked with fl_filter, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_undo, "method 'onFilterClicked'");
    view_tv_undo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onFilterClicked'");
    view_tv_sure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked(p0);
      }
    });
    // iv_back calls onBackClicked, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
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
    SearchResultActivity target = this.target;
    // target is nulled here, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAll = null;
    target.tvVolume = null;
    target.tvPrice = null;
    target.ivArrange = null;
    target.flFilter = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llFilterPanel = null;
    target.rvCondition = null;

    // Removing each listener drops its reference to the activity through the final target the
    // listener captured.
    view_tv_all.setOnClickListener(null);
    view_tv_all = null;
    view_tv_volume.setOnClickListener(null);
    view_tv_volume = null;
    view_fl_filter.setOnClickListener(null);
    view_fl_filter = null;
    view_fl_price.setOnClickListener(null);
    view_fl_price = null;
    view_fl_arrange.setOnClickListener(null);
    view_fl_arrange = null;
    view_tv_undo.setOnClickListener(null);
    view_tv_undo = null;
    view_tv_sure.setOnClickListener(null);
    view_tv_sure = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
