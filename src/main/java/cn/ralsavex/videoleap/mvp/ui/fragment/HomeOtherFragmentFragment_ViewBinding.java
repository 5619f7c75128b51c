/*
 * Connects the fragment's two view fields to views in its inflated layout and later clears them.
 * The constructor finds recycler_view and refresh_layout in source and casts them, failing with a
 * message naming the field if a view is missing or of the wrong type. unbind sets both fields back
 * to null.
 */
package cn.ralsavex.videoleap.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralsavex.videoleap.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeOtherFragmentFragment_ViewBinding implements Unbinder {
  private HomeOtherFragmentFragment target;

  public HomeOtherFragmentFragment_ViewBinding(HomeOtherFragmentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeOtherFragmentFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
