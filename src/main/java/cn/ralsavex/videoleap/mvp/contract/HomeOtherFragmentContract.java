/*
 * MVP contract for a paged goods list. The Model searches with paging and filter arguments. The
 * View is told through fillData whether the new page replaces or extends the shown data.
 */
package cn.ralsavex.videoleap.mvp.contract;

import android.app.Activity;

import cn.ralsavex.videoleap.mvp.model.entity.HotRecommend;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HomeOtherFragmentContract {

    interface View extends IView {
        Activity getActivity();

        void fillData(boolean isLoadMore);

        void onPageGridClick(int position);
    }

    interface Model extends IModel {

        /**
         * Order is pageSize, pageNum, then seven String filters; any swap of same-typed arguments
         * still compiles.
         */
        Observable<HotRecommend> searchItem(int pageSize, int pageNum, String isTmall, String sortType, String location, String cat, String title, String isHasCoupon, String isNeedFreeShipment);
    }

    interface Service {
    }
}
