/*
 * Stand-in for miHoYo's game-record servers (api-takumi / api-takumi-record, which cannot be reached here and need
 * a real account): a small HTTP server on 127.0.0.1 for the Star Rail daily-note widget. It answers the account's
 * role list (/binding/api/getUserGameRolesByCookie), the daily note of a role (/game_record/app/hkrpg/api/note:
 * trailblaze power regenerating one point every 6 minutes from its start, assignments of 20 hours), the unread
 * counts, and retcode 1034 ("needs verification") for the note while asked to (setVerifyRequired or
 * /standin/verify?required=true). The app finds it through the setting mihoyo_server_address (host:port).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class MihoyoServer {
    public static final int MAX_STAMINA = 240;
    /** Seconds per point of trailblaze power. */
    public static final int STAMINA_SECONDS = 360;
    public static final int EXPEDITION_SECONDS = 20 * 3600;

    private final HttpServer server;
    private final long startMillis = System.currentTimeMillis();
    private volatile boolean verifyRequired;
    /** The role of the account: region, uid, nickname, level. */
    private volatile String[] role = {"prod_gf_cn", "100000001", "开拓者", "70"};
    /** Trailblaze power at the start. */
    private volatile int startStamina = 120;

    private MihoyoServer(HttpServer server) {
        this.server = server;
    }

    /** Starts it on 127.0.0.1:{@code port} (0: any free port). */
    public static MihoyoServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        MihoyoServer mihoyo = new MihoyoServer(http);
        http.createContext("/", mihoyo::handle);
        http.start();
        return mihoyo;
    }

    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** While true the daily note answers retcode 1034. */
    public void setVerifyRequired(boolean required) {
        verifyRequired = required;
    }

    public void setRole(String region, String uid, String nickname, int level) {
        role = new String[]{region, uid, nickname, String.valueOf(level)};
    }

    public void setStartStamina(int stamina) {
        startStamina = stamina;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body;
        if (path.equals("/standin/verify")) {
            verifyRequired = Boolean.parseBoolean(query.get("required"));
            body = ok("{}");
        } else if (path.equals("/binding/api/getUserGameRolesByCookie")) {
            body = "hkrpg_cn".equals(query.get("game_biz")) ? ok(roles()) : ok("{\"list\":[]}");
        } else if (path.equals("/game_record/app/hkrpg/api/note")) {
            String[] r = role;
            if (verifyRequired) {
                body = "{\"retcode\":1034,\"message\":\"您的账号存在安全风险，请验证\",\"data\":null}";
            } else if (!r[0].equals(query.get("server")) || !r[1].equals(query.get("role_id"))) {
                body = "{\"retcode\":1008,\"message\":\"用户信息不匹配\",\"data\":null}";
            } else {
                body = ok(note());
            }
        } else if (path.equals("/painter/api/user_instant/unread_info")) {
            body = ok("{\"total\":0}");
        } else {
            byte[] bytes = "not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String ok(String data) {
        return "{\"retcode\":0,\"message\":\"OK\",\"data\":" + data + "}";
    }

    private String roles() {
        String[] r = role;
        return "{\"list\":[{\"game_biz\":\"hkrpg_cn\",\"region\":\"" + r[0] + "\",\"game_uid\":\"" + r[1]
                + "\",\"nickname\":\"" + r[2] + "\",\"level\":" + r[3] + ",\"region_name\":\"星穹列车\"}]}";
    }

    private String note() {
        long elapsed = (System.currentTimeMillis() - startMillis) / 1000;
        long regained = elapsed / STAMINA_SECONDS;
        int stamina = (int) Math.min(MAX_STAMINA, startStamina + regained);
        long recover = stamina >= MAX_STAMINA ? 0
                : (long) (MAX_STAMINA - stamina) * STAMINA_SECONDS - elapsed % STAMINA_SECONDS;
        String[][] expeditions = {
                {"阿斯德纳星系见闻", "0"}, {"被废弃的小行星", String.valueOf(4 * 3600)},
                {"无人机驾驶员", String.valueOf(12 * 3600)}, {"新的研究课题", String.valueOf(EXPEDITION_SECONDS)},
        };
        StringBuilder list = new StringBuilder("[");
        for (String[] e : expeditions) {
            // assignment e started (20h - offset) before the server started
            long remaining = Math.max(0, Long.parseLong(e[1]) - elapsed);
            list.append("{\"name\":\"").append(e[0]).append("\",\"avatars\":[],\"status\":\"")
                    .append(remaining == 0 ? "Finished" : "Ongoing").append("\",\"remaining_time\":")
                    .append(remaining).append("},");
        }
        list.setCharAt(list.length() - 1, ']');
        return "{\"current_stamina\":" + stamina + ",\"max_stamina\":" + MAX_STAMINA
                + ",\"stamina_recover_time\":" + recover + ",\"accepted_epedition_num\":" + expeditions.length
                + ",\"total_expedition_num\":4,\"expeditions\":" + list + "}";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** Runs it on the port given (default 18642) until stopped. */
    public static void main(String[] args) throws IOException {
        MihoyoServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18642);
        System.out.println("miHoYo stand-in at " + server.address());
    }
}
