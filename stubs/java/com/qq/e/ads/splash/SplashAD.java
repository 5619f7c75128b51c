package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the com.qq.e ad SDK (not served): a splash ad shown at once in the given container
 * (coloured panel with an "Ad" text naming the position id, and a "Skip" button), on the main thread: onADPresent and
 * onADExposure, onADTick each second of COUNTDOWN_MS, onADClicked on a click, onADDismissed after
 * skip or the countdown; onNoAD when the app id, the position id or the container is missing.
 */
public class SplashAD {
    public static final long COUNTDOWN_MS = 3000;
    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashADListener listener;
    private ViewGroup container;
    private View view;
    private long left = COUNTDOWN_MS;

    public SplashAD(Activity activity, ViewGroup container, String appId, String posId,
                    final SplashADListener listener, int fetchDelay) {
        this.listener = listener;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId) || container == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onNoAD(new AdError(4001, "app id, position id or container missing"));
                }
            });
            return;
        }
        this.container = container;
        FrameLayout panel = new FrameLayout(activity);
        panel.setBackgroundColor(Color.rgb(3, 169, 244));
        TextView text = new TextView(activity);
        text.setText("Ad " + posId);
        text.setTextColor(Color.BLACK);
        text.setTextSize(32);
        panel.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button skip = new Button(activity);
        skip.setText("Skip");
        panel.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view = panel;
        container.removeAllViews();
        container.addView(panel);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADPresent();
                listener.onADExposure();
                tick.run();
            }
        });
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left <= 0) {
                dismiss();
                return;
            }
            listener.onADTick(left);
            left -= TICK_MS;
            handler.postDelayed(this, TICK_MS);
        }
    };

    private void dismiss() {
        if (view == null) {
            return;
        }
        handler.removeCallbacks(tick);
        container.removeView(view);
        view = null;
        listener.onADDismissed();
    }
}
