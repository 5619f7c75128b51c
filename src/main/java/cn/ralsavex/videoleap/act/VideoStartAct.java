/*
 * Walks the feed from the first page, appending each page's items to listBeans until position
 * falls inside the list, then plays that item's video. Each request sends the page number and the
 * cursor taken from the previous page's info. loadPage calls itself from the success callback, so
 * pages load one after another and never in parallel. The walk ends with a log line when a page is
 * empty or reaches the end cursor.
 */
package cn.ralsavex.videoleap.act;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.base.BaseActivity;
import cn.ralsavex.videoleap.base.BaseLog;
import cn.ralsavex.videoleap.bean.VideoBean;
import cn.ralsavex.videoleap.rxjava.HttpUtils;
import cn.ralsavex.videoleap.rxjava.RequestBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the video of the feed item at the "position" extra. The feed is read again from the top,
 * page by page as HomeFragment reads it, until the item is held; "maxtime" is the cursor where
 * HomeFragment's list ended, so no page past it is read.
 */
public class VideoStartAct extends BaseActivity {
    private VideoView videoView;
    private int position;
    private String maxtime;
    private int page = 0;
    /**
     * Starts at "0" for the first page; each later request sends the maxtime of the page before.
     */
    private String cursor = "0";
    /**
     * Holds every item read so far in feed order, so an index here equals the position
     * HomeFragment passed in.
     */
    private List<VideoBean.ListBean> listBeans = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.act_video_start;
    }

    @Override
    public void initView() {
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
    }

    @Override
    public void initData() {
        // Defaults to 0, the first item, when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        maxtime = getIntent().getStringExtra("maxtime");
        loadPage();
    }

    private void loadPage() {
        Map<String, String> parames = new HashMap<>();
        parames.put("a", "list");
        parames.put("c", "data");
        parames.put("type", "41");
        parames.put("page", "" + page);
        parames.put("maxtime", cursor);
        HttpUtils.getDataChannel(parames, new RequestBack<VideoBean>() {
            @Override
            public void success(VideoBean data) {
                listBeans.addAll(data.getList());
                // Example with 20-item pages and position 25: page 0 gives 20 items, which is too
                // few, so page 1 is read; the list grows to 40, and index 25 is played.
                if (position < listBeans.size()) {
                    videoView.setVideoURI(Uri.parse(listBeans.get(position).getVideouri()));
                    videoView.start();
                } else if (data.getList().isEmpty() || data.getInfo().getMaxtime().equals(maxtime)) {
                    BaseLog.LogE("error", "no feed item at position " + position);
                } else {
                    page++;
                    cursor = data.getInfo().getMaxtime();
                    loadPage();
                }
            }

            @Override
            public void error(String errormsg) {
                // A failed page ends the walk: nothing is played and there is no retry.
                BaseLog.LogE("error", "errormsg----》" + errormsg);
            }
        });
    }
}
