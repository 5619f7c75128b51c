/*
 * Dagger component for a single activity's lifetime that wires the search-result screen. The
 * builder's view and AppComponent feed the graph that inject applies to SearchResultActivity.
 */
package cn.ralsavex.videoleap.di.component;

import cn.ralsavex.videoleap.di.module.SearchResultModule;
import cn.ralsavex.videoleap.mvp.contract.SearchResultContract;
import cn.ralsavex.videoleap.mvp.ui.activity.SearchResultActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchResultModule.class)
public interface SearchResultComponent {
    /**
     * Must run before the activity touches injected fields; until then they stay null.
     */
    void inject(SearchResultActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view is bound as an instance, so the module needs no provider for it.
         */
        @BindsInstance
        Builder view(SearchResultContract.View view);

        Builder appComponent(AppComponent appComponent);

        SearchResultComponent build();
    }
}
