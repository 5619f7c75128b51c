/*
 * Turns any error passed in from RxJava into one short user message. It logs the throwable through
 * Timber, picks text by exception type, and shows the text in a snackbar. HTTP errors get a
 * further status-code lookup in convertStatusCode.
 */
package cn.ralsavex.videoleap.app;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Description : 处理 RxJava 的 ErrorHandler 回调的类
 */

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        //使用 Timber 如果不需要查看错误日志,可以将 build.gradle 中 Timber 的依赖去掉,框架会自动处理其余工作
        Timber.tag("Catch-Error").w(t.getMessage());

        // Any throwable matching none of the checks below keeps this default text.
        String msg = "未知错误";
        // The checks run in order and the first match wins. Network-unavailable, timeout, HTTP and
        // parse errors each get their own message.
        if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            msg = convertStatusCode(httpException);
        } else if (t instanceof JsonParseException || t instanceof ParseException || t instanceof JSONException || t instanceof JsonIOException) {
            msg = "数据解析错误";
        }
        /* 显示提示 */
        ArmsUtils.snackbarText(msg);
    }

    /**
     * Maps 500, 404, 403 and 307 to fixed texts. Example: code 404 gives the address-not-found
     * text.
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            // Any other code, such as 502, shows the exception's own message text instead.
            msg = httpException.message();
        }
        return msg;
    }
}
