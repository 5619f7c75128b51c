/*
 * Builds HomeRecommendPresenter instances for dependency injection. The model and view come in
 * through the constructor, and the four remaining fields are then filled through
 * HomeRecommendPresenter_MembersInjector. Each get call asks every provider again and returns a
 * new presenter, so keeping one instance per fragment has to come from whatever wraps this
 * factory. create builds the factory from its six providers, and newHomeRecommendPresenter
 * constructs a presenter with no field injection.
 */
package cn.ralsavex.videoleap.mvp.presenter;

import android.app.Application;

import cn.ralsavex.videoleap.mvp.contract.HomeRecommendContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeRecommendPresenter_Factory implements Factory<HomeRecommendPresenter> {
  private final Provider<HomeRecommendContract.Model> modelProvider;

  private final Provider<HomeRecommendContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HomeRecommendPresenter_Factory(
      Provider<HomeRecommendContract.Model> modelProvider,
      Provider<HomeRecommendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public HomeRecommendPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static HomeRecommendPresenter provideInstance(
      Provider<HomeRecommendContract.Model> modelProvider,
      Provider<HomeRecommendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any field is set, so it cannot rely on the injected fields; they
    // are assigned afterwards in the fixed order below.
    HomeRecommendPresenter instance =
        new HomeRecommendPresenter(modelProvider.get(), rootViewProvider.get());
    HomeRecommendPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    HomeRecommendPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    HomeRecommendPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    HomeRecommendPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the six providers in a factory without building a presenter yet.
   */
  public static HomeRecommendPresenter_Factory create(
      Provider<HomeRecommendContract.Model> modelProvider,
      Provider<HomeRecommendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new HomeRecommendPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The returned presenter's error handler, application, image loader and app manager stay null
   * until something injects them.
   */
  public static HomeRecommendPresenter newHomeRecommendPresenter(
      HomeRecommendContract.Model model, HomeRecommendContract.View rootView) {
    return new HomeRecommendPresenter(model, rootView);
  }
}
