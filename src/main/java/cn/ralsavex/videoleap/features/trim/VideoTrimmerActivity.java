/*
 * call() packs the chosen path into an intent, and onCreate registers this activity as the trimmer
 * view's listener and loads that path. The trimmer view then calls back: onStartTrim shows a
 * progress dialog and onFinishTrim hides it before toasting. onCancel hides the dialog if one
 * exists and finishes.
 */
package cn.ralsavex.videoleap.features.trim;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.databinding.ActivityTrimmerLayoutBinding;
import cn.ralsavex.videoleap.interfaces.VideoTrimListener;

/**
 * Trims the video at the VIDEO_PATH_KEY extra; the saved file's path is shown, then the screen
 * closes.
 */
public class VideoTrimmerActivity extends AppCompatActivity implements VideoTrimListener {
    public static final String VIDEO_PATH_KEY = "video-file-path";
    private ActivityTrimmerLayoutBinding mBinding;
    /**
     * Set only in onStartTrim. onCancel tolerates null, while onFinishTrim expects onStartTrim to
     * have run first.
     */
    private ProgressDialog mProgressDialog;

    public static void call(Activity from, String videoPath) {
        Intent intent = new Intent(from, VideoTrimmerActivity.class);
        intent.putExtra(VIDEO_PATH_KEY, videoPath);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_trimmer_layout);
        mBinding.trimmerView.setOnTrimVideoListener(this);
        // getStringExtra yields null if the activity was started without VIDEO_PATH_KEY and not
        // through call().
        mBinding.trimmerView.initVideoByPath(getIntent().getStringExtra(VIDEO_PATH_KEY));
    }

    @Override
    public void onStartTrim() {
        // Indeterminate (true) and not cancelable (false), so back cannot dismiss it mid-trim.
        mProgressDialog = ProgressDialog.show(this, null, getString(R.string.trim_running), true, false);
    }

    @Override
    public void onFinishTrim(String url) {
        mProgressDialog.dismiss();
        // url is passed as the format argument of trim_saved.
        Toast.makeText(this, getString(R.string.trim_saved, url), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onCancel() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Forwards destruction to the trimmer view before super.onDestroy() runs.
        mBinding.trimmerView.onDestroy();
        super.onDestroy();
    }
}
