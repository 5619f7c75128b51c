/*
 * Holds the title and picture URL given to the constructor. Neither can change afterwards, because
 * only getters exist.
 */
package cn.ralsavex.videoleap.mvp.model.entity;

import android.content.Context;

/**
 * One cell of a PageGridView: its title and picture.
 */
public class PageModel {

    private Context context;
    private String title;
    private String imageUrl;

    public PageModel(Context context, String title, String imageUrl) {
        this.context = context;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
