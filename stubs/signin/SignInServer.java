/*
 * Stand-in for the app's sign-in (account) server, which cannot be had here: a small HTTP server with the API the
 * app's Retrofit service unnamed.AccountService calls (form posts under /api/account/, JSON answers). It sends no
 * SMS: the verify code it issues is printed and can be read with issuedCode(phone); that code logs in (a new
 * number gets a new account), a wrong one gets code 2, none or an expired one code 3. The app finds it at the
 * address setting of unnamed.ApiHolder (default 127.0.0.1:18650). Run alone: java signin.SignInServer [port].
 */
package signin;

import com.google.gson.Gson;
import com.jalnezo.proto.PbData;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class SignInServer {

    public static final int DEFAULT_PORT = 18650;
    /** Seconds before another code may be sent to the same number. */
    public static final int SEND_INTERVAL = 60;
    /** How long an issued code logs in. */
    public static final long CODE_VALID_MS = 5 * 60 * 1000L;
    /** Wrong tries after which an issued code is void. */
    public static final int MAX_TRIES = 5;

    public static final int CODE_OK = 0;
    public static final int CODE_BAD_REQUEST = 1;
    public static final int CODE_WRONG_VERIFY_CODE = 2;
    public static final int CODE_VERIFY_CODE_EXPIRED = 3;
    public static final int CODE_TOO_OFTEN = 4;
    public static final int CODE_NOT_SIGNED_IN = 401;

    private static final String HEADER_AUTH = "X-Account-Auth";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, IssuedCode> codes = new HashMap<>();
    private final Map<String, Account> accountsByPhone = new HashMap<>();
    private final Map<String, Account> accountsByUid = new HashMap<>();
    private long nextUserNum = 10_000_001L;

    private static final class IssuedCode {
        String code;
        long issuedAt;
        int wrongTries;
    }

    private static final class Account {
        String uid;
        String token;
        String nick;
        String userNum;
        long createTime;
        String phone;
        final List<Map<String, Object>> logins = new ArrayList<>();
    }

    private SignInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/account/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "SignInServer");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Starts a server on 127.0.0.1; {@code port} 0 = any free port. */
    public static SignInServer start(int port) throws IOException {
        return new SignInServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** {@code host:port}, for the app's address setting. */
    public String getAddress() {
        return "127.0.0.1:" + getPort();
    }

    /** The code last issued to {@code phone} (what the SMS would have said); null when none is valid. */
    public synchronized String issuedCode(String phone) {
        IssuedCode issued = codes.get(phone);
        return issued == null ? null : issued.code;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SignInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("[SignInServer] listening on " + server.getAddress());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> answer;
        try {
            Map<String, String> form = parseForm(exchange.getRequestBody());
            String action = exchange.getRequestURI().getPath().substring("/api/account/".length());
            String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            answer = answer(action, form, exchange.getRequestHeaders().getFirst(HEADER_AUTH), ip);
        } catch (RuntimeException e) {
            answer = result(CODE_BAD_REQUEST, "请求有误：" + e.getMessage(), null);
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Map<String, Object> answer(String action, Map<String, String> form, String auth, String ip) {
        switch (action) {
            case "sendVerifyCode":
                return sendVerifyCode(form.get("phone"));
            case "login":
                return login(form.get("phone"), form.get("code"), form.get("device"), ip);
            case "updateNick":
            case "bindPhone":
            case "loginLog":
            case "delete": {
                Account account = signedIn(auth);
                if (account == null) {
                    return result(CODE_NOT_SIGNED_IN, "登录已失效，请重新登录", null);
                }
                if (action.equals("updateNick")) {
                    return updateNick(account, form.get("nick"));
                } else if (action.equals("bindPhone")) {
                    return bindPhone(account, form.get("phone"), form.get("code"));
                } else if (action.equals("loginLog")) {
                    List<Map<String, Object>> logs = new ArrayList<>(account.logins);
                    Collections.reverse(logs);
                    return result(CODE_OK, "ok", logs);
                }
                accountsByUid.remove(account.uid);
                if (account.phone != null) {
                    accountsByPhone.remove(account.phone);
                }
                return result(CODE_OK, "帐号已注销", null);
            }
            default:
                return null;
        }
    }

    private Map<String, Object> sendVerifyCode(String phone) {
        if (phone == null || !phone.matches("\\d{5,15}")) {
            return result(CODE_BAD_REQUEST, "手机号格式错误", null);
        }
        long now = System.currentTimeMillis();
        IssuedCode issued = codes.get(phone);
        if (issued != null && now - issued.issuedAt < SEND_INTERVAL * 1000L) {
            int wait = (int) (SEND_INTERVAL - (now - issued.issuedAt) / 1000);
            return result(CODE_TOO_OFTEN, "发送太频繁，请" + wait + "秒后再试", Collections.singletonMap("sendInterval", wait));
        }
        issued = new IssuedCode();
        issued.code = String.format("%06d", random.nextInt(1_000_000));
        issued.issuedAt = now;
        codes.put(phone, issued);
        System.out.println("[SignInServer] verify code for " + phone + ": " + issued.code + " (no SMS is sent)");
        return result(CODE_OK, "验证码已发送", Collections.singletonMap("sendInterval", SEND_INTERVAL));
    }

    /** Null when the code logs in (and is used up); else the answer saying why not. */
    private Map<String, Object> checkCode(String phone, String code) {
        IssuedCode issued = phone == null ? null : codes.get(phone);
        if (issued == null || System.currentTimeMillis() - issued.issuedAt > CODE_VALID_MS || issued.wrongTries >= MAX_TRIES) {
            return result(CODE_VERIFY_CODE_EXPIRED, "验证码已失效，请重新获取", null);
        }
        if (!issued.code.equals(code)) {
            issued.wrongTries++;
            return result(CODE_WRONG_VERIFY_CODE, "验证码错误", null);
        }
        codes.remove(phone);
        return null;
    }

    private Map<String, Object> login(String phone, String code, String device, String ip) {
        Map<String, Object> refused = checkCode(phone, code);
        if (refused != null) {
            return refused;
        }
        Account account = accountsByPhone.get(phone);
        if (account == null) {
            account = new Account();
            account.uid = "u" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            account.userNum = String.valueOf(nextUserNum++);
            account.nick = "浣熊用户" + phone.substring(Math.max(0, phone.length() - 4));
            account.createTime = System.currentTimeMillis();
            account.phone = phone;
            accountsByPhone.put(phone, account);
            accountsByUid.put(account.uid, account);
        }
        byte[] token = new byte[16];
        random.nextBytes(token);
        account.token = toHex(token);
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("time", System.currentTimeMillis());
        log.put("device", device == null ? "" : device);
        log.put("ip", ip);
        account.logins.add(log);
        return result(CODE_OK, "登录成功", encode(account));
    }

    private Map<String, Object> updateNick(Account account, String nick) {
        nick = nick == null ? "" : nick.trim();
        if (nick.isEmpty() || nick.length() > 16) {
            return result(CODE_BAD_REQUEST, "昵称需为1到16个字", null);
        }
        account.nick = nick;
        return result(CODE_OK, "昵称已修改", encode(account));
    }

    private Map<String, Object> bindPhone(Account account, String phone, String code) {
        Map<String, Object> refused = checkCode(phone, code);
        if (refused != null) {
            return refused;
        }
        Account other = accountsByPhone.get(phone);
        if (other != null && other != account) {
            return result(CODE_BAD_REQUEST, "该手机号已绑定其他帐号", null);
        }
        if (account.phone != null) {
            accountsByPhone.remove(account.phone);
        }
        account.phone = phone;
        accountsByPhone.put(phone, account);
        return result(CODE_OK, "手机号已绑定", encode(account));
    }

    private Account signedIn(String auth) {
        if (auth == null || auth.indexOf(':') < 0) {
            return null;
        }
        Account account = accountsByUid.get(auth.substring(0, auth.indexOf(':')));
        return account != null && auth.substring(auth.indexOf(':') + 1).equals(account.token) ? account : null;
    }

    /** The account as the app saves it: PbData.AccountInfo bytes, Base64. */
    private static String encode(Account account) {
        PbData.AccountInfo info = PbData.AccountInfo.newBuilder()
                .setStrUid(account.uid)
                .setStrToken(account.token)
                .setStrUserNick(account.nick)
                .setStrUserNum(account.userNum)
                .setInt64CreateTime(account.createTime)
                .setStrUserPhone(account.phone == null ? "" : account.phone)
                .build();
        return Base64.getEncoder().encodeToString(info.toByteArray());
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        if (data != null) {
            result.put("data", data);
        }
        return result;
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(key, value);
        }
        return form;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
