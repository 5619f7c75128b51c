package com.velvaro.socket.netty.response;

import java.io.Serializable;

/**
 * The "base_resp" part of a reply: ret (0 is success) and msg.
 */
public class BaseResponse implements Serializable {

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
