package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Stand-in for vlayout's VirtualLayoutManager (not served): a vertical linear layout manager
 * (GridLayoutManager, so LinearLayoutManager's scrolling calls work) whose rows are split into
 * columns by the DelegateAdapter's section helpers.
 */
public class VirtualLayoutManager extends GridLayoutManager {
    /** Divisible by the column counts the sections use (1, 2, 3, 4, 6). */
    static final int SPANS = 12;

    public VirtualLayoutManager(Context context) {
        super(context, SPANS);
    }
}
