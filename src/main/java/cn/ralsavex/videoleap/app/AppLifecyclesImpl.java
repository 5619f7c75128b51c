/*
 * Hooks into the application lifecycle for startup work. attachBaseContext installs MultiDex
 * before anything else runs. onCreate then runs a fixed sequence of initialisations: leak-watcher
 * setting, utilities, preferences, analytics, FFmpeg check, Wi-Fi helper, the two ad managers and
 * a background socket connection.
 */
package cn.ralsavex.videoleap.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.ralsavex.videoleap.adlibrary.AdManager;
import cn.ralsavex.videoleap.adlibrary.TTAdManagerHolder;
import cn.ralsavex.videoleap.utils.CommonUtils;
import cn.ralsavex.videoleap.utils.SharedPreferencesUtil;
import cn.ralsavex.videoleap.wifi.WiFiCommonUtils;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.commonsdk.UMConfigure;
import com.velvaro.socket.CESocketLibrary;
import com.velvaro.socket.netty.callback.listener.CENettyConnectListener;

import nl.bravobit.ffmpeg.FFmpeg;

public class AppLifecyclesImpl implements AppLifecycles {

    private static final String SERVER_IP = "server.example"; // Defining the Server details
    private static final int SERVER_PORT = 8001;

    @Override
    public void attachBaseContext(Context base) {
        MultiDex.install(base);  //这里比 onCreate 先执行,常用于 MultiDex 初始化,插件化框架的初始化
    }

    @Override
    public void onCreate(Application application) {
        // In the LeakCanary analyzer process the method returns at once, so none of the
        // initialisation below runs in that process.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            //在这里您可以为 LeakCanary 进行初始化配置
            return;
        }


        //使用 IntelligentCache.KEY_KEEP 作为 key 的前缀, 可以使储存的数据永久存储在内存中
        //否则存储在 LRU 算法的存储空间中, 前提是 extras 使用的是 IntelligentCache (框架默认使用)
        ArmsUtils.obtainAppComponentFromContext(application).extras().put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);
        // Each step below is independent, and its result is not checked, so a step that only logs
        // a problem does not stop the steps after it.
        Utils.init(application);
        // Creates the shared preferences helper under the name "nike" early, so later code that
        // reads it finds it ready.
        SharedPreferencesUtil.getInstance(application, "nike");
        //友盟的统计分析
        UMConfigure.init(application, null, null, 1, null);
        initFFmpegBinary(application);
        WiFiCommonUtils.init();
        // AdManager is initialised before TTAdManagerHolder, which is given the id returned by
        // CommonUtils.getAdId().
        AdManager.init(application);
        TTAdManagerHolder.init(application, CommonUtils.getAdId());
        // Connects to the socket server in the background. The listener only logs whether the
        // connection succeeded, so a failure does not block or abort startup.
        CESocketLibrary.getInstance().asyncConnect(SERVER_IP, SERVER_PORT, 30 * 1000, 5 * 1000, new CENettyConnectListener() {
            @Override
            public void onConnect(String ipAddress, int port, boolean isSuccess) {
                Log.i("CESocketLibrary", ipAddress + ":" + port + (isSuccess ? " connected" : " connect failed"));
            }
        });

    }


    /**
     * 检查当前处理器是否支持FFmpeg
     * @param context
     */
    private void initFFmpegBinary(Context context) {
        // Only checks support: on an unsupported CPU it logs an error and returns normally, so
        // FFmpeg use later must not assume the binary works.
        FFmpeg ffmpeg = FFmpeg.getInstance(context);
        if (!ffmpeg.isSupported()) {
            // ffmpeg在此设备上不支持
            Log.e("ZApplication", "Android cup arch not supported!");
        }

    }

    /**
     * No cleanup is done on terminate.
     */
    @Override
    public void onTerminate(Application application) {

    }
}
