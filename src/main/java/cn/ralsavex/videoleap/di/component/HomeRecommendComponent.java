/*
 * Dagger component for a single fragment's lifetime that wires the home-recommend screen. The view
 * passed to the builder and the AppComponent's exported objects together satisfy the graph that
 * inject applies to the fragment.
 */
package cn.ralsavex.videoleap.di.component;

import cn.ralsavex.videoleap.di.module.HomeRecommendModule;
import cn.ralsavex.videoleap.mvp.contract.HomeRecommendContract;
import cn.ralsavex.videoleap.mvp.ui.fragment.HomeRecommendFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = HomeRecommendModule.class)
public interface HomeRecommendComponent {
    void inject(HomeRecommendFragment fragment);
    @Component.Builder
    interface Builder{

        /**
         * Supplies the contract view as an instance binding; any call to build without it fails
         * Dagger's required-argument check.
         */
        @BindsInstance
        Builder view(HomeRecommendContract.View view);

        Builder appComponent(AppComponent appComponent);
        HomeRecommendComponent build();
    }
}
