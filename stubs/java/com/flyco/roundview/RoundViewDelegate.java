package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for FlycoRoundView's RoundViewDelegate (not served): gives its view a rounded
 * background of the colour set.
 */
public class RoundViewDelegate {
    private final View view;
    private final float cornerRadius;

    public RoundViewDelegate(View view) {
        this.view = view;
        this.cornerRadius = 4 * view.getResources().getDisplayMetrics().density;
    }

    public void setBackgroundColor(int backgroundColor) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(cornerRadius);
        background.setColor(backgroundColor);
        view.setBackground(background);
    }
}
