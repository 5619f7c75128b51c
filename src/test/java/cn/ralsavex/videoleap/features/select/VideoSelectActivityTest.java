/*
 * Runs the select-then-trim path end to end. A video row is added to TestMediaStore,
 * VideoSelectActivity lists it, a tap opens VideoTrimmerActivity with its path, and the trimmer's
 * two seek bars set the range before saving. One test makes a real 3 s clip with the ffmpeg tool
 * and measures the saved file with ffprobe, so both commands must be on the machine's path. The
 * other test checks that an inverted range is refused in place and that trimming a missing file
 * fails and saves nothing.
 */
package cn.ralsavex.videoleap.features.select;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Scanner;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.features.trim.VideoTrimmerActivity;
import cn.ralsavex.videoleap.features.trim.VideoTrimmerUtil;

import static cn.ralsavex.videoleap.AppStart.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoSelectActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static String run(String... cmd) throws Exception {
        // stderr is merged into stdout so that a failing command's message becomes the assertion
        // text below.
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // With the \A delimiter the scanner's next token is the whole stream, so all output is
        // read at once.
        Scanner scanner = new Scanner(process.getInputStream()).useDelimiter("\\A");
        String out = scanner.hasNext() ? scanner.next().trim() : "";
        // Any non-zero exit code fails the test, using the command's output as the message.
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    /** Opens the trimmer on the video listed first, with a range of startMs..endMs of a 3 s video, and saves. */
    private VideoTrimmerActivity trimListed(String path, int startMs, int endMs) {
        TestMediaStore.install();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, path);
        row.put(MediaStore.Video.Media.DISPLAY_NAME, new File(path).getName());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        VideoSelectActivity select = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
        ListView list = select.findViewById(R.id.video_select_list);
        assertEquals(new File(path).getName(), list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        Intent trim = shadowOf(select).getNextStartedActivity();
        assertEquals(path, trim.getStringExtra(VideoTrimmerActivity.VIDEO_PATH_KEY));

        // Registered before the trimmer opens; the end bar starting at 3000 shows the trimmer read
        // this duration.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        VideoTrimmerActivity trimmer = Robolectric.buildActivity(VideoTrimmerActivity.class, trim).setup().get();
        SeekBar start = trimmer.findViewById(R.id.trim_start);
        SeekBar end = trimmer.findViewById(R.id.trim_end);
        // The end bar starts at the full duration, so progress values are milliseconds, and
        // startMs and endMs are set in the same unit.
        assertEquals(3000, end.getProgress());
        start.setProgress(startMs);
        end.setProgress(endMs);
        trimmer.findViewById(R.id.finish_btn).performClick();
        return trimmer;
    }

    @Test
    public void listedVideoIsTrimmedToTheChosenRange() throws Exception {
        File source = new File(tmp.getRoot(), "clip.mp4");
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=3:size=64x64:rate=10", source.getPath());
        VideoTrimmerActivity trimmer = trimListed(source.getPath(), 500, 2000);
        // The save does not end within the click, so the test polls until the activity finishes
        // itself.
        until(trimmer::isFinishing);
        File[] saved = VideoTrimmerUtil.getVideoDir(trimmer).listFiles();
        // The output directory must hold exactly the one new file, and the toast must name its
        // path.
        assertEquals(1, saved.length);
        assertEquals(trimmer.getString(R.string.trim_saved, saved[0].getPath()), ShadowToast.getTextOfLatestToast());
        String duration = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", saved[0].getPath());
        // 500 to 2000 ms is 1.5 s; the measured length may differ slightly, so 0.05 s is allowed.
        assertEquals(1.5, Double.parseDouble(duration), 0.05);
    }

    @Test
    public void badRangeOrFailedTrimSavesNothing() throws Exception {
        String missing = new File(tmp.getRoot(), "gone.mp4").getPath();
        // Start 2000 after end 1000 is refused before any trim: a toast is shown and the screen
        // stays open.
        VideoTrimmerActivity trimmer = trimListed(missing, 2000, 1000);
        assertEquals(trimmer.getString(R.string.trim_bad_range), ShadowToast.getTextOfLatestToast());
        assertFalse(trimmer.isFinishing());

        ((SeekBar) trimmer.findViewById(R.id.trim_start)).setProgress(0);
        // Start reset to 0 gives the valid range 0 to 1000, so the trim runs and then fails on the
        // missing file.
        trimmer.findViewById(R.id.finish_btn).performClick();
        until(trimmer::isFinishing);
        assertEquals(trimmer.getString(R.string.trim_failed), ShadowToast.getTextOfLatestToast());
        // A failed trim must leave no partial file in the output directory.
        assertEquals(0, VideoTrimmerUtil.getVideoDir(trimmer).listFiles().length);
    }
}
