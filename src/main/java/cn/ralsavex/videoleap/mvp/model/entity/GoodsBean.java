/*
 * Holds one goods record as parsed from the API. Only category_id, selected and collect have
 * setters, so those three are the only fields the app changes after parsing. Everything else is
 * read-only.
 */
package cn.ralsavex.videoleap.mvp.model.entity;

import java.io.Serializable;

/**
 * One goods item as the goods API sends it (also a category or filter entry of the search
 * panel). Passed between screens under "key_goods", hence Serializable.
 */
public class GoodsBean implements Serializable {

    private long num_iid;
    private String title;
    private String pict_url;
    /**
     * Its type is Serializable as well, which the Serializable GoodsBean needs when it is passed
     * between screens.
     */
    private HotRecommend.SmallImagesBean small_images;
    /**
     * Both prices are kept as text, so any arithmetic on them first needs parsing.
     */
    private String reserve_price;
    private String zk_final_price;
    /**
     * volume is a number, unlike the prices.
     */
    private long volume;
    private String coupon_info;
    /**
     * The coupon validity times are plain strings with no parsing here.
     */
    private String coupon_start_time;
    private String coupon_end_time;
    private String coupon_share_url;
    private String url;
    private String detailUrl;
    private String white_image;
    private String shop_title;
    private boolean tmall;
    private String category_id;
    private String category_name;
    /**
     * Set through setSelected; this marks an entry as chosen in the filter panel.
     */
    private boolean selected;
    /**
     * Set through setCollect; this records whether the item is collected.
     */
    private boolean collect;

    public long getNum_iid() {
        return num_iid;
    }

    public String getTitle() {
        return title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public HotRecommend.SmallImagesBean getSmall_images() {
        return small_images;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public long getVolume() {
        return volume;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public String getUrl() {
        return url;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getWhite_image() {
        return white_image;
    }

    public String getShop_title() {
        return shop_title;
    }

    public boolean isTmall() {
        return tmall;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
