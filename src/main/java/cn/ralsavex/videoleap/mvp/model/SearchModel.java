/*
 * Fetches keyword suggestions for an activity-scoped search screen. It builds a full GET URL from
 * Constants.URL_ASSOCIATION_KEY_WORD with the encoded keyword and a timestamp, then passes that
 * URL to CommonService.getAssociationKeyword. Gson and Application are injected but unused, and
 * onDestroy clears them.
 */
package cn.ralsavex.videoleap.mvp.model;

import android.app.Application;

import cn.ralsavex.videoleap.app.Constants;
import cn.ralsavex.videoleap.mvp.contract.SearchContract;
import cn.ralsavex.videoleap.mvp.model.api.service.CommonService;
import cn.ralsavex.videoleap.mvp.model.entity.AssociationKeyword;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.net.URLEncoder;

import javax.inject.Inject;

/**
 * Activity-scoped, so one instance is shared within one activity component.
 */
@ActivityScope
public class SearchModel extends BaseModel implements SearchContract.Model
{

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<AssociationKeyword> getAssociationKeyword(String keyword)
    {
        // The keyword parameter is reused to hold the whole URL. The _ parameter is the current
        // time in milliseconds, so two requests for the same keyword still produce different URLs,
        // for example q=shoes&_=1000 and then q=shoes&_=1005.
        keyword = Constants.URL_ASSOCIATION_KEY_WORD + "?code=utf-8&q=" + (keyword == null ? null : URLEncoder.encode(keyword)) + "&_=" + System.currentTimeMillis();
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAssociationKeyword(keyword);
    }
}
