package cn.ralsavex.videoleap.mvp.model.entity;

/**
 * The base_resp block of an answer: ret and msg.
 */
public class BaseResp {

    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
