/*
 * Declares two login POST requests that send their parameters in the query string, not the body,
 * each with the same Accept header from the constant below. A null map value makes Retrofit reject
 * the call.
 */
package cn.ralsavex.videoleap.mvp.model.api.service;

import cn.ralsavex.videoleap.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UserService {
    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    @Headers(HEADER_API_VERSION)
    @POST("/login/sendCode")
    Observable<BaseResponse> getSMSCode(
            @QueryMap Map<String, String> params);

    @Headers(HEADER_API_VERSION)
    @POST("/login/login")
    Observable<BaseResponse> loginBySMSCode(
            @QueryMap Map<String, String> params);

}
