/*
 * Copies the fragment's comm_recycle and refreshLayout views into its fields in the constructor,
 * and clears both fields in unbind.
 */
package cn.ralsavex.videoleap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralsavex.videoleap.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds comm_recycle and refreshLayout from the inflated view into the fragment's fields.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * A view that is missing or has the wrong type makes the lookup throw, and the text names the
   * field involved.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.comm_recycle = Utils.findRequiredViewAsType(source, R.id.comm_recycle, "field 'comm_recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comm_recycle = null;
    target.refreshLayout = null;
  }
}
