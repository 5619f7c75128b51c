package cn.ralsavex.videoleap.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A goods list answer (recommendations, search, guess-like): index_items holds the items and the
 * categories they fall in.
 */
public class HotRecommend {

    private IndexItemsBean index_items;

    public IndexItemsBean getIndex_items() {
        return index_items;
    }

    public static class IndexItemsBean {
        private List<GoodsBean> items;
        private List<GoodsBean> itemCategories;

        public List<GoodsBean> getItems() {
            return items;
        }

        public List<GoodsBean> getItemCategories() {
            return itemCategories;
        }
    }

    /**
     * The goods' pictures: {"string": [url, ...]}.
     */
    public static class SmallImagesBean implements Serializable {
        private List<String> string;

        public List<String> getString() {
            return string;
        }
    }
}
