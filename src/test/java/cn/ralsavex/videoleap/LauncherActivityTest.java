/*
 * Robolectric tests of the app start. The launcher fetches settings from the stub server, stores
 * them through AdGdtUtils and then opens MainActivity. One test changes a setting and checks that
 * it arrives. The other checks the defaults before any fetch and after a failed fetch.
 */
package cn.ralsavex.videoleap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.ralsavex.videoleap.fragment.EditFragment;
import cn.ralsavex.videoleap.utils.AdGdtUtils;
import cn.ralsavex.videoleap.utils.ManifestParser;

import java.nio.file.Paths;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;
import stub.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void reset() {
        // AdGdtUtils keeps app info statically, so it is cleared before each test to keep the
        // tests independent.
        AdGdtUtils.setAppInfo(null);
    }

    @Test
    public void startFetchesTheSignedSettingsAndShowsTheEditTab() throws Exception {
        MainActivity main = AppStart.main(settings -> settings.addProperty("id", "42")).get();
        assertEquals("42", AdGdtUtils.getAppInfo().getId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof EditFragment);
        // The channel value comes from the manifest.
        assertEquals("huawei", ManifestParser.getInstance(main).getChannelValue());
    }

    @Test
    public void withoutSettingsTheDefaultsStay() throws Exception {
        assertFalse(AdGdtUtils.isOpenSpashAd());
        assertFalse(AdGdtUtils.getAppInfo().isOpenCustomReview());
        StubServer.start();
        String answer = new OkHttpClient().newCall(new Request.Builder()
                .url("https://service.example/api/getAppInfo?bundleId=cn.ralsavex.videoleap&t=1&version=1.0&sign=0")
                .build()).execute().body().string();
        // The stub answers a wrongly signed request with ret 1, not the success value 0.
        assertTrue(answer, answer.contains("\"ret\":1"));
        // The settings service fails: MainActivity still opens, with the defaults.
        VideoRoutes.settings = Paths.get("missing.json");
        AppStart.launch();
        // An empty id shows that no fetched settings were applied.
        assertEquals("", AdGdtUtils.getAppInfo().getId());
    }
}
