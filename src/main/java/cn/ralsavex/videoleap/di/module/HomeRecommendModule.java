/*
 * Binds HomeRecommendContract.Model to HomeRecommendModel, so injection points asking for the
 * interface get it.
 */
package cn.ralsavex.videoleap.di.module;

import cn.ralsavex.videoleap.mvp.contract.HomeRecommendContract;
import cn.ralsavex.videoleap.mvp.model.HomeRecommendModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeRecommendModule {
    @Binds
    abstract HomeRecommendContract.Model bindHomeRecommendModel(HomeRecommendModel homeRecommendModel);
}
