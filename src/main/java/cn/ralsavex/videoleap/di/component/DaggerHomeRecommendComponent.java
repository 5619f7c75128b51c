/*
 * Builds the object graph behind a HomeRecommendFragment. The Builder takes an AppComponent and
 * the fragment's HomeRecommendContract.View, and build() runs initialize once. initialize chains
 * AppComponent adapters into a cached HomeRecommendModel, then a cached HomeRecommendPresenter
 * that also receives the view, RxErrorHandler, Application, ImageLoader and AppManager. inject
 * then sets that presenter on the fragment. The adapters ask the AppComponent on every get(); only
 * the model and presenter are kept.
 */
package cn.ralsavex.videoleap.di.component;

import android.app.Application;

import cn.ralsavex.videoleap.mvp.contract.HomeRecommendContract;
import cn.ralsavex.videoleap.mvp.model.HomeRecommendModel;
import cn.ralsavex.videoleap.mvp.model.HomeRecommendModel_Factory;
import cn.ralsavex.videoleap.mvp.presenter.HomeRecommendPresenter;
import cn.ralsavex.videoleap.mvp.presenter.HomeRecommendPresenter_Factory;
import cn.ralsavex.videoleap.mvp.ui.fragment.HomeRecommendFragment;
import cn.ralsavex.videoleap.mvp.ui.fragment.HomeRecommendFragment_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeRecommendComponent implements HomeRecommendComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Caches the model: HomeRecommendModel_Factory runs on the first get() only, and later calls
   * return that instance.
   */
  private Provider<HomeRecommendModel> homeRecommendModelProvider;

  /**
   * This is not a separate provider but the cached one above seen as the contract type, so the
   * presenter shares the single model.
   */
  private Provider<HomeRecommendContract.Model> bindHomeRecommendModelProvider;

  private Provider<HomeRecommendContract.View> viewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Also cached, so every inject on this component gets the same presenter, while a fresh build()
   * starts a fresh one.
   */
  private Provider<HomeRecommendPresenter> homeRecommendPresenterProvider;

  private MembersInjector<HomeRecommendFragment> homeRecommendFragmentMembersInjector;

  /**
   * Reachable only from Builder.build(), after both inputs were checked.
   */
  private DaggerHomeRecommendComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeRecommendComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Covers the raw Provider cast below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Fields are assigned before the factories that take them, since create keeps the value it is
    // given at that moment; a reordered step would pass null.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // At most one model exists per component, made when first requested and not here.
    this.homeRecommendModelProvider =
        DoubleCheck.provider(
            HomeRecommendModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The raw cast reuses the same provider under the HomeRecommendContract.Model type.
    this.bindHomeRecommendModelProvider = (Provider) homeRecommendModelProvider;
    // Always returns builder.view, which build() guarantees is non-null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Getting the presenter pulls the model through bindHomeRecommendModelProvider, creating it
    // first if needed. The argument order follows HomeRecommendPresenter_Factory.create.
    this.homeRecommendPresenterProvider =
        DoubleCheck.provider(
            HomeRecommendPresenter_Factory.create(
                bindHomeRecommendModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Assigned last because it needs the presenter provider.
    this.homeRecommendFragmentMembersInjector =
        HomeRecommendFragment_MembersInjector.create(homeRecommendPresenterProvider);
  }

  /**
   * Fills the fragment's injected presenter, so this must happen before the fragment reads it.
   */
  @Override
  public void inject(HomeRecommendFragment fragment) {
    homeRecommendFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Gathers both required inputs: a null argument fails at once in the setter, and a missing call
   * fails in build().
   */
  private static final class Builder implements HomeRecommendComponent.Builder {
    private AppComponent appComponent;

    private HomeRecommendContract.View view;

    @Override
    public HomeRecommendComponent build() {
      // Example: calling build() after only view(v) throws IllegalStateException
      // "com.jess.arms.di.component.AppComponent must be set"; this check runs before the view
      // check.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            HomeRecommendContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeRecommendComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException for null; returning this keeps calls chainable.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(HomeRecommendContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Wraps AppComponent.repositoryManager() as a Provider; nothing is cached, so each get() asks
   * the AppComponent again.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same forwarding adapter for application(), the one AppComponent object that both factories
   * receive.
   */
  private static class com_jess_arms_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
