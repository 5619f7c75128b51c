/*
 * Checks that the test application is a BaseApplication whose AppComponent was built from the
 * app's configuration: the Retrofit base URL, a Gson that writes null fields, and the application
 * itself. It also checks that the lifecycle onCreate kept a disabled RefWatcher under the keep key
 * in the component's extras and initialised the ad library.
 */
package cn.ralsavex.videoleap.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.ralsavex.videoleap.adlibrary.AdManager;
import cn.ralsavex.videoleap.adlibrary.TTAdManagerHolder;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.RefWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationBuildsComponentFromGlobalConfigurationAndRunsLifecycles() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);

        AppComponent component = ArmsUtils.obtainAppComponentFromContext(app);
        assertEquals("https://api.example/", component.retrofit().baseUrl().toString());
        // Holder's only field is left null, so '{"a":null}' shows this Gson writes null fields,
        // which a default Gson leaves out.
        assertEquals("{\"a\":null}", component.gson().toJson(new Holder()));
        assertSame(app, component.application());

        // AppLifecyclesImpl.onCreate ran: the kept extra, the ad library's inits
        assertSame(RefWatcher.DISABLED,
                component.extras().get(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName())));
        assertSame(app, AdManager.getApp());
        assertNotNull(TTAdManagerHolder.get());
    }

    static class Holder {
        String a;
    }
}
