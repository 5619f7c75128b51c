package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

/**
 * Stand-in for the MVP framework's App interface (not served): an application that holds the
 * AppComponent, read by ArmsUtils.obtainAppComponentFromContext.
 */
public interface App {
    AppComponent getAppComponent();
}
