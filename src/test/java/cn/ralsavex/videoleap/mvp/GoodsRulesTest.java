/*
 * Checks CommonUtils' price, count and link helpers, the request signing in the app's OkHttp
 * client against the stub server, and the user service with BaseResponse's success rule. The
 * signing test adds a network interceptor to a copy of the app's client. It therefore sees each
 * request after the app's own interceptors, with any t and sign parameters they added. A separate
 * plain client then shows that the stub checks the sign itself.
 */
package cn.ralsavex.videoleap.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import cn.ralsavex.videoleap.mvp.model.api.service.UserService;
import cn.ralsavex.videoleap.mvp.model.entity.BaseResponse;
import cn.ralsavex.videoleap.mvp.model.entity.GoodsBean;
import cn.ralsavex.videoleap.utils.CommonUtils;
import cn.ralsavex.videoleap.utils.MD5Utils;

import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;

import java.util.Collections;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsRulesTest {

    @Test
    public void priceAndCouponTexts() {
        // With the flag true the text is the difference between the two prices with trailing zeros
        // dropped: 99.00 - 79.00 gives 20, and 10 - 9.50 gives 0.5.
        assertEquals("20元券", CommonUtils.getCouponValue(true, "99.00", "79.00"));
        assertEquals("0.5元券", CommonUtils.getCouponValue(true, "10", "9.50"));
        // With the flag false it is the second price over the first, in tenths: 85 / 100 × 10 =
        // 8.5.
        assertEquals("8.5折", CommonUtils.getCouponValue(false, "100", "85"));
        // A zero first price or a null price gives an empty string rather than an exception.
        assertEquals("", CommonUtils.getCouponValue(false, "0", "1"));
        assertEquals("", CommonUtils.getCouponValue(true, null, "1"));
        // 12345 is shown in units of 万 with one decimal, 1.2; 9999 and non-numeric text are
        // returned as given.
        assertEquals("1.2万", CommonUtils.getFormatNum("12345"));
        assertEquals("9999", CommonUtils.getFormatNum("9999"));
        assertEquals("n/a", CommonUtils.getFormatNum("n/a"));
        Spanned struck = CommonUtils.getStrikeThroughSpan("天猫价 99");
        // Exactly one StrikethroughSpan must cover the text.
        assertEquals(1, struck.getSpans(0, struck.length(), StrikethroughSpan.class).length);

        Gson gson = new Gson();
        GoodsBean coupon = gson.fromJson("{coupon_info:'x',coupon_share_url:'//c/1',url:'//d/1'}", GoodsBean.class);
        GoodsBean plain = gson.fromJson("{url:'https://d/2'}", GoodsBean.class);
        // A bean with coupon_info links to its coupon_share_url instead of url, and a link with no
        // scheme gets https: added.
        assertEquals("https://c/1", CommonUtils.getUrl(coupon));
        assertEquals("https://d/2", CommonUtils.getUrl(plain));
        // The result takes the taobao: scheme whether the input starts with https: or has no
        // scheme.
        assertEquals("taobao://c/1", CommonUtils.getTaobaoUri(CommonUtils.getUrl(coupon)));
        assertEquals("taobao://d/1", CommonUtils.getTaobaoUri("//d/1"));
    }

    @Test
    public void getWithQueryIsSignedAndStubRefusesOthers() throws Exception {
        StubServer.start();
        Request[] sent = new Request[1];
        OkHttpClient client = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .okHttpClient().newBuilder()
                .addNetworkInterceptor(chain -> {
                    // The request is recorded as it goes to the network, after the app's
                    // interceptors have added t and sign.
                    sent[0] = chain.request();
                    return chain.proceed(chain.request());
                }).build();
        String url = "https://api.example/api/guessLike?pageSize=2&pageNum=1&os=android";

        try (Response ok = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, ok.code());
            assertTrue(ok.body().string().contains("\"num_iid\":103"));
        }
        HttpUrl signed = sent[0].url();
        // The expected sign is rebuilt from the query parameters plus t, sorted by name and joined
        // as name=value with no separator. That string is reversed and MD5 is applied twice.
        String sorted = "os=androidpageNum=1pageSize=2t=" + signed.queryParameter("t");
        assertEquals(MD5Utils.MD5Encode(MD5Utils.MD5Encode(new StringBuilder(sorted).reverse().toString(),
                "utf-8"), "utf-8"), signed.queryParameter("sign"));

        // a POST is sent as it is, and the stub refuses the unsigned request
        try (Response post = client.newCall(new Request.Builder().url(url)
                .post(RequestBody.create(null, new byte[0])).build()).execute()) {
            // A POST is sent without a sign parameter, and the stub answers 403.
            assertNull(sent[0].url().queryParameter("sign"));
            assertEquals(403, post.code());
        }
        // A plain client sending a made-up sign shows the stub itself rejects a wrong signature.
        try (Response bad = new OkHttpClient().newCall(new Request.Builder()
                .url(url + "&t=1&sign=0123456789abcdef0123456789abcdef").build()).execute()) {
            assertEquals(403, bad.code());
        }
    }

    /** The user service's calls take a params map; a reply without its response object is no success. */
    @Test
    public void userServiceCallsBuildAndReplyWithoutResponseFails() {
        UserService service = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(UserService.class);
        Map<String, String> params = Collections.singletonMap("phone", "13800000000");
        // Retrofit builds a call object for each method; nothing is sent by this check.
        assertNotNull(service.getSMSCode(params));
        assertNotNull(service.loginBySMSCode(params));
        // An empty object has no response field, so isSuccess is false; a response with code 0
        // counts as success.
        assertFalse(new Gson().fromJson("{}", BaseResponse.class).isSuccess());
        assertTrue(new Gson().fromJson("{response:{code:0}}", BaseResponse.class).isSuccess());
    }
}
