/*
 * Maps layout resource ids and view tags to binding classes for two layouts,
 * activity_trimmer_layout and video_select_layout. A layout id is first turned into a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then match the expected
 * layout tag before a binding is built. getLayoutId goes the other way, from tag to resource id,
 * through InnerLayoutIdLookup. collectDependencies adds the library's base adapters mapper as a
 * dependency.
 */
package cn.ralsavex.videoleap;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.ralsavex.videoleap.databinding.ActivityTrimmerLayoutBindingImpl;
import cn.ralsavex.videoleap.databinding.VideoSelectLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYTRIMMERLAYOUT = 1;

  private static final int LAYOUT_VIDEOSELECTLAYOUT = 2;

/**
 * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
 * the layout does not belong to this mapper and the method falls through to null.
 */
private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralsavex.videoleap.R.layout.activity_trimmer_layout, LAYOUT_ACTIVITYTRIMMERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.ralsavex.videoleap.R.layout.video_select_layout, LAYOUT_VIDEOSELECTLAYOUT);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is required, and it must equal the exact layout string. A mismatch throws rather
      // than building a binding for the wrong layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTRIMMERLAYOUT: {
          if ("layout/activity_trimmer_layout_0".equals(tag)) {
            return new ActivityTrimmerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trimmer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOSELECTLAYOUT: {
          if ("layout/video_select_layout_0".equals(tag)) {
            return new VideoSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_select_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same not-found value used above; e.g.
    // "layout/video_select_layout_0" returns R.layout.video_select_layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped, to "_all"; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_trimmer_layout_0", cn.ralsavex.videoleap.R.layout.activity_trimmer_layout);
      sKeys.put("layout/video_select_layout_0", cn.ralsavex.videoleap.R.layout.video_select_layout);
    }
  }
}
