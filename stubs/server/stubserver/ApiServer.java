/*
 * Stand-in for the platform's mobile API (the server behind NetConfig): a small in-memory HTTP server
 * seeded from seed.json beside this file. It stores what the app sends and answers from what it holds.
 * Endpoints live under /api/mobileApi/..., stored and uploaded images under /image/...
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ApiServer {

    /** One answered request: its path, its parameters and the names of the files it carried. */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final List<String> files;

        Call(String path, Map<String, String> params, List<String> files) {
            this.path = path;
            this.params = params;
            this.files = files;
        }

        @Override
        public String toString() {
            return path + " " + params + " " + files;
        }
    }

    /** An uploaded file part. */
    static class Upload {
        String part;
        String fileName;
        byte[] bytes;
    }

    /** A request as the endpoints see it: parameters from the query, the form, JSON or multipart body. */
    static class Req {
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }
    }

    /** Thrown by an endpoint to refuse a call; its message becomes the answer's msg. */
    static class Refused extends Exception {
        Refused(String msg) {
            super(msg);
        }
    }

    interface Endpoint {
        JsonElement handle(Req req) throws Refused;
    }

    static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");
    private static final Pattern RELATIVE_DAY = Pattern.compile("^@(-?\\d+)(.*)$");
    private static final Pattern TODAY_CLOCK = Pattern.compile("@0 (\\d\\d):(\\d\\d):(\\d\\d)");

    private final HttpServer http;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final List<Call> calls = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private JsonObject db;
    private int nextId;

    private ApiServer(HttpServer http) {
        this.http = http;
        AuthAreaApi.register(this);
        AlarmApi.register(this);
        CompanyEventApi.register(this);
        EnforcApi.register(this);
        DoorApi.register(this);
        VideoApi.register(this);
        HistoryApi.register(this);
        reset();
        http.createContext("/", this::exchange);
    }

    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ApiServer server = new ApiServer(http);
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the seed, clears the call log and the uploaded files. */
    public synchronized void reset() {
        InputStream seed = ApiServer.class.getResourceAsStream("seed.json");
        try (InputStream in = seed != null ? seed : new FileInputStream("stubs/server/stubserver/seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        resolveDays(db, passedShare(db.toString()));
        calls.clear();
        images.clear();
        nextId = 1000;
        for (JsonElement e : table("images")) {
            JsonObject image = e.getAsJsonObject();
            images.put(image.get("name").getAsString(), png(image.get("color").getAsString()));
        }
    }

    public JsonObject db() {
        return db;
    }

    public synchronized List<Call> calls() {
        return new ArrayList<>(calls);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8848);
        System.out.println(server.url());
    }

    // ---- helpers for the endpoint classes ----

    void route(String path, Endpoint endpoint) {
        routes.put("/api/mobileApi/" + path, endpoint);
    }

    JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    /** The first row of the table whose key holds the value, or null. */
    JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** All rows of the table whose key holds the value. */
    List<JsonObject> all(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (value == null || str(e.getAsJsonObject(), key).equals(value)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    JsonObject need(String table, String key, String value, String what) throws Refused {
        JsonObject row = find(table, key, value);
        if (row == null) {
            throw new Refused(what + "不存在");
        }
        return row;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    static String now() {
        synchronized (TIME) {
            return TIME.format(new java.util.Date());
        }
    }

    /** Whether time (yyyy-MM-dd HH:mm:ss or a prefix of it) lies in [begin, end]; empty bounds are open. */
    static boolean inRange(String time, String begin, String end) {
        return (begin.isEmpty() || time.compareTo(begin) >= 0) && (end.isEmpty() || time.compareTo(end) <= 0);
    }

    /** The 1-based page of rows; a page past the end is empty. A missing size means everything. */
    static JsonArray page(List<JsonObject> rows, String page, String size) {
        int p = page.isEmpty() ? 1 : Integer.parseInt(page);
        int s = size.isEmpty() ? rows.size() : Integer.parseInt(size);
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * s; i < Math.min(rows.size(), p * s); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    static void newestFirst(List<JsonObject> rows, final String key) {
        Collections.sort(rows, (a, b) -> str(b, key).compareTo(str(a, key)));
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(row);
        }
        return out;
    }

    /**
     * Whether a row of the given company passes a list's scope: the company filter when one is sent, else
     * the area (street) filter; a company user sees its own company only.
     */
    boolean inScope(String rowCompanyId, String companyId, String streetId, String userId) {
        JsonObject user = find("users", "userId", userId);
        if (str(user, "userType").equals("2") && !str(user, "companyId").equals(rowCompanyId)) {
            return false;
        }
        if (!companyId.isEmpty()) {
            return companyId.equals(rowCompanyId);
        }
        return streetId.isEmpty() || str(find("companies", "companyId", rowCompanyId), "streetId").equals(streetId);
    }

    /** The user's display name, or "" for an unknown id. */
    String userName(String userId) {
        return str(find("users", "userId", userId), "userName");
    }

    /**
     * Keeps the request's files under new names and sets keys prefix1..3 to the images and videoKey to the
     * video (by part name or file extension); keys left without a file are set to "".
     */
    void storeFiles(Req req, JsonObject record, String imagePrefix, String videoKey) {
        int image = 0;
        for (int i = 1; i <= 3; i++) {
            record.addProperty(imagePrefix + i, "");
        }
        if (videoKey != null) {
            record.addProperty(videoKey, "");
        }
        for (Upload file : req.files) {
            String name = newId("up") + "_" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            images.put(name, file.bytes);
            boolean video = file.part.toLowerCase().contains("video")
                    || file.fileName.toLowerCase().matches(".*\\.(mp4|3gp|mov|avi|mkv)$");
            if (video && videoKey != null) {
                record.addProperty(videoKey, name);
            } else if (!video && image < 3) {
                record.addProperty(imagePrefix + (++image), name);
            }
        }
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/image/") || path.equals("/api/data/queryHikDoorUserImage")) {
                Req req = read(ex);
                byte[] bytes;
                synchronized (this) {
                    String name = path.startsWith("/image/") ? path.substring(7) : req.get("picUri");
                    bytes = images.get(name);
                    calls.add(new Call(path, req.params, new ArrayList<String>()));
                }
                if (bytes == null) {
                    send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "image/png", bytes);
                }
                return;
            }
            Req req = read(ex);
            JsonObject answer = new JsonObject();
            synchronized (this) {
                List<String> names = new ArrayList<>();
                for (Upload file : req.files) {
                    names.add(file.fileName);
                }
                calls.add(new Call(path, req.params, names));
                Endpoint endpoint = routes.get(path);
                try {
                    if (endpoint == null) {
                        throw new Refused("接口不存在: " + path);
                    }
                    JsonElement data = endpoint.handle(req);
                    answer.addProperty("status", true);
                    answer.addProperty("code", "0");
                    answer.addProperty("msg", "操作成功");
                    answer.add("data", data == null ? JsonNull.INSTANCE : data);
                } catch (Refused refused) {
                    answer = new JsonObject();
                    answer.addProperty("status", false);
                    answer.addProperty("code", "1");
                    answer.addProperty("msg", refused.getMessage());
                }
            }
            send(ex, 200, "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) {
                parseMultipart(body, m.group(1), req);
            }
        } else if (type.contains("json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    req.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> params) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } else if (!pair.isEmpty()) {
                params.put(URLDecoder.decode(pair, "UTF-8"), "");
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 2 <= body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, contentEnd));
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                Upload upload = new Upload();
                upload.part = name == null ? "" : name;
                upload.fileName = fileName;
                upload.bytes = content;
                req.files.add(upload);
            } else if (name != null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- seed ----

    /**
     * Seed times are written relative to today: "@-2 10:00:00" is two days ago at 10:00. Today's times are
     * drawn towards midnight by the given share, in their order, so that none lies after now.
     */
    private static void resolveDays(JsonElement element, double todayShare) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) {
                    Matcher m = RELATIVE_DAY.matcher(e.getValue().getAsString());
                    if (m.matches()) {
                        Calendar day = Calendar.getInstance();
                        day.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
                        Matcher clock = TODAY_CLOCK.matcher(e.getValue().getAsString());
                        String time = m.group(2);
                        if (clock.matches()) {
                            long second = (long) (seconds(clock) * todayShare);
                            time = String.format(" %02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60);
                        }
                        synchronized (TIME) {
                            e.setValue(new com.google.gson.JsonPrimitive(DAY.format(day.getTime()) + time));
                        }
                    }
                } else {
                    resolveDays(e.getValue(), todayShare);
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                resolveDays(e, todayShare);
            }
        }
    }

    /** The share of the seed's latest time today that has passed by now: 1 once it has passed. */
    private static double passedShare(String seed) {
        long latest = 1;
        Matcher clock = TODAY_CLOCK.matcher(seed);
        while (clock.find()) {
            latest = Math.max(latest, seconds(clock));
        }
        Calendar now = Calendar.getInstance();
        long passed = now.get(Calendar.HOUR_OF_DAY) * 3600L + now.get(Calendar.MINUTE) * 60L + now.get(Calendar.SECOND);
        return Math.min(1, (double) passed / latest);
    }

    private static long seconds(Matcher clock) {
        return Long.parseLong(clock.group(1)) * 3600 + Long.parseLong(clock.group(2)) * 60 + Long.parseLong(clock.group(3));
    }

    /** A small solid PNG of the given colour (#rrggbb). */
    static byte[] png(String color) {
        int rgb = Integer.parseInt(color.substring(1), 16);
        int width = 64;
        int height = 48;
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0; // no filter
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
            out.write(raw);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", header.array());
        chunk(png, "IDAT", deflated.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] length = ByteBuffer.allocate(4).putInt(data.length).array();
        png.write(length, 0, 4);
        png.write(typeBytes, 0, 4);
        png.write(data, 0, data.length);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
