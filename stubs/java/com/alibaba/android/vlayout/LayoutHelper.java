package com.alibaba.android.vlayout;

/**
 * Stand-in for vlayout's LayoutHelper (not served): how one section of a DelegateAdapter is laid
 * out: the columns it spans (one by default) and its margins and gaps, applied by DelegateAdapter.
 */
public abstract class LayoutHelper {
    protected int mMarginLeft;
    protected int mMarginTop;
    protected int mMarginRight;
    protected int mMarginBottom;

    public void setMarginTop(int marginTop) {
        this.mMarginTop = marginTop;
    }

    /** Columns of this section (1: each item takes a whole row). */
    public int getSpanCount() {
        return 1;
    }

    /** Horizontal gap between columns. */
    public int getHGap() {
        return 0;
    }

    /** Vertical gap between rows. */
    public int getVGap() {
        return 0;
    }
}
