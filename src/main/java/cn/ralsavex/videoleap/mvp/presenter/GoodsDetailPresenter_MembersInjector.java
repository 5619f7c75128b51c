/*
 * Fills the four injected fields of a GoodsDetailPresenter that already exists. The constructor
 * keeps one provider per field. injectMembers asks each provider for a value and hands it to the
 * matching static setter, which writes the field directly. The setters can also be called on their
 * own by code that holds the values rather than providers. The fields are reached through package
 * access, so the presenter and this class must share a package.
 */
package cn.ralsavex.videoleap.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Presenter 的辅助类: 初始化框架必须要用的实例.
 *
 * 被 Dagger 管理, 编译时自动生成对象
 * 在 {@link GoodsDetailPresenter} 中使用
 * 需要注意的是, 被 Dagger 管理的对象也不能是 private 的
 */
public final class GoodsDetailPresenter_MembersInjector implements MembersInjector<GoodsDetailPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public GoodsDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * Static entry point that does the same as calling the constructor with the same four
     * providers; no value is requested yet.
     */
    public static MembersInjector<GoodsDetailPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new GoodsDetailPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(GoodsDetailPresenter instance) {
        // Each provider is asked once per call, in the order error handler, application, image
        // loader, app manager. A second call writes whatever the providers return then, replacing
        // the earlier values.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    public static void injectMErrorHandler(GoodsDetailPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(GoodsDetailPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(GoodsDetailPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(GoodsDetailPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
