/*
 * Declares a single onDestroy hook that implementing views must provide.
 */
package cn.ralsavex.videoleap.interfaces;

public interface IVideoTrimmerView {
    void onDestroy();
}
