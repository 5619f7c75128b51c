/*
 * Hooks into the framework's HTTP chain. On the response side it passes responses through
 * unchanged. On the request side, each GET with a query gets a timestamp t and a sign value. sign
 * comes from the sorted parameters, reversed and hashed twice, so the server can check both. Other
 * requests are returned as they came.
 */
package cn.ralsavex.videoleap.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.ralsavex.videoleap.utils.MD5Utils;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description : 处理http请求和响应结果的处理类
 */

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;
    private static final String TAG = "GlobalHttpHandlerImpl";

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * 这里可以提前对http请求的结果进行梳理
     * 例如带有固定格式的字符串 可以转化为json
     * 例如可以重新对返回的数据根据具体业务定义不同的结构
     *
     * @param httpResult 服务器返回的结果 (当 {@code isJsonType()} 返回 {@code true} chain 参数可以为 {@code null})
     * @param chain
     * @param response   {@link Response}
     * @return
     */
    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        // The isJson result is not used, so the response comes back unchanged either way.
        if (!TextUtils.isEmpty(httpResult)) {
            RequestInterceptor.isJson(response.body().contentType());
        }
        return response;
    }

    /**
     * 这里可以在请求服务器之前对请求的参数进行调整
     * 例如使用Token每次请求都必须传的参数,在这个方法很好处理
     *
     * @param chain
     * @param request {@link Request}
     * @return
     */
    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {

        // Reads the URL and method from chain.request(), not from the request argument. A signed
        // request is built from that original.
        Request original = chain.request();
        String query = original.url().query();
        Log.e(TAG, "onHttpRequestBefore: query=" + query);
        // POST and other non-GET methods, and GETs with no query at all, skip signing and get back
        // the request argument untouched.
        if (query == null || !("GET".equals(original.method()))) {
            return request;
        }
        // A TreeMap orders the keys by String natural order, so the signed string does not depend
        // on the parameter order in the URL. Uppercase keys sort before lowercase ones.
        TreeMap<String, String> treeMap = new TreeMap<>();
        // Seconds since the epoch. The same value goes into the signed string and into the t
        // parameter appended below, so the two match.
        long timeStamp = System.currentTimeMillis() / 1000;
        String tTimeStamp = timeStamp + "";
        treeMap.put("t", tTimeStamp);
        // Each pair is split on "=": a bare key maps to "". A repeated key keeps its last value,
        // and a value that itself contains "=" keeps only its text up to that "=".
        String[] split = query.split("&");
        for (String keyValue : split) {
            String[] split1 = keyValue.split("=");
            if (split1.length == 1) {
                treeMap.put(split1[0], "");
            } else {
                treeMap.put(split1[0], split1[1]);
            }
        }

        StringBuffer stringBuffer = new StringBuffer();

        // Pairs are joined as key=value with no separator. Example: query "b=2&a=1" with t = 100
        // gives "a=1b=2t=100", which reverses to "001=t2=b1=a".
        for (String key : treeMap.keySet()) {
            stringBuffer.append(key).append("=").append(treeMap.get(key));
        }
        String sortString = stringBuffer.toString();
        //对字符串反转再两次md5
        String md5One = MD5Utils.MD5Encode(new StringBuilder(sortString).reverse().toString(), "utf-8");
        // The second MD5Encode call hashes the output of the first; that second result is what
        // goes into sign.
        String md5Two = MD5Utils.MD5Encode(md5One, "utf-8");
        //再拼接参数
        HttpUrl newUrl = original.url().newBuilder()
                .addQueryParameter("t", tTimeStamp)
                .addQueryParameter("sign", md5Two)
                .build();
        // Only the URL changes: method, headers and body come from the original request.
        Request.Builder requestBuilder = original.newBuilder()
                .url(newUrl);

        return requestBuilder.build();


    }
}
