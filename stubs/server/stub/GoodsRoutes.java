package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * Stub server routes (not app code) of the goods screens' servers:
 * GET https://api.example/api/guessLike, signed as GlobalHttpHandlerImpl signs (over the decoded
 * values; a wrong sign answers 403), answers pageSize goods of stubs/data/goods.json starting at
 * pageNum * pageSize, wrapping round the file, as {"index_items":{"items":[...]}};
 * GET https://h5api.m.taobao.com/h5/mtop.taobao.detail.getdetail/6.0/ answers the detail of the
 * data parameter's itemNumId from stubs/data/taobao_detail.json (404 for an unknown item);
 * GET http://api.t.sina.com.cn/short_url/shorten.json?url_long=... answers
 * [{"url_short":"http://t.cn/...","url_long":...}] with a code made from the long link;
 * https://media.example/goods/detail?id= is the item's detail page, /goods/*.png its pictures.
 */
public final class GoodsRoutes {
    private GoodsRoutes() {
    }

    public static void install() {
        StubServer.route("api.example", "/api/guessLike", GoodsRoutes::guessLike);
        StubServer.route("h5api.m.taobao.com", "/h5/mtop.taobao.detail.getdetail/", exchange -> {
            JsonElement item = null;
            String data = exchange.query().get("data");
            if (data != null) {
                String id = JsonParser.parseString(data).getAsJsonObject().get("itemNumId").getAsString();
                item = read("taobao_detail.json").get(id);
            }
            if (item == null) {
                exchange.send(404, "text/plain", "no item " + data);
            } else {
                exchange.json(item.toString());
            }
            return true;
        });
        StubServer.route("api.t.sina.com.cn", "/short_url/shorten.json", exchange -> {
            String longUrl = exchange.query().get("url_long");
            if (longUrl == null || longUrl.isEmpty()) {
                exchange.send(400, "application/json", "{\"error\":\"url_long missing\"}");
                return true;
            }
            JsonObject entry = new JsonObject();
            // The short code is the first seven hex characters of the MD5 of the long link, so a
            // given link always gets the same code; the public Sina service hands out codes of its
            // own instead.
            entry.addProperty("url_short", "http://t.cn/" + StubServer.md5(longUrl).substring(0, 7));
            entry.addProperty("url_long", longUrl);
            entry.addProperty("type", 0);
            JsonArray answer = new JsonArray();
            answer.add(entry);
            exchange.json(answer.toString());
            return true;
        });
        StubServer.route("media.example", "/goods/", exchange -> {
            String path = exchange.path();
            if (path.equals("/goods/detail")) {
                for (JsonElement item : read("goods.json").getAsJsonArray("items")) {
                    JsonObject goods = item.getAsJsonObject();
                    if (goods.get("num_iid").getAsString().equals(exchange.query().get("id"))) {
                        exchange.send(200, "text/html; charset=utf-8", "<html><body><h3>"
                                + goods.get("title").getAsString() + "</h3><img src=\""
                                + goods.get("pict_url").getAsString() + "\"></body></html>");
                        return true;
                    }
                }
                return false;
            }
            Path file = StubServer.data(path.substring(1));
            if (path.contains("..") || !Files.isRegularFile(file)) {
                return false;
            }
            exchange.file(file, "image/png");
            return true;
        });
    }

    private static boolean guessLike(StubServer.Exchange exchange) throws IOException {
        Map<String, String> query = StubServer.signedQuery(exchange);
        if (query == null) {
            return true;
        }
        int[] page = StubServer.page(exchange, query, 0);
        if (page == null) {
            return true;
        }
        int pageNum = page[0];
        int pageSize = page[1];
        JsonArray all = read("goods.json").getAsJsonArray("items");
        JsonArray items = new JsonArray();
        for (int i = 0; i < Math.min(pageSize, all.size()); i++) {
            items.add(all.get((pageNum * pageSize + i) % all.size()));
        }
        JsonObject indexItems = new JsonObject();
        indexItems.add("items", items);
        JsonObject answer = new JsonObject();
        answer.add("index_items", indexItems);
        exchange.json(answer.toString());
        return true;
    }

    private static JsonObject read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(StubServer.data(name)), "UTF-8"))
                .getAsJsonObject();
    }
}
