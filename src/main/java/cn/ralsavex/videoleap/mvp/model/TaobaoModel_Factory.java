/*
 * Builds TaobaoModel instances in two steps: the constructor receives the repository manager, then
 * the members injector writes Gson and Application into the fields. Providers are held rather than
 * values, so each get() resolves them again and returns a new model.
 */
package cn.ralsavex.videoleap.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaobaoModel_Factory implements Factory<TaobaoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TaobaoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TaobaoModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TaobaoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection must follow construction because the constructor takes only the repository
    // manager; until the next two lines run, mGson and mApplication are null.
    TaobaoModel instance = new TaobaoModel(repositoryManagerProvider.get());
    TaobaoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TaobaoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TaobaoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TaobaoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model without field injection, so mGson and mApplication stay null until
   * something injects them.
   */
  public static TaobaoModel newTaobaoModel(IRepositoryManager repositoryManager) {
    return new TaobaoModel(repositoryManager);
  }
}
