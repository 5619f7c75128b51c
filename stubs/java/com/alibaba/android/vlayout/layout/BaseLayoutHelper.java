package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Stand-in for vlayout's BaseLayoutHelper (not served): a LayoutHelper with the margin setters
 * (applied by DelegateAdapter) and a background colour for the section (kept; the stand-in
 * DelegateAdapter draws no section background, the rows' own layouts show theirs).
 */
public abstract class BaseLayoutHelper extends LayoutHelper {
    protected int mBgColor;

    public void setMarginLeft(int marginLeft) {
        this.mMarginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.mMarginRight = marginRight;
    }

    public void setMarginBottom(int marginBottom) {
        this.mMarginBottom = marginBottom;
    }

    public void setMargin(int left, int top, int right, int bottom) {
        this.mMarginLeft = left;
        this.mMarginTop = top;
        this.mMarginRight = right;
        this.mMarginBottom = bottom;
    }

    public void setBgColor(int bgColor) {
        this.mBgColor = bgColor;
    }
}
