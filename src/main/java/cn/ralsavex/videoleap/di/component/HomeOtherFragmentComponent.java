/*
 * Dagger component for a single fragment's lifetime that wires the home-other screen. Its builder
 * combines the fragment's view with AppComponent's shared bindings, and inject populates the
 * fragment's injected members.
 */
package cn.ralsavex.videoleap.di.component;

import cn.ralsavex.videoleap.di.module.HomeOtherFragmentModule;
import cn.ralsavex.videoleap.mvp.contract.HomeOtherFragmentContract;
import cn.ralsavex.videoleap.mvp.ui.fragment.HomeOtherFragmentFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeOtherFragmentModule.class)
public interface HomeOtherFragmentComponent {
    void inject(HomeOtherFragmentFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Dagger's generated builder checks at build time that both view and appComponent were
         * supplied; a missing one fails there instead of at injection.
         */
        @BindsInstance
        Builder view(HomeOtherFragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeOtherFragmentComponent build();
    }
}
