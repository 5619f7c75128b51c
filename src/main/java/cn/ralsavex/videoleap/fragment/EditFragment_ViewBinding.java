/*
 * Wires EditFragment to its inflated layout. The constructor looks up six views. It stores four of
 * them in the fragment's RelativeLayout fields, and on all six it sets a debounced listener that
 * forwards to EditFragment.onClick. Each view is also kept in a field of its own so that unbind
 * can take its listener off again. unbind clears the fragment fields and the listeners, and a
 * second call throws.
 */
package cn.ralsavex.videoleap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralsavex.videoleap.R;

/**
 * Implements {@code Unbinder} for Edit fragment.
 */
public class EditFragment_ViewBinding implements Unbinder {
    private EditFragment target;

    private View shootingView;
    private View watermarkingView;
    private View clipView;
    private View wallpaperView;
    private View editView;
    private View cameraView;

    @UiThread
    public EditFragment_ViewBinding(final EditFragment target, View source) {
        this.target = target;

        View shooting = Utils.
                findRequiredView(source, R.id.Video_shooting, "field 'Video_shooting' and method 'onClick'");
        target.Video_shooting = Utils.castView(shooting, R.id.Video_shooting,
                "field 'Video_shooting'", RelativeLayout.class);
        this.shootingView = shooting;
        // DebouncingOnClickListener ignores clicks that arrive before the accepted one has been
        // handed off, so a quick double tap reaches onClick once.
        shooting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        View watermarking = Utils.
                findRequiredView(source, R.id.Video_watermarking, "field 'Video_watermarking' and method 'onClick'");
        target.Video_watermarking = Utils.castView(watermarking, R.id.Video_watermarking,
                "field 'Video_watermarking'", RelativeLayout.class);
        this.watermarkingView = watermarking;
        watermarking.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        View clip = Utils.
                findRequiredView(source, R.id.Video_clip, "field 'Video_editing' and method 'onClick'");
        // The layout id here is Video_clip but the fragment field is Video_editing; the two names
        // are matched only by this line.
        target.Video_editing = Utils.castView(clip, R.id.Video_clip,
                "field 'Video_editing'", RelativeLayout.class);
        this.clipView = clip;
        clip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        View wallpaper = Utils.
                findRequiredView(source, R.id.Video_wallpaper, "field 'Video_wallpaper' and method 'onClick'");
        target.Video_wallpaper = Utils.castView(wallpaper, R.id.Video_wallpaper,
                "field 'Video_wallpaper'", RelativeLayout.class);
        this.wallpaperView = wallpaper;
        wallpaper.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // tv_edit and tv_camera have no field in the fragment; they are looked up only to get a
        // listener, and are kept in editView and cameraView so unbind can reach them.
        View edit = Utils.
                findRequiredView(source, R.id.tv_edit, "method 'onClick'");
        this.editView = edit;
        edit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        View camera = Utils.
                findRequiredView(source, R.id.tv_camera, "method 'onClick'");
        this.cameraView = camera;
        camera.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the field nulled first, so any second call finds it null and
        // throws instead of clearing again.
        EditFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.Video_shooting = null;
        target.Video_watermarking = null;
        target.Video_editing = null;
        target.Video_wallpaper = null;

        // Each anonymous listener holds the fragment; removing the listeners stops the views from
        // keeping the fragment reachable after unbind.
        this.shootingView.setOnClickListener(null);
        this.shootingView = null;

        this.watermarkingView.setOnClickListener(null);
        this.watermarkingView = null;

        this.clipView.setOnClickListener(null);
        this.clipView = null;

        this.wallpaperView.setOnClickListener(null);
        this.wallpaperView = null;

        this.editView.setOnClickListener(null);
        this.editView = null;

        this.cameraView.setOnClickListener(null);
        this.cameraView = null;
    }
}
