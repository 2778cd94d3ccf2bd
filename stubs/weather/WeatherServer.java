// Stand-in for the two outside weather services the app reads (the gaofen weather/air API at
// ApiUrls.gfUrl and the tianqi API at ApiUrls.tianqiUrl; neither can be reached here): a loopback
// HTTP server answering only the requests this app makes, computed from stubs/weather/cities.json.
package weather;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves GET /weather/v001/now, GET /air/v001/airhourly and form POST /api (version v62 or v9).
 * Set ApiUrls.gfUrl to getBaseUrl() + "/" and ApiUrls.tianqiUrl to getBaseUrl() + "/api".
 */
public class WeatherServer {
    /** Data file used by the no-argument constructor, relative to the project root. */
    public static final String DATA_FILE = "stubs/weather/cities.json";

    private static final String[] LEVELS = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
    private static final String[] TIPS = {
            "空气很好，可以外出活动，呼吸新鲜空气",
            "空气质量可以接受，极少数异常敏感人群应减少户外活动",
            "儿童、老年人及心脏病、呼吸系统疾病患者应减少长时间、高强度的户外锻炼",
            "儿童、老年人及心脏病、呼吸系统疾病患者应避免长时间、高强度的户外锻炼，一般人群适量减少户外运动",
            "儿童、老年人和心脏病、肺病患者应停留在室内，停止户外运动，一般人群减少户外运动",
            "儿童、老年人和病人应当留在室内，避免体力消耗，一般人群应避免户外活动"};
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    /** One city of the data file: base values the answers are computed from. */
    static class City {
        String name;
        String path;
        String code;
        int aqi;
        String tem;
        List<Day> days;
    }

    /** One day of a city's forecast, today first. */
    static class Day {
        String wea;
        String wea_img;
        String tem1;
        String tem2;
    }

    private final Gson gson = new Gson();
    private final Map<String, City> cities;
    private HttpServer server;

    public WeatherServer() throws IOException {
        this(DATA_FILE);
    }

    public WeatherServer(String dataFile) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        cities = gson.fromJson(json, new TypeToken<Map<String, City>>() {
        }.getType());
    }

    /** Starts on 127.0.0.1 at a free port and returns the base URL, e.g. "http://127.0.0.1:40123". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/weather/v001/now", ex -> reply(ex, now(params(ex))));
        server.createContext("/air/v001/airhourly", ex -> reply(ex, airHourly(params(ex))));
        server.createContext("/api", ex -> reply(ex, tianqi(params(ex))));
        server.start();
        return getBaseUrl();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The AQI level word of the Chinese air quality standard. */
    static int levelIndex(int aqi) {
        if (aqi <= 50) return 0;
        if (aqi <= 100) return 1;
        if (aqi <= 150) return 2;
        if (aqi <= 200) return 3;
        if (aqi <= 300) return 4;
        return 5;
    }

    /** Hourly AQI: the city's base value moved by at most 10 either way, fixed for a given hour. */
    static int aqiAt(City city, LocalDateTime hour) {
        // The value is made up rather than measured, unlike the real air service. It is the base
        // value plus an offset from -10 to 10 set by hour and day of year, floored at 0. For
        // example, base 60 at 08:00 on day 100 gives (56 + 500) % 21 - 10 = 0, so 60.
        return Math.max(0, city.aqi + (hour.getHour() * 7 + hour.getDayOfYear() * 5) % 21 - 10);
    }

    /** Daily AQI: the mean of that day's 24 hourly values. */
    static int aqiOfDay(City city, LocalDate day) {
        int sum = 0;
        for (int h = 0; h < 24; h++) {
            sum += aqiAt(city, day.atTime(h, 0));
        }
        // A day's value is the rounded mean of these made-up hours, so it follows only the city's
        // base value and the date.
        return Math.round(sum / 24f);
    }

    private Object now(Map<String, String> q) {
        City city = cities.get(q.get("areacode"));
        if (city == null) {
            return gfError("unknown areacode");
        }
        Map<String, Object> realtime = new LinkedHashMap<>();
        realtime.put("code", city.code);
        realtime.put("temp", city.tem);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("location", location(q.get("areacode"), city));
        result.put("realtime", realtime);
        return gfOk(result);
    }

    private Object airHourly(Map<String, String> q) {
        City city = cities.get(q.get("areacode"));
        if (city == null) {
            return gfError("unknown areacode");
        }
        int hours = Integer.parseInt(q.getOrDefault("hours", "72"));
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH-mm-ss");
        LocalDateTime first = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < hours; i++) {
            LocalDateTime hour = first.plusHours(i);
            int aqi = aqiAt(city, hour);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("data_time", hour.format(format));
            item.put("aqi", aqi);
            item.put("aqi_level", LEVELS[levelIndex(aqi)]);
            list.add(item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("aqi_hourly_fcst", list);
        result.put("location", location(q.get("areacode"), city));
        return gfOk(result);
    }

    private Object tianqi(Map<String, String> q) {
        City city = cities.get(q.get("cityid"));
        if (city == null) {
            return tianqiError(100, "unknown cityid");
        }
        LocalDateTime now = LocalDateTime.now();
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put("cityid", q.get("cityid"));
        rep.put("city", city.name);
        rep.put("country", "中国");
        rep.put("update_time", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        if ("v62".equals(q.get("version"))) {
            Day today = city.days.get(0);
            int aqi = aqiAt(city, now.truncatedTo(ChronoUnit.HOURS));
            rep.put("date", now.toLocalDate().toString());
            rep.put("week", WEEK[now.getDayOfWeek().getValue() - 1]);
            rep.put("wea", today.wea);
            rep.put("wea_img", today.wea_img);
            rep.put("tem", city.tem);
            rep.put("tem1", today.tem1);
            rep.put("tem2", today.tem2);
            rep.put("air", String.valueOf(aqi));
            rep.put("air_level", LEVELS[levelIndex(aqi)]);
            rep.put("air_tips", TIPS[levelIndex(aqi)]);
        } else if ("v9".equals(q.get("version"))) {
            List<Map<String, Object>> data = new ArrayList<>();
            for (int i = 0; i < city.days.size(); i++) {
                Day day = city.days.get(i);
                LocalDate date = now.toLocalDate().plusDays(i);
                int aqi = aqiOfDay(city, date);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("date", date.toString());
                item.put("wea", day.wea);
                item.put("wea_img", day.wea_img);
                item.put("tem1", day.tem1);
                item.put("tem2", day.tem2);
                item.put("air", String.valueOf(aqi));
                item.put("air_level", LEVELS[levelIndex(aqi)]);
                data.add(item);
            }
            rep.put("data", data);
        } else {
            return tianqiError(101, "unknown version");
        }
        return rep;
    }

    private static Map<String, Object> location(String areacode, City city) {
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("areacode", areacode);
        location.put("country", "中国");
        location.put("name", city.name);
        location.put("path", city.path);
        return location;
    }

    private static Map<String, Object> gfOk(Object result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", 0);
        body.put("result", result);
        return body;
    }

    private static Map<String, Object> gfError(String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", 1);
        body.put("message", message);
        return body;
    }

    private static Map<String, Object> tianqiError(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("errcode", code);
        body.put("errmsg", message);
        return body;
    }

    /** Query parameters plus, for a POST, the form fields of the body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), map);
        if ("POST".equals(ex.getRequestMethod())) {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8), map);
        }
        return map;
    }

    private static void parseForm(String form, Map<String, String> map) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private void reply(HttpExchange ex, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The appid service refuses a bad request with an error status; the gf service answers 200.
        ex.sendResponseHeaders(((Map<?, ?>) body).containsKey("errcode") ? 400 : 200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone (from the project root) until killed, printing its base URL. */
    public static void main(String[] args) throws IOException {
        System.out.println(new WeatherServer(args.length > 0 ? args[0] : DATA_FILE).start());
    }
}
