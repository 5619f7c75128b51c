package cn.ralsavex.videoleap.mvp.model.entity;

import java.io.Serializable;

/**
 * 服务器返回的 json 外层统一封装：
 * {
 * "response": {
 * "code": 0,
 * "msg": "...",
 * },
 * "data": {
 * ...
 * }
 * }
 * code 为 0 表示成功
 */
public class BaseResponse<T> implements Serializable {

    private T data;
    private BaseResponseContent response;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Creates and keeps an empty response on first access, so later calls return the same object.
     */
    public BaseResponseContent getResponse() {
        if (response == null) {
            response = new BaseResponseContent();
        }
        return response;
    }

    public class BaseResponseContent {
        private int code;
        private String msg;
    }

    /**
     * Only code 0 counts as success; a reply without its response object is no success.
     */
    public boolean isSuccess() {
        return this.response != null && this.response.code == 0;
    }

    /**
     * The default code -10000 never equals 0, so isSuccess is false for these errors.
     */
    public static BaseResponse customError(String msg) {
        return customError(msg, -10000);
    }

    public static BaseResponse customError(String msg, int code) {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.getResponse().code = code;
        baseResponse.getResponse().msg = msg;
        return baseResponse;
    }

}
