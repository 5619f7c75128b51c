/*
 * Sets HomeOtherFragmentModel's injected Gson and Application fields. injectMembers fills both at
 * once on an existing instance, while HomeOtherFragmentModel_Factory uses the static setters right
 * after construction. The writes depend on the fields being package-private in this same package.
 */
package cn.ralsavex.videoleap.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeOtherFragmentModel_MembersInjector implements MembersInjector<HomeOtherFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeOtherFragmentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeOtherFragmentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HomeOtherFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Both providers are queried on every call, so calling this again replaces the current field
   * values.
   */
  @Override
  public void injectMembers(HomeOtherFragmentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HomeOtherFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeOtherFragmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
