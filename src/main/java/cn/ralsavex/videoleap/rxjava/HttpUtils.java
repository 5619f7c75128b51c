/*
 * Runs two server requests through Retrofit and RxJava and hands each result to a RequestBack.
 * getDataChannel posts a form map through the shared POST helper. That helper subscribes on the IO
 * scheduler and delivers on the Android main thread. getAdInfo builds a signed GET URL from the
 * package name, the version name and the current time, then subscribes through RxUtils schedulers.
 * Both paths forward onNext as success and onError as error with the exception message.
 */
package cn.ralsavex.videoleap.rxjava;

import android.util.Log;

import cn.ralsavex.videoleap.base.BaseLog;
import cn.ralsavex.videoleap.mvp.model.entity.AppSeeEntity;
import cn.ralsavex.videoleap.bean.VideoBean;
import cn.ralsavex.videoleap.utils.MD5Utils;
import cn.ralsavex.videoleap.utils.RxUtils;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class HttpUtils {

    private static String TAG = "HttpUtils";

    /**
     * Subscribes once, so the request runs on the IO scheduler and every callback arrives on the
     * main thread. requestBack must be non-null, because it is called here without a check.
     */
    private static void POST(Observable<VideoBean> observable, final RequestBack requestBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        BaseLog.LogD("onSubscribe", "onSubscribe");
                    }

                    @Override
                    public void onNext(@NonNull VideoBean JsonContent) {
                        requestBack.success(JsonContent);
                    }


                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Prefixing with "" turns a null message into the text "null" instead of
                        // passing null on.
                        requestBack.error("" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        BaseLog.LogD("onComplete", "onComplete");
                    }
                });
    }

    /**
     * Posts map as form fields to the channel endpoint and relays the result unchanged; the
     * wrapper only forwards.
     */
    public static void getDataChannel(Map<String, String> map, final RequestBack requestBack) {
        //noinspection unchecked
        POST(LoginRetrofitFactory.getInstence().API().getChannel(map), new RequestBack<VideoBean>() {
            @Override
            public void success(VideoBean JsonContent) {

                requestBack.success(JsonContent);

            }

            @Override
            public void error(String result) {
                requestBack.error(result);
            }
        });
    }


    public static void getAdInfo(final RequestBack requestBack) {
        String url = "https://service.example/api/getAppInfo";
        StringBuilder builder = new StringBuilder();
        builder.append(url);

        String bundleId = AppUtils.getAppPackageName();
        String version = AppUtils.getAppVersionName();
        // This millisecond timestamp goes into both the signature and the query, so both must use
        // this one value.
        String t = String.valueOf(System.currentTimeMillis());


        // TreeMap sorts keys in natural String order, so the signed text always lists bundleId,
        // then t, then version.
        TreeMap map = new TreeMap();
        map.put("t", t);
        map.put("bundleId", bundleId);
        map.put("version", version);

        // 签名：按键排序拼接 key=value，翻转后做两次 MD5
        StringBuffer buffer = new StringBuffer();
        for (Object key : map.keySet()) {
            // Pairs are joined with no separator: bundleId=a.b, t=1 and version=2 give
            // "bundleId=a.bt=1version=2".
            buffer.append(key).append("=").append(map.get(key));
        }
        String str = buffer.toString();

        StringBuilder reverse = new StringBuilder(str);
        // Reversing the example text gives "2=noisrev1=tb.a=dIeldnub", and that reversed text is
        // what gets hashed.
        reverse.reverse();

        String reverseBuffer = reverse.toString();
        String encode1 = MD5Utils.MD5Encode(reverseBuffer, "utf-8");
        // The sign value is the MD5 hex of the MD5 hex of the reversed text.
        String encode2 = MD5Utils.MD5Encode(encode1, "utf-8");

        // Parameters are appended in the signed order; their values are inserted as they are, with
        // no URL encoding.
        builder
                .append("?bundleId=")
                .append(bundleId)
                .append("&t=")
                .append(t)
                .append("&version=")
                .append(version)
                .append("&sign=")
                .append(encode2);
        LoginRetrofitFactory.getInstence().API().getAdInfo(builder.toString())
                .compose(RxUtils.applySchedulers())
                .subscribe(new Observer<AppSeeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppSeeEntity entity) {
                        Log.e(TAG, "onNext: " + entity);
                        // Unlike getDataChannel, this path allows a null requestBack; the result
                        // is then only logged.
                        if (requestBack != null) {
                            requestBack.success(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        if (requestBack != null) {
                            requestBack.error(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

}
