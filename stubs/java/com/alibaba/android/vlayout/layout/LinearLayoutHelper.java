package com.alibaba.android.vlayout.layout;

/**
 * Stand-in for vlayout's LinearLayoutHelper (not served): a section whose items each take a row.
 */
public class LinearLayoutHelper extends BaseLayoutHelper {
}
