package com.jess.arms.mvp;

/**
 * Stand-in for the MVP framework's IModel (not served): a model, released with its presenter.
 */
public interface IModel {
    void onDestroy();
}
