package com.jess.arms.mvp;

/**
 * Stand-in for the MVP framework's BasePresenter (not served): a presenter with its model and
 * view; onDestroy releases the model and drops both.
 */
public class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
