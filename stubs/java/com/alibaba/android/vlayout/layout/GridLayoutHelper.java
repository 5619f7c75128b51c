package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Stand-in for vlayout's GridLayoutHelper (not served): a section laid out in spanCount columns
 * with a horizontal gap (setHGap) and a gap between rows (setGap sets both).
 */
public class GridLayoutHelper extends LayoutHelper {
    private final int mSpanCount;
    private int mHGap;
    private int mVGap;

    public GridLayoutHelper(int spanCount) {
        this.mSpanCount = Math.max(1, spanCount);
    }

    public void setHGap(int hGap) {
        this.mHGap = hGap;
    }

    public void setGap(int gap) {
        this.mHGap = gap;
        this.mVGap = gap;
    }

    @Override
    public int getSpanCount() {
        return mSpanCount;
    }

    @Override
    public int getHGap() {
        return mHGap;
    }

    @Override
    public int getVGap() {
        return mVGap;
    }
}
