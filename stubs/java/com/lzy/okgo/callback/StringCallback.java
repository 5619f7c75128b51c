package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for the OkGo HTTP library (not served): gets the answer as text on the main thread;
 * onError comes for a failed request or a non-2xx status.
 */
public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }
}
