package stub;

import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * Stub server routes (not app code) of the ad library's servers. http://pv.sohu.com/cityjson
 * answers the line of stubs/data/cityjson.txt (or the file {@link #city} names) with the caller's
 * address as "cip"; with {@link #city} null the lookup fails (503). GET
 * https://ad.example/api/getAppAdInfo, signed as adlibrary.HttpRequest signs it (over the decoded
 * values), answers the ad config of stubs/data/ad_info.json (or the file {@link #adInfo} names); a
 * wrong sign gets ret 1, a missing file a 500.
 */
public final class AdRoutes {

    /** The city line served; tests may point it at another file, or null to make the lookup fail. */
    public static volatile Path city = StubServer.data("cityjson.txt");
    /** The ad config served; tests may point it at another file. */
    public static volatile Path adInfo = StubServer.data("ad_info.json");
    /** The decoded query of the last ad config request. */
    public static volatile Map<String, String> lastAdInfoQuery;

    private AdRoutes() {
    }

    public static void install() {
        StubServer.route("pv.sohu.com", "/cityjson", exchange -> {
            Path file = city;
            if (file == null) {
                exchange.send(503, "text/plain", "city lookup unavailable");
                return true;
            }
            String line = new String(Files.readAllBytes(file), "UTF-8")
                    .replace("{cip}", exchange.http.getRemoteAddress().getAddress().getHostAddress());
            exchange.send(HttpURLConnection.HTTP_OK, "application/javascript; charset=utf-8", line);
            return true;
        });
        StubServer.route("ad.example", "/api/getAppAdInfo", exchange -> {
            Map<String, String> query = exchange.query();
            lastAdInfoQuery = query;
            Path file = adInfo;
            if (!StubServer.signOk(query)) {
                exchange.json("{\"base_resp\":{\"ret\":1,\"msg\":\"bad sign\"}}");
            } else if (file == null || !Files.isRegularFile(file)) {
                exchange.send(500, "text/plain", "no ad config");
            } else {
                exchange.json(new String(Files.readAllBytes(file), "UTF-8"));
            }
            return true;
        });
    }
}
