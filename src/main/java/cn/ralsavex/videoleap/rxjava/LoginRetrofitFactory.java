/*
 * Builds one Retrofit client for the feed API on first request and hands out its generated
 * RetrofitService. The client runs on an OkHttp client with 10-second connect and read timeouts,
 * converts bodies with Gson and returns RxJava2 types. Callers get the shared instance through
 * getInstence and then call API().
 */
package cn.ralsavex.videoleap.rxjava;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the feed API and hands out its RetrofitService.
 */
public class LoginRetrofitFactory {

    public static final String BASE_URL = "http://feed.example/";

    private static LoginRetrofitFactory instance;
    private final RetrofitService service;

    private LoginRetrofitFactory() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        service = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    /**
     * Synchronized so that two threads calling this first at the same time cannot build two
     * clients; later calls return the same instance.
     */
    public static synchronized LoginRetrofitFactory getInstence() {
        if (instance == null) {
            instance = new LoginRetrofitFactory();
        }
        return instance;
    }

    public RetrofitService API() {
        return service;
    }
}
