/*
 * Nothing is fetched: every splash is a local panel, built on the first getSplashView call and
 * returned again afterwards, unlike the SDK's downloaded creative.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the openadsdk ad SDK (not served): a splash ad view (coloured panel with an "Ad"
 * text naming the code id, and a "Skip" button). Once attached it reports onAdShow and counts down COUNTDOWN_MS to
 * onAdTimeOver; a click on it reports onAdClicked, the button onAdSkip.
 */
public class TTSplashAd {
    public static final long COUNTDOWN_MS = 3000;
    /** The interaction type reported with a click (opens a landing page). */
    public static final int INTERACTION_TYPE = 3;

    private final Context context;
    private final String codeId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private FrameLayout view;
    private boolean finished;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            finished = true;
            if (listener != null) {
                listener.onAdTimeOver();
            }
        }
    };

    public View getSplashView() {
        if (view != null) {
            return view;
        }
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(255, 152, 0));
        TextView text = new TextView(context);
        text.setText("Ad " + codeId);
        text.setTextColor(Color.BLACK);
        text.setTextSize(32);
        view.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button skip = new Button(context);
        skip.setText("Skip");
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The type is always 3 here, whereas the SDK reports the clicked ad's own
                    // interaction type.
                    listener.onAdClicked(v, INTERACTION_TYPE);
                }
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(timeOver);
                if (!finished && listener != null) {
                    finished = true;
                    listener.onAdSkip();
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(final View v) {
                // Posted: the caller sets the listener after adding the view.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdShow(v, INTERACTION_TYPE);
                        }
                    }
                });
                if (!finished) {
                    handler.postDelayed(timeOver, COUNTDOWN_MS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(timeOver);
            }
        });
        return view;
    }
}
