package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * Stub server routes (not app code) of the funny-video feed: POST
 * http://feed.example/api/api_open.php with the form a=list, c=data, type=41, page, maxtime pages
 * the items of stubs/data/feed.json (newest first, by their time "t"). maxtime "0" starts at
 * page * pageSize; any other maxtime is a cursor and the page starts at the first item older than
 * it. The answer's info.maxtime is the time of its last item: the cursor for the next page.
 * Another request, a bad page or maxtime answers 400; a page past the end answers 404. Also
 * serves the pictures and videos the items name (http://media.example/feed/..., stubs/data/feed/).
 */
public final class FeedRoutes {
    private FeedRoutes() {
    }

    public static void install() {
        StubServer.route("feed.example", "/api/api_open.php", FeedRoutes::page);
        StubServer.route("media.example", "/feed/", exchange -> {
            String name = exchange.path().substring(1);
            Path file = StubServer.data(name);
            if (name.contains("..") || !Files.isRegularFile(file)) {
                return false;
            }
            exchange.file(file, name.endsWith(".mp4") ? "video/mp4" : "image/png");
            return true;
        });
    }

    private static boolean page(StubServer.Exchange exchange) throws IOException {
        Map<String, String> form = exchange.form();
        if (!exchange.method().equals("POST") || !"list".equals(form.get("a"))
                || !"data".equals(form.get("c")) || !"41".equals(form.get("type"))) {
            exchange.send(400, "text/plain", "unknown request " + form);
            return true;
        }
        int page;
        long maxtime;
        try {
            page = Integer.parseInt(form.get("page"));
            maxtime = Long.parseLong(form.get("maxtime"));
        } catch (NumberFormatException e) {
            page = -1;
            maxtime = -1;
        }
        if (page < 0 || maxtime < 0) {
            exchange.send(400, "text/plain", "bad page " + form.get("page") + " / maxtime " + form.get("maxtime"));
            return true;
        }
        JsonObject feed = JsonParser.parseString(new String(Files.readAllBytes(StubServer.data("feed.json")),
                "UTF-8")).getAsJsonObject();
        JsonArray all = feed.getAsJsonArray("list");
        int size = feed.get("pageSize").getAsInt();
        int start = 0;
        if (maxtime == 0) {
            start = page * size;
        } else {
            while (start < all.size()
                    && all.get(start).getAsJsonObject().get("t").getAsLong() >= maxtime) {
                start++;
            }
        }
        if (start >= all.size()) {
            exchange.send(404, "text/plain", "no page " + page);
            return true;
        }
        JsonArray list = new JsonArray();
        for (int i = start; i < Math.min(start + size, all.size()); i++) {
            list.add(all.get(i));
        }
        JsonObject info = new JsonObject();
        info.addProperty("count", all.size());
        info.addProperty("page", page);
        info.addProperty("maxtime", list.get(list.size() - 1).getAsJsonObject().get("t").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("info", info);
        answer.add("list", list);
        exchange.json(answer.toString());
        return true;
    }
}
