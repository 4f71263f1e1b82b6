// Stand-in for the app's backend (http://api.example:6010/, and server.example / app-server.example
// on port 6010 for the direct uploads), which can't be had here. The app reaches it through the JVM
// proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=<port>), so only the URL's path counts.
// HTTP, the reply envelope, the request crypto and the routing live here; the calls are in Api.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The 32 ASCII chars of the lowercase hex MD5 of "BocJkq", as an AES-256 key. */
    static final String KEY = md5Hex("BocJkq");
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api = new Api(new Store());

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 6010);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + s.port()
                + "/ (use it as the app's HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> form = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            String route = path.startsWith("/index.php/") ? path.substring("/index.php/".length()) : path.substring(1);
            Map<String, Object> reply;
            synchronized (api) {
                reply = call(route, form);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(envelope("9500", "服务器繁忙，请稍后再试", null, false)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Decrypts the `content` field, runs the call and wraps its answer in the envelope. */
    private Map<String, Object> call(String route, Map<String, String> form) {
        Api.Handler h = api.routes.get(route);
        if (h == null) return envelope("9404", "接口不存在", null, false);
        Map<String, String> params;
        try {
            params = jsonToMap(decrypt(form.getOrDefault("content", "")));
        } catch (RuntimeException e) {
            return envelope("9001", "请求参数错误", null, false);
        }
        try {
            Api.Reply r = h.handle(new Api.Req(params, form));
            return envelope(r.no, "操作成功", r.content, r.encrypted);
        } catch (Api.Fail f) {
            return envelope(f.no, f.getMessage(), null, false);
        }
    }

    static Map<String, Object> envelope(String no, String info, Object content, boolean encrypted) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("timeline", Store.now());
        m.put("secure", encrypted ? 1 : 0);
        m.put("returnNo", no);
        m.put("returnInfo", info);
        if (content != null) m.put("content", encrypted ? encrypt(GSON.toJson(content)) : content);
        return m;
    }

    /** GET: uploaded images (with or without "/thumbnail"), placeholder images, seeded pages. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] file = null;
        String type = "image/png";
        synchronized (api) {
            if (path.startsWith("/upload/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                file = api.store.files.get(name);
                if (name.endsWith(".jpg")) type = "image/jpeg";
            } else if (path.startsWith("/img/")) {
                file = PIXEL;
            } else if (api.store.seed.pages.containsKey(path)) {
                String[] page = api.store.seed.pages.get(path);
                file = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head><body><h3>"
                        + page[0] + "</h3><p>" + page[1] + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
        }
        if (file == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, file);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                m.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return m;
    }

    private static Map<String, String> jsonToMap(String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        Map<String, String> m = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            m.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
        }
        return m;
    }

    // ---- crypto: AES/ECB/PKCS5Padding, Base64 without line breaks ----

    static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String base64) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decrypt", e);
        }
    }

    static String md5Hex(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
