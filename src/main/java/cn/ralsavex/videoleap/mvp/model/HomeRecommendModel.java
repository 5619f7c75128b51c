/*
 * Loads the recommendation items for a fragment-scoped home screen by passing the sex filter to
 * HomeRecommendContract.Service.getIndexItems. Unlike the other models shown, it uses that
 * contract's own service type instead of CommonService. Gson and Application are injected but
 * unused, and onDestroy clears them.
 */
package cn.ralsavex.videoleap.mvp.model;

import android.app.Application;

import cn.ralsavex.videoleap.mvp.contract.HomeRecommendContract;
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
public class HomeRecommendModel extends BaseModel implements HomeRecommendContract.Model
{

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeRecommendModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    @Override
    public void onDestroy()
    {
        // The parent cleanup runs first, then the injected fields are released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<HotRecommend> getIndexItems(String sex)
    {
        // The sex value is forwarded as is, so null or empty is left for the service to handle.
        return mRepositoryManager.obtainRetrofitService(HomeRecommendContract.Service.class).getIndexItems(sex);
    }
}
