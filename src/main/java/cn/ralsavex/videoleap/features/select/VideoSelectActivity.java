/*
 * Copies each MediaStore video row's DATA path and DISPLAY_NAME into two parallel lists, shows the
 * names through an ArrayAdapter, and maps a tapped position back to its path.
 */
package cn.ralsavex.videoleap.features.select;

import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.databinding.VideoSelectLayoutBinding;
import cn.ralsavex.videoleap.features.trim.VideoTrimmerActivity;

/**
 * Lists the device's videos from MediaStore, newest first; a tap opens the trimmer with that video.
 */
public class VideoSelectActivity extends AppCompatActivity {
    private VideoSelectLayoutBinding mBinding;
    /**
     * Index i here and index i in names come from the same cursor row; the click handler relies on
     * that.
     */
    private final List<String> mVideoPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.video_select_layout);
        List<String> names = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // With a null cursor both lists stay empty and the list shows nothing.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Both values are added in the same iteration, which keeps the two lists equal in
                // length. getColumnIndexOrThrow throws IllegalArgumentException if a column is
                // absent.
                mVideoPaths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                names.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
            }
            cursor.close();
        }
        mBinding.videoSelectList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Example: tapping the third name, position 2, opens mVideoPaths.get(2), the path from
        // that same row.
        mBinding.videoSelectList.setOnItemClickListener((parent, view, position, id) ->
                VideoTrimmerActivity.call(this, mVideoPaths.get(position)));
    }
}
