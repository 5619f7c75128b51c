/*
 * MVP contract for the goods-detail screen. The Model side returns RxJava Observables for
 * recommendations, product detail, a share code and short links. The View side receives each
 * result through its own callback, such as showTaobaoDetail, getTaokoulingSuccess or generateCode.
 */
package cn.ralsavex.videoleap.mvp.contract;

import android.app.Activity;

import cn.ralsavex.videoleap.mvp.model.entity.GoodsBean;
import cn.ralsavex.videoleap.mvp.model.entity.HotRecommend;
import cn.ralsavex.videoleap.mvp.model.entity.KouLing;
import cn.ralsavex.videoleap.mvp.model.entity.ShortUrl;
import cn.ralsavex.videoleap.mvp.model.entity.TaoBaoGoods;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface GoodsDetailContract {

    interface View extends IView {
        Activity getActivity();

        void getTaokoulingSuccess(String kouLing);

        /**
         * Takes the product detail and the recommendation list together, so the caller must have
         * both results before showing either.
         */
        void showTaobaoDetail(TaoBaoGoods goodsDetail, HotRecommend hotRecommend);

        void openTaobao(String data);

        void generateCode(String shortUrl);
    }

    interface Model extends IModel {

        /**
         * Argument order is pageNum then pageSize, the reverse of the searchItem methods in the
         * search contracts.
         */
        Observable<HotRecommend> guessLike(int pageNum, int pageSize);

        Observable<TaoBaoGoods> getTaobaoGoodsDetail(String url);

        /**
         * Three plain Strings: keep the order title, url, logo, because a swap still compiles.
         */
        Observable<KouLing> getTaoKouLing(String title, String url, String logo);

        /**
         * Emits a list rather than one link, so a caller must handle an empty list before reading
         * the first entry.
         */
        Observable<List<ShortUrl>> createShortUrl(GoodsBean goods);
    }
}
