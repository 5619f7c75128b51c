/*
 * Runs item searches for an activity-scoped results screen by forwarding all nine filters
 * unchanged to CommonService.searchItem, which returns a HotRecommend Observable. The request is
 * the same as in HomeOtherFragmentModel; only the scope differs. Gson and Application are injected
 * but never read, and onDestroy clears them.
 */
package cn.ralsavex.videoleap.mvp.model;

import android.app.Application;

import cn.ralsavex.videoleap.mvp.contract.SearchResultContract;
import cn.ralsavex.videoleap.mvp.model.api.service.CommonService;
import cn.ralsavex.videoleap.mvp.model.entity.HotRecommend;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity-scoped, so one instance is shared within one activity component.
 */
@ActivityScope
public class SearchResultModel extends BaseModel implements SearchResultContract.Model
{

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchResultModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    @Override
    public void onDestroy()
    {
        // The base teardown runs before the injected references are nulled.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HotRecommend> searchItem(int pageSize, int pageNum, String isTmall, String sortType, String location, String cat, String title, String isHasCoupon, String isNeedFreeShipment)
    {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).searchItem(pageSize, pageNum, isTmall, sortType, location, cat, title, isHasCoupon, isNeedFreeShipment);
    }
}
