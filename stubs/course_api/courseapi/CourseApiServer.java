// A stand-in for the shop's course_api server, for tests and the start command (see README).
package courseapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/**
 * Serves banner/query?type=, campaign/recommend and wares/campaign/list?campaignId= from
 * course_api.json on a free loopback port, filtered by the query, with its own base put in front
 * of each imgUrl path; serves img/NAME from the placeholder pictures in img/; anything else is a 404.
 */
public class CourseApiServer {

    /**
     * Starts the server on daemon threads and returns its base, e.g. "http://127.0.0.1:PORT".
     */
    public static String start() throws IOException {
        JsonObject data;
        try (InputStreamReader reader = new InputStreamReader(
                CourseApiServer.class.getResourceAsStream("/course_api.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        prefixImgUrls(data, base);
        server.createContext("/", exchange -> handle(exchange, data));
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return base;
    }

    /** Puts base in front of every imgUrl in element. */
    private static void prefixImgUrls(JsonElement element, String base) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                prefixImgUrls(item, base);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : object.keySet()) {
                prefixImgUrls(object.get(key), base);
            }
            if (object.has("imgUrl")) {
                object.addProperty("imgUrl", base + object.get("imgUrl").getAsString());
            }
        }
    }

    private static void handle(HttpExchange exchange, JsonObject data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        if (path.matches("/course_api/img/\\w+\\.png")) {
            try (InputStream picture = CourseApiServer.class.getResourceAsStream(
                    "/img/" + path.substring("/course_api/img/".length()))) {
                if (picture != null) {
                    send(exchange, 200, "image/png", picture.readAllBytes());
                    return;
                }
            }
        }
        JsonElement answer = null;
        if (path.equals("/course_api/banner/query")) {
            answer = filter(data.getAsJsonArray("banners"), "type", param(query, "type"));
        } else if (path.equals("/course_api/campaign/recommend")) {
            answer = data.getAsJsonArray("sections");
        } else if (path.equals("/course_api/wares/campaign/list")) {
            answer = filter(data.getAsJsonArray("wares"), "campaignId", param(query, "campaignId"));
        }
        byte[] body = (answer == null ? "{\"message\":\"not found\"}" : answer.toString())
                .getBytes(StandardCharsets.UTF_8);
        send(exchange, answer == null ? 404 : 200, "application/json; charset=utf-8", body);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The value of name in the query string, or null when it is not there. */
    private static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    /** The items whose field equals value. */
    private static JsonArray filter(JsonArray items, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(field).getAsString().equals(value)) {
                result.add(item);
            }
        }
        return result;
    }
}
