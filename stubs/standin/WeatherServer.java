/*
 * Stand-in for the weather server the weather widgets ask (tianqiapi's interface, which cannot be reached here):
 * a small HTTP server on 127.0.0.1 that answers /api?version=v6&city=<城市> (today's weather) and
 * /api?version=v9&city=<城市> (7 days) for the cities of its table, computing the weather from the city and the
 * date: a seasonal temperature curve for the city's climate and a condition of the day. An unknown city or version
 * gets {"errcode":100,"errmsg":...}. The app finds it through the setting weather_server_address (host:port).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Answers for 21 fixed cities only, and its weather is not observed but drawn from a hash, so
 * repeated requests for one city on one day get the same answers, unlike the real service, which
 * reports measured and forecast weather.
 */
public final class WeatherServer {
    /** {name, cityid, annual mean °C, half the yearly swing °C}. */
    private static final Object[][] CITIES = {
            {"北京", "101010100", 12.5, 15.5}, {"上海", "101020100", 17.0, 11.5}, {"天津", "101030100", 13.0, 15.5},
            {"重庆", "101040100", 18.5, 10.0}, {"广州", "101280101", 22.5, 7.5}, {"深圳", "101280601", 23.0, 6.5},
            {"杭州", "101210101", 17.5, 12.0}, {"南京", "101190101", 16.0, 13.0}, {"成都", "101270101", 16.5, 10.0},
            {"武汉", "101200101", 17.0, 13.0}, {"西安", "101110101", 14.0, 13.5}, {"长沙", "101250101", 17.5, 12.0},
            {"郑州", "101180101", 15.0, 14.0}, {"沈阳", "101070101", 8.0, 18.0}, {"哈尔滨", "101050101", 4.5, 21.0},
            {"昆明", "101290101", 15.5, 5.5}, {"厦门", "101230201", 21.0, 7.5}, {"青岛", "101120201", 13.0, 13.0},
            {"苏州", "101190401", 16.5, 12.5}, {"福州", "101230101", 20.0, 9.0}, {"拉萨", "101140101", 8.0, 9.0},
    };
    private static final String[] TIANQI = {"qing", "yun", "yin", "yu", "lei", "wu"};
    private static final String[] TIANQI_TEXT = {"晴", "多云", "阴", "小雨", "雷阵雨", "雾"};
    /** The same conditions as Seniverse codes (the forecast's wea_img). */
    private static final String[] XINZHI = {"0", "4", "9", "13", "11", "30"};
    private static final String[] WINDS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    private static final String[] AIR_LEVELS = {"优", "良", "轻度污染", "中度污染"};
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private final HttpServer server;

    private WeatherServer(HttpServer server) {
        this.server = server;
    }

    /** Starts it on 127.0.0.1:{@code port} (0: any free port). */
    public static WeatherServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        WeatherServer weather = new WeatherServer(server);
        server.createContext("/api", weather::handle);
        server.start();
        return weather;
    }

    /** host:port, the value of the app's setting weather_server_address. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body;
        Object[] city = find(query.get("city"));
        if (city == null) {
            body = "{\"errcode\":100,\"errmsg\":\"城市不存在\"}";
        } else if ("v6".equals(query.get("version"))) {
            body = today(city, Calendar.getInstance());
        } else if ("v9".equals(query.get("version"))) {
            body = week(city, Calendar.getInstance());
        } else {
            body = "{\"errcode\":101,\"errmsg\":\"不支持的版本\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Object[] find(String name) {
        if (name == null) {
            return null;
        }
        for (Object[] city : CITIES) {
            if (city[0].equals(name.trim())) {
                return city;
            }
        }
        return null;
    }

    /** A value 0..n-1 fixed by the city and the day. */
    private static int pick(Object[] city, Calendar day, String salt, int n) {
        // String.hashCode is fixed by the Java specification, so a city, date and salt give the
        // same draw on any JVM; two fields with the same salt, as win_speed and win_meter with
        // "wspd", always agree.
        int h = (city[1] + "/" + day.get(Calendar.YEAR) + "/" + day.get(Calendar.DAY_OF_YEAR) + "/" + salt).hashCode();
        return Math.floorMod(h, n);
    }

    /** The day's mean temperature: the city's yearly curve (coldest mid-January) and a shift of the day. */
    private static int meanTemp(Object[] city, Calendar day) {
        double mean = (Double) city[2];
        double swing = (Double) city[3];
        double phase = 2 * Math.PI * (day.get(Calendar.DAY_OF_YEAR) - 15) / 365.0;
        return (int) Math.round(mean - swing * Math.cos(phase)) + pick(city, day, "shift", 7) - 3;
    }

    private static int condition(Object[] city, Calendar day) {
        return pick(city, day, "wea", TIANQI.length);
    }

    private static String today(Object[] city, Calendar now) {
        int mean = meanTemp(city, now);
        int high = mean + 4;
        int low = mean - 4;
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // coolest at 5:00, warmest at 14:00
        double daily = -Math.cos(2 * Math.PI * (hour - 5) / 18.0);
        // Hours 0 to 4 get the day's low, and the result is clamped between low and high, so tem
        // never leaves the range given in tem1 and tem2.
        int tem = hour >= 5 && hour <= 23 ? (int) Math.round(mean + 4 * daily) : low;
        int wea = condition(city, now);
        int aqi = 20 + pick(city, now, "aqi", 130);
        StringBuilder json = new StringBuilder("{");
        field(json, "cityid", (String) city[1]);
        field(json, "city", (String) city[0]);
        field(json, "update_time", new SimpleDateFormat("HH:mm", Locale.US).format(now.getTime()));
        field(json, "date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now.getTime()));
        field(json, "week", WEEK[now.get(Calendar.DAY_OF_WEEK) - 1]);
        field(json, "wea", TIANQI_TEXT[wea]);
        field(json, "wea_img", TIANQI[wea]);
        field(json, "tem", String.valueOf(Math.max(low, Math.min(high, tem))));
        field(json, "tem1", String.valueOf(high));
        field(json, "tem2", String.valueOf(low));
        field(json, "win", WINDS[pick(city, now, "win", WINDS.length)]);
        field(json, "win_speed", (1 + pick(city, now, "wspd", 5)) + "级");
        field(json, "humidity", humidity(city, now, wea) + "%");
        field(json, "air", String.valueOf(aqi));
        field(json, "air_level", AIR_LEVELS[Math.min(3, aqi / 50)]);
        return json.deleteCharAt(json.length() - 1).append('}').toString();
    }

    private static int humidity(Object[] city, Calendar day, int wea) {
        int base = wea == 3 || wea == 4 || wea == 5 ? 75 : 40;
        return base + pick(city, day, "hum", 20);
    }

    private static String week(Object[] city, Calendar now) {
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        StringBuilder json = new StringBuilder("{");
        field(json, "cityid", (String) city[1]);
        field(json, "city", (String) city[0]);
        field(json, "country", "中国");
        field(json, "update_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now.getTime()));
        json.append("\"aqi\":{");
        field(json, "update_time", new SimpleDateFormat("HH:mm", Locale.US).format(now.getTime()));
        field(json, "air_tips", "空气质量可以接受");
        json.deleteCharAt(json.length() - 1).append("},\"data\":[");
        Calendar day = (Calendar) now.clone();
        for (int i = 0; i < 7; i++) {
            int mean = meanTemp(city, day);
            int wea = condition(city, day);
            int uv = wea == 0 ? 6 + pick(city, day, "uv", 4) : 1 + pick(city, day, "uv", 4);
            int aqi = 20 + pick(city, day, "aqi", 130);
            json.append('{');
            field(json, "date", ymd.format(day.getTime()));
            field(json, "wea", TIANQI_TEXT[wea]);
            field(json, "wea_img", XINZHI[wea]);
            field(json, "tem", String.valueOf(mean));
            field(json, "tem1", String.valueOf(mean + 4));
            field(json, "tem2", String.valueOf(mean - 4));
            field(json, "win_speed", (1 + pick(city, day, "wspd", 5)) + "级");
            field(json, "win_meter", (2 + pick(city, day, "wspd", 5) * 3) + "km/h");
            field(json, "air", String.valueOf(aqi));
            field(json, "air_level", AIR_LEVELS[Math.min(3, aqi / 50)]);
            field(json, "humidity", humidity(city, day, wea) + "%");
            field(json, "visibility", (wea == 5 ? 2 : 15) + "km");
            // Rain chance and amount take only two values each, set by the condition alone, unlike
            // a real forecast.
            field(json, "rain", wea == 3 || wea == 4 ? "80%" : "10%");
            field(json, "rain_pcpn", wea == 3 || wea == 4 ? "3.5" : "0");
            field(json, "uvIndex", String.valueOf(uv));
            field(json, "uvDescription", uv <= 2 ? "弱" : uv <= 5 ? "中等" : uv <= 7 ? "强" : "很强");
            // Sunrise always falls between 06:10 and 06:49 and sunset between 18:10 and 18:49,
            // whatever the city or season, unlike real sun times.
            field(json, "sunrise", "06:" + (10 + pick(city, day, "sr", 40)));
            field(json, "sunset", "18:" + (10 + pick(city, day, "ss", 40)));
            json.deleteCharAt(json.length() - 1).append("},");
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        json.deleteCharAt(json.length() - 1).append("]}");
        return json.toString();
    }

    private static void field(StringBuilder json, String name, String value) {
        json.append('"').append(name).append("\":\"").append(value.replace("\"", "\\\"")).append("\",");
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

    /** Runs it on the port given (default 18641) until stopped. */
    public static void main(String[] args) throws IOException {
        WeatherServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18641);
        System.out.println("weather stand-in at " + server.address());
    }
}
