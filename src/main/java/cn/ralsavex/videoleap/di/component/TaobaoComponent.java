/*
 * Dagger component for a single fragment's lifetime that wires the category-navigation fragment.
 * Its builder joins the fragment's view with AppComponent bindings, and inject fills the
 * fragment's injected members.
 */
package cn.ralsavex.videoleap.di.component;

import cn.ralsavex.videoleap.di.module.TaobaoModule;
import cn.ralsavex.videoleap.mvp.contract.TaobaoContract;
import cn.ralsavex.videoleap.mvp.ui.fragment.TaobaoFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TaobaoModule.class)
public interface TaobaoComponent {

    void inject(TaobaoFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Both this view and appComponent are required before build succeeds.
         */
        @BindsInstance
        Builder view(TaobaoContract.View view);

        Builder appComponent(AppComponent appComponent);

        TaobaoComponent build();
    }
}
