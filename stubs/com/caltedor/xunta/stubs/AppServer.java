/*
 * Serves at the base URL's host and port from construction until stop, answering form-encoded
 * bodies with JSON built from users, friend pairs, requests and timed locations that callers seed
 * and check through public methods. Pairs are stored as "from>to" strings, both ways for friends.
 * Every response status is 200; the JSON code tells success.
 */
package com.caltedor.xunta.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the app's server (which can't be had): HTTP on loopback, answering the app's three
 * calls from the users, friends, friend requests and location records it holds.
 */
public class AppServer {
    private final Set<String> users = new HashSet<>(), friends = new HashSet<>(), requests = new HashSet<>();
    private final Map<String, TreeMap<Long, String[]>> records = new HashMap<>();
    private final HttpServer server;

    public AppServer(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            byte[] body = new Gson().toJson(answer(exchange.getRequestURI().getPath(),
                    form.get("username"), form.get("friendUsername"))).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    private synchronized Map<String, Object> answer(String path, String user, String friend) {
        switch (path) {
            case "/friend/checkSendFriendRequest":
                return ok(Map.of("check", !users.contains(friend) ? 0 : friends.contains(user + ">" + friend) ? 1 : 2));
            case "/friend/addFriend":
                if (!users.contains(friend)) return fail("对方未注册");
                requests.add(user + ">" + friend);
                return ok(Map.of());
            case "/location/findRecentLocationRecord":
                TreeMap<Long, String[]> byTime = records.get(user);
                if (byTime == null) return fail("暂无位置记录");
                String[] newest = byTime.lastEntry().getValue();
                return ok(Map.of("locationRecord", Map.of("lat", newest[0], "lon", newest[1])));
            default:
                return fail("未知请求");
        }
    }

    private static Map<String, Object> ok(Object data) {
        return Map.of("code", 200, "message", "成功", "data", data);
    }

    private static Map<String, Object> fail(String message) {
        return Map.of("code", 500, "message", message);
    }

    public synchronized void addUser(String username) {
        users.add(username);
    }

    public synchronized void addFriends(String a, String b) {
        friends.add(a + ">" + b);
        friends.add(b + ">" + a);
    }

    public synchronized boolean hasRequest(String from, String to) {
        return requests.contains(from + ">" + to);
    }

    public synchronized void addLocation(String username, long time, String lat, String lon) {
        records.computeIfAbsent(username, k -> new TreeMap<>()).put(time, new String[]{lat, lon});
    }

    public void stop() {
        server.stop(0);
    }
}
