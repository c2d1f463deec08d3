/*
 * Part of the stub backend (com.bralador.stubs.server), standing in for the REST backend's private
 * notifications: each user's notification list (newest first, paged), read and viewed state, the
 * badge counts, and the push tokens the app reports. Written from the app's Retrofit interface
 * NotificationService and its models (PrivateNotification, NotificationBadgeResponse, MarkReadBody,
 * TokenBody); data lives in memory.
 */
package com.bralador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class NotificationsRoutes implements StubServer.Routes {
    private final StubServer server;
    /** email -> the account's notifications (each with "viewed"; "readDate" null while unread). */
    private final Map<String, List<JsonObject>> notifications = new ConcurrentHashMap<>();
    /** email -> the push tokens the app reported, last one last. */
    private final Map<String, List<String>> pushTokens = new ConcurrentHashMap<>();

    NotificationsRoutes(StubServer server) {
        this.server = server;
    }

    /**
     * A notification for the account with this email: its type (PrivateNotificationType's names),
     * trigger date (ISO-8601), payload title and subtitle, and the deep link a tap opens. It starts
     * unread and not viewed, and goes at once, with the account's unviewed count, to the user's realtime
     * channel (NEW_NOTIFICATION).
     */
    public synchronized void add(String email, String id, String type, String triggerDate, String title, String subtitle, String deepLink) {
        JsonObject payload = new JsonObject();
        payload.addProperty("title", title);
        payload.addProperty("subtitle", subtitle);
        payload.addProperty("deepLink", deepLink);
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("type", type);
        n.addProperty("triggerDate", triggerDate);
        n.addProperty("displayType", "LEGACY");
        n.addProperty("isOnSite", true);
        n.add("payload", payload);
        n.add("readDate", null);
        n.addProperty("viewed", false);
        notifications.computeIfAbsent(key(email), k -> new ArrayList<>()).add(n);
        JsonObject event = n.deepCopy();
        event.addProperty("unViewedNotificationCount", unviewedCount(email));
        server.realtimeRoutes().trigger(RealtimeRoutes.userChannel(StubServer.accountUserId(email)), "NEW_NOTIFICATION", event);
    }

    /**
     * A VIEWED_MY_PROFILE notification for the account with this email: the viewer's id in its payload
     * and in its deep link to the profile's viewers.
     */
    public synchronized void addProfileView(String email, String id, String viewerId, String triggerDate) {
        add(email, id, "VIEWED_MY_PROFILE", triggerDate, null, null,
                "https://bralador.example/link?redirectType=VIEWED_MY_PROFILE&viewerIds=" + viewerId);
        List<JsonObject> mine = notifications.get(key(email));
        mine.get(mine.size() - 1).getAsJsonObject("payload").addProperty("viewerId", viewerId);
    }

    /**
     * An in-app notification for the account with this email (its title, subtitle and the deep link a
     * tap opens): kept in no list, it goes only to the user's realtime channel (SHOW_IN_APP_NOTIFICATION).
     */
    public void showInApp(String email, String type, String title, String subtitle, String deepLink) {
        JsonObject n = new JsonObject();
        n.addProperty("type", type);
        n.addProperty("title", title);
        n.addProperty("subtitle", subtitle);
        n.addProperty("deeplink", deepLink);
        JsonObject event = new JsonObject();
        event.add("notification", n);
        server.realtimeRoutes().trigger(RealtimeRoutes.userChannel(StubServer.accountUserId(email)), "SHOW_IN_APP_NOTIFICATION", event);
    }

    /** Whether the notification has been marked read. */
    public synchronized boolean isRead(String email, String id) {
        for (JsonObject n : notifications.getOrDefault(key(email), List.of())) {
            if (id.equals(StubServer.string(n, "id"))) return !n.get("readDate").isJsonNull();
        }
        throw new IllegalArgumentException("No such notification: " + id);
    }

    /** How many of the account's notifications the user has not viewed yet (the tab's badge). */
    public synchronized int unviewedCount(String email) {
        int count = 0;
        for (JsonObject n : notifications.getOrDefault(key(email), List.of())) {
            if (!n.get("viewed").getAsBoolean()) count++;
        }
        return count;
    }

    /** The push tokens the app reported for the account, oldest first. */
    public synchronized List<String> pushTokens(String email) {
        return new ArrayList<>(pushTokens.getOrDefault(key(email), List.of()));
    }

    @Override
    public synchronized boolean handle(HttpExchange ex, String method, String path, String uid) throws IOException {
        String email = key(StubServer.string(server.users.get(uid), "email"));
        List<JsonObject> mine = notifications.computeIfAbsent(email, k -> new ArrayList<>());
        if (method.equals("GET") && path.equals("/api/notification")) {
            Map<String, String> q = query(ex);
            int start = Integer.parseInt(q.getOrDefault("startIndex", "0"));
            int count = Integer.parseInt(q.getOrDefault("count", "20"));
            List<JsonObject> sorted = new ArrayList<>(mine);
            sorted.sort(Comparator.comparing((JsonObject n) -> Instant.parse(StubServer.string(n, "triggerDate"))).reversed());
            JsonArray page = new JsonArray();
            for (int i = Math.max(start, 0); i < sorted.size() && page.size() < count; i++) page.add(sorted.get(i));
            server.send(ex, 200, page);
        } else if (method.equals("GET") && path.equals("/api/notification/badges")) {
            JsonObject o = new JsonObject();
            // Personal rooms and their unread messages are kept with the main screen's data.
            o.addProperty("unreadPersonalRoomsCount", server.home().unreadPersonalRoomsCount(uid));
            o.addProperty("unViewedNotificationCount", unviewedCount(email));
            server.send(ex, 200, o);
        } else if (method.equals("POST") && path.equals("/api/notification/markViewAll")) {
            for (JsonObject n : mine) n.addProperty("viewed", true);
            server.send(ex, 200, new JsonObject());
        } else if (method.equals("POST") && path.equals("/api/notification/markRead")) {
            JsonObject body = StubServer.readJson(ex);
            Set<String> ids = new HashSet<>();
            if (body.has("ids") && body.get("ids").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("ids")) ids.add(e.getAsString());
            }
            String now = Instant.now().toString();
            for (JsonObject n : mine) {
                if (ids.contains(StubServer.string(n, "id")) && n.get("readDate").isJsonNull()) n.addProperty("readDate", now);
            }
            server.send(ex, 200, new JsonObject());
        } else if (method.equals("POST") && path.equals("/api/notification/reportToken")) {
            String token = StubServer.string(StubServer.readJson(ex), "token");
            if (token == null || token.isEmpty()) {
                server.send(ex, 400, StubServer.error("token is required"));
                return true;
            }
            pushTokens.computeIfAbsent(email, k -> new ArrayList<>()).add(token);
            server.send(ex, 200, new JsonObject());
        } else {
            return false;
        }
        return true;
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new ConcurrentHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        return q;
    }
}
