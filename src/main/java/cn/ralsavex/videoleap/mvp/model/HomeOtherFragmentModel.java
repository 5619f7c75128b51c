/*
 * Forwards item searches for a fragment-scoped screen to CommonService.searchItem and returns its
 * HotRecommend Observable. All nine filters pass through unchanged, with no defaults and no
 * validation. Gson and Application are injected but never read here, and onDestroy clears them
 * after the base teardown.
 */
package cn.ralsavex.videoleap.mvp.model;

import android.app.Application;

import cn.ralsavex.videoleap.mvp.contract.HomeOtherFragmentContract;
import cn.ralsavex.videoleap.mvp.model.api.service.CommonService;
import cn.ralsavex.videoleap.mvp.model.entity.HotRecommend;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fragment-scoped, so one instance is shared within one fragment component.
 */
@FragmentScope
public class HomeOtherFragmentModel extends BaseModel implements HomeOtherFragmentContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeOtherFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are nulled.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HotRecommend> searchItem(int pageSize, int pageNum, String isTmall, String sortType, String location, String cat, String title, String isHasCoupon, String isNeedFreeShipment) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).searchItem(pageSize, pageNum, isTmall, sortType, location, cat, title, isHasCoupon, isNeedFreeShipment);
    }
}
