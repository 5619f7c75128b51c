package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * Stand-in for the MVP framework's RequestInterceptor (not served): the OkHttp interceptor that
 * runs GlobalHttpHandler.onHttpRequestBefore on each request and onHttpResultResponse on each
 * response (with the body text when it is JSON), logging by the configured level.
 */
public class RequestInterceptor implements Interceptor {
    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final GlobalHttpHandler mHandler;
    private final Level printLevel;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.mHandler = handler;
        this.printLevel = level == null ? Level.ALL : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        // Logs only the method and url of the request and the status code of the response, whereas
        // the framework's interceptor also prints headers and bodies.
        if (printLevel == Level.ALL || printLevel == Level.REQUEST) {
            Timber.tag("RequestInterceptor").d("--> %s %s", request.method(), request.url());
        }
        Response response = chain.proceed(request);
        if (printLevel == Level.ALL || printLevel == Level.RESPONSE) {
            Timber.tag("RequestInterceptor").d("<-- %d %s", response.code(), request.url());
        }
        if (mHandler == null) {
            return response;
        }
        ResponseBody body = response.body();
        String result = null;
        if (body != null && isJson(body.contentType())) {
            result = response.peekBody(Long.MAX_VALUE).string();
        }
        return mHandler.onHttpResultResponse(result, chain, response);
    }

    public static boolean isJson(MediaType mediaType) {
        return mediaType != null && mediaType.subtype().toLowerCase().contains("json");
    }
}
