/*
 * Wires a SearchResultActivity to its presenter. The Builder needs an AppComponent and a
 * SearchResultContract.View before build(). The constructor's single initialize call then turns
 * AppComponent accessors into providers, feeds three of them to a lazily cached SearchResultModel,
 * and feeds that model, the view and four accessors to a lazily cached SearchResultPresenter.
 * inject copies that presenter into the activity. Each adapter re-reads the AppComponent per
 * get(); model and presenter live as long as the component.
 */
package cn.ralsavex.videoleap.di.component;

import android.app.Application;

import cn.ralsavex.videoleap.mvp.contract.SearchResultContract;
import cn.ralsavex.videoleap.mvp.model.SearchResultModel;
import cn.ralsavex.videoleap.mvp.model.SearchResultModel_Factory;
import cn.ralsavex.videoleap.mvp.presenter.SearchResultPresenter;
import cn.ralsavex.videoleap.mvp.presenter.SearchResultPresenter_Factory;
import cn.ralsavex.videoleap.mvp.ui.activity.SearchResultActivity;
import cn.ralsavex.videoleap.mvp.ui.activity.SearchResultActivity_MembersInjector;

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

public final class DaggerSearchResultComponent implements SearchResultComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * The first get() creates the model via SearchResultModel_Factory; every later get() returns
   * that one object.
   */
  private Provider<SearchResultModel> searchResultModelProvider;

  /**
   * The same cached provider under the contract type, so the presenter never gets a model of its
   * own.
   */
  private Provider<SearchResultContract.Model> bindSearchResultModelProvider;

  private Provider<SearchResultContract.View> viewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Cached too, so injecting twice through one component gives the same presenter, while another
   * build() gives another.
   */
  private Provider<SearchResultPresenter> searchResultPresenterProvider;

  private MembersInjector<SearchResultActivity> searchResultActivityMembersInjector;

  /**
   * Only Builder.build() calls this, and only after both inputs passed their null checks.
   */
  private DaggerSearchResultComponent(Builder builder) {
    initialize(builder);
  }

  public static SearchResultComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The warning silenced here is the unchecked raw Provider cast below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider is assigned before it is passed to a factory, because create takes the field's
    // value at that point; a field still unassigned would be passed as null.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck defers model creation to the first request and keeps the result.
    this.searchResultModelProvider =
        DoubleCheck.provider(
            SearchResultModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // A raw cast of the cached provider; no new instance or provider is created.
    this.bindSearchResultModelProvider = (Provider) searchResultModelProvider;
    // Hands back builder.view on every get(); build() has already ruled out null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter gets the model through bindSearchResultModelProvider, so the first presenter
    // request also builds the model. Arguments match SearchResultPresenter_Factory.create's order.
    this.searchResultPresenterProvider =
        DoubleCheck.provider(
            SearchResultPresenter_Factory.create(
                bindSearchResultModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Comes last since it depends on searchResultPresenterProvider.
    this.searchResultActivityMembersInjector =
        SearchResultActivity_MembersInjector.create(searchResultPresenterProvider);
  }

  /**
   * Sets the activity's injected presenter; the activity can use it only after this call.
   */
  @Override
  public void inject(SearchResultActivity activity) {
    searchResultActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two mandatory inputs: setters throw on null right away, and build() throws if one
   * was never set.
   */
  private static final class Builder implements SearchResultComponent.Builder {
    private AppComponent appComponent;

    private SearchResultContract.View view;

    @Override
    public SearchResultComponent build() {
      // Example: build() without appComponent(...) throws IllegalStateException
      // "com.jess.arms.di.component.AppComponent must be set", even if the view is also missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            SearchResultContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchResultComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here; returning this lets calls be chained.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SearchResultContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Turns AppComponent.repositoryManager() into a Provider with no caching; every get() calls the
   * AppComponent.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the AppComponent returns null.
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
   * Same adapter pattern for application(), which both the model and the presenter factories
   * consume.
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
