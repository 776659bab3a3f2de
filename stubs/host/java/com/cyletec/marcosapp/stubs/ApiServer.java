// Stand-in for the app's remote API (Constants.API_URL), which can't be reached from here: an HTTP
// server on this machine's loopback that serves the ad parameters, the emoji list and the frame
// categories (titles in the requested language, English otherwise) from stubs/host/resources/api,
// and the images they name, with URLs built from its own address.
package com.cyletec.marcosapp.stubs;

import com.cyletec.marcosapp.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ApiServer {

    private static final String IMAGES_PATH = "/images/";

    private final HttpServer server;
    private volatile String admobParams;
    private volatile int failureStatus;

    public ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        admobParams = new String(read("admob_android.json"), StandardCharsets.UTF_8);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** Serves this JSON at Constants.ADMOB_JSON_PATH from now on. */
    public void setAdmobParams(String json) {
        admobParams = json;
    }

    /** Answers every request with this HTTP status from now on, as a failing server would. */
    public void failWith(int status) {
        failureStatus = status;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "application/json";
        byte[] body = null;
        if (failureStatus != 0) {
            body = new byte[0];
        } else if (path.equals(Constants.ADMOB_JSON_PATH)) {
            body = admobParams.getBytes(StandardCharsets.UTF_8);
        } else if (path.equals(Constants.EMOJIS_PATH)) {
            body = emojis();
        } else if (path.equals(Constants.CATEGORIES_JSON_PATH)) {
            body = categories(queryParameter(exchange.getRequestURI().getRawQuery(), "lang"));
        } else if (path.startsWith(IMAGES_PATH)) {
            body = read("images/" + path.substring(IMAGES_PATH.length()));
            type = "image/png";
        }
        int status = failureStatus != 0 ? failureStatus : body == null ? 404 : 200;
        if (body == null)
            body = new byte[0];
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private byte[] emojis() throws IOException {
        JsonArray emojis = new JsonArray();
        for (JsonElement name : readJson("emojis.json").getAsJsonArray())
            emojis.add(image(name.getAsString()));
        return emojis.toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] categories(String language) throws IOException {
        JsonArray categories = new JsonArray();
        for (JsonElement element : readJson("categories.json").getAsJsonArray()) {
            JsonObject data = element.getAsJsonObject();
            JsonObject titles = data.getAsJsonObject("titles");
            JsonObject category = new JsonObject();
            category.addProperty("title", titles.has(language) ? titles.get(language).getAsString() : titles.get("en").getAsString());
            category.addProperty("image", imageUrl(data.get("image").getAsString()));
            JsonArray frames = new JsonArray();
            for (JsonElement frame : data.getAsJsonArray("frames"))
                frames.add(image(frame.getAsString()));
            category.add("cyletecImages", frames);
            categories.add(category);
        }
        return categories.toString().getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject image(String name) {
        JsonObject image = new JsonObject();
        image.addProperty("url", imageUrl(name));
        return image;
    }

    private String imageUrl(String name) {
        return getUrl() + IMAGES_PATH + name;
    }

    private static String queryParameter(String query, String name) {
        if (query != null)
            for (String pair : query.split("&"))
                if (pair.startsWith(name + "="))
                    return pair.substring(name.length() + 1);
        return "";
    }

    private static JsonElement readJson(String name) throws IOException {
        return new JsonParser().parse(new String(read(name), StandardCharsets.UTF_8));
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = ApiServer.class.getClassLoader().getResourceAsStream("api/" + name)) {
            if (in == null)
                return null;
            return in.readAllBytes();
        }
    }
}
