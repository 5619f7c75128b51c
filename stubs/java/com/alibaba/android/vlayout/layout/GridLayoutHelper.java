package com.alibaba.android.vlayout.layout;

/**
 * Stand-in for vlayout's GridLayoutHelper (not served): a section laid out in spanCount columns
 * with a horizontal gap (setHGap) and a gap between rows (setGap sets both).
 */
public class GridLayoutHelper extends BaseLayoutHelper {
    private final int mSpanCount;
    private int mHGap;
    private int mVGap;
    private boolean mAutoExpand = true;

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

    /**
     * Whether the items of a short last row widen to fill it; this stand-in keeps every item one
     * column wide (what false asks for).
     */
    public void setAutoExpand(boolean autoExpand) {
        this.mAutoExpand = autoExpand;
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
