/*
 * Binds SearchResultContract.Model to SearchResultModel for injection points that ask for the
 * interface.
 */
package cn.ralsavex.videoleap.di.module;

import cn.ralsavex.videoleap.mvp.contract.SearchResultContract;
import cn.ralsavex.videoleap.mvp.model.SearchResultModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SearchResultModule {
    @Binds
    abstract SearchResultContract.Model bindSearchResultModel(SearchResultModel model);
}
