/*
 * Reads the trimmer's output folder once in initData, sorts the files and shows their names in a
 * ListView. The same videos list backs the click handler, so a row position maps straight to a
 * file. A tap loads that file into the VideoView, which gets playback controls in initView.
 */
package cn.ralsavex.videoleap.act;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.base.BaseActivity;
import cn.ralsavex.videoleap.features.trim.VideoTrimmerUtil;

/**
 * Lists the videos the trimmer saved in the app's video folder; a tap plays that one.
 */
public class VideoListAct extends BaseActivity {
    private VideoView videoView;
    private ListView listView;

    @Override
    public int intiLayout() {
        return R.layout.act_video_list;
    }

    @Override
    public void initView() {
        videoView = findViewById(R.id.video_list_player);
        videoView.setMediaController(new MediaController(this));
        listView = findViewById(R.id.video_list);
    }

    @Override
    public void initData() {
        File[] files = VideoTrimmerUtil.getVideoDir(this).listFiles();
        // This list is final so the click lambda can capture it, and its order must match names so
        // that one position indexes both lists.
        final List<File> videos = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty and the ListView shows no rows.
        if (files != null) {
            // File compares by path name, so rows come in lexical order, e.g. a.mp4 before b.mp4.
            Arrays.sort(files);
            videos.addAll(Arrays.asList(files));
        }
        List<String> names = new ArrayList<>();
        for (File video : videos) {
            names.add(video.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            videoView.setVideoPath(videos.get(position).getPath());
            videoView.start();
        });
    }
}
