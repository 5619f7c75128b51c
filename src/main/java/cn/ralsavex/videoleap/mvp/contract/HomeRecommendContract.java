/*
 * MVP contract for the home-recommend screen. The View supplies its title and receives the loaded
 * list through fillData. The Service declares the Retrofit GET that backs the Model's call of the
 * same signature.
 */
package cn.ralsavex.videoleap.mvp.contract;

import android.app.Activity;

import cn.ralsavex.videoleap.mvp.model.entity.HotRecommend;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeRecommendContract {

    interface View extends IView {
        Activity getActivity();

        String getTitle();

        void fillData(HotRecommend hotRecommend);
    }

    interface Model extends IModel {
        Observable<HotRecommend> getIndexItems(String sex);
    }

    interface Service {
        /**
         * Retrofit sends the sex argument as the sex query parameter and omits it when the value
         * is null.
         */
        @GET("/api/getIndexItems")
        Observable<HotRecommend> getIndexItems(@Query("sex") String sex);
    }
}
