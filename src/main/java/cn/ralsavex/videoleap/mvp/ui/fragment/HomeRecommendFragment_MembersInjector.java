/*
 * Gives the fragment its presenter: injectMembers asks the provider for a presenter and stores it
 * through the base fragment's presenter injector, which must happen before mPresenter is used.
 */
package cn.ralsavex.videoleap.mvp.ui.fragment;

import cn.ralsavex.videoleap.mvp.presenter.HomeRecommendPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRecommendFragment_MembersInjector implements MembersInjector<HomeRecommendFragment> {
  private final Provider<HomeRecommendPresenter> mPresenterProvider;

  public HomeRecommendFragment_MembersInjector(Provider<HomeRecommendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<HomeRecommendFragment> create(
      Provider<HomeRecommendPresenter> mPresenterProvider) {
    return new HomeRecommendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeRecommendFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
