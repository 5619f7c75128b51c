/*
 * MVP contract for the category-navigation fragment. The Model loads category lists by sex, plus
 * an IP lookup. The View renders the index categories through showNav.
 */
package cn.ralsavex.videoleap.mvp.contract;

import android.app.Activity;

import cn.ralsavex.videoleap.mvp.model.entity.Category;
import cn.ralsavex.videoleap.mvp.model.entity.IndexCategory;
import cn.ralsavex.videoleap.mvp.model.entity.Ip;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TaobaoContract {

    interface View extends IView {

        Activity getActivity();

        void showNav(IndexCategory indexCategory);
    }

    interface Model extends IModel {

        /**
         * Both category calls take the same sex value, so callers should pass one consistent value
         * when loading the navigation.
         */
        Observable<Category> getCategories(String sex);

        Observable<IndexCategory> getIndexCategories(String sex);

        Observable<Ip> getIpAddress();
    }

    interface Service {
        /**
         * Retrofit maps the sex argument onto the sex query parameter of a GET request and omits
         * it when null.
         */
        @GET("/api/listCategories")
        Observable<Category> getCategories(@Query("sex") String sex);

        /**
         * Uses the same query scheme as listCategories, so one sex value serves both requests.
         */
        @GET("/api/listIndexCategories")
        Observable<IndexCategory> getIndexCategories(@Query("sex") String sex);
    }

}
