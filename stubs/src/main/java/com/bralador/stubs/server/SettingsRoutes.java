/*
 * Part of the stub backend (com.bralador.stubs.server), standing in for the REST backend's account and
 * settings endpoints: account deletion (or, where the user's config does not allow deleting one's own
 * account, a deletion request), feature requests, the membership programme's paywall offers, and search
 * (people, group rooms and the messages of the rooms one is in; suggestions from people and rooms), and the group chats suggested from a search that found nothing. Written from the app's Retrofit interfaces
 * (AuthService, BraladorService, ChatService) and their models; data lives in memory.
 */
package com.bralador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsRoutes implements StubServer.Routes {
    private final StubServer server;
    /** userId -> the feedback of the accounts that were deleted. */
    private final Map<String, String> deleted = new ConcurrentHashMap<>();
    /** userId -> the feedback of a deletion request (accounts the user may not delete). */
    private final Map<String, String> deletionRequests = new ConcurrentHashMap<>();
    /** Feature requests: {userId, request, images}. */
    private final List<JsonObject> featureRequests = new CopyOnWriteArrayList<>();
    /** Group chats suggested from an empty search: {userId, title}. */
    private final List<JsonObject> suggestedChats = new CopyOnWriteArrayList<>();
    /** Messages (ChatMessage JSON), in the order they were posted. */
    private final List<JsonObject> messages = new CopyOnWriteArrayList<>();
    /** The membership programme's paywall: title, image, bullets and the offered store products. */
    private volatile JsonObject displayOptions;

    SettingsRoutes(StubServer server) {
        this.server = server;
    }

    /** Whether the user's account was deleted, and with what feedback (null: not deleted). */
    public String deletedAccountFeedback(String userId) {
        return deleted.get(userId);
    }

    public String deletionRequestFeedback(String userId) {
        return deletionRequests.get(userId);
    }

    public List<JsonObject> featureRequests() {
        return new ArrayList<>(featureRequests);
    }

    public List<JsonObject> suggestedChats() {
        return new ArrayList<>(suggestedChats);
    }

    /** The paywall's offers: BraladorServerProduct {playstoreProductId, title, body, terms, button}. */
    public synchronized void setOffers(String title, String imageUrl, List<String> bullets, List<JsonObject> products) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("imageUrl", imageUrl);
        JsonArray b = new JsonArray();
        bullets.forEach(b::add);
        o.add("bullets", b);
        JsonArray p = new JsonArray();
        products.forEach(p::add);
        o.add("products", p);
        displayOptions = o;
    }

    /** A user that others can find, as sign-in would have made them. */
    public void addUser(String id, String nickName) {
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("nickName", nickName);
        u.addProperty("fullName", nickName);
        u.addProperty("presence", "ONLINE");
        u.addProperty("connectionStatus", "NOT_CONNECTED");
        u.add("roles", new JsonArray());
        server.users.put(id, u);
    }

    /** A group room (held by the group chat part, which search reads) with these members. */
    public synchronized void addGroupRoom(String id, String title, List<String> memberIds) {
        server.groupChat().addRoom(id, title);
        for (String member : memberIds) server.groupChat().addMember(id, member, member);
    }

    public void addMessage(String roomId, String id, String userId, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("roomId", roomId);
        m.addProperty("userId", userId);
        m.addProperty("message", text);
        messages.add(m);
    }

    /** The membership's program (null while no offers are set). */
    JsonObject program() {
        JsonObject options = displayOptions;
        if (options == null) return null;
        JsonObject program = new JsonObject();
        program.add("displayOptions", options);
        return program;
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path, String uid) throws IOException {
        if (method.equals("POST") && path.equals("/api/auth/delete-user")) {
            deleteUser(ex, uid);
        } else if (method.equals("GET") && (path.equals("/api/search") || SECTIONS.containsKey(path))) {
            search(ex, uid, path);
        } else if (method.equals("GET") && path.equals("/api/search/autocomplete")) {
            autoComplete(ex);
        } else if (method.equals("GET") && path.equals("/api/chatMessage") && ex.getRequestURI().getRawQuery() != null) {
            return messagesByIds(ex, uid);
        } else if (method.equals("POST") && path.equals("/api/contact-us/featureRequest")) {
            featureRequest(ex, uid);
        } else if (method.equals("POST") && path.equals("/api/chatRoom/suggestGroupChat")) {
            suggestGroupChat(ex, uid);
        } else {
            return false;
        }
        return true;
    }

    /** DeleteAccountBody {deleteFeedback} -> DeleteAccountResponse {deeplink, deleted}. */
    private void deleteUser(HttpExchange ex, String uid) throws IOException {
        String feedback = StubServer.string(StubServer.readJson(ex), "deleteFeedback");
        JsonObject o = new JsonObject();
        if (canDeleteOwnAccount(uid)) {
            server.users.remove(uid);
            deleted.put(uid, feedback == null ? "" : feedback);
            o.add("deeplink", null);
            o.addProperty("deleted", true);
        } else {
            deletionRequests.put(uid, feedback == null ? "" : feedback);
            // Where the request is followed up: the support address, with the request's subject.
            o.addProperty("deeplink", "mailto:?subject=Account%20deletion%20request%20" + uid);
            o.addProperty("deleted", false);
        }
        server.send(ex, 200, o);
    }

    /** The user config's flag (flags.canDeleteOwnAccount, off unless set). */
    private boolean canDeleteOwnAccount(String uid) {
        JsonObject config = server.userConfigs.get(uid);
        JsonElement flags = config == null ? null : config.get("flags");
        JsonElement flag = flags != null && flags.isJsonObject() ? flags.getAsJsonObject().get("canDeleteOwnAccount") : null;
        return flag != null && flag.isJsonPrimitive() && flag.getAsBoolean();
    }

    /** SubmitFeatureRequestRequest {images, request}: a request needs its text. */
    private void featureRequest(HttpExchange ex, String uid) throws IOException {
        JsonObject body = StubServer.readJson(ex);
        String request = StubServer.string(body, "request");
        if (request == null || request.isBlank()) {
            server.send(ex, 400, StubServer.error("request is required"));
            return;
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("userId", uid);
        stored.addProperty("request", request);
        stored.add("images", body.has("images") && body.get("images").isJsonArray() ? body.getAsJsonArray("images") : new JsonArray());
        featureRequests.add(stored);
        server.send(ex, 200, new JsonObject());
    }

    /** SuggestChatBody {title} -> SuggestChatResponse {suggested}: a suggestion needs its topic. */
    private void suggestGroupChat(HttpExchange ex, String uid) throws IOException {
        String title = StubServer.string(StubServer.readJson(ex), "title");
        if (title == null || title.isBlank()) {
            server.send(ex, 400, StubServer.error("title is required"));
            return;
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("userId", uid);
        stored.addProperty("title", title.trim());
        suggestedChats.add(stored);
        JsonObject o = new JsonObject();
        o.addProperty("suggested", true);
        server.send(ex, 200, o);
    }

    /**
     * [ChatMessage] of the asked ids (ids[]) that are search messages in rooms uid is a member of; other
     * ids are left to the chat routes.
     */
    private synchronized boolean messagesByIds(HttpExchange ex, String uid) throws IOException {
        List<String> ids = new ArrayList<>();
        for (String pair : ex.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals("ids[]")) {
                ids.add(URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : messages) {
            if (ids.contains(StubServer.string(m, "id")) && server.groupChat().isMember(StubServer.string(m, "roomId"), uid)) out.add(m);
        }
        if (out.size() == 0) return false;
        server.send(ex, 200, out);
        return true;
    }

    /** Each section's own search and the sections it answers. */
    private static final Map<String, List<String>> SECTIONS = Map.of(
            "/api/search/user", List.of("USER"),
            "/api/search/groupChatRoom", List.of("OWN_CHAT", "OTHER_CHAT"),
            "/api/search/personalChatRoom", List.of("OWN_CHAT"),
            "/api/search/chatMessage", List.of("CHAT_MESSAGE"));

    /**
     * SearchResponse {USER, OWN_CHAT, OTHER_CHAT, CHAT_MESSAGE}, each SearchMetaData {matches, totalCount}:
     * people whose name holds the query, group rooms whose title holds it (own: rooms one is a member
     * of), and the messages holding it in one's own rooms; startIndex and count page each section. A
     * section's own search answers one SearchMetaData of its sections' matches.
     */
    private synchronized void search(HttpExchange ex, String uid, String path) throws IOException {
        Map<String, String> q = query(ex);
        String text = q.getOrDefault("query", "").trim().toLowerCase();
        int start = Integer.parseInt(q.getOrDefault("startIndex", "0"));
        int count = Integer.parseInt(q.getOrDefault("count", "20"));
        List<JsonObject> people = new ArrayList<>();
        List<JsonObject> own = new ArrayList<>();
        List<JsonObject> other = new ArrayList<>();
        List<JsonObject> found = new ArrayList<>();
        if (!text.isEmpty()) {
            for (JsonObject u : server.users.values()) {
                String name = StubServer.string(u, "fullName");
                if (name != null && name.toLowerCase().contains(text)) people.add(match("USER", "user", u, name));
            }
            for (JsonObject stored : server.groupChat().storedRooms()) {
                String title = StubServer.string(stored, "title");
                if (title == null || !title.toLowerCase().contains(text)) continue;
                JsonObject r = server.groupChat().room(StubServer.string(stored, "id"), uid);
                (r.get("isParticipant").getAsBoolean() ? own : other).add(match("GROUP", "chat", r, title));
            }
            // One's conversations with a person whose name holds the query are one's own chats too.
            for (JsonObject stored : server.conversations().visibleRooms(uid)) {
                JsonObject r = server.conversations().roomAs(StubServer.string(stored, "id"), uid);
                String title = StubServer.string(r, "title");
                if (title == null || !title.toLowerCase().contains(text)) continue;
                JsonObject m = match("CHAT", "chat", r, title);
                m.add("user", server.users.get(StubServer.string(r, "otherUserId")));
                own.add(m);
            }
            for (JsonObject m : messages) {
                String body = StubServer.string(m, "message");
                if (body != null && body.toLowerCase().contains(text) && server.groupChat().isMember(StubServer.string(m, "roomId"), uid)) {
                    found.add(match("CHAT_MESSAGE", "message", m, body));
                }
            }
        }
        Map<String, List<JsonObject>> sections = Map.of("USER", people, "OWN_CHAT", own, "OTHER_CHAT", other, "CHAT_MESSAGE", found);
        JsonObject o = new JsonObject();
        if (SECTIONS.containsKey(path)) {
            List<JsonObject> all = new ArrayList<>();
            for (String section : SECTIONS.get(path)) all.addAll(sections.get(section));
            server.send(ex, 200, page(all, start, count));
            return;
        }
        for (String section : List.of("USER", "OWN_CHAT", "OTHER_CHAT", "CHAT_MESSAGE")) o.add(section, page(sections.get(section), start, count));
        server.send(ex, 200, o);
    }

    /**
     * [SearchAutoCompleteObject {term, type, resultType}]: the names of people and the titles of group
     * rooms that hold the query, each term once, at most count of them.
     */
    private synchronized void autoComplete(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String text = q.getOrDefault("query", "").trim().toLowerCase();
        int count = Integer.parseInt(q.getOrDefault("count", "20"));
        Map<String, String> terms = new LinkedHashMap<>();
        if (!text.isEmpty()) {
            for (JsonObject u : server.users.values()) {
                String name = StubServer.string(u, "fullName");
                if (name != null && name.toLowerCase().contains(text)) terms.putIfAbsent(name, "USER");
            }
            for (JsonObject r : server.groupChat().storedRooms()) {
                String title = StubServer.string(r, "title");
                if (title != null && title.toLowerCase().contains(text)) terms.putIfAbsent(title, "GROUP");
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> t : terms.entrySet()) {
            if (out.size() >= count) break;
            JsonObject o = new JsonObject();
            o.addProperty("term", t.getKey());
            o.addProperty("type", t.getValue());
            o.addProperty("resultType", t.getValue());
            out.add(o);
        }
        server.send(ex, 200, out);
    }

    private static JsonObject match(String resultType, String key, JsonObject value, String highlight) {
        JsonObject m = new JsonObject();
        m.addProperty("resultType", resultType);
        m.add(key, value);
        JsonArray h = new JsonArray();
        h.add(highlight);
        m.add("highlight", h);
        return m;
    }

    private static JsonObject page(List<JsonObject> all, int start, int count) {
        JsonArray matches = new JsonArray();
        for (int i = Math.max(0, start); i < all.size() && i < start + count; i++) matches.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("matches", matches);
        o.addProperty("totalCount", all.size());
        return o;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
