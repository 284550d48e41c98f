// Stands in for the remote weather service the app's WeatherApi calls: a loopback HTTP server
// answering from a folder of <cityCode>.json records (a WeatherResponseData plus "cityName").
package com.app.weather.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

/**
 * GET /weather/{code} gives {"data": record} with forecast day i dated today + i ("yyyy-MM-dd"),
 * 404 for a code without a record; GET /cityList?codes=a,b gives the city management summaries
 * ({"data": {"weaList": [...]}}, one per code with a record); GET /files/{name} gives a file of
 * the folder (the live index images).
 */
public class WeatherServer {
    public static HttpServer server;
    public static File dataDir;
    public static final Gson gson = new Gson();

    public static void start(int port, File dir) throws IOException {
        dataDir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/weather/", WeatherServer::weather);
        server.createContext("/cityList", WeatherServer::cityList);
        server.createContext("/files/", WeatherServer::file);
        server.start();
    }

    public static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * The record of a code with its forecast re-dated from today, or null when there is none.
     */
    public static JsonObject record(String code) throws IOException {
        File file = new File(dataDir, code + ".json");
        if (!file.isFile()) return null;
        JsonObject record = gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                JsonObject.class);
        JsonArray forecast = record.getAsJsonArray("forecast");
        LocalDate today = LocalDate.now();
        for (int i = 0; forecast != null && i < forecast.size(); i++) {
            forecast.get(i).getAsJsonObject().addProperty("date", today.plusDays(i).toString());
        }
        return record;
    }

    public static void weather(HttpExchange exchange) throws IOException {
        JsonObject record = record(exchange.getRequestURI().getPath().substring("/weather/".length()));
        if (record == null) {
            send(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("data", record);
        sendJson(exchange, answer);
    }

    public static void cityList(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        JsonArray weaList = new JsonArray();
        String codes = query == null ? "" : query.replaceFirst("^codes=", "");
        for (String code : codes.split(",")) {
            JsonObject record = code.isEmpty() ? null : record(code);
            if (record == null) continue;
            JsonObject today = record.getAsJsonArray("forecast").get(0).getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("cityCode", code);
            bean.add("cityName", record.get("cityName"));
            bean.add("tempCondition", record.getAsJsonObject("condition").get("tem"));
            bean.add("tempHigh", today.get("tem1"));
            bean.add("tempLow", today.get("tem2"));
            bean.add("weaDay", today.get("weaDay"));
            bean.add("weaNight", today.get("weaNight"));
            weaList.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("weaList", weaList);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        sendJson(exchange, answer);
    }

    public static void file(HttpExchange exchange) throws IOException {
        File file = new File(dataDir, new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, file.getName().endsWith(".png") ? "image/png" : "application/octet-stream",
                Files.readAllBytes(file.toPath()));
    }

    public static void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Arguments: [port [data folder]], by default 18080 and stubs/weather-data. Runs until killed.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File dir = new File(args.length > 1 ? args[1] : "stubs/weather-data");
        start(port, dir);
        System.out.println("Weather server on http://127.0.0.1:" + port + "/ serving " + dir.getAbsolutePath());
    }
}
