// Stand-in for the app's backend (no such server can be had): a small working HTTP server on this
// machine with an in-memory store seeded from stubs/server/data. The app reaches it through the JVM's
// http.proxyHost/http.proxyPort, whatever host its URLs name; requests are routed by path.
package com.velrevio.stubs.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {
    /** A route answers a request with a JsonElement, a String, or bytes (a file). */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    public final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastAnswer = System.currentTimeMillis();
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        Handler[] handlers = {new StartHandler(), new WorkOrderHandler(), new PeopleHandler(), new StationHandler(),
                new PatrolHandler(), new EnergyHomeHandler(), new EnergyMonitorHandler()};
        for (Handler handler : handlers) {
            handler.register(this, store);
        }
    }

    /** Registers the answer to a path such as "rest/sgxm/login_SG" (any method). */
    public void route(String path, Route route) {
        if (routes.putIfAbsent(path, route) != null) throw new IllegalStateException("two routes for " + path);
    }

    /** Starts on a free port of the loopback address and points the JVM's HTTP proxy at it. */
    public int start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        int port = http.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
        return port;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** True when no request is open and none was answered for the given time. */
    public boolean quietFor(long millis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastAnswer >= millis;
    }

    private void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            String rawPath = exchange.getRequestURI().getPath();
            int rest = rawPath.indexOf("/rest/");
            String path = rest >= 0 ? rawPath.substring(rest + 1) : rawPath.replaceFirst("^/+", "");
            Request request = new Request(exchange.getRequestMethod(), path);
            parse(exchange.getRequestURI().getRawQuery(), request.params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), request.params);
            } else {
                request.body = body;
            }
            Route route = routes.get(path);
            Object answer;
            int status = 200;
            if (route == null) {
                status = 404;
                answer = Handler.fail("no such path: " + path);
            } else {
                try {
                    answer = route.answer(request);
                } catch (Exception e) {
                    status = 500;
                    answer = Handler.fail(String.valueOf(e));
                }
            }
            byte[] out;
            String contentType = "application/json; charset=utf-8";
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                contentType = "application/octet-stream";
            } else {
                out = (answer instanceof JsonElement ? answer.toString() : String.valueOf(answer)).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            lastAnswer = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** One request: its method, its path from "rest/" on, its query and form parameters. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public byte[] body = new byte[0];

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }
}
