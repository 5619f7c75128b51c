/*
 * Writes Gson and Application into a TaobaoModel that already exists. The static inject methods
 * assign the package-private fields directly, which is why this class shares the model's package.
 * injectMembers reads each provider once per call and applies both values.
 */
package cn.ralsavex.videoleap.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaobaoModel_MembersInjector implements MembersInjector<TaobaoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TaobaoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TaobaoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TaobaoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TaobaoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The factory calls this right after construction; a null argument is stored as given, with no
   * check.
   */
  public static void injectMGson(TaobaoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      TaobaoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
