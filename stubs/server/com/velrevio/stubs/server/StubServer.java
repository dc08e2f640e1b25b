// Stand-in for the app's backend (no such server can be had): a small working HTTP server on this
// machine with an in-memory store seeded from stubs/server/data. The app reaches it through the JVM's
// http.proxyHost/http.proxyPort, whatever host its URLs name; requests are routed by path.
package com.velrevio.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {
    /** A route answers a request with a JsonElement, a String, bytes (a file), or a Cut. */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /** A file whose connection breaks off: the head announces all its bytes, and only the first half is sent. */
    public static class Cut {
        final byte[] bytes;

        public Cut(byte[] bytes) {
            this.bytes = bytes;
        }
    }

    /** A file that stalls halfway until its row loses "hold"; the phone does not wait for it meanwhile. */
    public static class Held extends Cut {
        final JsonObject row;

        public Held(byte[] bytes, JsonObject row) {
            super(bytes);
            this.row = row;
        }
    }

    public final Store store;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastAnswer = System.currentTimeMillis();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private ServerSocket socket;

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
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket connection = socket.accept();
                    pool.execute(() -> serve(connection));
                } catch (IOException closed) {
                    return;
                }
            }
        }, "stub-server");
        accept.setDaemon(true);
        accept.start();
        int port = socket.getLocalPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
        return port;
    }

    public void stop() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    /** True when no request is open and none was answered for the given time. */
    public boolean quietFor(long millis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastAnswer >= millis;
    }

    /**
     * Answers one HTTP/1.1 request and closes the connection. The request line is read as it comes:
     * the energy module's Volley calls put raw JSON in their URLs, which a strict URI parser refuses.
     */
    private void serve(Socket connection) {
        inFlight.incrementAndGet();
        try (Socket c = connection; InputStream in = new BufferedInputStream(c.getInputStream()); OutputStream out = c.getOutputStream()) {
            String[] line = readLine(in).split(" ");
            String target = line.length > 1 ? line[1] : "/";
            Map<String, String> headers = new LinkedHashMap<>();
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                int colon = header.indexOf(':');
                if (colon > 0) headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            String rawPath = target.replaceFirst("^[a-z]+://[^/]*", "");
            String rawQuery = null;
            int question = rawPath.indexOf('?');
            if (question >= 0) {
                rawQuery = rawPath.substring(question + 1);
                rawPath = rawPath.substring(0, question);
            }
            int rest = rawPath.indexOf("/rest/");
            String path = rest >= 0 ? rawPath.substring(rest + 1) : rawPath.replaceFirst("^/+", "");
            Request request = new Request(line[0], path);
            parse(rawQuery, request.params);
            String type = headers.get("content-type");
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
            byte[] bytes;
            String contentType = "application/json; charset=utf-8";
            if (answer instanceof byte[] || answer instanceof Cut) {
                bytes = answer instanceof Cut ? ((Cut) answer).bytes : (byte[]) answer;
                contentType = "application/octet-stream";
            } else {
                bytes = (answer instanceof JsonElement ? answer.toString() : String.valueOf(answer)).getBytes(StandardCharsets.UTF_8);
            }
            String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + contentType
                    + "\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes, 0, answer instanceof Cut ? bytes.length / 2 : bytes.length);
            out.flush();
            if (answer instanceof Held) {
                inFlight.decrementAndGet();
                while (((Held) answer).row.has("hold")) Thread.sleep(10);
                inFlight.incrementAndGet();
                out.write(bytes, bytes.length / 2, bytes.length - bytes.length / 2);
            }
        } catch (IOException | RuntimeException | InterruptedException e) {
            System.err.println("stub server: " + e);
        } finally {
            lastAnswer = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.UTF_8);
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
