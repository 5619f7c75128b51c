/*
 * Data-binding base for a layout whose one id-tagged view is a ListView, exposed as
 * videoSelectList and set once by the constructor.
 */
package cn.ralsavex.videoleap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

public abstract class VideoSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ListView videoSelectList;

  protected VideoSelectLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ListView videoSelectList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoSelectList = videoSelectList;
  }
}
