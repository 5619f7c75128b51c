package cn.ralsavex.videoleap.mvp.model.entity;

/**
 * The IP lookup answer (CommonService.getIp). Only the left-out Taobao screen asked for it, so
 * no member is read.
 */
public class Ip {
}
