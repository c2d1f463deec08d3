/*
 * Part of the REST backend stand-in (StubServer): group chat rooms, their members, messages with
 * paging around a date, replies and threads, reactions and who reacted, message reports and the
 * @-mention search among a room's members. Written from the app's ChatService, ChatThreadService and
 * UserService calls and their models; the data lives in memory.
 * A community (CommunitiesRoutes) is a group room too: its members, joins and leaves are the
 * community's, and its chat is held here.
 * Rules: only a room's members may post, react or report there (403 otherwise); a reply (replyTo)
 * opens the root message's thread on its first reply and counts in it; a member reacts once per
 * reaction type; a report is kept once per user and message; a user deletes only their own message.
 */
package com.bralador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class GroupChatRoutes implements StubServer.Routes {
    private static final Pattern ROOM_ACTION = Pattern.compile("/api/chatRoom/([^/]+)/(markRead|markParticipation|removeParticipation|hideParticipation)");
    private static final Pattern MESSAGE = Pattern.compile("/api/chatMessage/([^/]+)");
    private static final Pattern MESSAGE_ACTION = Pattern.compile("/api/chatMessage/([^/]+)/(reaction|reaction/remove|report)");
    private static final Pattern REACTING_USERS = Pattern.compile("/api/user/chatMessage/([^/]+)/reactions");
    private static final Pattern ROOM_MEMBERS = Pattern.compile("/api/user/chat/([^/]+)/members");
    private static final Pattern THREAD_FOLLOW = Pattern.compile("/api/chatThread/([^/]+)/follow");
    private static final List<String> REACTIONS = List.of("HEART", "LIGHT_BULB", "BEEN_THERE");

    private final StubServer server;
    private final Map<String, JsonObject> rooms = new ConcurrentHashMap<>();
    /** room id -> member id -> joined date. */
    private final Map<String, Map<String, String>> members = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> messages = new ConcurrentHashMap<>();
    /** message id -> reaction type -> user ids, in the order they reacted. */
    private final Map<String, Map<String, Set<String>>> reactions = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> threads = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> threadFollowers = new ConcurrentHashMap<>();
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private final Map<String, Set<String>> read = new ConcurrentHashMap<>();
    /** Message times: each new message is at least a millisecond after the one before. */
    private final AtomicLong clock = new AtomicLong();

    GroupChatRoutes(StubServer server) {
        this.server = server;
    }

    // ---- seeding (tests and the stand-alone server) ----

    /** A group room with no members. */
    public void addRoom(String id, String title) {
        JsonObject room = new JsonObject();
        room.addProperty("id", id);
        room.addProperty("title", title);
        room.addProperty("type", "GROUP");
        room.addProperty("isPublic", true);
        rooms.put(id, room);
        members.put(id, new ConcurrentHashMap<>());
    }

    /** Makes a user (a known one, or a new one with this nick name) a member of the room. */
    public void addMember(String roomId, String userId, String nickName) {
        server.users.computeIfAbsent(userId, id -> {
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("nickName", nickName);
            u.addProperty("fullName", nickName);
            // The handle a mention inserts ("@" + slug).
            u.addProperty("slug", nickName.toLowerCase().replaceAll("\\s+", ""));
            u.add("roles", new JsonArray());
            return u;
        });
        members.computeIfAbsent(roomId, k -> new ConcurrentHashMap<>()).put(userId, now());
    }

    /** A message posted by a member, as if sent through the app; returns its id. */
    public String addMessage(String roomId, String userId, String text) {
        return post(userId, roomId, text, null, null).get("id").getAsString();
    }

    /** A member's text reply to a message (its thread opens on the first); returns its id. */
    public String addReply(String roomId, String userId, String replyTo, String text) {
        return post(userId, roomId, text, replyTo, null).get("id").getAsString();
    }

    /** A member's reply to a message carrying a photo or a video (by its url); returns its id. */
    public String addMediaReply(String roomId, String userId, String replyTo, String image, String video) {
        JsonObject media = new JsonObject();
        media.addProperty("image", image);
        media.addProperty("video", video);
        return post(userId, roomId, null, replyTo, media).get("id").getAsString();
    }

    /** The stored message (with its reaction counts), or null. */
    public JsonObject message(String id) {
        JsonObject m = messages.get(id);
        return m == null ? null : view(m, null);
    }

    /** The room's messages in time order, replies included. */
    public List<JsonObject> messagesIn(String roomId) {
        return messages.values().stream().filter(m -> roomId.equals(StubServer.string(m, "roomId")))
                .sorted(Comparator.comparing(m -> StubServer.string(m, "createdAt"))).collect(Collectors.toList());
    }

    public boolean isMember(String roomId, String userId) {
        return roomId != null && membersOf(roomId).containsKey(userId);
    }

    /** A room held here or a community's room. */
    private boolean knows(String roomId) {
        return roomId != null && (rooms.containsKey(roomId) || server.communities().isCommunity(roomId));
    }

    /** Member id -> joined date (none for a community's members, whose dates the community keeps). */
    private Map<String, String> membersOf(String roomId) {
        Map<String, String> all = new LinkedHashMap<>(members.getOrDefault(roomId, Map.of()));
        if (server.communities().isCommunity(roomId)) {
            for (String id : server.communities().memberIds(roomId)) all.putIfAbsent(id, null);
        }
        return all;
    }

    /** "userId:messageId:reason" for each report received. */
    public List<String> reports() {
        return List.copyOf(reports);
    }

    // ---- endpoints ----

    @Override
    public boolean handle(HttpExchange ex, String method, String path, String uid) throws IOException {
        Map<String, List<String>> q = query(ex);
        Matcher m;
        if (method.equals("GET") && path.equals("/api/chatRoom") && q.containsKey("ids[]")) {
            JsonArray out = new JsonArray();
            for (String id : q.get("ids[]")) if (knows(id)) out.add(room(id, uid));
            server.send(ex, 200, out);
        } else if (method.equals("GET") && path.equals("/api/user") && q.containsKey("ids[]")) {
            // The authors the chat rows show: every known user asked for.
            JsonArray out = new JsonArray();
            for (String id : q.get("ids[]")) if (server.users.containsKey(id)) out.add(server.users.get(id));
            server.send(ex, 200, out);
        } else if (method.equals("GET") && path.equals("/api/chatRoom/participationInfo")) {
            JsonArray out = new JsonArray();
            for (String id : q.getOrDefault("roomIds[]", List.of())) if (knows(id)) out.add(participation(id, uid));
            server.send(ex, 200, out);
        } else if (method.equals("POST") && (m = ROOM_ACTION.matcher(path)).matches()) {
            roomAction(ex, m.group(1), m.group(2), uid);
        } else if (method.equals("GET") && path.equals("/api/chatRoom/userContext") && knows(first(q, "roomId"))) {
            JsonObject o = new JsonObject();
            o.add("introduction", null);
            o.add("reactionsData", null);
            server.send(ex, 200, o);
        } else if (method.equals("GET") && path.equals("/api/chatRoom/searchUsersInRoom")) {
            searchUsers(ex, first(q, "roomId"), first(q, "text"));
        } else if (method.equals("GET") && (m = ROOM_MEMBERS.matcher(path)).matches() && knows(m.group(1))) {
            List<JsonElement> all = new ArrayList<>();
            for (String id : membersOf(m.group(1)).keySet()) all.add(server.users.get(id));
            server.send(ex, 200, page(all, q));
        } else if (method.equals("GET") && path.equals("/api/user/chat/onlineUsersCount")) {
            JsonObject o = new JsonObject();
            for (String id : q.getOrDefault("roomIds[]", List.of())) {
                Map<String, String> in = membersOf(id);
                o.addProperty(id, in.keySet().stream().filter(u -> server.users.containsKey(u)
                        && "ONLINE".equals(StubServer.string(server.users.get(u), "presence"))).count());
            }
            server.send(ex, 200, o);
        } else if (method.equals("GET") && path.equals("/api/chatMessage/roomIceBreakers") && knows(first(q, "roomId"))) {
            JsonObject o = new JsonObject();
            o.addProperty("title", "");
            o.add("iceBreakers", new JsonArray());
            o.addProperty("isTriggeringUser", false);
            server.send(ex, 200, o);
        } else if (method.equals("GET") && path.equals("/api/chatMessage/nonReplyRoomMessages")) {
            String roomId = first(q, "roomId");
            if (!knows(roomId)) {
                server.send(ex, 404, StubServer.error("No such room"));
                return true;
            }
            server.send(ex, 200, around(messagesIn(roomId).stream().filter(x -> StubServer.string(x, "replyTo") == null)
                    .collect(Collectors.toList()), q, uid));
        } else if (method.equals("GET") && path.equals("/api/chatMessage/threadMessages")) {
            String threadId = first(q, "threadId");
            List<JsonObject> in = messages.values().stream().filter(x -> threadId != null && threadId.equals(StubServer.string(x, "threadId"))
                    && StubServer.string(x, "replyTo") != null)
                    .sorted(Comparator.comparing(x -> StubServer.string(x, "createdAt"))).collect(Collectors.toList());
            server.send(ex, 200, around(in, q, uid));
        } else if (method.equals("GET") && path.equals("/api/chatMessage") && q.containsKey("ids[]")) {
            JsonArray out = new JsonArray();
            for (String id : q.get("ids[]")) if (messages.containsKey(id)) out.add(view(messages.get(id), uid));
            server.send(ex, 200, out);
        } else if (method.equals("POST") && path.equals("/api/chatMessage")) {
            JsonObject body = StubServer.readJson(ex);
            String roomId = StubServer.string(body, "roomId");
            if (!isMember(roomId, uid)) {
                server.send(ex, 403, StubServer.error("Join the room to write in it"));
                return true;
            }
            String replyTo = StubServer.string(body, "replyTo");
            if (replyTo != null && (!messages.containsKey(replyTo) || !roomId.equals(StubServer.string(messages.get(replyTo), "roomId")))) {
                server.send(ex, 400, StubServer.error("No such message to reply to"));
                return true;
            }
            JsonObject media = body.has("media") && body.get("media").isJsonObject() ? body.getAsJsonObject("media") : null;
            String text = StubServer.string(body, "message");
            if ((text == null || text.isBlank()) && media == null) {
                server.send(ex, 400, StubServer.error("Empty message"));
                return true;
            }
            server.send(ex, 200, view(post(uid, roomId, text, replyTo, media), uid));
        } else if (method.equals("DELETE") && (m = MESSAGE.matcher(path)).matches()) {
            JsonObject msg = messages.get(m.group(1));
            JsonObject o = new JsonObject();
            boolean own = msg != null && uid.equals(StubServer.string(msg, "userId"));
            if (own) messages.remove(m.group(1));
            o.addProperty("isDeleted", own);
            o.addProperty("marked", false);
            o.addProperty("reported", false);
            server.send(ex, msg == null ? 404 : own ? 200 : 403, o);
        } else if (method.equals("POST") && (m = MESSAGE_ACTION.matcher(path)).matches()) {
            messageAction(ex, m.group(1), m.group(2), uid);
        } else if (method.equals("GET") && (m = REACTING_USERS.matcher(path)).matches()) {
            List<JsonElement> all = new ArrayList<>();
            Map<String, List<String>> byUser = new LinkedHashMap<>();
            reactions.getOrDefault(m.group(1), Map.of()).forEach((type, who) -> who.forEach(u -> byUser.computeIfAbsent(u, k -> new ArrayList<>()).add(type)));
            byUser.forEach((u, types) -> {
                JsonObject item = new JsonObject();
                item.add("user", server.users.get(u));
                JsonArray t = new JsonArray();
                types.forEach(t::add);
                item.add("reactions", t);
                all.add(item);
            });
            server.send(ex, 200, page(all, q));
        } else if (method.equals("GET") && path.equals("/api/chatThread")) {
            JsonArray out = new JsonArray();
            for (String id : q.getOrDefault("ids[]", List.of())) if (threads.containsKey(id)) out.add(thread(id, uid));
            server.send(ex, 200, out);
        } else if ((m = THREAD_FOLLOW.matcher(path)).matches() && threads.containsKey(m.group(1))
                && (method.equals("POST") || method.equals("DELETE"))) {
            Set<String> followers = threadFollowers.get(m.group(1));
            if (method.equals("POST")) followers.add(uid); else followers.remove(uid);
            server.send(ex, 200, thread(m.group(1), uid));
        } else {
            return false;
        }
        return true;
    }

    private void roomAction(HttpExchange ex, String roomId, String action, String uid) throws IOException {
        if (!knows(roomId)) {
            server.send(ex, 404, StubServer.error("No such room"));
            return;
        }
        Map<String, String> in = members.computeIfAbsent(roomId, k -> new ConcurrentHashMap<>());
        switch (action) {
            case "markParticipation":
                in.putIfAbsent(uid, now());
                server.send(ex, 200, new JsonObject());
                break;
            case "removeParticipation":
            case "hideParticipation":
                JsonObject o = new JsonObject();
                o.addProperty("removed", in.remove(uid) != null);
                server.send(ex, 200, o);
                break;
            default: // markRead
                Set<String> seen = read.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet());
                messagesIn(roomId).forEach(x -> seen.add(x.get("id").getAsString()));
                server.send(ex, 200, new JsonObject());
        }
    }

    private void messageAction(HttpExchange ex, String messageId, String action, String uid) throws IOException {
        JsonObject msg = messages.get(messageId);
        if (msg == null) {
            server.send(ex, 404, StubServer.error("No such message"));
            return;
        }
        if (!isMember(StubServer.string(msg, "roomId"), uid)) {
            server.send(ex, 403, StubServer.error("Join the room first"));
            return;
        }
        JsonObject body = StubServer.readJson(ex);
        if (action.equals("report")) {
            String reason = StubServer.string(body, "reasonType");
            if (!List.of("OFFENSIVE", "IRRELEVANT", "SPAM").contains(reason)) {
                server.send(ex, 400, StubServer.error("Unknown report reason"));
                return;
            }
            String key = uid + ":" + messageId + ":";
            if (reports.stream().noneMatch(r -> r.startsWith(key))) reports.add(key + reason);
            JsonObject o = new JsonObject();
            o.addProperty("isDeleted", false);
            o.addProperty("marked", false);
            o.addProperty("reported", true);
            server.send(ex, 200, o);
            return;
        }
        String type = StubServer.string(body, "type");
        if (!REACTIONS.contains(type)) {
            server.send(ex, 400, StubServer.error("Unknown reaction"));
            return;
        }
        Set<String> who = reactions.computeIfAbsent(messageId, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(type, k -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
        if (action.equals("reaction")) who.add(uid); else who.remove(uid);
        server.send(ex, 200, view(msg, uid));
    }

    private void searchUsers(HttpExchange ex, String roomId, String text) throws IOException {
        if (!knows(roomId)) {
            server.send(ex, 404, StubServer.error("No such room"));
            return;
        }
        Map<String, String> in = membersOf(roomId);
        String prefix = text == null ? "" : text.replaceFirst("^@", "").trim().toLowerCase();
        JsonArray out = new JsonArray();
        for (String id : in.keySet()) {
            JsonObject u = server.users.get(id);
            String nick = u == null ? null : StubServer.string(u, "nickName");
            if (nick != null && nick.toLowerCase().startsWith(prefix)) out.add(u);
        }
        server.send(ex, 200, out);
    }

    // ---- data ----

    private JsonObject post(String uid, String roomId, String text, String replyTo, JsonObject media) {
        JsonObject msg = new JsonObject();
        String id = UUID.randomUUID().toString();
        msg.addProperty("id", id);
        msg.addProperty("roomId", roomId);
        msg.addProperty("roomType", "GROUP");
        msg.addProperty("userId", uid);
        msg.addProperty("message", text);
        msg.addProperty("createdAt", now());
        msg.addProperty("replyTo", replyTo);
        if (media != null) {
            JsonObject data = new JsonObject();
            data.add("image", media.get("image"));
            String video = StubServer.string(media, "video");
            if (video != null) {
                JsonObject v = new JsonObject();
                v.addProperty("url", video);
                v.addProperty("thumbnailUrl", video);
                data.add("video", v);
            }
            // The app's message model reads its media under "media", the key it posts it under.
            msg.add("media", data);
        }
        if (replyTo != null) {
            JsonObject root = messages.get(replyTo);
            String threadId = StubServer.string(root, "threadId");
            if (threadId == null) {
                threadId = "t-" + replyTo;
                JsonObject t = new JsonObject();
                t.addProperty("id", threadId);
                t.addProperty("createdAt", StubServer.string(msg, "createdAt"));
                t.addProperty("rootMessageId", replyTo);
                t.addProperty("roomId", roomId);
                threads.put(threadId, t);
                threadFollowers.put(threadId, ConcurrentHashMap.newKeySet());
                root.addProperty("threadId", threadId);
                root.addProperty("isThreadRoot", true);
            }
            msg.addProperty("threadId", threadId);
            threadFollowers.get(threadId).add(uid);
        }
        messages.put(id, msg);
        return msg;
    }

    /** A message as the user sees it: sender, reaction counts, their own reactions, its thread. */
    private JsonObject view(JsonObject stored, String uid) {
        JsonObject m = stored.deepCopy();
        JsonObject sender = server.users.get(StubServer.string(m, "userId"));
        if (sender != null) {
            JsonObject lean = new JsonObject();
            for (String k : new String[]{"id", "firstName", "lastName", "fullName", "image", "nickName"}) {
                if (sender.has(k)) lean.add(k, sender.get(k));
            }
            m.add("user", lean);
        }
        JsonObject counts = new JsonObject();
        JsonArray mine = new JsonArray();
        Map<String, Set<String>> byType = reactions.getOrDefault(m.get("id").getAsString(), Map.of());
        for (String type : REACTIONS) {
            Set<String> who = byType.getOrDefault(type, Set.of());
            counts.addProperty(type, who.size());
            if (uid != null && who.contains(uid)) mine.add(type);
        }
        m.add("reactionCountByType", counts);
        m.add("myReactions", mine);
        String threadId = StubServer.string(m, "threadId");
        if (m.has("isThreadRoot") && threadId != null) m.add("thread", thread(threadId, uid));
        return m;
    }

    private JsonObject thread(String id, String uid) {
        JsonObject t = threads.get(id).deepCopy();
        List<JsonObject> replies = messages.values().stream().filter(x -> id.equals(StubServer.string(x, "threadId"))
                && StubServer.string(x, "replyTo") != null).collect(Collectors.toList());
        t.addProperty("replyCount", replies.size());
        t.addProperty("isFollowing", threadFollowers.get(id).contains(uid));
        JsonArray representing = new JsonArray();
        replies.stream().map(x -> StubServer.string(x, "userId")).distinct().limit(3).forEach(representing::add);
        t.add("representingUserIds", representing);
        return t;
    }

    /** The rooms held here (ChatRoom JSON as stored: id, title). */
    List<JsonObject> storedRooms() {
        return List.copyOf(rooms.values());
    }

    /** The room as the rooms endpoint gives it to this user (with the user's participation). */
    JsonObject room(String id, String uid) {
        JsonObject r = rooms.containsKey(id) ? rooms.get(id).deepCopy() : server.communities().community(id).deepCopy();
        r.addProperty("type", "GROUP");
        r.addProperty("membersCount", membersOf(id).size());
        r.addProperty("isParticipant", isMember(id, uid));
        r.add("participationInfo", participation(id, uid));
        return r;
    }

    private JsonObject participation(String roomId, String uid) {
        Map<String, String> in = membersOf(roomId);
        String joined = in.get(uid);
        List<JsonObject> msgs = messagesIn(roomId);
        Set<String> seen = read.getOrDefault(uid, Set.of());
        JsonObject p = new JsonObject();
        p.addProperty("id", roomId);
        p.addProperty("isParticipant", in.containsKey(uid));
        p.addProperty("joinedDate", joined);
        p.addProperty("canWriteAsGuest", false);
        p.addProperty("unreadCount", !in.containsKey(uid) ? 0 : msgs.stream().filter(x -> !seen.contains(x.get("id").getAsString())).count());
        p.add("lastMessage", msgs.isEmpty() ? null : view(msgs.get(msgs.size() - 1), uid));
        return p;
    }

    /**
     * Paging around a date: up to beforeCount messages at or before it (the latest ones) and up to
     * afterCount at or after it (the earliest ones), in time order; a message at the date itself
     * counts on both sides, and the app drops the repeat.
     */
    private JsonArray around(List<JsonObject> sorted, Map<String, List<String>> q, String uid) {
        String date = normalize(first(q, "date"));
        int before = intParam(q, "beforeCount");
        int after = intParam(q, "afterCount");
        List<JsonObject> older = sorted.stream().filter(x -> StubServer.string(x, "createdAt").compareTo(date) <= 0).collect(Collectors.toList());
        List<JsonObject> newer = sorted.stream().filter(x -> StubServer.string(x, "createdAt").compareTo(date) >= 0).collect(Collectors.toList());
        Set<JsonObject> picked = new LinkedHashSet<>(older.subList(Math.max(0, older.size() - before), older.size()));
        picked.addAll(newer.subList(0, Math.min(after, newer.size())));
        JsonArray out = new JsonArray();
        picked.stream().sorted(Comparator.comparing(x -> StubServer.string(x, "createdAt"))).forEach(x -> out.add(view(x, uid)));
        return out;
    }

    private static JsonObject page(List<JsonElement> all, Map<String, List<String>> q) {
        int start = Math.min(intParam(q, "startIndex"), all.size());
        int count = q.containsKey("count") ? intParam(q, "count") : all.size();
        JsonArray items = new JsonArray();
        all.subList(start, Math.min(all.size(), start + count)).forEach(items::add);
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", all.size());
        o.add("items", items);
        return o;
    }

    /** Server times as the app writes and reads them: ISO-8601 in UTC with milliseconds. */
    private String now() {
        long t = clock.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
        return iso(t);
    }

    private static String iso(long millis) {
        return Instant.ofEpochMilli(millis).toString().replaceFirst("(\\d\\d:\\d\\d:\\d\\d)Z$", "$1.000Z");
    }

    private static String normalize(String date) {
        if (date == null || date.isBlank()) return "9999";
        try {
            Instant i = java.time.OffsetDateTime.parse(date).toInstant();
            return iso(i.toEpochMilli());
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Unreadable date: " + date);
        }
    }

    static int intParam(Map<String, List<String>> q, String key) {
        String v = first(q, key);
        return v == null ? 0 : Integer.parseInt(v);
    }

    static String first(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    static Map<String, List<String>> query(HttpExchange ex) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }
}
