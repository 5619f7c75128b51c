/*
 * Fetches the ad configuration in two chained asynchronous steps that start as soon as an instance
 * is constructed. getCity looks up the city and then calls getAdInfo, which sends app, device and
 * city parameters together with a signature derived from them; a failed city lookup still goes on
 * with an empty city. A parsed response whose base_resp is ok replaces AdManager's bean. The
 * stored callback's onComplete fires once the config request either succeeds or fails.
 */
package cn.ralsavex.videoleap.adlibrary;

import android.os.Build;
import android.util.Log;

import cn.ralsavex.videoleap.adlibrary.bean.AdInfoBean;
import cn.ralsavex.videoleap.adlibrary.callback.AdConfigureCallBack;
import cn.ralsavex.videoleap.adlibrary.util.MD5Utils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest {
    private static final String TAG = "AdLoad";
    /**
     * Never reassigned, so adLog always writes at debug level.
     */
    private boolean mEnableLog = true;
    protected AdConfigureCallBack mCallBack;

    protected HttpRequest(final AdConfigureCallBack callBack) {

        this.mCallBack = callBack;
        // This replaces the client on the shared OkGo instance, so the 5 second connect and read
        // timeouts and zero retries apply to every OkGo request in the process, not only this one.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS);
        OkGo.getInstance().setOkHttpClient(builder.build())
                /*设置失败重试次数*/
                .setRetryCount(0);


        /*Step1、先获取城市*/
        getCity();
    }

    private void getCity() {
        OkGo.get("http://pv.sohu.com/cityjson").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                /*获取城市*/
                String info = response.body();
                adLog(info);
                // getCityName extracts the brace-delimited object, so text around it in the body
                // is tolerated.
                String city = getCityName(info);
                /*Step2、获取广告*/
                getAdInfo(city);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed lookup still continues with an empty city, so the config request runs
                // in both cases.
                getAdInfo("");
            }
        });
    }

    /**
     * 广告请求
     */
    private void getAdInfo(final String city) {
        final String packageName = AppUtils.getAppPackageName();
        final String versionName = AppUtils.getAppVersionName();
        //时间戳
        final String t = String.valueOf(System.currentTimeMillis());
        // TreeMap keeps the keys sorted, which fixes the concatenation order: bundleId, city,
        // gender, os, phone, t, uuid, versionId.
        Map<String, String> requestMap = new TreeMap<>();
        requestMap.put("t", t);
        requestMap.put("bundleId", packageName);
        requestMap.put("versionId", versionName);
        requestMap.put("uuid", PhoneUtils.getIMEI());
        requestMap.put("city", city);
        requestMap.put("gender", "-1");
        requestMap.put("os", "Android");
        requestMap.put("phone", Build.DEVICE);
        Log.e(TAG, "getAdInfo: " + Build.DEVICE);
        /*参数按 key 排序拼接成 key=value，反转后做两次 MD5 得到 sign*/
        StringBuffer keyBuffer = new StringBuffer();
        Set<String> keys = requestMap.keySet();
        for (String key : keys) {
            // Pairs are joined with no separator between them: a=1 and b=2 give a=1b=2, which is
            // reversed to 2=b1=a before hashing.
            keyBuffer.append(key).append("=").append(requestMap.get(key));
        }
        String srcSign = keyBuffer.toString();
        srcSign = new StringBuilder(srcSign).reverse().toString();
        String sign = MD5Utils.MD5Encode(MD5Utils.MD5Encode(srcSign, "utf-8"), "utf-8");

        // Each value sent here must match the one put in requestMap, or the sign will not agree;
        // getIMEI is called a second time for uuid.
        OkGo.<String>get(Constants.URL_AD_INFO)
                .params("t", t, new boolean[0])
                .params("bundleId", packageName, new boolean[0])
                .params("versionId", versionName, new boolean[0])
                .params("uuid", PhoneUtils.getIMEI(), new boolean[0])
                .params("city", city, new boolean[0])
                .params("gender", "-1", new boolean[0])
                .params("os", "Android", new boolean[0])
                .params("phone", Build.DEVICE, new boolean[0])
                .params("sign", sign, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        AdInfoBean adInfo = null;
                        try {
                            // A syntax error leaves adInfo null, so the stored bean stays as it
                            // was.
                            adInfo = new Gson().fromJson(json, AdInfoBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (adInfo != null && adInfo.getBase_resp().isOk()) {
                            /*保存广告信息*/
                            AdManager.setAdInfo(adInfo);
                        }
                        /*执行回调操作*/
                        mCallBack.onComplete();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure also ends in onComplete and leaves the previous bean
                        // in place.
                        super.onError(response);
                        /*执行回调操作*/
                        mCallBack.onComplete();
                    }
                });
    }

    /**
     * Takes the text from the first '{' through the first '}' and reads cname; for example x =
     * {"cname":"A"}; yields A. Returns an empty string when either brace is missing or parsing
     * fails, which includes a missing cname key.
     */
    private static String getCityName(String jsonStr) {
        String city = "";
        int firstIndex = jsonStr.indexOf("{");
        int lastIndex = jsonStr.indexOf("}");
        if (firstIndex != -1 && lastIndex != -1) {
            String cityJson = jsonStr.substring(firstIndex, lastIndex + 1);
            try {
                JSONObject jsonObject = new JSONObject(cityJson);
                city = jsonObject.getString("cname");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return city;
    }

    private void adLog(String msg) {
        if (mEnableLog) {
            Log.d(TAG, msg);
        }
    }

}
