/*
 * Backs a fragment's hot-keyword rotation and its category navigation. getHotKeyWord fetches the
 * keyword list through CommonService, caches it in the app-wide extras, then posts one keyword at
 * a time on the event bus and starts a new fetch after the last one, so it keeps running until
 * onDestroy disposes the current cycle. fetchCacheData requests index categories and then
 * categories, caches both under "keep" keys, and hands the index categories read back from the
 * cache to the view. The four injected fields are filled after construction by
 * TaobaoPresenter_MembersInjector and are cleared again in onDestroy.
 */
package cn.ralsavex.videoleap.mvp.presenter;

import android.app.Application;

import cn.ralsavex.videoleap.app.Constants;
import cn.ralsavex.videoleap.app.EventBusTags;
import cn.ralsavex.videoleap.mvp.contract.TaobaoContract;
import cn.ralsavex.videoleap.mvp.model.api.service.CommonService;
import cn.ralsavex.videoleap.mvp.model.entity.Category;
import cn.ralsavex.videoleap.mvp.model.entity.HotKeyword;
import cn.ralsavex.videoleap.mvp.model.entity.IndexCategory;
import cn.ralsavex.videoleap.utils.RxUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

@FragmentScope
public class TaobaoPresenter extends BasePresenter<TaobaoContract.Model, TaobaoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Subscription of the keyword cycle now running; each new fetch overwrites it, so onDestroy
     * disposes whichever cycle was started last.
     */
    private Disposable mHotKeyWordDisposable;

    @Inject
    public TaobaoPresenter(TaobaoContract.Model model, TaobaoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Ends the hot keyword loop with the screen.
        if (mHotKeyWordDisposable != null) {
            mHotKeyWordDisposable.dispose();
        }
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter keeps no references to the error handler,
        // app manager, image loader or Application once its screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    public void getHotKeyWord() {
        // The Retrofit service comes from the app component on every call rather than from mModel,
        // and it needs mRootView's activity, so this must run while the view is attached.
        ArmsUtils.obtainAppComponentFromContext(mRootView.getActivity().getApplicationContext())
                .repositoryManager().obtainRetrofitService(CommonService.class)
                .getHotKeyword(Constants.URL_HOT_KEYWORD)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<HotKeyword>(mErrorHandler) {
                    @Override
                    public void onNext(HotKeyword hotKeyword) {
                        List<String> list = hotKeyword.getQuerys();
                        // Puts the freshly fetched list into the app-wide extras under
                        // HOT_KEY_WORDS on every fetch, ahead of the rotation.
                        ArmsUtils.obtainAppComponentFromContext(mApplication).extras().put(Constants.HOT_KEY_WORDS, list);
                        Timber.e(list.toString());
                        // Post one keyword every 10 seconds, then reload the list
                        mHotKeyWordDisposable = Observable.intervalRange(1, list.size(), 0, 10, TimeUnit.SECONDS)
                                .map(l -> {
                                    // intervalRange(1, n, 0, 10 s) emits 1..n, the first at once,
                                    // so l - 1 is a list index: with 3 keywords it emits 1, 2, 3
                                    // at 0, 10 and 20 s, which map to indexes 0, 1, 2. The range
                                    // completes at 20 s and the wait below starts the next fetch
                                    // at about 30 s.
                                    return list.get((int) (l - 1));
                                }).doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                // The range completes right after its last value, so this wait
                                // gives the last keyword its full 10 seconds. An empty list also
                                // reaches here and waits 10 s before fetching again. A destroyed
                                // screen (disposed during the wait, or just after) fetches no more.
                                try {
                                    // No scheduler is given, so the range and this completion
                                    // action run on RxJava's computation scheduler, and the sleep
                                    // blocks that thread for the full 10 s.
                                    Thread.sleep(10000);
                                } catch (InterruptedException e) {
                                    return;
                                }
                                if (mRootView != null) {
                                    // The new fetch starts a new cycle and stores its subscription
                                    // in mHotKeyWordDisposable, replacing the one that has just
                                    // completed.
                                    getHotKeyWord();
                                }
                            }
                        }).subscribe(s -> {
                            Timber.e(s);
                            // Posts on the interval's computation thread, not the main thread,
                            // tagged TAG_HOT_KEY_WORD.
                            EventBus.getDefault().post(s, EventBusTags.TAG_HOT_KEY_WORD);
                        });

                    }
                });

    }

    /**
     * Both requests use "1" and run one after the other; a failure in either reaches
     * mErrorHandler, and in that case showNav is not called.
     */
    public void fetchCacheData() {
        mModel.getIndexCategories("1")
                .subscribeOn(Schedulers.io())
                .flatMap(indexCategory -> {
                    // Caches the index categories before the categories request so that onNext can
                    // read them back; both values share the extras cache under getKeyOfKeep keys.
                    ArmsUtils.obtainAppComponentFromContext(mRootView.getActivity().getApplicationContext()).extras().put(IntelligentCache.getKeyOfKeep(Constants.CACHE_KEY_INDEXCATEGORY), indexCategory);
                    return mModel.getCategories("1");
                })
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Category>(mErrorHandler) {
                    @Override
                    public void onNext(Category categories) {
                        ArmsUtils.obtainAppComponentFromContext(mRootView.getActivity().getApplicationContext()).extras().put(IntelligentCache.getKeyOfKeep(Constants.CACHE_KEY_CATEGORY), categories);
                        // Read back by key instead of being passed along the chain, so this cast
                        // depends on the put in the flatMap above having run first.
                        IndexCategory indexCategory = (IndexCategory) ArmsUtils.obtainAppComponentFromContext(mApplication).extras().get(IntelligentCache.getKeyOfKeep(Constants.CACHE_KEY_INDEXCATEGORY));
                        // Only the index categories go to the view; the categories are only
                        // cached.
                        mRootView.showNav(indexCategory);
                    }
                });


    }

}
