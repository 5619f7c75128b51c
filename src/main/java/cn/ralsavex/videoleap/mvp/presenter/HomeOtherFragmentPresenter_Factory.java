/*
 * Builds HomeOtherFragmentPresenter objects. get passes its six stored providers to
 * provideInstance. That method constructs the presenter with a model and view from the first two
 * providers, then sets the four injected fields through the static setters of
 * HomeOtherFragmentPresenter_MembersInjector. Each get builds a new presenter and asks every
 * provider again. newHomeOtherFragmentPresenter only calls the constructor, so the injected fields
 * stay null until something sets them.
 */
package cn.ralsavex.videoleap.mvp.presenter;

import android.app.Application;

import cn.ralsavex.videoleap.mvp.contract.HomeOtherFragmentContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeOtherFragmentPresenter_Factory implements Factory<HomeOtherFragmentPresenter> {
    private final Provider<HomeOtherFragmentContract.Model> modelProvider;

    private final Provider<HomeOtherFragmentContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public HomeOtherFragmentPresenter_Factory(Provider<HomeOtherFragmentContract.Model> modelProvider, Provider<HomeOtherFragmentContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public HomeOtherFragmentPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    public static HomeOtherFragmentPresenter provideInstance(Provider<HomeOtherFragmentContract.Model> modelProvider, Provider<HomeOtherFragmentContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        // The constructor runs first and field injection after it. The injected fields are still
        // null while the constructor runs, so it cannot rely on them.
        HomeOtherFragmentPresenter instance = new HomeOtherFragmentPresenter(modelProvider.get(), rootViewProvider.get());
        // Fields are set in the order error handler, application, image loader, app manager, with
        // one provider call each.
        HomeOtherFragmentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        HomeOtherFragmentPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        HomeOtherFragmentPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        HomeOtherFragmentPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; no presenter is built until get is called.
     */
    public static HomeOtherFragmentPresenter_Factory create(Provider<HomeOtherFragmentContract.Model> modelProvider, Provider<HomeOtherFragmentContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new HomeOtherFragmentPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    public static HomeOtherFragmentPresenter newHomeOtherFragmentPresenter(HomeOtherFragmentContract.Model model, HomeOtherFragmentContract.View rootView) {
        return new HomeOtherFragmentPresenter(model, rootView);
    }
}
