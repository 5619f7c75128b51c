/*
 * Turns a tap on any of six entry views into one of three screens: video recording, the video
 * list, or video selection for editing. onClick saves the tapped view's id in clickViewId before
 * anything else. When AdGdtUtils.isOpenSpashAd() is false, it moves on at once through startNext.
 * Otherwise it shows a loading dialog and asks MainActivity to load a splash ad, and moves on only
 * when startNext is called later. startNext closes the dialog and chooses the screen from the
 * saved id; each of the three start methods logs an analytics event before starting its activity.
 */
package cn.ralsavex.videoleap.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralsavex.videoleap.MainActivity;
import cn.ralsavex.videoleap.R;
import cn.ralsavex.videoleap.act.VideoListAct;
import cn.ralsavex.videoleap.act.VideoRecordAct;
import cn.ralsavex.videoleap.base.BaseFragment;
import cn.ralsavex.videoleap.features.select.VideoSelectActivity;
import cn.ralsavex.videoleap.utils.AdGdtUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.umeng.analytics.MobclickAgent;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

public class EditFragment extends BaseFragment {
    /**
     * Null until the first click that takes the ad path, which is why every close is guarded by a
     * null check.
     */
    LoadingDialog loadAdDialog;
    @BindView(R.id.Video_shooting)
    RelativeLayout Video_shooting;
    @BindView(R.id.Video_watermarking)
    RelativeLayout Video_watermarking;
    @BindView(R.id.Video_clip)
    RelativeLayout Video_editing;
    @BindView(R.id.Video_wallpaper)
    RelativeLayout Video_wallpaper;
    private final String TAG = EditFragment.class.getSimpleName();
    private boolean isShowAd;

    public EditFragment() {
    }

    @Override
    protected int provieResourceID() {
        return R.layout.edit_fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.Video_shooting, R.id.Video_watermarking, R.id.Video_clip, R.id.tv_edit, R.id.tv_camera, R.id.Video_wallpaper})
    public void onClick(View view) {
        // Saved before branching because in the ad path startNext runs later and has only this
        // field to tell which view was tapped.
        clickViewId = view.getId();
        if (AdGdtUtils.isOpenSpashAd()) {
            // The dialog is shown before the ad load starts, so startNext or closeDialog must run
            // afterwards to remove it.
            showLoadingAdDialog();
            ((MainActivity) getActivity()).loadSplashAd();
        } else {
            startNext();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (clickViewId != 0) {
            if (isShowAd) {
                clickViewId = 0;
            }
        }
    }

    /**
     * The dialog is closed first so it does not stay over the next screen. Each screen has two
     * ids: for example, tv_camera and Video_shooting both open recording. An id not listed, such
     * as 0, closes the dialog and opens nothing.
     */
    public void startNext() {
        if (loadAdDialog != null) {
            loadAdDialog.close();
        }
        switch (clickViewId) {
            case R.id.Video_shooting:
            case R.id.tv_camera:
                startVideoRecord();
                break;
            case R.id.Video_watermarking:
            case R.id.Video_wallpaper:
                startVideoPlay();
                break;
            case R.id.Video_clip:
            case R.id.tv_edit:
                startVideoEditing();
                break;
        }
    }

    private void showLoadingAdDialog() {
        // Each call builds a new dialog and overwrites the field, so closeDialog and startNext can
        // reach only the most recent one.
        loadAdDialog = new LoadingDialog(getActivity()).setLoadingText("加载中...");
        loadAdDialog.show();
    }

    private void startVideoEditing() {
        MobclickAgent.onEvent(getContext(), "click_editevideo");
        Intent intent = new Intent(getActivity(), VideoSelectActivity.class);
        startActivity(intent);
    }

    private void startVideoPlay() {
        MobclickAgent.onEvent(getContext(), "click_playvideo");
        startActivity(new Intent(getActivity(), VideoListAct.class));

    }

    private void startVideoRecord() {
        MobclickAgent.onEvent(getContext(), "click_photograph");
        startActivity(new Intent(getActivity(), VideoRecordAct.class));

    }

    private void showClickAdDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage("点击广告就能解锁此功能")
                .setCancelable(false)
                .setPositiveButton("确定", (dialogInterface, i) -> dialogInterface.dismiss())
                .create()
                .show();
    }

    /**
     * 0 means no tap is waiting; otherwise it holds the view id that onClick last received.
     */
    private int clickViewId;
    private TTAdNative mTTAdNative;
    private TTInteractionAd mAd;

    private void loadInteractionAd() {
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "onError: " + i + " : " + s);
                if (null != loadAdDialog) loadAdDialog.close();
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                if (null != loadAdDialog) loadAdDialog.close();
                mAd = ad;
                mAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        Log.d(TAG, "被点击");
                        loadInteractionAd();
                    }

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "被展示");
                    }

                    @Override
                    public void onAdDismiss() {
                        Log.d(TAG, "插屏广告消失");
                        loadInteractionAd();

                        if (mAd.getInteractionType() != 2) {
                            startNext();
                        }
                        clickViewId = 0;
                    }
                });
            }
        });
    }

    private AdSlot adSlot;

    /**
     * Removes the loading dialog without navigating; clickViewId keeps its value, so a later
     * startNext still opens the screen for the last tap.
     */
    public void closeDialog() {
        if (loadAdDialog != null) {
            loadAdDialog.close();
        }
    }
}
