package cn.ralsavex.videoleap.base;

/**
 * Plain answer of RetrofitService.getNews: a status and its message.
 */
public class BaseJson {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
