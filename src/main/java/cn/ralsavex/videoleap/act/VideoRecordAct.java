/*
 * Has no screen of its own: onCreate hands off to the camera app, and onActivityResult turns the
 * returned content Uri into a file path through MediaStore and passes that path to
 * VideoTrimmerActivity. The activity finishes after any result, so a cancel or a failed lookup
 * just closes it.
 */
package cn.ralsavex.videoleap.act;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import cn.ralsavex.videoleap.features.trim.VideoTrimmerActivity;

/**
 * Records a video with the device's camera app, then opens the trimmer with it.
 */
public class VideoRecordAct extends AppCompatActivity {
    private static final int REQUEST_VIDEO_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After a recreate the capture is already pending and its
        // result still arrives here, so firing again would open a second camera.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel arrives as RESULT_CANCELED and skips straight to finish.
        if (requestCode == REQUEST_VIDEO_CAPTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = getVideoPath(data.getData());
            if (path != null) {
                VideoTrimmerActivity.call(this, path);
            }
        }
        finish();
    }

    /** The file behind the camera app's MediaStore Uri. */
    private String getVideoPath(Uri uri) {
        String path = null;
        // Only the DATA column is asked for, so the path is column 0 of the first row. A null or
        // empty cursor leaves path null, and the caller then skips the trimmer.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
