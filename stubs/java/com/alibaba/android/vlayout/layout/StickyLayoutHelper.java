package com.alibaba.android.vlayout.layout;

/**
 * Stand-in for vlayout's StickyLayoutHelper (not served): a section of one item that takes the
 * whole row. The side it would stick to (setStickyStart: top) is kept; this stand-in does not pin
 * the item while the list scrolls past it, the item scrolls with the list.
 */
public class StickyLayoutHelper extends BaseLayoutHelper {
    private boolean mStickyStart = true;

    public void setStickyStart(boolean stickyStart) {
        this.mStickyStart = stickyStart;
    }
}
