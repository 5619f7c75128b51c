/*
 * Declares Retrofit endpoints that return RxJava Observables of parsed responses.
 */
package cn.ralsavex.videoleap.rxjava;

import cn.ralsavex.videoleap.base.BaseJson;
import cn.ralsavex.videoleap.mvp.model.entity.AppSeeEntity;
import cn.ralsavex.videoleap.bean.VideoBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RetrofitService {


    /**
     * Form-encoded POST: each map entry becomes one field, and the path resolves against the
     * Retrofit base URL.
     */
    @FormUrlEncoded
    @POST("api/api_open.php?")
    Observable<VideoBean> getChannel(@FieldMap Map<String, String> paramsMap);


    @FormUrlEncoded
    @POST("109-35")
    Observable<BaseJson> getNews(@FieldMap Map<String, String> paramsMap);

    /**
     * The full URL passed in replaces the base URL.
     */
    @GET
    Observable<AppSeeEntity> getAdInfo(@Url String url);

}
