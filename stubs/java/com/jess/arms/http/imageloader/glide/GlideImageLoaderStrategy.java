package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the MVP framework's GlideImageLoaderStrategy (not served): loads an
 * ImageConfigImpl's url into its ImageView with Glide (served), showing the placeholder meanwhile.
 */
public class GlideImageLoaderStrategy {

    public void loadImage(Context ctx, ImageConfigImpl config) {
        if (ctx == null || config == null || config.getImageView() == null) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(ctx).load(config.getUrl());
        if (config.getPlaceholder() != 0) {
            request = request.apply(new RequestOptions().placeholder(config.getPlaceholder()));
        }
        request.into(config.getImageView());
    }
}
