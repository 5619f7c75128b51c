/*
 * Follows a recording from the main screen. The record button opens VideoRecordAct, which starts
 * the system video capture intent. A successful result carries a MediaStore content URI, and the
 * screen then opens the trimmer with the file path read back through that URI. A cancelled capture
 * starts nothing, and in both cases the record screen finishes itself.
 */
package cn.ralsavex.videoleap.act;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralsavex.videoleap.MainActivity;
import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.features.select.TestMediaStore;
import cn.ralsavex.videoleap.features.trim.VideoTrimmerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoRecordActTest {

    /**
     * Both tests use this: it asserts that the first activity the record screen started is the
     * capture intent, and returns it so the result can be delivered against that same request.
     */
    private Intent startRecording(VideoRecordAct act) {
        Intent capture = shadowOf(act).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        return capture;
    }

    @Test
    public void capturedVideoOpensInTrimmer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.Video_shooting).performClick();
        Intent record = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoRecordAct.class.getName(), record.getComponent().getClassName());

        VideoRecordAct act = Robolectric.buildActivity(VideoRecordAct.class, record).setup().get();
        Intent capture = startRecording(act);
        // It must be installed before the insert, so the row is kept by TestMediaStore and the
        // returned URI (ending in /1) can be queried back for its DATA path.
        TestMediaStore.install();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, "/sdcard/DCIM/Camera/VID_1.mp4");
        Uri video = act.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        // The result carries only the content URI, so the path in the trimmer extra below has to
        // come from querying that URI's DATA column.
        shadowOf(act).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(video));

        Intent trim = shadowOf(act).getNextStartedActivity();
        assertEquals(VideoTrimmerActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/Camera/VID_1.mp4", trim.getStringExtra(VideoTrimmerActivity.VIDEO_PATH_KEY));
        assertTrue(act.isFinishing());
    }

    @Test
    public void cancelledRecordingOpensNothing() {
        VideoRecordAct act = Robolectric.buildActivity(VideoRecordAct.class).setup().get();
        // A cancelled result has no data intent: nothing may be started, and the screen still
        // finishes.
        shadowOf(act).receiveResult(startRecording(act), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(act).getNextStartedActivity());
        assertTrue(act.isFinishing());
    }
}
