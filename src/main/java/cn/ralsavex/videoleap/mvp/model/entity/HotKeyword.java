package cn.ralsavex.videoleap.mvp.model.entity;

/**
 * The hot keyword answer (CommonService.getHotKeyword). Only the left-out Taobao screen asked for
 * it, so no member is read.
 */
public class HotKeyword {
}
