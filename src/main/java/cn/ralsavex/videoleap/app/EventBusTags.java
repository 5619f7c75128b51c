/*
 * String tags that identify two kinds of event-bus messages.
 */
package cn.ralsavex.videoleap.app;

public interface EventBusTags {
    String TAG_HOT_KEY_WORD = "tag_hot_key_word";
    String WIFI_SCAN_RESULT = "wifi_scan_result";

}
