// Part of the comic server stand-in: a small HTTP server on the loopback address that answers the app's form POSTs
// from its own data (Store, seeded from seed.json) in the envelope {"code":200,"msg":"...","data":...}, and serves the
// solid-colour images (/img/<name>.png) and tiny video files (/video/<n>.mp4) its data points at.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

public final class ComicServer {
    /** Answers one path: the form fields (body and query) and the user that the header "token" names (null if none). */
    interface Handler {
        Reply handle(Map<String, String> form, Store.User user);
    }

    /** The envelope: code 200 = success; any other code comes with a message saying what went wrong. */
    public static final class Reply {
        final int code;
        final String msg;
        final Object data;

        private Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        public static Reply ok(Object data) {
            return new Reply(200, "success", data);
        }

        public static Reply ok(String msg, Object data) {
            return new Reply(200, msg, data);
        }

        public static Reply error(int code, String msg) {
            return new Reply(code, msg, null);
        }

        /** A refusal that still carries data (watch_ad_unlock_chapter: the unlocks left today). */
        public static Reply error(int code, String msg, Object data) {
            return new Reply(code, msg, data);
        }
    }

    /** Thrown by a handler to answer a non-200 code with its message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final HttpServer http;
    final Store store;

    private ComicServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        store = Store.load(baseUrl().replaceFirst("/$", ""));
        on("about/config_v3", (f, u) -> Reply.ok(store.seed.get("config")));
        AccountRoutes.register(this);
        ComicRoutes.register(this);
        CommentRoutes.register(this);
        WelfareRoutes.register(this);
        PayRoutes.register(this);
    }

    /** One endpoint, by its path without the leading "/" (the joint-member host's path included). */
    void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** An endpoint for a signed-in user: without a known token it answers 401. */
    void user(String path, Handler handler) {
        routes.put(path, (form, user) -> {
            check(user != null, 401, "请先登录");
            return handler.handle(form, user);
        });
    }

    /** Starts the server on a free port with the seed data loaded. */
    public static ComicServer start() {
        try {
            ComicServer server = new ComicServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        InetSocketAddress address = http.getAddress();
        String host = address.getAddress().getHostAddress();
        if (address.getAddress() instanceof Inet6Address) {
            host = "[" + host + "]";
        }
        return "http://" + host + ":" + address.getPort() + "/";
    }

    /** The SMS code the server last "sent" to a mobile (it also prints it), for a test that logs in by SMS. */
    public String smsCode(String mobile) {
        return store.smsCodes.get(mobile);
    }

    public void stop() {
        http.stop(0);
    }

    /** Requests are served one at a time (the server's own thread), so handlers need no locking. */
    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        if (path.startsWith("img/") || path.startsWith("video/")) {
            byte[] bytes = media.computeIfAbsent(path, ComicServer::makeMedia);
            send(exchange, bytes == null ? 404 : 200, path.startsWith("img/") ? "image/png" : "video/mp4",
                    bytes == null ? new byte[0] : bytes);
            return;
        }
        Map<String, String> form = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), form);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
        Store.User user = store.tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));

        Handler handler = routes.get(path);
        int status = 200;
        Reply reply;
        if (handler == null) {
            status = 404;
            reply = Reply.error(404, "no such path: " + path);
        } else {
            try {
                reply = handler.handle(form, user);
            } catch (Fail e) {
                reply = Reply.error(e.code, e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                reply = Reply.error(500, "server error: " + e);
            }
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", reply.code);
        envelope.addProperty("msg", reply.msg);
        envelope.add("data", GSON.toJsonTree(reply.data));
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** img/<name>.png: a PNG of one colour (from the name), sized by the name's kind; video/<n>.mp4: a tiny MP4 header. */
    private static byte[] makeMedia(String path) {
        String name = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("video/")) {
            return name.matches("\\d{1,8}\\.mp4") ? ("\0\0\0\u0018ftypisom\0\0\u0002\0isommp41\0\0\0\u0010free"
                    + String.format("%8s", name.replace(".mp4", ""))).getBytes(StandardCharsets.ISO_8859_1) : null;
        }
        if (!name.matches("[\\w-]+\\.png")) {
            return null;
        }
        int[] size = Store.imageSize(name);
        BufferedImage image = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(),
                java.awt.Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.9f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void parseForm(String encoded, Map<String, String> form) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // Helpers for the handlers: checks that answer a non-200 code, form fields, paging and JSON objects.

    static void check(boolean ok, int code, String msg) {
        if (!ok) {
            throw new Fail(code, msg);
        }
    }

    static String str(Map<String, String> form, String name) {
        String value = form.get(name);
        return value == null ? "" : value.trim();
    }

    static String need(Map<String, String> form, String name, String msg) {
        String value = str(form, name);
        check(!value.isEmpty(), 400, msg);
        return value;
    }

    static int num(Map<String, String> form, String name, int fallback) {
        String value = str(form, name);
        try {
            return value.isEmpty() || value.equals("null") ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误：" + name);
        }
    }

    static String phone(Map<String, String> form) {
        String mobile = need(form, "mobile", "请输入手机号");
        check(mobile.matches("1[3-9]\\d{9}"), 400, "手机号格式不正确");
        return mobile;
    }

    static String password(Map<String, String> form) {
        String password = need(form, "password", "请输入密码");
        check(password.length() >= 6 && password.length() <= 20, 400, "密码长度需为6-20位");
        return password;
    }

    /** One page of a list: fields page (from 1) and limit (1..100, 30 when absent). */
    static <T> List<T> page(List<T> all, Map<String, String> form) {
        int limit = Math.max(1, Math.min(100, num(form, "limit", 30)));
        int from = (Math.max(1, num(form, "page", 1)) - 1) * limit;
        return all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size()));
    }

    /** A JSON object from name / value pairs, in their order. */
    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Starts the server for a person to try it; it runs until the process is stopped. */
    public static void main(String[] args) {
        String base = start().baseUrl();
        System.out.println(base);
        System.out.println("try: curl -d 'mobile=13800000000&password=123456' " + base + "login"
                + "   (then send the header token: <data.access_token>)");
    }
}
