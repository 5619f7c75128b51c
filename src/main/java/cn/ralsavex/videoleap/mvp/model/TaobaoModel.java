/*
 * Supplies the category screens' data in one fragment scope. Each method asks the injected
 * repository manager for a Retrofit service interface and returns that service's Observable
 * unchanged, so threading, caching and error handling are left to subscribers. The category
 * queries pass the given sex value to the contract's own service, and the IP lookup goes through
 * the shared common service. Gson and Application are filled in after construction and released in
 * onDestroy.
 */
package cn.ralsavex.videoleap.mvp.model;

import android.app.Application;

import cn.ralsavex.videoleap.app.Constants;
import cn.ralsavex.videoleap.mvp.contract.TaobaoContract;
import cn.ralsavex.videoleap.mvp.model.api.service.CommonService;
import cn.ralsavex.videoleap.mvp.model.entity.Category;
import cn.ralsavex.videoleap.mvp.model.entity.IndexCategory;
import cn.ralsavex.videoleap.mvp.model.entity.Ip;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TaobaoModel extends BaseModel implements TaobaoContract.Model {

    @Inject
    Gson mGson;

    @Inject
    Application mApplication;

    @Inject
    public TaobaoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<Category> getCategories(String sex) {
        return mRepositoryManager.obtainRetrofitService(TaobaoContract.Service.class)
                .getCategories(sex);
    }

    @Override
    public Observable<IndexCategory> getIndexCategories(String sex) {
        return mRepositoryManager.obtainRetrofitService(TaobaoContract.Service.class)
                .getIndexCategories(sex);
    }

    @Override
    public Observable<Ip> getIpAddress() {
        // The address comes from a constant passed as @Url, so the request goes there rather than
        // to a path fixed in the service.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getIp(Constants.URL_IP_ADDRESS);
    }


}
