/*
 * Gives a SearchResultActivity its presenter. Each injectMembers call takes a presenter from the
 * provider and stores it in mPresenter through BaseActivity's injector.
 */
package cn.ralsavex.videoleap.mvp.ui.activity;

import cn.ralsavex.videoleap.mvp.presenter.SearchResultPresenter;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivity_MembersInjector
    implements MembersInjector<SearchResultActivity> {
  private final Provider<SearchResultPresenter> mPresenterProvider;

  public SearchResultActivity_MembersInjector(Provider<SearchResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchResultActivity> create(
      Provider<SearchResultPresenter> mPresenterProvider) {
    return new SearchResultActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Whether each call gets a new presenter or a shared one depends on the provider.
   */
  @Override
  public void injectMembers(SearchResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
