package cn.ralsavex.videoleap.mvp.model.entity;

import java.util.List;

/**
 * The Taobao item detail answer: data.rate.keyWords (the buyers' rating tags) and
 * data.seller.evaluates (the shop's ratings).
 */
public class TaoBaoGoods {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private RateBean rate;
        private SellerBean seller;

        public RateBean getRate() {
            return rate;
        }

        public SellerBean getSeller() {
            return seller;
        }
    }

    public static class RateBean {
        private List<KeyWord> keyWords;

        public List<KeyWord> getKeyWords() {
            return keyWords;
        }
    }

    public static class SellerBean {
        private List<SellerEvaluate> evaluates;

        public List<SellerEvaluate> getEvaluates() {
            return evaluates;
        }
    }

    /**
     * A rating tag and how many buyers gave it.
     */
    public static class KeyWord {
        private String word;
        private String count;

        public String getWord() {
            return word;
        }

        public String getCount() {
            return count;
        }
    }

    /**
     * One shop rating: its title, level ("0", "1", other) and the level's text.
     */
    public static class SellerEvaluate {
        private String title;
        private String level;
        private String levelText;

        public String getTitle() {
            return title;
        }

        public String getLevel() {
            return level;
        }

        public String getLevelText() {
            return levelText;
        }
    }
}
