/*
 * Holds only a url, an ImageView and a placeholder resource; the framework's ImageConfigImpl also
 * carries error-image, cache-strategy and transformation options.
 */
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

/**
 * Stand-in for the MVP framework's ImageConfigImpl (not served): what to load (url), where
 * (imageView) and what shows meanwhile (placeholder), built with builder().
 */
public class ImageConfigImpl {
    private final String url;
    private final ImageView imageView;
    private final int placeholder;

    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
