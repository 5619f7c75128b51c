/*
 * Ignores OkGo's global common params and headers, cache modes and tags, so the URL carries only
 * the params set on this request.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Stand-in for the OkGo HTTP library (not served): a GET with query params, sent through OkGo's
 * OkHttp client, sent again up to the retry count when it fails, answered on the main thread.
 */
public class GetRequest<T> {
    private final String url;
    private final List<String[]> params = new ArrayList<>();

    public GetRequest(String url) {
        this.url = url;
    }

    /** Adds a query param; it replaces earlier values of the key unless isReplace is false. */
    public GetRequest<T> params(String key, String value, boolean... isReplace) {
        if (isReplace.length == 0 || isReplace[0]) {
            for (int i = params.size() - 1; i >= 0; i--) {
                if (params.get(i)[0].equals(key)) {
                    params.remove(i);
                }
            }
        }
        params.add(new String[]{key, value});
        return this;
    }

    public void execute(final StringCallback callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String[] param : params) {
            builder.addQueryParameter(param[0], param[1]);
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        send(request, OkGo.getInstance().getRetryCount(), callback);
    }

    private void send(final Request request, final int retriesLeft, final StringCallback callback) {
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0) {
                    send(request, retriesLeft - 1, callback);
                } else {
                    deliver(callback, new Response<String>(null, -1, e), false);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body = response.body() == null ? null : response.body().string();
                deliver(callback, new Response<>(body, response.code(), null), response.isSuccessful());
            }
        });
    }

    /**
     * Only onSuccess or onError reaches the callback here, whereas OkGo also calls onStart before
     * a request and onFinish after either result.
     */
    private static void deliver(final StringCallback callback, final Response<String> response,
                                final boolean ok) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
