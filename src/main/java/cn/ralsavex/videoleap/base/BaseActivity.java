/*
 * Template base for screens: subclasses supply a layout id and two setup hooks, and onCreate runs
 * them after the view tree exists, so initView can find views and initData can fill them. The
 * ButterKnife binding made in onCreate is released in onDestroy.
 */
package cn.ralsavex.videoleap.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout from intiLayout, binds its views, then calls initView and initData.
 * setState is called before super.onCreate and picks a full-screen window.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private boolean fullScreen;
    private Unbinder unbinder;

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();

    protected void setState(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fullScreen stays false unless setState ran before this point; calling it later does not
        // change this window.
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(intiLayout());
        // Binding must follow setContentView; done earlier, it would find no views.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Guards the case where onCreate failed before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
