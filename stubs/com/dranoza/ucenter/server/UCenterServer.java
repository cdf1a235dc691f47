/*
 * Stand-in for the user-center server (README), which can't be had here. It answers the client's
 * four paths from the requests it gets: config init hands out a new client id, registOrLogin gives
 * each (source, openid) one user id, ssotoSite signs a site address for the request's user, and
 * collect counts the records it is sent. It speaks plain HTTP; the client's service address is
 * https, so runs and tests reach it through the JVM's proxy settings (https.proxyHost/
 * https.proxyPort) and a tunnel that ends TLS for that host (SignInTest), and the address stays.
 */
package com.dranoza.ucenter.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class UCenterServer {

    private final HttpServer server;
    private final Map<String, Integer> users = new ConcurrentHashMap<>();
    private final AtomicInteger collected = new AtomicInteger();

    public UCenterServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
    }

    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public int collected() {
        return collected.get();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1000);
        try {
            if (path.endsWith("/ucenter/config/init")) {
                JsonObject data = new JsonObject();
                data.addProperty("clientId", UUID.randomUUID().toString());
                data.addProperty("pubKey", UUID.randomUUID().toString().replace("-", ""));
                reply.add("data", data);
            } else if (path.endsWith("/ucenter/user/registOrLogin")) {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
                String key = req.get("source").getAsString() + ":" + req.get("openid").getAsString();
                users.putIfAbsent(key, users.size() + 1);
                JsonObject user = new JsonObject();
                user.addProperty("id", users.get(key));
                reply.add("data", user);
            } else if (path.endsWith("/ucenter/user/ssotoSite")) {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                reply.addProperty("data", req.get("data").getAsString() + "?uid=" + req.get("uid").getAsInt());
            } else if (path.endsWith("/analysis/collect/write")) {
                JsonParser.parseString(JsonParser.parseString(body).getAsJsonObject().get("data").getAsString());
                collected.incrementAndGet();
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (RuntimeException e) {
            reply.addProperty("code", 4001);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
