/*
 * Supplies the framework's global configuration. applyOptions sets the HTTP options: base URL,
 * image loading, the request and response hook, error handling, and Gson, OkHttp and RxCache
 * settings. The inject methods add this app's lifecycle handlers for the application, activities
 * and fragments. Through applyOptions, every request passes GlobalHttpHandlerImpl and every RxJava
 * error reaches ResponseErrorListenerImpl.
 */
package cn.ralsavex.videoleap.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Description :AppModule 可以给框架配置一些参数, 这些配置将应用于框架的各个地方, 例如 baseurl, log 等级等等
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

        // Level NONE turns off request and response logging in RequestInterceptor.
        builder
                .printHttpLogLevel(RequestInterceptor.Level.NONE);//设置请求日志打印的布局
        // The base URL is set together with the handler and error listener, so every request built
        // on this base goes through GlobalHttpHandlerImpl.onHttpRequestBefore.
        builder
                .baseurl("https://api.example")
                .imageLoaderStrategy(new GlideImageLoaderStrategy())//设置图片加载策略,最终会调用该策略的loadImage方法来加载图片,参数的类型是BaseImageLoaderStrategy,可以传GlideImageLoaderStrategy
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))//配置 GlobalHttpHandler,如果不需要处理 Http 请求的返回值,可以传入 GlobalHttpHandler.EMPTY
                .responseErrorListener(new ResponseErrorListenerImpl())//用处理请求错误的监听,框架将在 RxJava 的 ErrorHandler 中调用
                .gsonConfiguration((context1, gsonBuilder) -> {//Gson 配置,放于此处,方便调试观察类的数据
                    gsonBuilder
                            .serializeNulls()//支持序列化null的参数
                            .enableComplexMapKeySerialization();//支持将序列化key为object的map,默认只能序列化key为string的map
                })
                .retrofitConfiguration((context1, retrofitBuilder) -> {
                })
                .okhttpConfiguration((context1, okhttpBuilder) -> {
                            // Writes time out after 10 seconds. The two managers after it are
                            // attached to the same builder, so progress tracking and per-request
                            // URL switching both apply to every client request.
                            okhttpBuilder.writeTimeout(10, TimeUnit.SECONDS);
                            ProgressManager.getInstance().with(okhttpBuilder);//使用 ProgressManager 显示上传下载进度
                            RetrofitUrlManager.getInstance().with(okhttpBuilder);//让Retrofit同时支持多个UrlName

                        }
                )//向 Okhttp 中添加自定义配置
                .rxCacheConfiguration((context1, rxCacheBuilder) -> {
                    //在框架中,默认开启了 Glide 的内存缓存,磁盘缓存, RxCache 的内存缓存与磁盘缓存
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    // Only the expired-data option is set on the builder. Null is returned instead
                    // of an RxCache instance.
                    return null;
                });
    }

    /**
     * AppLifecyclesImpl is added here, which is how its attachBaseContext and onCreate get called
     * during application startup.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        //向 Application 的生命周期中注入一些操作, 例如在 Application#onCreate() 中进行一些初始化,就可以在这里实现 AppLifecycles 接口注入
        //注意, 此处千万不要写耗时操作, 否则会拖慢启动速度
        lifecycles.add(new AppLifecyclesImpl());
    }

    /**
     * Adds one activity lifecycle handler to the list the framework registers.
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        //向 Activity 的生命周期中注入一些操作, 实现 ActivityLifecycleCallbacks 类即可
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        //向 Fragment 的生命周期中注入一些操作, 实现 FragmentLifecycleCallbacks 接口类注入
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
