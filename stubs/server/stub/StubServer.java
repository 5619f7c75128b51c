package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stub server (not app code): stands in for the servers the app talks to. One HTTP server on
 * 127.0.0.1:80 and one HTTPS server on 127.0.0.1:443 (key pair made by the build); the hosts file
 * stubs/hosts points the app's fixed host names here. Requests are routed by host and path to the
 * routes that the classes named in ROUTE_SETS install.
 */
public final class StubServer {

    /** Answers one request; returns false when it does not handle it. */
    public interface Route {
        boolean handle(Exchange exchange) throws IOException;
    }

    private static final Map<String, Route> ROUTES = new LinkedHashMap<>();
    private static boolean started;
    private static final String[] ROUTE_SETS = {"VideoRoutes", "FeedRoutes", "AdRoutes", "GoodsRoutes", "GoodsListRoutes"};

    private StubServer() {
    }

    /** Registers a route for a host ("*" for any) and a path prefix. */
    public static synchronized void route(String host, String pathPrefix, Route route) {
        ROUTES.put(host + " " + pathPrefix, route);
    }

    /** Starts both servers once per JVM. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        for (String routes : ROUTE_SETS) {
            Class.forName("stub." + routes).getDeclaredMethod("install").invoke(null);
        }
        // The address that the hosts file gives the app's host names (127.0.0.1 unless changed).
        InetAddress address = InetAddress.getByName("service.example");
        HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 50);
        http.createContext("/", StubServer::dispatch);
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", StubServer::dispatch);
        https.start();
        started = true;
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore",
                "target/stub-keystore.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        // Conscrypt, the provider Robolectric's tests use: a SunJSSE context (the default before a
        // test has installed Conscrypt, e.g. in @BeforeClass) resets every handshake under Conscrypt.
        SSLContext context = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void dispatch(HttpExchange http) throws IOException {
        Exchange exchange = new Exchange(http);
        try {
            String host = exchange.host();
            String path = http.getRequestURI().getPath();
            for (Map.Entry<String, Route> entry : snapshot().entrySet()) {
                String[] key = entry.getKey().split(" ", 2);
                if ((key[0].equals("*") || key[0].equals(host)) && path.startsWith(key[1])
                        && entry.getValue().handle(exchange)) {
                    return;
                }
            }
            exchange.send(404, "text/plain", "no stub for " + host + path);
        } catch (RuntimeException | IOException e) {
            exchange.send(500, "text/plain", String.valueOf(e));
        } finally {
            http.close();
        }
    }

    private static synchronized Map<String, Route> snapshot() {
        return new LinkedHashMap<>(ROUTES);
    }

    /** The folder of the stub servers' data files. */
    public static Path data(String name) {
        Path local = Paths.get("stubs", "data", name);
        return Files.exists(local) ? local : Paths.get(System.getProperty("stub.data", "stubs/data"), name);
    }

    /** The app's request sign: sorted key=value pairs without "sign", reversed, MD5 twice. */
    public static String sign(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("sign")) {
                builder.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return md5(md5(builder.reverse().toString()));
    }

    /** True when the params carry the sign that {@link #sign} computes. */
    public static boolean signOk(Map<String, String> params) {
        return params.get("sign") != null && params.get("sign").equals(sign(params));
    }

    /** The decoded query of a request signed as GlobalHttpHandlerImpl signs it; null once a wrong sign got 403. */
    public static Map<String, String> signedQuery(Exchange exchange) throws IOException {
        Map<String, String> query = exchange.query();
        if (!signOk(query)) {
            exchange.send(403, "text/plain", "bad sign");
            return null;
        }
        return query;
    }

    /** The query's pageNum and pageSize; null once a page below firstPage or a size below 1 got 400. */
    public static int[] page(Exchange exchange, Map<String, String> query, int firstPage) throws IOException {
        try {
            int[] page = {Integer.parseInt(query.get("pageNum")), Integer.parseInt(query.get("pageSize"))};
            if (page[0] >= firstPage && page[1] > 0) {
                return page;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        exchange.send(400, "text/plain", "bad page " + query.get("pageNum") + " / " + query.get("pageSize"));
        return null;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request and its answer. */
    public static final class Exchange {
        public final HttpExchange http;
        private byte[] body;

        Exchange(HttpExchange http) {
            this.http = http;
        }

        public String host() {
            String host = http.getRequestHeaders().getFirst("Host");
            return host == null ? "" : host.replaceFirst(":\\d+$", "");
        }

        public String path() {
            return http.getRequestURI().getPath();
        }

        public String method() {
            return http.getRequestMethod();
        }

        /** Query parameters as sent, still URL-encoded (last one wins). */
        public Map<String, String> rawQuery() {
            return pairs(http.getRequestURI().getRawQuery(), false);
        }

        /** Query parameters, decoded. */
        public Map<String, String> query() {
            return pairs(http.getRequestURI().getRawQuery(), true);
        }

        /** Form fields of a url-encoded body, decoded. */
        public Map<String, String> form() throws IOException {
            return pairs(new String(body(), StandardCharsets.UTF_8), true);
        }

        public byte[] body() throws IOException {
            if (body == null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                InputStream in = http.getRequestBody();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                body = out.toByteArray();
            }
            return body;
        }

        public void send(int status, String contentType, String text) throws IOException {
            send(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        public void send(int status, String contentType, byte[] bytes) throws IOException {
            http.getResponseHeaders().set("Content-Type", contentType);
            http.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = http.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }

        public void json(String json) throws IOException {
            send(200, "application/json; charset=utf-8", json);
        }

        public void file(Path path, String contentType) throws IOException {
            send(200, contentType, Files.readAllBytes(path));
        }

        private static Map<String, String> pairs(String text, boolean decode) {
            Map<String, String> map = new LinkedHashMap<>();
            if (text == null || text.isEmpty()) {
                return map;
            }
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                String value = kv.length > 1 ? kv[1] : "";
                try {
                    map.put(decode ? URLDecoder.decode(kv[0], "UTF-8") : kv[0],
                            decode ? URLDecoder.decode(value, "UTF-8") : value);
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            return map;
        }
    }
}
