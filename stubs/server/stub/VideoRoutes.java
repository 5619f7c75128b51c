package stub;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * Stub server routes (not app code) of the settings service: GET
 * https://service.example/api/getAppInfo, signed as HttpUtils.getAdInfo signs it. A good sign gets
 * the settings file (stubs/data/app_info.json, or the file that {@link #settings} names); a wrong
 * one gets ret 1 and no settings. Also serves the splash-ad image that the settings name.
 */
public final class VideoRoutes {

    /** The settings file served; tests may point it at another file. */
    public static volatile Path settings = StubServer.data("app_info.json");

    private VideoRoutes() {
    }

    public static void install() {
        StubServer.route("service.example", "/api/getAppInfo", exchange -> {
            Map<String, String> query = exchange.rawQuery();
            if (!StubServer.signOk(query)) {
                exchange.json("{\"base_resp\":{\"ret\":1,\"msg\":\"bad sign\"}}");
                return true;
            }
            exchange.json(new String(Files.readAllBytes(settings), "UTF-8"));
            return true;
        });
        StubServer.route("media.example", "/splash.png", exchange -> {
            exchange.file(StubServer.data("splash.png"), "image/png");
            return true;
        });
    }
}
