// Stands for the app's backend (ApiManager's endpoint), which cannot be had here. It is not a
// rebuild of that service: it is a small working replacement, written from the app's side of the
// conversation, that keeps its data in memory, seeded from seed.json.
package com.selvivo.zhixue.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HTTP side: binds 127.0.0.1, parses each request and hands it to the router. Each area of
 * endpoints is one class listed in AREAS.
 */
public class BackendServer {

    /** The areas whose endpoints are served; a new area adds its class here. */
    private static final Area[] AREAS = {
            new StartArea(),
            new AccountArea(),
            new OrdersArea(),
            new MessagesArea(),
            new TutorsArea(),
            new ProfileArea(),
            new CrowdfundingArea(),
            new QuestionsArea(),
    };

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Router router = new Router();
    private final String url;

    private BackendServer(int port) throws IOException {
        store = Store.fromSeed();
        for (Area area : AREAS) {
            area.register(router, store);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts a server on the given port of 127.0.0.1; 0 picks any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend on port " + port, e);
        }
    }

    /** The base URL to give the app, e.g. as the zhixue.api.endpoint system property. */
    public String getUrl() {
        return url;
    }

    /** The server's data, as the handlers see it. */
    public Store getStore() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request req = Request.parse(exchange, url);
            if ("GET".equals(req.method()) && req.path().startsWith(Store.UPLOADS)) {
                Store.Upload upload;
                synchronized (store) {
                    upload = store.upload(req.path().substring(Store.UPLOADS.length()));
                }
                if (upload == null) {
                    send(exchange, 404, "text/plain; charset=UTF-8", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, upload.contentType, upload.bytes);
                }
                return;
            }
            Router.Handler handler = router.find(req.method(), req.path());
            if (handler == null) {
                send(exchange, 404, "text/plain; charset=UTF-8",
                        ("no endpoint " + req.method() + " " + req.path()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            synchronized (store) {
                answer = handler.handle(req);
            }
            send(exchange, 200, "application/json; charset=UTF-8",
                    Reply.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=UTF-8",
                    Reply.GSON.toJson(Reply.fail("服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the backend by itself: {@code BackendServer [port]}, port 8080 by default. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = start(port);
        System.out.println("Backend listening at " + backend.getUrl());
    }
}
