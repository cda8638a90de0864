/*
 * Replacement for the app's account and health-data API server, which can't be had: a plain JDK
 * HTTP server on 127.0.0.1 with a free port, its state in memory. Store baseUrl() as the app's
 * custom host (SpUtil "is_custom_service" and "custom_service_host"); the paths are HttpService's.
 */
package com.calratro.getfitone.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Every request goes through one handler, which strips the "/api/" prefix, reads the query and any
 * form body into maps whose names match regardless of case, and routes while holding this object's
 * lock, the same lock the synchronized setters take. Paths under "files/" and "log/" are answered
 * first; the account, version, device-client and WeChat-bind routes need no token, and every other
 * path needs an "Authorization: token ..." header whose base64 text is a token that login issued,
 * else it gets 401. Uploaded health days are merged by date into each account's map, which the
 * month, day and history routes read back, with history summing by week, month or year. Firmware
 * and icon bytes are kept in memory and served under "files/" at addresses built from baseUrl().
 */
public class ApiServer {
    /** TUserBean's fields: updatePersonInfo's keys are matched to them regardless of case. */
    private static final String[] USER_FIELDS = {"Account", "UserId", "Mobile", "UUID", "Sex", "BirthDate",
            "Stature", "Weight", "Icon", "Nickname", "Email", "DevType", "DeVersion", "DevName", "HXUserName",
            "HXUserPassword", "TargetStep", "TargetCal", "TargetDis", "TargetUpdateDate", "ProductID", "TestMode",
            "Systolic", "Diastolic", "TargetSleepTime", "SkinColor"};

    private static class Account {
        String password;
        final JsonObject info = new JsonObject();
        /** Each day in the shape of the app's HealthDataBean, by "yyyy-MM-dd". */
        final TreeMap<String, JsonObject> days = new TreeMap<>();
    }

    private record Reply(int code, String type, byte[] body) {
    }

    private final HttpServer server;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JsonObject> oadVersions = new HashMap<>();
    private final Map<String, String> clientNumbers = new HashMap<>();
    private final Set<String> wechatMacs = new HashSet<>();
    private JsonObject appVersion = new JsonObject();
    /** What the log calls got, by kind (crash, version, oad, sleep, feedback). */
    public final Map<String, List<String>> records = new HashMap<>();
    /** The last verification code sent to each mail address. */
    public final Map<String, String> emailCodes = new HashMap<>();

    public ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void setAppVersion(String version, String url) {
        appVersion = new JsonObject();
        appVersion.addProperty("Version", version);
        appVersion.addProperty("Url", url);
    }

    /** Serves file as the firmware of deviceType, with its version and MD5. */
    public synchronized void setOadVersion(String deviceType, String version, byte[] file) {
        String name = "oad-" + deviceType + ".zip";
        files.put(name, file);
        JsonObject v3 = new JsonObject();
        v3.addProperty("DeviceType", deviceType);
        v3.addProperty("NewVersion", version);
        v3.addProperty("NewUrl", baseUrl() + "files/" + name);
        v3.addProperty("NewMD5", md5(file));
        JsonObject oad = new JsonObject();
        oad.add("Version3", v3);
        oadVersions.put(deviceType, oad);
    }

    /** Spoils one byte of deviceType's firmware file, as a transfer gone wrong would: its MD5 no longer matches. */
    public synchronized void damageOadFile(String deviceType) {
        files.get("oad-" + deviceType + ".zip")[0] ^= 0x55;
    }

    /** Watches of deviceType are sent to this server as the client server number. */
    public synchronized void setClientNumber(String deviceType, String number) {
        clientNumbers.put(deviceType, number);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/api/", "");
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Reply reply;
        synchronized (this) {
            reply = route(exchange.getRequestMethod(), path, params, body,
                    exchange.getRequestHeaders().getFirst("Authorization"));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    private Reply route(String method, String path, Map<String, String> query, String body, String auth) {
        Map<String, String> form = form(body);
        if (path.startsWith("files/")) {
            byte[] file = files.get(path.substring(6));
            return file == null ? text(404, "") : new Reply(200, "application/octet-stream", file);
        }
        if (path.startsWith("log/")) {
            records.computeIfAbsent(path.substring(4), k -> new ArrayList<>()).add(body);
            return json(true);
        }
        switch (path) {
            case "account/register":
                if (accounts.containsKey(form.get("username"))) {
                    return text(400, "用户已经存在");
                }
                Account created = new Account();
                created.password = form.get("password");
                created.info.addProperty("Account", form.get("username"));
                created.info.addProperty("UserId", String.valueOf(accounts.size() + 1));
                accounts.put(form.get("username"), created);
                return text(204, "");
            case "account/login":
            case "account/convert":
                return login(form);
            case "account/exist":
                return json(accounts.containsKey(query.get("username")));
            case "account/emailcode":
                if (!accounts.containsKey(form.get("useremail"))) {
                    return json(false);
                }
                emailCodes.put(form.get("useremail"), form.get("vericode"));
                return json(true);
            case "account/resetpwd":
                Account reset = accounts.get(form.get("username"));
                if (reset == null) {
                    return text(400, "用户不存在");
                }
                reset.password = form.get("NewPassword");
                return json(true);
            case "version/app":
                return json(appVersion);
            case "version/oad":
                return json(oadVersions.getOrDefault(query.get("devicetype"), new JsonObject()));
            case "device/client":
                JsonObject client = new JsonObject();
                client.addProperty("ClientNumber", clientNumbers.getOrDefault(query.get("devicetype"), "0"));
                client.addProperty("ClientUrl", baseUrl());
                return json(client);
            case "wechat/bind":
                return wechatBind(JsonParser.parseString(body).getAsJsonObject());
            default:
                break;
        }
        String user = auth == null || !auth.startsWith("token ") ? null
                : tokens.get(new String(Base64.getMimeDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8));
        if (user == null) {
            return text(401, "");
        }
        Account account = accounts.get(user);
        switch (path) {
            case "account/info":
                if (method.equals("POST")) {
                    form.forEach((key, value) -> {
                        String field = userField(key);
                        account.info.addProperty(field, field.equals("Icon") ? icon(value) : value);
                    });
                }
                return json(account.info);
            case "health/upload":
                for (JsonElement day : JsonParser.parseString(body).getAsJsonArray()) {
                    store(account, day.getAsJsonObject());
                }
                return json(true);
            case "health/month":
                JsonArray month = new JsonArray();
                String first = LocalDate.now().minusDays(Integer.parseInt(query.get("Days")) - 1).toString();
                for (JsonObject day : account.days.tailMap(first).values()) {
                    JsonObject item = new JsonObject();
                    item.add("Date", day.get("Date"));
                    item.add("Dateversion", day.get("DataVersion"));
                    month.add(item);
                }
                return json(month);
            case "health/day":
                JsonObject day = account.days.get(query.get("Date"));
                return day == null ? text(404, "") : json(day);
            case "health/history":
                return json(history(account, query.get("Type")));
            default:
                return text(404, "");
        }
    }

    /** Unknown user: 400 with the message the app shows; wrong password: 401; else a new token. */
    private Reply login(Map<String, String> form) {
        String user = form.get("username");
        Account account = accounts.get(user);
        if (account == null) {
            return text(400, "用户不存在");
        }
        if (!account.password.equals(form.get("password"))) {
            return text(401, "");
        }
        if (form.containsKey("UUID")) {
            account.info.addProperty("UUID", form.get("UUID"));
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject login = new JsonObject();
        login.add("Account", account.info.get("Account"));
        login.add("UserId", account.info.get("UserId"));
        login.addProperty("ExpiresIn", "86400");
        login.addProperty("AccessToken", token);
        login.addProperty("RefreshToken", UUID.randomUUID().toString());
        return json(login);
    }

    /** errcode 0: bound now; 10005: this mac was bound before; 40013: not a 12-digit hex mac. */
    private Reply wechatBind(JsonObject params) {
        String mac = params.get("mac").getAsString();
        JsonObject answer = new JsonObject();
        boolean valid = mac.matches("[0-9a-f]{12}") && params.has("deviceNumber");
        int code = !valid ? 40013 : wechatMacs.add(mac) ? 0 : 10005;
        answer.addProperty("errcode", code);
        answer.addProperty("errmsg", code == 0 ? "ok" : code == 10005 ? "device already bound" : "invalid mac");
        return json(answer);
    }

    /**
     * Merges one uploaded day into the stored one, renaming the upload's keys to the download's:
     * heart rows merge by their time, the other parts replace what was there.
     */
    private void store(Account account, JsonObject upload) {
        String date = upload.get("Date").getAsString();
        JsonObject day = account.days.computeIfAbsent(date, d -> new JsonObject());
        day.addProperty("Date", date);
        day.add("UUID", upload.get("UUID"));
        day.add("DataVersion", upload.get("DataVersion"));
        for (String part : new String[]{"Sport", "Sleeps", "Drinks"}) {
            if (upload.has(part)) {
                day.add(part, upload.get(part));
            }
        }
        if (upload.has("Bloods")) {
            day.add("Bloods", renamed(upload.getAsJsonArray("Bloods"),
                    "systolic", "Systolic", "diastolic", "Diastolic", "isManual", "IsManual"));
        }
        mergeByTime(day, "FiveHearts", upload.getAsJsonArray("FiveHearts"));
        if (upload.has("OrigDataTwos")) {
            mergeByTime(day, "Hearts", renamed(upload.getAsJsonArray("OrigDataTwos"), "Step", "stepValue"));
        }
    }

    private static JsonArray renamed(JsonArray rows, String... names) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            JsonObject copy = row.getAsJsonObject().deepCopy();
            for (int i = 0; i < names.length; i += 2) {
                if (copy.has(names[i])) {
                    copy.add(names[i + 1], copy.remove(names[i]));
                }
            }
            out.add(copy);
        }
        return out;
    }

    private static void mergeByTime(JsonObject day, String part, JsonArray rows) {
        if (rows == null) {
            return;
        }
        TreeMap<String, JsonElement> byTime = new TreeMap<>();
        JsonArray merged = new JsonArray();
        for (JsonArray array : new JsonArray[]{day.getAsJsonArray(part), rows}) {
            if (array != null) {
                array.forEach(row -> byTime.put(row.getAsJsonObject().get("Time").getAsString(), row));
            }
        }
        byTime.values().forEach(merged::add);
        day.add(part, merged);
    }

    /**
     * Sums the stored days by the week (from Monday), month or year they fall in; heart rate and
     * blood pressure are averaged. Each entry is dated with its period's first day.
     */
    private static JsonObject history(Account account, String type) {
        TreeMap<String, double[]> periods = new TreeMap<>();
        for (JsonObject day : account.days.values()) {
            LocalDate date = LocalDate.parse(day.get("Date").getAsString());
            LocalDate start = type.equals("year") ? date.withDayOfYear(1)
                    : type.equals("month") ? date.withDayOfMonth(1) : date.with(DayOfWeek.MONDAY);
            // step, cal, dis, deep, light, heart sum, heart count, systolic sum, diastolic sum, bp count
            double[] sums = periods.computeIfAbsent(start.toString(), k -> new double[10]);
            if (day.has("Sport")) {
                JsonObject sport = day.getAsJsonObject("Sport");
                sums[0] += sport.get("Step").getAsDouble();
                sums[1] += sport.get("Cal").getAsDouble();
                sums[2] += sport.get("Dis").getAsDouble();
            }
            for (JsonElement sleep : array(day, "Sleeps")) {
                sums[3] += sleep.getAsJsonObject().get("Deep").getAsDouble();
                sums[4] += sleep.getAsJsonObject().get("Light").getAsDouble();
            }
            for (JsonElement heart : array(day, "FiveHearts")) {
                double value = heart.getAsJsonObject().get("HeartValue").getAsDouble();
                sums[5] += value;
                sums[6] += value > 0 ? 1 : 0;
            }
            for (JsonElement blood : array(day, "Bloods")) {
                sums[7] += blood.getAsJsonObject().get("Systolic").getAsDouble();
                sums[8] += blood.getAsJsonObject().get("Diastolic").getAsDouble();
                sums[9]++;
            }
        }
        JsonArray sport = new JsonArray();
        JsonArray sleep = new JsonArray();
        JsonArray heart = new JsonArray();
        JsonArray blood = new JsonArray();
        periods.forEach((date, s) -> {
            sport.add(entry(date, "Step", s[0], "Cal", s[1], "Dis", s[2]));
            sleep.add(entry(date, "Deep", s[3], "Light", s[4], "DaySleep", s[3] + s[4]));
            if (s[6] > 0) {
                heart.add(entry(date, "DayHeart", Math.round(s[5] / s[6])));
            }
            if (s[9] > 0) {
                blood.add(entry(date, "Systolic", Math.round(s[7] / s[9]), "Diastolic", Math.round(s[8] / s[9])));
            }
        });
        JsonObject history = new JsonObject();
        history.add("UserId", account.info.get("UserId"));
        history.addProperty("type", type);
        history.addProperty("lastUpdateDate", account.days.isEmpty() ? "" : account.days.lastKey());
        history.add("sportHistory", sport);
        history.add("sleepHistory", sleep);
        history.add("heartHistory", heart);
        history.add("bloodHistory", blood);
        return history;
    }

    private static JsonArray array(JsonObject day, String part) {
        return day.has(part) ? day.getAsJsonArray(part) : new JsonArray();
    }

    private static JsonObject entry(String date, Object... values) {
        JsonObject entry = new JsonObject();
        entry.addProperty("Date", date);
        for (int i = 0; i < values.length; i += 2) {
            double value = ((Number) values[i + 1]).doubleValue();
            entry.addProperty((String) values[i],
                    value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.2f", value));
        }
        return entry;
    }

    /** Keeps an uploaded picture (base64) as a file of its own and gives its address. */
    private String icon(String base64) {
        String name = "icon-" + UUID.randomUUID() + ".png";
        files.put(name, Base64.getMimeDecoder().decode(base64));
        return baseUrl() + "files/" + name;
    }

    private static String userField(String key) {
        for (String field : USER_FIELDS) {
            if (field.equalsIgnoreCase(key)) {
                return field;
            }
        }
        return key;
    }

    /** Query or form fields, with names matched regardless of case. */
    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (encoded != null && !encoded.isEmpty() && !encoded.startsWith("{") && !encoded.startsWith("[")) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private static Reply json(Object value) {
        String text = value instanceof JsonElement ? value.toString() : String.valueOf(value);
        return new Reply(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply text(int code, String message) {
        return new Reply(code, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
