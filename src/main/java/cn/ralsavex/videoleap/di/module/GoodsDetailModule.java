/*
 * Binds the goods-detail contract's Model interface to GoodsDetailModel, which Dagger must be able
 * to construct.
 */
package cn.ralsavex.videoleap.di.module;

import cn.ralsavex.videoleap.mvp.contract.GoodsDetailContract;
import cn.ralsavex.videoleap.mvp.model.GoodsDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GoodsDetailModule {

    @Binds
    abstract GoodsDetailContract.Model bindGoodsDetailModel(GoodsDetailModel model);
}
