package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stub server routes (not app code) of the goods list screens, over the goods of
 * stubs/data/goodslist_goods.json; both are signed as GlobalHttpHandlerImpl signs (a wrong sign
 * answers 403):
 * GET https://api.example/api/getIndexItems?sex=1|2 answers the goods for that sex (and those for
 * both) as {"index_items":{"items":[...]}};
 * GET https://api.example/api/search answers the goods whose title holds title (any case), only
 * Tmall ones for isTmall=1, only ones with a coupon for isHasCoupon=1, only free-shipping ones for
 * isNeedFreeShipment=1, of category cat when cat is given; sorted by sortType (1 as in the file,
 * 2 most sold first, 3 cheapest first, 4 dearest first) and paged (pageNum from 1, pageSize), as
 * {"index_items":{"items":[...],"itemCategories":[...]}}, itemCategories being the categories
 * (category_id, category_name) of the matching goods before the cat filter.
 */
public final class GoodsListRoutes {
    private GoodsListRoutes() {
    }

    public static void install() {
        StubServer.route("api.example", "/api/getIndexItems", exchange -> {
            Map<String, String> query = StubServer.signedQuery(exchange);
            if (query == null) {
                return true;
            }
            String sex = query.get("sex");
            if (!"1".equals(sex) && !"2".equals(sex)) {
                exchange.send(400, "text/plain", "bad sex " + sex);
                return true;
            }
            JsonArray items = new JsonArray();
            for (JsonObject goods : goods()) {
                int goodsSex = goods.get("sex").getAsInt();
                if (goodsSex == 0 || goodsSex == Integer.parseInt(sex)) {
                    items.add(goods);
                }
            }
            exchange.json(answer(items, null).toString());
            return true;
        });
        StubServer.route("api.example", "/api/search", exchange -> {
            Map<String, String> query = StubServer.signedQuery(exchange);
            if (query == null) {
                return true;
            }
            int[] page = StubServer.page(exchange, query, 1);
            if (page == null) {
                return true;
            }
            int pageNum = page[0];
            int pageSize = page[1];
            String title = query.getOrDefault("title", "").toLowerCase(Locale.ROOT);
            String cat = query.getOrDefault("cat", "");
            List<JsonObject> found = new ArrayList<>();
            Map<String, JsonObject> categories = new LinkedHashMap<>();
            for (JsonObject goods : goods()) {
                if (goods.get("title").getAsString().toLowerCase(Locale.ROOT).contains(title)
                        && (!"1".equals(query.get("isTmall")) || goods.get("tmall").getAsBoolean())
                        && (!"1".equals(query.get("isHasCoupon")) || !goods.get("coupon_info").getAsString().isEmpty())
                        && (!"1".equals(query.get("isNeedFreeShipment")) || goods.get("free_shipment").getAsBoolean())) {
                    JsonObject category = new JsonObject();
                    category.add("category_id", goods.get("category_id"));
                    category.add("category_name", goods.get("category_name"));
                    categories.put(goods.get("category_id").getAsString(), category);
                    if (cat.isEmpty() || cat.equals(goods.get("category_id").getAsString())) {
                        found.add(goods);
                    }
                }
            }
            String sortType = query.getOrDefault("sortType", "1");
            if ("2".equals(sortType)) {
                found.sort(Comparator.comparingLong((JsonObject goods) -> goods.get("volume").getAsLong()).reversed());
            } else if ("3".equals(sortType) || "4".equals(sortType)) {
                Comparator<JsonObject> byPrice = Comparator.comparingDouble(goods -> goods.get("zk_final_price").getAsDouble());
                found.sort("3".equals(sortType) ? byPrice : byPrice.reversed());
            }
            JsonArray items = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(pageNum * pageSize, found.size()); i++) {
                items.add(found.get(i));
            }
            JsonArray itemCategories = new JsonArray();
            categories.values().forEach(itemCategories::add);
            exchange.json(answer(items, itemCategories).toString());
            return true;
        });
    }

    private static JsonObject answer(JsonArray items, JsonArray itemCategories) {
        JsonObject indexItems = new JsonObject();
        indexItems.add("items", items);
        if (itemCategories != null) {
            indexItems.add("itemCategories", itemCategories);
        }
        JsonObject answer = new JsonObject();
        answer.add("index_items", indexItems);
        return answer;
    }

    private static List<JsonObject> goods() throws IOException {
        List<JsonObject> goods = new ArrayList<>();
        String text = new String(Files.readAllBytes(StubServer.data("goodslist_goods.json")), "UTF-8");
        for (JsonElement item : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("items")) {
            goods.add(item.getAsJsonObject());
        }
        return goods;
    }
}
