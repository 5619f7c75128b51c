/*
 * Dagger component for a single activity's lifetime that wires the search screen. The builder
 * receives the view and AppComponent, and inject then fills SearchActivity's injected members from
 * them.
 */
package cn.ralsavex.videoleap.di.component;

import cn.ralsavex.videoleap.di.module.SearchModule;
import cn.ralsavex.videoleap.mvp.contract.SearchContract;
import cn.ralsavex.videoleap.mvp.ui.activity.SearchActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchModule.class)
public interface SearchComponent {
    void inject(SearchActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view given here is the one instance handed to every dependency that requests
         * SearchContract.View within this component.
         */
        @BindsInstance
        Builder view(SearchContract.View view);

        Builder appComponent(AppComponent appComponent);

        SearchComponent build();
    }
}
