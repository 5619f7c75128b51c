/*
 * MVP contract for the search screen. The View shows both stored history keywords and suggestion
 * results. The Model fetches the suggestions for a typed keyword as an Observable.
 */
package cn.ralsavex.videoleap.mvp.contract;

import android.app.Activity;

import cn.ralsavex.videoleap.mvp.model.entity.AssociationKeyword;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SearchContract {

    interface View extends IView {
        Activity getActivity();

        void showHistoryKeyWords(List<String> keyWords);

        void showSearchAssociationKeyWords(AssociationKeyword associationKeyword);
    }

    interface Model extends IModel {
        /**
         * Each keyword change is a separate request, so suggestions may arrive out of typing
         * order.
         */
        Observable<AssociationKeyword> getAssociationKeyword(String keyWord);
    }
}
