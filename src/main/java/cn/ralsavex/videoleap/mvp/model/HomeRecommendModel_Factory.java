/*
 * Builds HomeRecommendModel instances for the injection graph. It calls the constructor with an
 * IRepositoryManager, then sets Gson and Application through HomeRecommendModel_MembersInjector. A
 * new instance comes from every get(), because nothing is cached here.
 */
package cn.ralsavex.videoleap.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRecommendModel_Factory implements Factory<HomeRecommendModel> {
  /**
   * Each provider is kept unresolved and queried on each get().
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeRecommendModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeRecommendModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HomeRecommendModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model is created before its fields are set, because the setters write into this
    // instance.
    HomeRecommendModel instance = new HomeRecommendModel(repositoryManagerProvider.get());
    HomeRecommendModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeRecommendModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeRecommendModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeRecommendModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model with only the repository manager; the injected fields stay null.
   */
  public static HomeRecommendModel newHomeRecommendModel(IRepositoryManager repositoryManager) {
    return new HomeRecommendModel(repositoryManager);
  }
}
