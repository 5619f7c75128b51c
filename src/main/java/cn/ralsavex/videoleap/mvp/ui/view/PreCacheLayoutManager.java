package cn.ralsavex.videoleap.mvp.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * A VirtualLayoutManager that lays out mExtraSpace screen heights beyond the visible area, so
 * the rows below are made before they scroll in.
 */
public class PreCacheLayoutManager extends VirtualLayoutManager {
    private final int screenHeight;
    private int mExtraSpace;

    public PreCacheLayoutManager(Context context) {
        super(context);
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    public void setmExtraSpace(int extraSpace) {
        this.mExtraSpace = extraSpace;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        if (mExtraSpace > 0) {
            return mExtraSpace * screenHeight;
        }
        return super.getExtraLayoutSpace(state);
    }
}
