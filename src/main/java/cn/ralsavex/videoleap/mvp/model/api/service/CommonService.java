/*
 * Declares the shared Retrofit endpoints. Paged search and recommendation queries use fixed paths,
 * there is a share-code lookup, and several requests take their full address from the caller
 * through @Url. Each method only describes a request: Retrofit turns it into an Observable, or a
 * Call for the download, that runs when subscribed to or executed.
 */
package cn.ralsavex.videoleap.mvp.model.api.service;

import cn.ralsavex.videoleap.mvp.model.entity.AssociationKeyword;
import cn.ralsavex.videoleap.mvp.model.entity.HotKeyword;
import cn.ralsavex.videoleap.mvp.model.entity.HotRecommend;
import cn.ralsavex.videoleap.mvp.model.entity.Ip;
import cn.ralsavex.videoleap.mvp.model.entity.KouLing;
import cn.ralsavex.videoleap.mvp.model.entity.ShortUrl;
import cn.ralsavex.videoleap.mvp.model.entity.TaoBaoGoods;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonService {

    /**
     * The limit and page arguments go out as pageSize and pageNum; a null String argument is left
     * out of the query rather than sent empty.
     */
    @GET("/api/search")
    Observable<HotRecommend> searchItem(@Query("pageSize") int limit,
                                                 @Query("pageNum") int page,
                                                 @Query("isTmall") String isTmall,
                                                 @Query("sortType") String sortType,
                                                 @Query("location") String location,
                                                 @Query("cat") String cat,
                                                 @Query("title") String title,
                                                 @Query("isHasCoupon") String isHasCoupon,
                                                 @Query("isNeedFreeShipment") String isNeedFreeShipment);

    /**
     * Every map entry becomes a query parameter, so the caller decides the whole parameter set.
     */
    @GET("/api/guessLike")
    Observable<HotRecommend> guessLike(@QueryMap HashMap<String, String> params);

    @GET("/api/getTaoKouLing")
    Observable<KouLing> getTaoKouLing(@Query("title") String title,
                                      @Query("url") String url,
                                      @Query("logo") String logo);

    @GET
    Observable<TaoBaoGoods> getTaobaoGoodsDetail(@Url String url);

    @GET
    Observable<HotKeyword> getHotKeyword(@Url String url);

    @GET
    Observable<AssociationKeyword> getAssociationKeyword(@Url String url);

    @GET
    Observable<Ip> getIp(@Url String url);

    @GET
    Observable<List<ShortUrl>> createShortUrl(@Url String url);

    /**
     * Streaming keeps the body from being read into memory all at once, so the caller reads the
     * ResponseBody stream itself and must close it.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadWithUrl(@Url String fileUrl);
}
