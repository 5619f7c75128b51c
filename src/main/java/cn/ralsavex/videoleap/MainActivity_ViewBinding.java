/*
 * Binds MainActivity's views and click handlers with Butterknife and releases them again. The
 * constructor looks up five required views under the source view and stores them in the activity's
 * fields. It then attaches debounced click listeners to the two tab containers, which forward to
 * MainActivity.onClick. The listener views are kept in fields so that unbind can detach them, and
 * unbind clears every field it set.
 */
package cn.ralsavex.videoleap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131230727;

  private View view2131230726;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the field name
    // goes into the message.
    target.txt_two_bottom = Utils.findRequiredViewAsType(source, R.id.txt_two_bottom, "field 'txt_two_bottom'", TextView.class);
    target.txt_three_bottom = Utils.findRequiredViewAsType(source, R.id.txt_three_bottom, "field 'txt_three_bottom'", TextView.class);
    target.img_two_bottom = Utils.findRequiredViewAsType(source, R.id.img_two_bottom, "field 'img_two_bottom'", ImageView.class);
    target.img_three_bottom = Utils.findRequiredViewAsType(source, R.id.img_three_bottom, "field 'img_three_bottom'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.Lin_two, "method 'onClick'");
    view2131230727 = view;
    // The debouncing listener drops a second click that arrives in the same frame, so a double tap
    // runs changeTab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.Lin_three, "method 'onClick'");
    view2131230726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws; target is cleared first, so the release steps can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_two_bottom = null;
    target.txt_three_bottom = null;
    target.img_two_bottom = null;
    target.img_three_bottom = null;
    target.container = null;

    // Detaches the click listeners so the views stop calling into the activity.
    view2131230727.setOnClickListener(null);
    view2131230727 = null;
    view2131230726.setOnClickListener(null);
    view2131230726 = null;
  }
}
