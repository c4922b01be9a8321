/*
 * Stand-in for the app's config server, which tells the app its remote config (news and events for the
 * Home tab's quick entries, the newest widgets): a small HTTP server on 127.0.0.1 that answers
 * GET /api/remote-config with the JSON it was given (a RemoteConfig:
 * {"newEvent":[{"title":..,"url":..}],"newest2Widget":[widget ids]}), 404 while it has none, and
 * 500 while it is set failing. The app reaches it through its setting "config_server_address"
 * (host:port, AppViewModel).
 */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public final class RemoteConfigServer implements AutoCloseable {

    public static final String PATH = "/api/remote-config";

    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private volatile String json;
    private volatile boolean failing;

    /** Listens on 127.0.0.1 at a free port and serves {@code json} (null: no config yet). */
    public RemoteConfigServer(String json) throws IOException {
        this(0, json);
    }

    public RemoteConfigServer(int port, String json) throws IOException {
        this.json = json;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public RemoteConfigServer setJson(String json) {
        this.json = json;
        return this;
    }

    /** While failing, every request is answered 500. */
    public RemoteConfigServer setFailing(boolean failing) {
        this.failing = failing;
        return this;
    }

    /** host:port of the server, the value of the app's setting. */
    public String getAddress() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** How many requests the server has answered. */
    public int getRequestCount() {
        return requests.get();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        String body = json;
        int status;
        if (!"GET".equals(exchange.getRequestMethod())) {
            status = 405;
            body = "";
        } else if (failing) {
            status = 500;
            body = "";
        } else if (body == null) {
            status = 404;
            body = "";
        } else {
            status = 200;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
