/*
 * Checks that the video list screen shows the files in the trim output directory and that tapping
 * a row plays that file in the screen's player. Two empty files are written, trim_2.mp4 before
 * trim_1.mp4, so the test can tell whether the list keeps the order they were written in.
 */
package cn.ralsavex.videoleap.act;

import android.widget.ListView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.features.trim.VideoTrimmerUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoListActTest {

    @Test
    public void trimmedVideosAreListedAndTheTappedOnePlays() throws Exception {
        File dir = VideoTrimmerUtil.getVideoDir(RuntimeEnvironment.getApplication());
        new FileOutputStream(new File(dir, "trim_2.mp4")).close();
        new FileOutputStream(new File(dir, "trim_1.mp4")).close();

        VideoListAct act = Robolectric.buildActivity(VideoListAct.class).setup().get();
        ListView list = act.findViewById(R.id.video_list);
        assertEquals(2, list.getAdapter().getCount());
        // The files were written in the other order, so item 0 being trim_1.mp4 shows the list is
        // sorted by name.
        assertEquals("trim_1.mp4", list.getAdapter().getItem(0));
        // Position 1 is trim_2.mp4, so the player must receive that file's full path inside the
        // directory, not just its name.
        list.performItemClick(null, 1, 1);

        ShadowVideoView player = shadowOf((VideoView) act.findViewById(R.id.video_list_player));
        assertEquals(new File(dir, "trim_2.mp4").getPath(), player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }
}
