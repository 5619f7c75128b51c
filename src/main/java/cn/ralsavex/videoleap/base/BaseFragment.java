/*
 * Template base for fragments: onCreateView inflates the subclass layout and binds views, then
 * onViewCreated runs the setup hooks on the bound view. The binding is released in onDestroyView.
 * A fragment coming back from the back stack gets a new view, so init and initData run again each
 * time.
 */
package cn.ralsavex.videoleap.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates provieResourceID, binds its views, then calls init and initData in that order.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int provieResourceID();

    protected abstract void init();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to container
        // itself.
        View view = inflater.inflate(provieResourceID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so no stale views are held between onDestroyView
        // and the next onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
