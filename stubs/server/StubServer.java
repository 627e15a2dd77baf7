/*
 * One handler serves every request. The reply is answer()'s value as JSON with status 200. A Fail
 * becomes its status with its reason as plain text, and any other RuntimeException, such as
 * unparsable JSON or a bad date, becomes 400. All state belongs to the instance: the seed read
 * relative to the working directory at construction, the last code per mobile and the uploaded
 * bytes, so a new server starts from the seed again. Lookups take the first matching driver and
 * answer 404 when none matches, and missing or empty required fields answer 400. Rewards add fees
 * with BigDecimal, e.g. 5 and 7.50 in range give 12.50, while leftProfit sums all of the driver's
 * fees whatever their dates.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's back end and its file server, which can't be had here: only the addresses that the
 * tasks call, its state in memory, seeded from stubs/server/data.json. The app reaches it through the proxy
 * setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT); it takes each request by its path, whatever host
 * the URL names. It prints each SMS code, standing in for the SMS gateway.
 */
public class StubServer {

    private static final Gson GSON = new Gson();
    private static final String[] VOICE = {"isPush", "pushSince", "pushTocal", "backSince", "backTotal"};

    private final JsonObject data;
    private final Map<String, String> codes = new HashMap<>();     // mobile -> last SMS code sent to it
    private final Map<String, byte[]> files = new HashMap<>();     // uploaded files by name
    private final Random random = new Random();
    private final HttpServer http;

    /** Takes the port, 8080 when none is given. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in back end on 127.0.0.1:" + server.port());
    }

    /** Starts on the port given, on a free one for 0. */
    public StubServer(int port) throws IOException {
        data = GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), UTF_8), JsonObject.class);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String out;
        try {
            out = GSON.toJson(answer(exchange, read(exchange.getRequestBody())));
        } catch (Fail fail) {
            status = fail.status;
            out = fail.getMessage();
        } catch (RuntimeException e) {
            status = 400;
            out = "bad input: " + e;
        }
        byte[] bytes = out.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (status == 200 ? "application/json" : "text/plain") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object answer(HttpExchange exchange, byte[] in) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/taxi-file/fileserver/upload")) {
            return upload(exchange, in);
        }
        JsonObject body = "GET".equals(exchange.getRequestMethod())
                ? query(exchange.getRequestURI().getRawQuery()) : GSON.fromJson(new String(in, UTF_8), JsonObject.class);
        JsonObject driver;
        switch (path) {
            case "/taxi-server/app/sys/applogin":
                driver = find("idCard", need(body, "idCard"));
                if (driver == null || !need(body, "password").equals(text(driver, "password"))) {
                    throw new Fail(401, "wrong id card or password");
                }
                copy(body, driver, "pushToken").addProperty("online", true);
                return copy(driver, new JsonObject(), "idCard", "userName", "userTel", "headImg");
            case "/taxi-server/app/sys/applogout":
                driver("idCard", need(body, "idCard")).addProperty("online", false);
                return new JsonObject();
            case "/taxi-server/app/sys/appclear":
                data.getAsJsonArray("drivers").remove(driver("idCard", need(body, "idCard")));
                return new JsonObject();
            case "/taxi-server/app/sys/renewPush":
                driver("pushToken", need(body, "token")).addProperty("pushTyp", need(body, "pushTyp"));
                return new JsonObject();
            case "/taxi-server/app/sys/isUpdate":
                return data.get("update");
            case "/taxi-server/sms/happyCaptchaSms":
                String mobile = need(body, "mobile");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("SMS to " + mobile + ": " + code);
                JsonObject sent = new JsonObject();
                sent.addProperty("mobile", mobile);
                sent.addProperty("expireSecond", 300);
                return sent;
            case "/taxi-server/app/sys/updatePwd":
                String userTel = need(body, "userTel");
                if (!need(body, "validateCode").equals(codes.get(userTel))) {
                    throw new Fail(400, "wrong validate code");
                }
                driver("userTel", userTel).addProperty("password", need(body, "password"));
                return new JsonObject();
            case "/taxi-mongo/device/insertGpsData":
                driver = driver("idCard", need(body, "idCard"));
                if (!driver.has("track")) {
                    driver.add("track", new JsonArray());
                }
                driver.getAsJsonArray("track").add(copy(body, new JsonObject(), "latitude", "longitude", "speed", "gpsTime"));
                return new JsonObject();
            case "/taxi-server/app/driver/updateUserInfo":
                copy(body, driver("idCard", need(body, "idCard")), "userName", "headImg");
                return new JsonObject();
            case "/taxi-server/app/sys/isNotify":
                return copy(copy(body, driver("idCard", need(body, "idCard")), VOICE), new JsonObject(), VOICE);
            case "/taxi-server/app/ad/getAdOpen":
                JsonArray ads = new JsonArray();
                for (JsonElement ad : data.getAsJsonArray("ads")) {
                    if (ad.getAsJsonObject().get("type").equals(body.get("type"))) {
                        ads.add(ad);
                    }
                }
                JsonObject adList = new JsonObject();
                adList.add("adList", ads);
                return adList;
            case "/taxi-server/activity/queryActivityProfitList2":
                return rewards(body);
            default:
                throw new Fail(404, "no such address: " + path);
        }
    }

    /** The driver's rewards from startTime to endTime, both ends included, their sum, and the sum of all. */
    private JsonObject rewards(JsonObject body) {
        String idCard = need(body, "idCard");
        driver("idCard", idCard);
        LocalDate from = LocalDate.parse(need(body, "startTime")), to = LocalDate.parse(need(body, "endTime"));
        JsonArray dtos = new JsonArray();
        BigDecimal total = BigDecimal.ZERO, left = BigDecimal.ZERO;
        for (JsonElement element : data.getAsJsonArray("rewards")) {
            JsonObject reward = element.getAsJsonObject();
            if (!idCard.equals(text(reward, "idCard"))) {
                continue;
            }
            BigDecimal fee = reward.get("fee").getAsBigDecimal();
            left = left.add(fee);
            LocalDate time = LocalDate.parse(text(reward, "time"));
            if (!time.isBefore(from) && !time.isAfter(to)) {
                dtos.add(copy(reward, new JsonObject(), "activityName", "fee", "time"));
                total = total.add(fee);
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("activityFeeTotal", total.toPlainString());
        page.addProperty("pageTime", text(body, "pageTime"));
        page.add("dtos", dtos);
        page.addProperty("leftProfit", left.toPlainString());
        return page;
    }

    /** Keeps the part "file" of a multipart/form-data body and answers where it lies. */
    private JsonArray upload(HttpExchange exchange, byte[] in) {
        String boundary = exchange.getRequestHeaders().getFirst("Content-Type").replaceFirst(".*boundary=", "");
        for (String part : new String(in, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("; name=\"file\"")) {
                continue;
            }
            String name = part.substring(0, head).replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
            files.put(name, part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1));
            JsonObject file = new JsonObject();
            file.addProperty("status", 200);
            file.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + name);
            file.addProperty("fileName", name);
            JsonArray answer = new JsonArray();
            answer.add(file);
            return answer;
        }
        throw new Fail(400, "no file part");
    }

    private JsonObject find(String field, String value) {
        for (JsonElement driver : data.getAsJsonArray("drivers")) {
            if (value.equals(text(driver.getAsJsonObject(), field))) {
                return driver.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject driver(String field, String value) {
        JsonObject driver = find(field, value);
        if (driver == null) {
            throw new Fail(404, "no driver with " + field + " " + value);
        }
        return driver;
    }

    /** Copies the fields given (not null) and answers the target. */
    private static JsonObject copy(JsonObject from, JsonObject to, String... names) {
        for (String name : names) {
            if (from.has(name) && !from.get(name).isJsonNull()) {
                to.add(name, from.get(name));
            }
        }
        return to;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static String need(JsonObject body, String name) {
        String value = text(body, name);
        if (value == null || value.isEmpty()) {
            throw new Fail(400, "missing " + name);
        }
        return value;
    }

    private static JsonObject query(String raw) throws IOException {
        JsonObject query = new JsonObject();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.addProperty(URLDecoder.decode(nameValue[0], "UTF-8"), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String reason) {
            super(reason);
            this.status = status;
        }
    }
}
