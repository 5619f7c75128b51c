package com.youth.banner.listener;

/**
 * Stand-in for the banner library's OnBannerListener (not served): told which picture was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
