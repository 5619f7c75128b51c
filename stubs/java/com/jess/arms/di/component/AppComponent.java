/*
 * Keeps the app-wide objects given to its constructor and returns each from the accessor of the
 * same name; in the framework itself AppComponent is a Dagger component interface, whose objects
 * Dagger provides.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.IntelligentCache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Stand-in for the MVP framework's AppComponent (not served): the app-wide objects that
 * BaseApplication builds once from GlobalConfiguration's options, handed to the screens'
 * components.
 */
public class AppComponent {
    private final Application application;
    private final Gson gson;
    private final OkHttpClient okHttpClient;
    private final Retrofit retrofit;
    private final ImageLoader imageLoader;
    private final RxErrorHandler rxErrorHandler;
    private final AppManager appManager;
    private final IRepositoryManager repositoryManager;
    private final IntelligentCache<Object> extras;

    public AppComponent(Application application, Gson gson, OkHttpClient okHttpClient,
                        Retrofit retrofit, ImageLoader imageLoader, RxErrorHandler rxErrorHandler,
                        AppManager appManager, IRepositoryManager repositoryManager,
                        IntelligentCache<Object> extras) {
        this.application = application;
        this.gson = gson;
        this.okHttpClient = okHttpClient;
        this.retrofit = retrofit;
        this.imageLoader = imageLoader;
        this.rxErrorHandler = rxErrorHandler;
        this.appManager = appManager;
        this.repositoryManager = repositoryManager;
        this.extras = extras;
    }

    public Application application() {
        return application;
    }

    public Gson gson() {
        return gson;
    }

    public OkHttpClient okHttpClient() {
        return okHttpClient;
    }

    public Retrofit retrofit() {
        return retrofit;
    }

    public ImageLoader imageLoader() {
        return imageLoader;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    public AppManager appManager() {
        return appManager;
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public IntelligentCache<Object> extras() {
        return extras;
    }
}
