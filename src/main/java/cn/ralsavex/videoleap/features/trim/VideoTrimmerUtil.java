package cn.ralsavex.videoleap.features.trim;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

import cn.ralsavex.videoleap.interfaces.VideoCompressListener;
import nl.bravobit.ffmpeg.FFmpeg;

/**
 * The app's own video folder (the trimmer saves there, VideoListAct lists it) and the FFmpeg
 * call that cuts startMs..endMs out of a video, re-encoded so the cut is frame-exact.
 */
public class VideoTrimmerUtil {

    public static File getVideoDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
    }

    public static void trim(Context context, String inputFile, String outputFile, long startMs, long endMs,
                            VideoCompressListener callback) {
        String[] cmd = {"-y", "-ss", toSeconds(startMs), "-t", toSeconds(endMs - startMs),
                "-i", inputFile, outputFile};
        FFmpeg.getInstance(context).execute(cmd, callback);
    }

    private static String toSeconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000f);
    }
}
