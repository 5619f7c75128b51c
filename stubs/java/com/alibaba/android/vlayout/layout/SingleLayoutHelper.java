package com.alibaba.android.vlayout.layout;

/**
 * Stand-in for vlayout's SingleLayoutHelper (not served): a section of one item that takes the
 * whole row.
 */
public class SingleLayoutHelper extends BaseLayoutHelper {
}
