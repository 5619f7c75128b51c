package cn.ralsavex.videoleap;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stub.StubServer;
import stub.VideoRoutes;

/**
 * Test helper: starts the app as Android does (launcher first) against the stub servers, with the
 * stub's settings changed as a test needs, and returns the MainActivity it opens.
 */
public final class AppStart {

    private AppStart() {
    }

    public static ActivityController<MainActivity> main(Consumer<JsonObject> settings) throws Exception {
        Path base = StubServer.data("app_info.json");
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(base), "UTF-8")).getAsJsonObject();
        settings.accept(json.getAsJsonObject("app_version_info"));
        Path file = Files.createTempFile("app_info", ".json");
        Files.write(file, json.toString().getBytes("UTF-8"));
        VideoRoutes.settings = file;
        return launch();
    }

    /** Runs the launcher against the settings the stub serves now. */
    public static ActivityController<MainActivity> launch() throws Exception {
        StubServer.start();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
