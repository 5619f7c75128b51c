/*
 * Binds TaobaoContract.Model to TaobaoModel, so requests for the interface resolve to that class.
 */
package cn.ralsavex.videoleap.di.module;

import cn.ralsavex.videoleap.mvp.contract.TaobaoContract;
import cn.ralsavex.videoleap.mvp.model.TaobaoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TaobaoModule {
    @Binds
    abstract TaobaoContract.Model bindsModel(TaobaoModel taobaoModel);
}
