/*
 * Data-binding base class for the trimmer screen layout. It exposes each id-tagged view as a
 * final, non-null field, set once by the constructor from views the subclass looked up. It
 * declares no variables, so its use is saving findViewById calls. The root VideoTrimmerView is
 * exposed as trimmerView.
 */
package cn.ralsavex.videoleap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import cn.ralsavex.videoleap.features.trim.VideoTrimmerView;

public abstract class ActivityTrimmerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button finishBtn;

  @NonNull
  public final SeekBar trimEnd;

  @NonNull
  public final TextView trimRange;

  @NonNull
  public final SeekBar trimStart;

  @NonNull
  public final VideoTrimmerView trimmerView;

  @NonNull
  public final VideoView videoLoader;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0.
   */
  protected ActivityTrimmerLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button cancelBtn, Button finishBtn, SeekBar trimEnd,
      TextView trimRange, SeekBar trimStart, VideoTrimmerView trimmerView, VideoView videoLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.finishBtn = finishBtn;
    this.trimEnd = trimEnd;
    this.trimRange = trimRange;
    this.trimStart = trimStart;
    this.trimmerView = trimmerView;
    this.videoLoader = videoLoader;
  }
}
