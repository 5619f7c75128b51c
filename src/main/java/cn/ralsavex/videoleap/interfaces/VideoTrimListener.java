/*
 * Tells a listener when trimming starts, when it finishes with a result url, and when it is
 * cancelled.
 */
package cn.ralsavex.videoleap.interfaces;

public interface VideoTrimListener {

    void onStartTrim();

    void onFinishTrim(String url);

    public void onCancel();
}
