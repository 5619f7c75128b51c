/*
 * Dagger component for a single activity's lifetime that builds the goods-detail object graph. Its
 * builder takes the view and the app-wide AppComponent, and inject then fills the activity's
 * injected members.
 */
package cn.ralsavex.videoleap.di.component;

import cn.ralsavex.videoleap.di.module.GoodsDetailModule;
import cn.ralsavex.videoleap.mvp.contract.GoodsDetailContract;
import cn.ralsavex.videoleap.mvp.ui.activity.GoodsDetailActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = GoodsDetailModule.class)
public interface GoodsDetailComponent {
    /**
     * Performs members injection on the activity, so it must run before the activity uses any
     * injected field.
     */
    void inject(GoodsDetailActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The bound view instance becomes injectable wherever GoodsDetailContract.View is
         * requested, with no provider method in the module.
         */
        @BindsInstance
        Builder view(GoodsDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        GoodsDetailComponent build();
    }

}
