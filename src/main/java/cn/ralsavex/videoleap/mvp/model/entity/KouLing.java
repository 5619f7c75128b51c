package cn.ralsavex.videoleap.mvp.model.entity;

/**
 * The Taobao share code answer.
 */
public class KouLing {

    private String kouling;

    public String getKouling() {
        return kouling;
    }
}
