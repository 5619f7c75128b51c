/*
 * Previews a video and lets the user choose a start and an end time on two SeekBars whose progress
 * is in milliseconds. The chosen range goes to VideoTrimmerUtil.trim, and the result is reported
 * to a VideoTrimListener. onFinishInflate has to run first so the views are found, and
 * setOnTrimVideoListener has to be called before either button is pressed. initVideoByPath then
 * sizes both bars to the clip and starts playback. The bars' progress is the only record of the
 * range: the label and the save step both read it from there.
 */
package cn.ralsavex.videoleap.features.trim;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.interfaces.IVideoTrimmerView;
import cn.ralsavex.videoleap.interfaces.VideoCompressListener;
import cn.ralsavex.videoleap.interfaces.VideoTrimListener;

/**
 * The trimmer: plays the video, picks start and end with two SeekBars (milliseconds), and on
 * save trims that range into the app's video folder, telling the screen through VideoTrimListener.
 */
public class VideoTrimmerView extends LinearLayout implements IVideoTrimmerView {
    private VideoView mVideoView;
    private TextView mRangeView;
    private SeekBar mStartSeek;
    private SeekBar mEndSeek;
    private String mSourcePath;
    private VideoTrimListener mOnTrimVideoListener;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mVideoView = findViewById(R.id.video_loader);
        mRangeView = findViewById(R.id.trim_range);
        mStartSeek = findViewById(R.id.trim_start);
        mEndSeek = findViewById(R.id.trim_end);
        // Both bars share this listener. Any progress change refreshes the label, including the
        // setProgress call in initVideoByPath. Only a drag seeks the preview, and progress can be
        // passed to seekTo as is because both use milliseconds.
        SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showRange();
                if (fromUser) {
                    mVideoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        mStartSeek.setOnSeekBarChangeListener(seekListener);
        mEndSeek.setOnSeekBarChangeListener(seekListener);
        findViewById(R.id.cancel_btn).setOnClickListener(v -> mOnTrimVideoListener.onCancel());
        findViewById(R.id.finish_btn).setOnClickListener(v -> onSaveClicked());
    }

    public void setOnTrimVideoListener(VideoTrimListener onTrimVideoListener) {
        mOnTrimVideoListener = onTrimVideoListener;
    }

    public void initVideoByPath(String path) {
        mSourcePath = path;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
        // A missing duration becomes 0, so both bars get max 0 and save is refused. A 95000 ms
        // clip gives both bars max 95000.
        int durationMs = duration == null ? 0 : Integer.parseInt(duration);
        mStartSeek.setMax(durationMs);
        mEndSeek.setMax(durationMs);
        // End starts at the full length, so the default range is the whole clip.
        mEndSeek.setProgress(durationMs);
        showRange();
        mVideoView.setVideoPath(path);
        mVideoView.start();
    }

    /**
     * Dividing by 1000f turns progress into seconds for the label, so 12500 shows as 12.5.
     */
    private void showRange() {
        mRangeView.setText(getContext().getString(R.string.trim_range,
                mStartSeek.getProgress() / 1000f, mEndSeek.getProgress() / 1000f));
    }

    private void onSaveClicked() {
        long startMs = mStartSeek.getProgress();
        long endMs = mEndSeek.getProgress();
        // Equal positions are refused as an empty range, for example start 4000 and end 4000.
        if (endMs <= startMs) {
            Toast.makeText(getContext(), R.string.trim_bad_range, Toast.LENGTH_SHORT).show();
            return;
        }
        mVideoView.pause();
        // Naming the file by the current millisecond gives each save its own file in the video
        // folder.
        final String outputFile = new File(VideoTrimmerUtil.getVideoDir(getContext()),
                "trim_" + System.currentTimeMillis() + ".mp4").getPath();
        mOnTrimVideoListener.onStartTrim();
        // On success the output path is passed on. On failure a toast is shown and onCancel closes
        // the flow. Both branches ignore the message text.
        VideoTrimmerUtil.trim(getContext(), mSourcePath, outputFile, startMs, endMs, new VideoCompressListener() {
            @Override
            public void onSuccess(String message) {
                mOnTrimVideoListener.onFinishTrim(outputFile);
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(getContext(), R.string.trim_failed, Toast.LENGTH_SHORT).show();
                mOnTrimVideoListener.onCancel();
            }
        });
    }

    @Override
    public void onDestroy() {
        mVideoView.stopPlayback();
    }
}
