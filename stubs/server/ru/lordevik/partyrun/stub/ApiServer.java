// Stand-in for the nightlife API server: answers the app's rest.Api calls from api-data.json.
package ru.lordevik.partyrun.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Serves cities, a token, events and placeholder images on 127.0.0.1, and records every call
 * and the favourites per event. Image paths in the data get this server's URL in front.
 */
public class ApiServer {
    private static final String CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final ObjectMapper mapper = new ObjectMapper();
    private final HttpServer server;
    private final JsonNode data;
    private final byte[] png;
    private final Random random = new Random();
    private final List<String> calls = new ArrayList<>();
    private final Map<String, Integer> favs = new HashMap<>();

    public ApiServer(int port) throws IOException {
        data = mapper.readTree(ApiServer.class.getResourceAsStream("/api-data.json"));
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, 0x6A1B9A);
        img.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        png = out.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                answer(ex);
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Number of /api/events/{id}/fav calls for this id.
     */
    public synchronized int favCount(long id) {
        Integer n = favs.get(String.valueOf(id));
        return n == null ? 0 : n;
    }

    /**
     * The path of every call, oldest first.
     */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] p = path.split("/");
        JsonNode event = p.length == 4 && path.startsWith("/api/events/") ? find(p[3]) : null;
        synchronized (this) {
            calls.add(path);
        }
        if (path.startsWith("/img/")) {
            send(ex, 200, "image/png", png);
        } else if (path.equals("/api/app/cities")) {
            sendJson(ex, data.get("cities"));
        } else if (path.equals("/api/token-generator")) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 128; i++)
                sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
            sendJson(ex, mapper.createObjectNode().put("value", sb.toString()));
        } else if (p.length == 5 && p[1].equals("api") && p[3].equals("events") && p[4].equals("simple")
                && isCity(p[2])) {
            ArrayNode list = mapper.createArrayNode();
            for (JsonNode e : data.get("events"))
                if (e.get("place").get("city").asText().equalsIgnoreCase(p[2]))
                    list.add(simple(full(e)));
            sendJson(ex, list);
        } else if (event != null) {
            sendJson(ex, full(event));
        } else if (p.length == 6 && path.startsWith("/api/app/opened/")) {
            System.out.println("ApiServer: app opened, city " + p[4] + ", token " + p[5]);
            send(ex, 200, null, new byte[0]);
        } else if (p.length == 5 && path.startsWith("/api/events/") && p[4].equals("fav")) {
            synchronized (this) {
                Integer n = favs.get(p[3]);
                favs.put(p[3], n == null ? 1 : n + 1);
            }
            System.out.println("ApiServer: fav, event " + p[3]);
            send(ex, 200, null, new byte[0]);
        } else {
            send(ex, 404, null, new byte[0]);
        }
    }

    /**
     * Whether the city list names this city; the events of any other city are answered with 404.
     */
    private boolean isCity(String name) {
        for (JsonNode c : data.get("cities"))
            if (c.get("city").asText().equalsIgnoreCase(name))
                return true;
        return false;
    }

    private JsonNode find(String id) {
        for (JsonNode e : data.get("events"))
            if (e.get("id").asText().equals(id))
                return e;
        return null;
    }

    /**
     * A copy of the event with its image paths turned into URLs on this server.
     */
    private ObjectNode full(JsonNode e) {
        ObjectNode c = e.deepCopy();
        c.put("imgPoster", getUrl() + e.get("imgPoster").asText());
        ((ObjectNode) c.get("place")).put("imgUrl", getUrl() + e.get("place").get("imgUrl").asText());
        return c;
    }

    private ObjectNode simple(ObjectNode e) {
        ObjectNode s = mapper.createObjectNode();
        s.set("advertisement", e.get("advertisement"));
        s.set("date", e.get("datetime"));
        s.set("id", e.get("id"));
        s.set("imgPoster", e.get("imgPoster"));
        s.set("name", e.get("name"));
        ObjectNode place = s.putObject("place");
        place.set("city", e.get("place").get("city"));
        place.set("imgUrl", e.get("place").get("imgUrl"));
        place.set("name", e.get("place").get("name"));
        s.set("price", e.get("price"));
        s.put("type", e.get("type").get("name").asText());
        return s;
    }

    private void sendJson(HttpExchange ex, JsonNode body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", mapper.writeValueAsBytes(body));
    }

    private void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null)
            ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
