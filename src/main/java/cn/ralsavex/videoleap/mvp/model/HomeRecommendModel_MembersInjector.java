/*
 * Sets HomeRecommendModel's injected Gson and Application fields. injectMembers fills both on an
 * existing instance, and HomeRecommendModel_Factory calls the static setters after construction.
 * These direct writes work because the fields are package-private and this class shares their
 * package.
 */
package cn.ralsavex.videoleap.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRecommendModel_MembersInjector implements MembersInjector<HomeRecommendModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeRecommendModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeRecommendModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HomeRecommendModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call fetches from both providers, so a repeated call overwrites the previous values.
   */
  @Override
  public void injectMembers(HomeRecommendModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HomeRecommendModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeRecommendModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
