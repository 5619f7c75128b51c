package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Stand-in for RxErrorHandler's ResponseErrorListener (not served): told of every error that an
 * ErrorHandleSubscriber receives.
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
