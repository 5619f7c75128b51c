/*
 * Launch screen with no layout of its own: onCreate starts the ad-info request, and both
 * callbacks, success and error, end in openMain. MainActivity therefore opens once the request
 * finishes, whatever its outcome.
 */
package cn.ralsavex.videoleap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.ralsavex.videoleap.mvp.model.entity.AppSeeEntity;
import cn.ralsavex.videoleap.rxjava.HttpUtils;
import cn.ralsavex.videoleap.rxjava.RequestBack;
import cn.ralsavex.videoleap.utils.AdGdtUtils;

/**
 * The start: fetches the app settings, hands them to AdGdtUtils, then opens MainActivity. On an
 * error the default settings stay.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HttpUtils.getAdInfo(new RequestBack<AppSeeEntity>() {
            @Override
            public void success(AppSeeEntity entity) {
                // The settings are stored before openMain, so MainActivity starts with them
                // already in place.
                AdGdtUtils.setAppInfo(entity.getApp_version_info());
                openMain();
            }

            @Override
            public void error(String e) {
                openMain();
            }
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish drops the launcher from the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }
}
