/*
 * Hosts the app's two main tabs and the ad and rating prompts around them. initView puts an
 * EditFragment and a HomeFragment into a map keyed 0 and 1, adds tab 0, and may switch to the tab
 * named by the "post" extra. changeTab then hides and shows fragments, and SelectColor updates the
 * bottom icons. initData may show an ad dialog from the stored app info, and clicking it opens a
 * store link chosen by the build channel. onResume finishes two trips out of the app: the rating
 * prompt, timed with clickTime, and a clicked splash ad, which continues EditFragment through
 * startNext.
 */
package cn.ralsavex.videoleap;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.MainThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralsavex.videoleap.adapter.AppSigning;
import cn.ralsavex.videoleap.base.BaseActivity;
import cn.ralsavex.videoleap.base.BaseLog;
import cn.ralsavex.videoleap.mvp.model.entity.AppSeeEntity;
import cn.ralsavex.videoleap.dialog.AdDialog;
import cn.ralsavex.videoleap.dialog.CommentDialog;
import cn.ralsavex.videoleap.fragment.EditFragment;
import cn.ralsavex.videoleap.fragment.HomeFragment;
import cn.ralsavex.videoleap.utils.AdGdtUtils;
import cn.ralsavex.videoleap.utils.CommonUtils;
import cn.ralsavex.videoleap.utils.ManifestParser;
import cn.ralsavex.videoleap.adlibrary.TTAdManagerHolder;
import cn.ralsavex.videoleap.utils.WeakHandler;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class MainActivity extends BaseActivity implements AdDialog.AdClickListener, WeakHandler.IHandler {

    /**
     * Static, so shared by all instances; showResult closes loadingDlg only when both are true.
     */
    private static boolean hasInited = false;
    private static boolean hasPreloaded = false;

    @BindView(R.id.txt_two_bottom)
    TextView txt_two_bottom;
    @BindView(R.id.txt_three_bottom)
    TextView txt_three_bottom;

    @BindView(R.id.img_two_bottom)
    ImageView img_two_bottom;
    @BindView(R.id.img_three_bottom)
    ImageView img_three_bottom;
    private final String TAG="TGSDKSampleApp";

       private ProgressDialog loadingDlg = null;
       /**
        * Tab requested through the "post" extra; 0 when the extra is absent.
        */
       private int postiton=0;
    public static final int PAGE_COMMON=0;
    public static final  int PAGE_TRANSLUCENT=1;
    public static final int PAGE_COORDINATOR=2;
    public static final int PAGE_COLLAPSING_TOOLBAR=3;
    /**
     * Key into fragments of the tab now shown; changeTab skips a switch to the same key.
     */
    private int currentTab;
    private int  fragmentContentId=R.id.fragment_content;
    /**
     * Maps tab index to fragment; filled only in initView, so changeTab reuses the same fragment
     * objects.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap();
    /**
     * Any message clears isExit; exit() posts one 2000 ms after the first back press, which closes
     * the double-press window.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    private static boolean isExit = false;
    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    private void showResult(final String msg) {
        // Dialogs are built on the UI thread, so the work is posted there whatever thread calls
        // showResult.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (hasInited && hasPreloaded && loadingDlg != null) {
                    loadingDlg.cancel();
                    loadingDlg = null;
                }
                new AlertDialog.Builder(MainActivity.this)
                        .setMessage(msg)
                        .setTitle(R.string.app_name)
                        .setPositiveButton(R.string.ok_label, null)
                        .show();
            }
        });
    }
    private void showResult(int resId) {
        showResult(getString(resId));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setState(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        BaseLog.LogD("text",AppSigning.getSha1(MainActivity.this));
        fragments.put(0, new EditFragment());
        fragments.put(1, new HomeFragment());
        // Only tab 0 is added now; tab 1 is added by changeTab the first time it is shown.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(fragmentContentId, fragments.get(0));
        currentTab = 0;
        transaction.commit();
        // A non-numeric "post" extra makes Integer.valueOf throw NumberFormatException. Value 0 is
        // already the current tab, so changeTab(0) returns at once; any other value, e.g. 2, opens
        // tab 1.
        if(getIntent().getStringExtra("post")==null){
            postiton=0;
        }else {
            postiton=Integer.valueOf(getIntent().getStringExtra("post"));
            if(postiton==0){

                changeTab(0);
            }else {
                changeTab(1);
            }
        }

            // Only 0 and 1 change the icons, so for "post" = 2 the icons already set by
            // changeTab(1) stay.
            SelectColor(postiton);
        // The prompt appears when the stored app info enables custom review and the isShowComment
        // preference has not yet been set.
        if (AdGdtUtils.getAppInfo() != null && AdGdtUtils.getAppInfo().isOpenCustomReview()
                && !SPUtils.getInstance().getBoolean("isShowComment")) {
            showCommentDialog();
        }
    }

    private CommentDialog mCommentDialog;

    private void showCommentDialog() {
        // Built once and reused; the click records the time so that onResume can measure how long
        // the user stayed away.
        if (mCommentDialog == null) {
            mCommentDialog = new CommentDialog(this);
            mCommentDialog.setListener(new CommentDialog.CommentClickListener() {
                @Override
                public void onCommentClick() {
                    isCommentClick = true;
                    clickTime = System.currentTimeMillis();
                    openApplicationMarket(AppUtils.getAppPackageName());
                }
            });

        }
        mCommentDialog.show();
    }

    /**
     * Set on the first rating click and never cleared in this class, so every later onResume runs
     * the timing check.
     */
    private boolean isCommentClick = false;

    /**
     * 在应用市场打开app详情，如果应用商店不存在，则打开web
     *
     * @param appPackageName app在应用商店中的包名
     */
    private void openApplicationMarket(String appPackageName) {
        try {
            String str = "market://details?id=" + appPackageName;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(str));
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "打开应用商店失败", Toast.LENGTH_SHORT).show();
            openLinkBySystem("http://app.mi.com/detail/163525?ref=search");// 没有应用市场，通过浏览器跳转
        }
    }
    private void openLinkBySystem(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(link);
        intent.setData(uri);
        startActivity(intent);
    }
    /**
     * Sets the bottom bar icons and logs an analytics event for page 0 or 1; any other value does
     * nothing.
     */
    public void SelectColor(int page){
        if(page==1){
            MobclickAgent.onEvent(this,"click_funnyvideo");
            img_two_bottom.setImageResource(R.drawable.ic_home_select);
            img_three_bottom.setImageResource(R.mipmap.jj);

        }else if(page==0){
            MobclickAgent.onEvent(this,"click_Home");
            img_two_bottom.setImageResource(R.drawable.home_unselected);
            img_three_bottom.setImageResource(R.mipmap.jj1);
        }
    }

    /**
     * Hides the current fragment and shows the target in one transaction, adding the target first
     * if needed, so neither is recreated. currentTab and the icons are updated even while
     * finishing, but the transaction is committed only when not finishing. commitAllowingStateLoss
     * avoids the exception a plain commit throws after state has been saved.
     */
    private void changeTab(int tabIndex) {
        if (currentTab == tabIndex) {
            return;
        }
        Fragment toFrag = fragments.get(tabIndex);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (!toFrag.isAdded()) {
            transaction.add(fragmentContentId, toFrag);
        }

        transaction.hide(fragments.get(currentTab));
        transaction.show(fragments.get(tabIndex));

        currentTab = tabIndex;
        SelectColor(currentTab);
        if (!isFinishing()) {
            transaction.commitAllowingStateLoss();
        }

    }
    @OnClick({R.id.Lin_two, R.id.Lin_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Lin_two:
                changeTab(0);
                break;

            case R.id.Lin_three:

                changeTab(1);
                break;
        }
    }

    @Override
    public void initData() {
        BaseLog.LogE("TGSDKSampleApp","initData");

        BaseLog.LogE("TGSDKSampleApp","huawei");
        if("huawei".equals("google")){
            return;
        }
        // splashAd is stored before the dialog can appear, and the dialog's click leads to getUri,
        // which reads it. The ad is skipped when its promoted package is already installed, and no
        // dialog appears when there is no media URL.
        if (AdGdtUtils.getAppInfo() != null) {
            splashAd = AdGdtUtils.getAppInfo().getExtraData().getSplash_ad();
            if (AdGdtUtils.getAppInfo().isOpenSplashAd()) {
                if (AppUtils.isAppInstalled(AdGdtUtils.getAppInfo().getExtraData().getSplash_ad_package())) {
                    return;
                }
                BaseLog.LogE("TGSDKSampleApp", "" + AdGdtUtils.getAppInfo().toString());
                final String splashAdMediaUrl = AdGdtUtils.getAppInfo().getSplashAdMediaUrl();
                if (!TextUtils.isEmpty(splashAdMediaUrl)) {
                    // The dialog is created once with the first media URL, and later calls reuse
                    // it.
                    if (mAdDialog == null) {
                        mAdDialog = new AdDialog(this, splashAdMediaUrl);
                    }
                    mAdDialog.setListener(this);
                    mAdDialog.show();
                }
            }
        }

    }
    private AdDialog mAdDialog;
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // After a rating click, returning within 5 s, e.g. 3000 ms after the click, shows the
        // dialog again if it is not already showing. Returning after 8000 ms stores isShowComment,
        // so initView stops offering the prompt.
        if (isCommentClick) {
            if (isUnder5Seconds()) {
                if (!(mCommentDialog == null || mCommentDialog.isShowing())) {
                    mCommentDialog.toggle(true);
                    mCommentDialog.show();
                }
            } else {
                SPUtils.getInstance().put("isShowComment", true);
            }
        }
        // A clicked splash ad took the user out of the app; on return EditFragment continues
        // through startNext once, because the flag is then cleared.
        if (mHasClickSplashAd) {
            Fragment fragment = fragments.get(0);
            if (fragment instanceof EditFragment) {
                EditFragment editFragment = (EditFragment) fragment;
                editFragment.startNext();
            }
            mHasClickSplashAd = false;
        }
    }

    /**
     * Elapsed ms since the rating click; e.g. 4999 counts as under, 5000 does not.
     */
    private boolean isUnder5Seconds() {
        long time = System.currentTimeMillis() - this.clickTime;
        Log.e(TAG, "isUnder5Seconds: time="+time );
        return time < 5000;
    }
    private long clickTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super.onKeyDown, so exit() decides what happens. The first press
        // starts a 2 s window with a toast, and a second press inside it finishes the activity and
        // ends the process.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }
    private boolean mHasClickSplashAd;
    @Override
    public void onAdClick() {
        // The dialog is closed before leaving the app. If startActivity fails, e.g. because no app
        // handles the URI, the exception is caught and ignored.
        if (mAdDialog != null && mAdDialog.isShowing()) {
            mAdDialog.dismiss();
        }
        final String channel = ManifestParser.getInstance(this).getChannelValue();
        Intent intent = new Intent();
        intent.setData(getUri(channel));
        intent.setAction("android.intent.action.VIEW");
        try {
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Picks the store link for the build channel from splashAd. Unknown channels and "google" use
     * the default link, as does any empty per-channel link, e.g. channel "vivo" with an empty vivo
     * entry.
     */
    private Uri getUri(String channel) {
        String url;
        switch (channel) {
            case "oppo":
                url = splashAd.getOppo();
                break;
            case "baidu":
                url = splashAd.getBaidu();
                break;
            case "huawei":
                url = splashAd.getHuawei();
                break;
            case "vivo":
                url = splashAd.getVivo();
                break;
            case "xiaomi":
                url = splashAd.getXiaomi();
                break;
            case "google":
            default:
                url = splashAd.getYingyongbao();
                break;
        }
        if (TextUtils.isEmpty(url)) {
            url = splashAd.getYingyongbao();
        }
        return Uri.parse(url);
    }

    @Override
    public void handleMsg(android.os.Message msg) {

    }
    /**
     * Receives MSG_GO_MAIN 2000 ms after loadSplashAd starts, unless onSplashAdLoad removes it
     * first.
     */
    private final WeakHandler mAdHandler = new WeakHandler(this);
    private static final int MSG_GO_MAIN = 1;
    private TTAdNative mTTAdNative;
    /**
     * Milliseconds; used both for the delayed MSG_GO_MAIN and as the load timeout passed to the
     * SDK.
     */
    private static final int AD_TIME_OUT = 2000;
    @BindView(R.id.splash_container)
    ViewGroup container;
    /**
     * Requests a splash ad into container. A load error, a timeout, a skip and onAdTimeOver each
     * continue through startNext. A click only sets mHasClickSplashAd, and onResume continues
     * later.
     */
    public void loadSplashAd() {
        //step3:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        mAdHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CommonUtils.getSplashAdId()) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //step5:请求广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                Log.d(TAG, message);
                startNext();
            }
            @Override
            @MainThread
            public void onTimeout() {
                startNext();
            }
            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                // Closes EditFragment's dialog before the ad view is added; the null check covers
                // a map without tab 0.
                EditFragment fragment = (EditFragment) fragments.get(0);
                if (fragment != null) {
                    //隐藏编辑界面的弹窗
                    fragment.closeDialog();
                }
                Log.d(TAG, "开屏广告请求成功");
                // Cancels the pending MSG_GO_MAIN once a result arrives; a null ad then ends here,
                // with nothing shown and no startNext.
                mAdHandler.removeCallbacksAndMessages(null);
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                container.removeAllViews();
                //把SplashView 添加到ViewGroup中
                container.addView(view);
                    //设置SplashView的交互监听器
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            Log.d(TAG, "onAdClicked");
                            // Read in onResume, which calls startNext when the user comes back
                            // from the ad.
                            mHasClickSplashAd = true;
                            container.removeAllViews();
                        }
                        @Override
                        public void onAdShow(View view, int type) {
                            Log.d(TAG, "onAdShow");
                        }
                        @Override
                        public void onAdSkip() {
                            Log.d(TAG, "onAdSkip");
                            startNext();
                            container.removeAllViews();
                        }
                        @Override
                        public void onAdTimeOver() {
                            Log.d(TAG, "onAdTimeOver");
                            startNext();
                            container.removeAllViews();
                        }
                    });
            }
        }, AD_TIME_OUT);
    }
    /**
     * Casts without a null check; tab 0 holds the EditFragment put there by initView.
     */
    private void startNext() {
        EditFragment fragment = (EditFragment) fragments.get(0);
        fragment.startNext();
    }
    /**
     * Per-channel ad links from the app info; set in initData and read by getUri.
     */
    private AppSeeEntity.SplashAd splashAd;
}
