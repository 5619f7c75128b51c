/*
 * Gives the fragment its presenter: injectMembers asks the provider for a presenter and stores it
 * through the base fragment's presenter injector. This has to happen before any fragment code
 * touches mPresenter.
 */
package cn.ralsavex.videoleap.mvp.ui.fragment;

import cn.ralsavex.videoleap.mvp.presenter.HomeOtherFragmentPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeOtherFragmentFragment_MembersInjector implements MembersInjector<HomeOtherFragmentFragment> {
  private final Provider<HomeOtherFragmentPresenter> mPresenterProvider;

  public HomeOtherFragmentFragment_MembersInjector(
      Provider<HomeOtherFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<HomeOtherFragmentFragment> create(
      Provider<HomeOtherFragmentPresenter> mPresenterProvider) {
    return new HomeOtherFragmentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeOtherFragmentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
