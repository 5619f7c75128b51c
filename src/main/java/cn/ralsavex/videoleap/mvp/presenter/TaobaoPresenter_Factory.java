/*
 * Builds TaobaoPresenter for Dagger. It holds one provider per dependency. Each get() calls the
 * constructor with the model and view, then sets the four injected fields through
 * TaobaoPresenter_MembersInjector. create wraps the providers in a factory. newTaobaoPresenter
 * calls the constructor and sets none of the fields.
 */
package cn.ralsavex.videoleap.mvp.presenter;

import android.app.Application;

import cn.ralsavex.videoleap.mvp.contract.TaobaoContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaobaoPresenter_Factory implements Factory<TaobaoPresenter> {
  private final Provider<TaobaoContract.Model> modelProvider;

  private final Provider<TaobaoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TaobaoPresenter_Factory(
      Provider<TaobaoContract.Model> modelProvider,
      Provider<TaobaoContract.View> rootViewProvider,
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
  public TaobaoPresenter get() {
    // Each call builds a new presenter; reusing one instance within the fragment scope is handled
    // by the component that holds this factory.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static TaobaoPresenter provideInstance(
      Provider<TaobaoContract.Model> modelProvider,
      Provider<TaobaoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor injection happens first, so mErrorHandler, mApplication, mImageLoader and
    // mAppManager are still null while the constructor runs.
    TaobaoPresenter instance =
        new TaobaoPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order error handler, Application, image loader, app manager, taking
    // one value from each provider per presenter.
    TaobaoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TaobaoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    TaobaoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    TaobaoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static TaobaoPresenter_Factory create(
      Provider<TaobaoContract.Model> modelProvider,
      Provider<TaobaoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TaobaoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter whose injected fields are all null; a caller must run
   * TaobaoPresenter_MembersInjector on it before getHotKeyWord or fetchCacheData, which need
   * mErrorHandler.
   */
  public static TaobaoPresenter newTaobaoPresenter(TaobaoContract.Model model, TaobaoContract.View rootView) {
    return new TaobaoPresenter(model, rootView);
  }
}
