/*
 * Builds HomeOtherFragmentModel instances for the injection graph. It constructs the model with an
 * IRepositoryManager, then sets Gson and Application through
 * HomeOtherFragmentModel_MembersInjector. Each get() yields a new instance, because the factory
 * keeps no cache.
 */
package cn.ralsavex.videoleap.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeOtherFragmentModel_Factory implements Factory<HomeOtherFragmentModel> {
  /**
   * The providers are stored rather than their values, so every get() resolves the dependencies
   * again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeOtherFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeOtherFragmentModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HomeOtherFragmentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come first, because the field setters need the created instance.
    HomeOtherFragmentModel instance = new HomeOtherFragmentModel(repositoryManagerProvider.get());
    HomeOtherFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeOtherFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeOtherFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeOtherFragmentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model without field injection; its Gson and Application stay null.
   */
  public static HomeOtherFragmentModel newHomeOtherFragmentModel(
      IRepositoryManager repositoryManager) {
    return new HomeOtherFragmentModel(repositoryManager);
  }
}
