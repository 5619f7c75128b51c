package cn.ralsavex.videoleap.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a goods page's banner or category grid: its title, picture and the keyword that
 * the search results screen is opened with. Passed to the goods fragments in their arguments.
 */
public class TbIndexCategoryItem implements Parcelable {

    private String title;
    private String imageUrl;
    private String keyword;

    public TbIndexCategoryItem(String title, String imageUrl, String keyword) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.keyword = keyword;
    }

    protected TbIndexCategoryItem(Parcel in) {
        title = in.readString();
        imageUrl = in.readString();
        keyword = in.readString();
    }

    public static final Creator<TbIndexCategoryItem> CREATOR = new Creator<TbIndexCategoryItem>() {
        @Override
        public TbIndexCategoryItem createFromParcel(Parcel in) {
            return new TbIndexCategoryItem(in);
        }

        @Override
        public TbIndexCategoryItem[] newArray(int size) {
            return new TbIndexCategoryItem[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(keyword);
    }
}
