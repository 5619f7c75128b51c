package cn.ralsavex.videoleap.mvp.model.entity;

/**
 * One entry of the short-link service's answer.
 */
public class ShortUrl {

    private String url_short;

    public String getUrl_short() {
        return url_short;
    }
}
