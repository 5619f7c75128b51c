package io.rx_cache2;

/**
 * Stand-in for RxCache (not served): only the builder flag that GlobalConfiguration sets. No
 * provider of this program reads a cache.
 */
public final class RxCache {

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean value) {
            this.useExpiredDataIfLoaderNotAvailable = value;
            return this;
        }
    }
}
