/*
 * MVP contract for search results. The Model runs the paged, filtered search. The View either
 * refreshes or appends results according to isLoadMore, and it gets filter options through
 * fillConditionData.
 */
package cn.ralsavex.videoleap.mvp.contract;

import android.app.Activity;

import cn.ralsavex.videoleap.mvp.model.entity.GoodsBean;
import cn.ralsavex.videoleap.mvp.model.entity.HotRecommend;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SearchResultContract {

    interface View extends IView {
        Activity getActivity();

        void fillData(boolean isLoadMore);

        void fillConditionData(List<GoodsBean> conditionList);
    }

    interface Model extends IModel {

        /**
         * Same parameter order as the home-other searchItem: pageSize first, then pageNum, then
         * seven String filters.
         */
        Observable<HotRecommend> searchItem(int pageSize, int pageNum, String isTmall, String sortType, String location, String cat, String title, String isHasCoupon, String isNeedFreeShipment);
    }
}
