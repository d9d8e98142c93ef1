// Part of the replacement server for the app's backend (stubs/server): the HTTP server. It answers every
// path by path, whatever host the app's URL names, also in proxy form (an absolute URI in the request line).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    /** The seed data, relative to the project's root. */
    static final File DATA = new File("stubs/server/data.json");

    /** A reply: JSON, HTML, a file or a redirect. */
    static class Reply {
        final int status;
        final String type, location;
        final byte[] body;

        Reply(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }

        static Reply json(Object o) {
            return new Reply(200, "application/json; charset=UTF-8",
                    JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8), null);
        }

        static Reply redirect(String location) {
            return new Reply(302, "text/html; charset=UTF-8", new byte[0], location);
        }

        static Reply notFound() {
            return new Reply(404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Api api;
    private final Pages pages;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.api = new Api(store);
        this.pages = new Pages(store);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port), with its state seeded from stubs/server/data.json. */
    public static StubServer start(int port) throws IOException {
        Store store = Store.load(DATA);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StubServer server = new StubServer(http, store);
        http.createContext("/", server::handle);
        http.setExecutor(server.executor);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The server's state. Hold its lock (synchronized on it) while reading it from another thread. */
    public Store store() {
        return store;
    }

    /** The last SMS code sent to a mobile, whatever it was for. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastSmsCode(mobile);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Replacement server listening on " + s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        try {
            Req r = Req.read(ex);
            synchronized (store) {
                long now = System.currentTimeMillis();
                store.tick(now);
                reply = route(r, now);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = path.startsWith("/api/") ? Reply.json(Api.result(9999, "系统错误")) : Reply.notFound();
        }
        if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        boolean empty = reply.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private Reply route(Req r, long now) {
        String p = r.path;
        if (p.startsWith("/api/p2p/")) {
            Object o = api.p2p(r, p.substring(9), now);
            return o == null ? Reply.notFound() : Reply.json(o);
        }
        if (p.startsWith("/api/")) {
            Reply page = pages.apiPage(r, p.substring(5), now);
            if (page != null) return page;
            Object o = api.rest(r, p.substring(5), now);
            return o == null ? Reply.notFound() : Reply.json(o);
        }
        switch (p) {
            case "/App/get_camera": return Reply.json(api.cameras());
            case "/Special/GetGps": return Reply.json(api.hefeiFleet());
            case "/Special/GetYiJiaYiGps": return Reply.json(api.anqingFleet(now));
            default: return pages.page(r, p, now);
        }
    }
}
