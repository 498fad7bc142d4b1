// Stand-in for the comic server: a small HTTP server on the loopback address that answers the app's form POSTs
// from its own data (Store, seeded from seed.json) in the envelope {"code":200,"msg":"...","data":...}.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ComicServer {
    /** Answers one path: the form fields (body and query) and the headers (names in lower case) in, the envelope out. */
    public interface Handler {
        Reply handle(Map<String, String> form, Map<String, String> headers);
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

        public static Reply error(int code, String msg) {
            return new Reply(code, msg, null);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private final HttpServer http;

    private ComicServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        routes();
    }

    /** The route table: one line per endpoint, by its path without the leading "/". */
    private void routes() {
        routes.put("about/config_v3", (form, headers) -> Reply.ok(store.config()));
    }

    /** Starts the server on a free port with the seed data loaded. */
    public static ComicServer start() {
        try {
            ComicServer server = new ComicServer(Store.load());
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

    public void stop() {
        http.stop(0);
    }

    /** Requests are served one at a time (the server's own thread), so handlers need no locking. */
    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Map<String, String> form = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), form);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(Locale.ROOT), values.get(0)));

        Handler handler = routes.get(path);
        int status = 200;
        Reply reply;
        if (handler == null) {
            status = 404;
            reply = Reply.error(404, "no such path: " + path);
        } else {
            try {
                reply = handler.handle(form, headers);
            } catch (RuntimeException e) {
                status = 500;
                reply = Reply.error(500, "server error: " + e.getMessage());
            }
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", reply.code);
        envelope.addProperty("msg", reply.msg);
        envelope.add("data", GSON.toJsonTree(reply.data));
        byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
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

    /** Starts the server for a person to try it; it runs until the process is stopped. */
    public static void main(String[] args) {
        System.out.println(start().baseUrl());
    }
}
