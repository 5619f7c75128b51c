/*
 * Binds HomeOtherFragmentContract.Model to HomeOtherFragmentModel, so requests for the interface
 * receive that class.
 */
package cn.ralsavex.videoleap.di.module;

import cn.ralsavex.videoleap.mvp.contract.HomeOtherFragmentContract;
import cn.ralsavex.videoleap.mvp.model.HomeOtherFragmentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeOtherFragmentModule {
    @Binds
    abstract HomeOtherFragmentContract.Model bindHomeOtherFragmentModel(HomeOtherFragmentModel homeOtherFragmentModel);
}
