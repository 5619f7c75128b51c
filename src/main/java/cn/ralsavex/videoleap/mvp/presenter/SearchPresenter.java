/*
 * Handles a search screen. It installs a virtual-layout adapter on a RecyclerView, fetches keyword
 * suggestions through the model, builds a list section for them and keeps a search history in
 * shared preferences as a JSON array. search passes non-empty results to the view, which is
 * expected to build the suggestion section with initAssociationAdapter. Tapping a suggestion calls
 * saveHistory, which moves that keyword to the front of the stored list and shows the updated
 * history.
 */
package cn.ralsavex.videoleap.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.app.Constants;
import cn.ralsavex.videoleap.mvp.contract.SearchContract;
import cn.ralsavex.videoleap.mvp.model.entity.AssociationKeyword;
import cn.ralsavex.videoleap.mvp.ui.adapter.BaseVLayoutAdapter;
import cn.ralsavex.videoleap.utils.RxUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Gson mGson;

    @Inject
    public SearchPresenter(SearchContract.Model model, SearchContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    public DelegateAdapter initAdapter(RecyclerView recyclerView) {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mRootView.getActivity());
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        // Same pool setup as the home list: up to 20 recycled holders for view type 1.
        recycledViewPool.setMaxRecycledViews(1, 20);
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setRecycledViewPool(recycledViewPool);
        return delegateAdapter;
    }

    /**
     * Each result entry is an array whose first two elements are logged. An empty result returns
     * before the view is told, so any suggestions it already shows stay visible.
     */
    public void search(String keyword) {
        mModel.getAssociationKeyword(keyword)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<AssociationKeyword>(mErrorHandler) {
                    @Override
                    public void onNext(AssociationKeyword associationKeyword) {
                        for (String[] strings : associationKeyword.getResult()) {
                            Timber.e(strings[0] + "," + strings[1]);
                        }
                        if (associationKeyword.getResult().isEmpty()) {
                            return;
                        }
                        mRootView.showSearchAssociationKeyWords(associationKeyword);
                    }
                });
    }

    /**
     * Builds one row per suggestion, separated by 1 dp dividers; the row count is fixed at the
     * result size when the adapter is built.
     */
    public DelegateAdapter.Adapter initAssociationAdapter(AssociationKeyword associationKeyword) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

        linearLayoutHelper.setDividerHeight(SizeUtils.dp2px(1));
        return new BaseVLayoutAdapter(linearLayoutHelper, 1, R.layout.item_association, associationKeyword.getResult().size(), mRootView.getActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                String[] suggestion = associationKeyword.getResult().get(position);
                // An exception while binding a row is printed instead of propagating, which can
                // leave the row partly or wholly unbound.
                try {
                    holder.setText(R.id.tv_name, suggestion[0])
                            .setText(R.id.tv_number, suggestion[1]);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the suggestion text at element 0 goes into history; element 1
                            // is only displayed.
                            saveHistory(suggestion[0]);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Reads the stored JSON list, or starts with an empty list when nothing is stored. It removes
     * every entry equal to keyword, inserts keyword at index 0, writes the list back and shows it.
     * For example, stored ["a","b","c"] with keyword "b" becomes ["b","a","c"], and a new keyword
     * "d" gives ["d","a","b","c"].
     */
    public void saveHistory(String keyword) {
        String json = SPUtils.getInstance().getString(Constants.SP_SEARCH_HISTORY, "");
        List<String> historyList = new ArrayList<>();
        if (!TextUtils.isEmpty(json))
            historyList = mGson.fromJson(json, new TypeToken<List<String>>(){}.getType());
        // Removal goes through the iterator so entries can be dropped during the loop; removing
        // every match also clears duplicates already stored.
        for (Iterator<String> iterator = historyList.iterator(); iterator.hasNext();) {
            String history = iterator.next();
            if (keyword.equals(history)) {
                iterator.remove();
            }
        }
        historyList.add(0, keyword);
        SPUtils.getInstance().put(Constants.SP_SEARCH_HISTORY, mGson.toJson(historyList));
        mRootView.showHistoryKeyWords(historyList);
    }

}
