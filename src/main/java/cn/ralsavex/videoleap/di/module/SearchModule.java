/*
 * Binds SearchContract.Model to SearchModel, so requests for the interface resolve to that class.
 */
package cn.ralsavex.videoleap.di.module;

import cn.ralsavex.videoleap.mvp.contract.SearchContract;
import cn.ralsavex.videoleap.mvp.model.SearchModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SearchModule {
    @Binds
    abstract SearchContract.Model bindSearchModel(SearchModel model);
}
