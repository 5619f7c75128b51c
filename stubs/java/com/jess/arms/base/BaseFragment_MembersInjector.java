package com.jess.arms.base;

import com.jess.arms.mvp.BasePresenter;

/**
 * Stand-in for the MVP framework's generated BaseFragment_MembersInjector (not served): sets a
 * fragment's presenter.
 */
public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <P extends BasePresenter> void injectMPresenter(BaseLazyLoadFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
