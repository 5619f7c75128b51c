package cn.ralsavex.videoleap.bean;

import java.util.List;

/**
 * One page of the funny-video feed (RetrofitService.getChannel): info carries the cursor for the
 * next page, list the items.
 */
public class VideoBean {

    private InfoBean info;
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class InfoBean {
        /**
         * The cursor to send as "maxtime" for the next page.
         */
        private String maxtime;

        public String getMaxtime() {
            return maxtime;
        }
    }

    public static class ListBean {
        private String text;
        /**
         * The picture shown in the grid.
         */
        private String bimageuri;
        private String videouri;

        public String getText() {
            return text;
        }

        public String getBimageuri() {
            return bimageuri;
        }

        public String getVideouri() {
            return videouri;
        }
    }
}
