/*
 * Part of the REST backend stand-in (StubServer): one-to-one (personal) chat rooms and the
 * conversations list, their messages (page around a date, send, delete, report, heart), chat
 * requests (connect / accept, decline by blocking), blocks, user reports, ice breakers and the
 * prompt to rate a helper. Written from the app's ChatService and UserService calls and their
 * models; the data lives in memory.
 * Rules: a personal room has two users and only they see it; only a paying member writes (the
 * membership's personalRooms lock); the user who wrote first asked to connect, and the other
 * answers: until they accept (connect) they may not write (403), and a block (either way) hides
 * the room from both and stops sending; a user deletes only their own message; a report is kept
 * once per user and message; unread counts are the other user's messages after the reader's last
 * markRead; the list is ordered by last activity, newest first; a helper is rated once.
 * Registered before the group chat's routes: these answer only personal rooms and their messages.
 */
package com.bralador.stubs.server;

import static com.bralador.stubs.server.GroupChatRoutes.first;
import static com.bralador.stubs.server.GroupChatRoutes.intParam;
import static com.bralador.stubs.server.GroupChatRoutes.query;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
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

public final class ConversationsRoutes implements StubServer.Routes {
    private static final Pattern ROOM_ACTION = Pattern.compile("/api/chatRoom/([^/]+)/(markRead|markParticipation|hideParticipation)");
    private static final Pattern MESSAGE = Pattern.compile("/api/chatMessage/([^/]+)");
    private static final Pattern MESSAGE_ACTION = Pattern.compile("/api/chatMessage/([^/]+)/(reaction|reaction/remove|report)");
    private static final Pattern USER_ACTION = Pattern.compile("/api/user/([^/]+)/(blockUser|connect|reportUser)");

    private final StubServer server;
    /** room id -> {id, userIds, createdAt}. */
    private final Map<String, JsonObject> rooms = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> messages = new ConcurrentHashMap<>();
    /** message id -> users who hearted it. */
    private final Map<String, Set<String>> hearts = new ConcurrentHashMap<>();
    /** "user:room" -> time of the user's last markRead. */
    private final Map<String, String> readUpTo = new ConcurrentHashMap<>();
    private final Set<String> hidden = ConcurrentHashMap.newKeySet();
    /** "a:b" (sorted ids) -> id of the user who asked; present until accepted. */
    private final Map<String, String> requests = new ConcurrentHashMap<>();
    /** "blocker:blocked". */
    private final Set<String> blocks = ConcurrentHashMap.newKeySet();
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private final List<String> userReports = new CopyOnWriteArrayList<>();
    /** "user:room:type:url" for each link the app reports tapped. */
    private final List<String> urlClicks = new CopyOnWriteArrayList<>();
    /** "user:helper": the user rated the helper or dismissed the prompt. */
    private final Set<String> reviewPrompts = ConcurrentHashMap.newKeySet();
    private final AtomicLong clock = new AtomicLong();

    ConversationsRoutes(StubServer server) {
        this.server = server;
    }

    // ---- seeding (tests and the stand-alone server) ----

    /** A known user, or a new one with this name and these roles (HELPER, MENTOR, ...). */
    public void addUser(String userId, String name, String... roles) {
        server.users.computeIfAbsent(userId, id -> {
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("nickName", name);
            u.addProperty("fullName", name);
            u.addProperty("presence", "ONLINE");
            JsonArray given = new JsonArray();
            for (String role : roles) given.add(role);
            u.add("roles", given);
            return u;
        });
    }

    /** A conversation between two connected users; returns the room id. */
    public String addRoom(String userA, String userB) {
        String id = roomOf(userA, userB);
        if (id == null) {
            id = "p-" + UUID.randomUUID();
            JsonObject room = new JsonObject();
            room.addProperty("id", id);
            JsonArray ids = new JsonArray();
            ids.add(userA);
            ids.add(userB);
            room.add("userIds", ids);
            room.addProperty("createdAt", now());
            rooms.put(id, room);
            // Each user hears of the new conversation on their realtime channel.
            for (String[] users : new String[][] {{userA, userB}, {userB, userA}}) {
                JsonObject joined = new JsonObject();
                joined.addProperty("roomId", id);
                joined.addProperty("roomType", "PERSONAL");
                joined.addProperty("isPublic", false);
                joined.addProperty("otherUserId", users[1]);
                server.realtimeRoutes().trigger(RealtimeRoutes.userChannel(users[0]), "JOINED_ROOM", joined);
            }
        }
        if (!requests.containsKey(pair(userA, userB))) server.profiles().connect(userA, userB);
        return id;
    }

    /** from writes to a user they are not connected with: a chat request that to answers. Returns the room id. */
    public String addRequest(String from, String to, String text) {
        requests.put(pair(from, to), from);
        String room = addRoom(from, to);
        addMessage(room, from, text);
        return room;
    }

    /** A message in the room, as if sent through the app; returns its id. */
    public String addMessage(String roomId, String userId, String text) {
        return post(roomId, userId, text).get("id").getAsString();
    }

    /** The room's messages in time order. */
    public List<JsonObject> messagesIn(String roomId) {
        return messages.values().stream().filter(m -> roomId.equals(StubServer.string(m, "roomId")))
                .sorted(Comparator.comparing(m -> StubServer.string(m, "createdAt"))).collect(Collectors.toList());
    }

    public boolean isBlocked(String blocker, String blocked) {
        return blocks.contains(blocker + ":" + blocked);
    }

    /** Connections are the profiles' (ProfileRoutes); a chat request answered connects the two. */
    public boolean isConnected(String a, String b) {
        return server.profiles().isConnected(a, b);
    }

    /** "userId:messageId:reason" for each message report. */
    public List<String> reports() {
        return List.copyOf(reports);
    }

    /** Who reported whom: "reporter:reported". */
    public List<String> userReports() {
        return List.copyOf(userReports);
    }

    /** The links users tapped in messages: "user:room:type:url". */
    public List<String> urlClicks() {
        return List.copyOf(urlClicks);
    }

    /** The room as uid sees it in the conversations list (ChatRoom). */
    public JsonObject roomAs(String roomId, String uid) {
        return room(rooms.get(roomId), uid);
    }

    public Set<String> heartsOn(String messageId) {
        return Set.copyOf(hearts.getOrDefault(messageId, Set.of()));
    }

    // ---- endpoints ----

    @Override
    public boolean handle(HttpExchange ex, String method, String path, String uid) throws IOException {
        Map<String, List<String>> q = query(ex);
        Matcher m;
        if (method.equals("GET") && path.equals("/api/chatRoom/me/personal")) {
            List<JsonObject> mine = visibleRooms(uid);
            int start = Math.min(intParam(q, "startIndex"), mine.size());
            int count = q.containsKey("count") ? intParam(q, "count") : mine.size();
            JsonArray out = new JsonArray();
            mine.subList(start, Math.min(mine.size(), start + count)).forEach(r -> out.add(room(r, uid)));
            JsonObject o = new JsonObject();
            o.add("rooms", out);
            o.addProperty("totalCount", mine.size());
            server.send(ex, 200, o);
        } else if (method.equals("GET") && path.equals("/api/chatRoom") && q.containsKey("ids[]")) {
            List<String> ids = mineOf(q.get("ids[]"), uid);
            if (ids.isEmpty()) return false;
            JsonArray out = new JsonArray();
            ids.forEach(id -> out.add(room(rooms.get(id), uid)));
            server.send(ex, 200, out);
        } else if (method.equals("GET") && path.equals("/api/chatRoom") && q.containsKey("userIds[]")) {
            List<String> others = q.get("userIds[]").stream().filter(u -> !u.equals(uid)).collect(Collectors.toList());
            String id = others.size() == 1 ? roomOf(uid, others.get(0)) : null;
            if (id == null) return false;
            JsonArray out = new JsonArray();
            out.add(room(rooms.get(id), uid));
            server.send(ex, 200, out);
        } else if (method.equals("GET") && path.equals("/api/chatRoom/participationInfo")) {
            List<String> ids = mineOf(q.getOrDefault("roomIds[]", List.of()), uid);
            if (ids.isEmpty()) return false;
            JsonArray out = new JsonArray();
            ids.forEach(id -> out.add(participation(id, uid)));
            server.send(ex, 200, out);
        } else if (method.equals("POST") && (m = ROOM_ACTION.matcher(path)).matches() && isIn(m.group(1), uid)) {
            String roomId = m.group(1);
            if (m.group(2).equals("markRead")) readUpTo.put(uid + ":" + roomId, now());
            else if (m.group(2).equals("hideParticipation")) hidden.add(uid + ":" + roomId);
            server.send(ex, 200, new JsonObject());
        } else if (method.equals("GET") && path.equals("/api/chatMessage/nonReplyRoomMessages") && rooms.containsKey(first(q, "roomId"))) {
            String roomId = first(q, "roomId");
            if (!isIn(roomId, uid)) {
                server.send(ex, 403, StubServer.error("Not your conversation"));
                return true;
            }
            server.send(ex, 200, around(messagesIn(roomId), q, uid));
        } else if (method.equals("GET") && path.equals("/api/chatMessage/roomIceBreakers") && rooms.containsKey(first(q, "roomId"))) {
            iceBreakers(ex, first(q, "roomId"), uid);
        } else if (method.equals("GET") && path.equals("/api/chatMessage") && q.containsKey("ids[]")) {
            List<String> ids = q.get("ids[]").stream().filter(id -> messages.containsKey(id)
                    && isIn(StubServer.string(messages.get(id), "roomId"), uid)).collect(Collectors.toList());
            if (ids.isEmpty()) return false;
            JsonArray out = new JsonArray();
            ids.forEach(id -> out.add(view(messages.get(id), uid)));
            server.send(ex, 200, out);
        } else if (method.equals("POST") && path.equals("/api/chatMessage")) {
            return send(ex, uid);
        } else if (method.equals("DELETE") && (m = MESSAGE.matcher(path)).matches() && messages.containsKey(m.group(1))) {
            JsonObject msg = messages.get(m.group(1));
            boolean own = uid.equals(StubServer.string(msg, "userId"));
            if (own) messages.remove(m.group(1));
            server.send(ex, own ? 200 : 403, change(own, false));
        } else if (method.equals("POST") && (m = MESSAGE_ACTION.matcher(path)).matches() && messages.containsKey(m.group(1))) {
            messageAction(ex, m.group(1), m.group(2), uid);
        } else if (method.equals("GET") && path.equals("/api/user") && q.containsKey("ids[]")
                && q.get("ids[]").stream().anyMatch(id -> server.users.containsKey(id) && ownsStatus(uid, id))) {
            JsonArray out = new JsonArray();
            for (String id : q.get("ids[]")) if (server.users.containsKey(id)) out.add(user(id, uid));
            server.send(ex, 200, out);
        } else if ((m = USER_ACTION.matcher(path)).matches() && server.users.containsKey(m.group(1)) && !m.group(1).equals(uid)
                && (!m.group(2).equals("connect") || ownsStatus(uid, m.group(1)))) {
            userAction(ex, method, m.group(1), m.group(2), uid);
        } else if (method.equals("GET") && path.equals("/api/userToUserContext") && server.users.containsKey(first(q, "userId"))) {
            JsonObject o = new JsonObject();
            o.addProperty("type", "CLIENT_LEGACY");
            server.send(ex, 200, o);
        } else if (method.equals("GET") && path.equals("/api/userReview/reviewOptions") && isIn(first(q, "roomId"), uid)) {
            reviewOptions(ex, first(q, "userId"), uid);
        } else if (method.equals("POST") && path.equals("/api/clientInteraction/markURLClicked")) {
            JsonObject body = StubServer.readJson(ex);
            urlClicks.add(uid + ":" + StubServer.string(body, "roomId") + ":" + StubServer.string(body, "type") + ":" + StubServer.string(body, "url"));
            server.send(ex, 200, new JsonObject());
        } else if (method.equals("POST") && path.equals("/api/userReview/addPromptDismissed")) {
            String other = StubServer.string(StubServer.readJson(ex), "userId");
            if (other != null) reviewPrompts.add(uid + ":" + other);
            server.send(ex, 200, new JsonObject());
        } else if (method.equals("POST") && path.equals("/api/userReview")) {
            // The review itself is the profiles' (ProfileRoutes); a valid one also ends the chat's prompt.
            byte[] raw = ex.getRequestBody().readAllBytes();
            ex.setStreams(new ByteArrayInputStream(raw), null);
            JsonObject body = StubServer.readJson(ex);
            ex.setStreams(new ByteArrayInputStream(raw), null);
            String other = StubServer.string(body, "userId");
            int rating = body.has("rating") && body.get("rating").isJsonPrimitive() ? body.get("rating").getAsInt() : 0;
            if (other != null && server.users.containsKey(other) && rating >= 1 && rating <= 5) reviewPrompts.add(uid + ":" + other);
            return false;
        } else {
            return false;
        }
        return true;
    }

    /** PostChatMessage {roomId, message, ...}: only the room's two users, not blocked, request answered. */
    private boolean send(HttpExchange ex, String uid) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        // Put back for the routes tried next, when the room is not a personal one.
        ex.setStreams(new ByteArrayInputStream(raw), null);
        JsonObject body = StubServer.readJson(ex);
        String roomId = StubServer.string(body, "roomId");
        if (roomId == null || !rooms.containsKey(roomId)) {
            ex.setStreams(new ByteArrayInputStream(raw), null);
            return false;
        }
        if (!isIn(roomId, uid)) {
            server.send(ex, 403, StubServer.error("Not your conversation"));
            return true;
        }
        String other = otherUser(roomId, uid);
        if (isBlocked(uid, other) || isBlocked(other, uid)) {
            server.send(ex, 403, StubServer.error("This user is blocked"));
            return true;
        }
        // The membership's lock on writing in personal rooms (systemLocks.personalRooms.canWrite).
        if (!server.hasPaidAccess(uid)) {
            server.send(ex, 403, StubServer.error("Become a member to write in conversations"));
            return true;
        }
        if (uid.equals(requestAnswerer(uid, other))) {
            server.send(ex, 403, StubServer.error("Accept the chat request first"));
            return true;
        }
        String text = StubServer.string(body, "message");
        if (text == null || text.isBlank()) {
            server.send(ex, 400, StubServer.error("Empty message"));
            return true;
        }
        JsonObject msg = post(roomId, uid, text);
        String icebreakerId = StubServer.string(body, "icebreakerId");
        if (icebreakerId != null) msg.addProperty("icebreakerId", icebreakerId);
        // Writing to someone you are not connected with asks them to connect.
        if (!isConnected(uid, other) && !requests.containsKey(pair(uid, other))) requests.put(pair(uid, other), uid);
        hidden.remove(other + ":" + roomId);
        server.send(ex, 200, view(msg, uid));
        return true;
    }

    private void messageAction(HttpExchange ex, String messageId, String action, String uid) throws IOException {
        JsonObject msg = messages.get(messageId);
        if (!isIn(StubServer.string(msg, "roomId"), uid)) {
            server.send(ex, 403, StubServer.error("Not your conversation"));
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
            server.send(ex, 200, change(false, true));
            return;
        }
        // A personal chat has one reaction: the heart.
        if (!"HEART".equals(StubServer.string(body, "type"))) {
            server.send(ex, 400, StubServer.error("Unknown reaction"));
            return;
        }
        Set<String> who = hearts.computeIfAbsent(messageId, k -> ConcurrentHashMap.newKeySet());
        if (action.equals("reaction")) who.add(uid); else who.remove(uid);
        server.send(ex, 200, view(msg, uid));
    }

    private void userAction(HttpExchange ex, String method, String other, String action, String uid) throws IOException {
        switch (action) {
            case "blockUser":
                if (method.equals("POST")) blocks.add(uid + ":" + other);
                else if (method.equals("DELETE")) blocks.remove(uid + ":" + other);
                server.send(ex, 200, user(other, uid));
                break;
            case "reportUser":
                userReports.add(uid + ":" + other);
                server.send(ex, 200, new JsonObject());
                break;
            default: // connect: answers the other's chat request
                if (isBlocked(other, uid) || isBlocked(uid, other)) {
                    server.send(ex, 403, StubServer.error("This user is blocked"));
                    return;
                }
                if (other.equals(requests.get(pair(uid, other)))) {
                    requests.remove(pair(uid, other));
                    server.profiles().connect(uid, other);
                }
                String roomId = roomOf(uid, other);
                if (roomId == null) roomId = addRoom(uid, other);
                JsonObject o = new JsonObject();
                o.add("user", user(other, uid));
                o.addProperty("roomId", roomId);
                server.send(ex, 200, o);
        }
    }

    /** A chat request or a block between the two: their status is this file's, else the profiles' answer. */
    private boolean ownsStatus(String uid, String other) {
        return requests.containsKey(pair(uid, other)) || isBlocked(uid, other) || isBlocked(other, uid);
    }

    // ---- views ----

    /** The other user as uid sees them: connectionStatus says who must answer a request. */
    private JsonObject user(String id, String uid) {
        JsonObject u = server.users.get(id).deepCopy();
        String status;
        if (isBlocked(uid, id)) status = "BLOCKED";
        else if (isConnected(uid, id)) status = "APPROVED";
        else if (id.equals(requests.get(pair(uid, id)))) status = "PENDING_OWN";
        else if (uid.equals(requests.get(pair(uid, id)))) status = "PENDING_OTHER";
        else status = "NOT_CONNECTED";
        u.addProperty("connectionStatus", status);
        return u;
    }

    private JsonObject room(JsonObject stored, String uid) {
        String id = stored.get("id").getAsString();
        String other = otherUser(id, uid);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("type", "PERSONAL");
        r.addProperty("otherUserId", other);
        JsonObject u = server.users.get(other);
        r.addProperty("title", u == null ? "" : StubServer.string(u, "fullName"));
        r.addProperty("membersCount", 2);
        r.addProperty("isParticipant", true);
        r.addProperty("createdAt", StubServer.string(stored, "createdAt"));
        r.add("participationInfo", participation(id, uid));
        // A conversation between two users has no special header (journey insights have theirs).
        JsonObject header = new JsonObject();
        header.addProperty("headerType", "NONE");
        header.addProperty("title", "");
        header.addProperty("message", "");
        r.add("headerContent", header);
        return r;
    }

    private JsonObject participation(String roomId, String uid) {
        List<JsonObject> in = messagesIn(roomId);
        String read = readUpTo.getOrDefault(uid + ":" + roomId, "");
        JsonObject p = new JsonObject();
        p.addProperty("id", roomId);
        p.addProperty("isParticipant", true);
        p.addProperty("joinedDate", StubServer.string(rooms.get(roomId), "createdAt"));
        p.addProperty("canWriteAsGuest", false);
        p.addProperty("isNewRoom", in.isEmpty());
        p.addProperty("unreadCount", in.stream().filter(x -> !uid.equals(StubServer.string(x, "userId"))
                && StubServer.string(x, "createdAt").compareTo(read) > 0).count());
        p.add("lastMessage", in.isEmpty() ? null : view(in.get(in.size() - 1), uid));
        return p;
    }

    private JsonObject view(JsonObject stored, String uid) {
        JsonObject m = stored.deepCopy();
        JsonObject sender = server.users.get(StubServer.string(m, "userId"));
        if (sender != null) {
            JsonObject lean = new JsonObject();
            for (String k : new String[]{"id", "fullName", "image", "nickName"}) if (sender.has(k)) lean.add(k, sender.get(k));
            m.add("user", lean);
        }
        Set<String> who = hearts.getOrDefault(m.get("id").getAsString(), Set.of());
        JsonObject counts = new JsonObject();
        counts.addProperty("HEART", who.size());
        counts.addProperty("LIGHT_BULB", 0);
        counts.addProperty("BEEN_THERE", 0);
        m.add("reactionCountByType", counts);
        JsonArray mine = new JsonArray();
        if (who.contains(uid)) mine.add("HEART");
        m.add("myReactions", mine);
        return m;
    }

    /** A conversation with no messages yet offers the opener three ice breakers. */
    private void iceBreakers(HttpExchange ex, String roomId, String uid) throws IOException {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        if (isIn(roomId, uid) && messagesIn(roomId).isEmpty()) {
            String[] texts = {"What brought you here?", "How is your week going?", "What helps you most lately?"};
            for (int i = 0; i < texts.length; i++) {
                JsonObject b = new JsonObject();
                b.addProperty("id", roomId + "-ib" + i);
                b.addProperty("text", texts[i]);
                list.add(b);
            }
        }
        o.addProperty("title", list.isEmpty() ? "" : "Break the ice");
        o.add("iceBreakers", list);
        o.addProperty("isTriggeringUser", true);
        server.send(ex, 200, o);
    }

    /**
     * HelperRateResponse: a helper (or mentor) the user chats with may be rated once, and the chat
     * prompts for it after five messages, until the user rates or dismisses it.
     */
    private void reviewOptions(HttpExchange ex, String other, String uid) throws IOException {
        JsonObject u = other == null ? null : server.users.get(other);
        List<String> roles = new ArrayList<>();
        if (u != null && u.has("roles") && u.get("roles").isJsonArray()) u.getAsJsonArray("roles").forEach(r -> roles.add(r.getAsString()));
        boolean mentor = roles.contains("MENTOR");
        boolean helper = mentor || roles.stream().anyMatch(List.of("HELPER", "LEAD_HELPER", "HELPER_TRAINEE")::contains);
        boolean canReview = helper && !reviewPrompts.contains(uid + ":" + other);
        JsonObject o = new JsonObject();
        o.addProperty("type", mentor ? "MENTOR_REVIEW" : "HELPER_REVIEW");
        o.addProperty("reviewedUserId", other);
        o.addProperty("canReview", canReview);
        if (canReview) {
            JsonObject prompt = new JsonObject();
            prompt.addProperty("shouldDisplay", true);
            prompt.addProperty("minMessagesInSession", 5);
            o.add("chatPrompt", prompt);
        } else {
            o.add("chatPrompt", null);
        }
        server.send(ex, 200, o);
    }

    /** Whether the user has rated or dismissed the prompt to rate this helper. */
    public boolean ratedOrDismissed(String userId, String helperId) {
        return reviewPrompts.contains(userId + ":" + helperId);
    }

    private static JsonObject change(boolean deleted, boolean reported) {
        JsonObject o = new JsonObject();
        o.addProperty("isDeleted", deleted);
        o.addProperty("marked", false);
        o.addProperty("reported", reported);
        return o;
    }

    // ---- data ----

    private JsonObject post(String roomId, String userId, String text) {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", "pm-" + UUID.randomUUID());
        msg.addProperty("roomId", roomId);
        msg.addProperty("roomType", "PERSONAL");
        msg.addProperty("userId", userId);
        msg.addProperty("message", text);
        msg.addProperty("createdAt", now());
        messages.put(msg.get("id").getAsString(), msg);
        // The other user's count of conversations with unread messages goes to their realtime channel.
        String other = otherUser(roomId, userId);
        JsonObject unread = new JsonObject();
        unread.addProperty("count", visibleRooms(other).stream()
                .filter(r -> participation(r.get("id").getAsString(), other).get("unreadCount").getAsLong() > 0).count());
        server.realtimeRoutes().trigger(RealtimeRoutes.userChannel(other), "UNREAD_PERSONAL_ROOMS_COUNT", unread);
        // The message itself goes to the room's private channel (ChatMessageWrapped).
        JsonObject wrapped = new JsonObject();
        wrapped.add("message", view(msg, other));
        wrapped.addProperty("showNotification", true);
        server.realtimeRoutes().trigger("private-chatParticipation." + roomId, "NEW_CHAT_MESSAGE_V2", wrapped);
        return msg;
    }

    /** uid's rooms that neither user has blocked and uid has not hidden, last activity first (search reads them too). */
    List<JsonObject> visibleRooms(String uid) {
        return rooms.values().stream()
                .filter(r -> isIn(r.get("id").getAsString(), uid) && !hidden.contains(uid + ":" + r.get("id").getAsString()))
                .filter(r -> {
                    String other = otherUser(r.get("id").getAsString(), uid);
                    return !isBlocked(uid, other) && !isBlocked(other, uid);
                })
                .sorted(Comparator.comparing((JsonObject r) -> lastActivity(r.get("id").getAsString())).reversed())
                .collect(Collectors.toList());
    }

    private String lastActivity(String roomId) {
        List<JsonObject> in = messagesIn(roomId);
        return in.isEmpty() ? StubServer.string(rooms.get(roomId), "createdAt") : StubServer.string(in.get(in.size() - 1), "createdAt");
    }

    private List<String> mineOf(List<String> ids, String uid) {
        return ids.stream().filter(id -> isIn(id, uid)).collect(Collectors.toList());
    }

    private boolean isIn(String roomId, String uid) {
        JsonObject r = roomId == null ? null : rooms.get(roomId);
        if (r == null) return false;
        for (var e : r.getAsJsonArray("userIds")) if (e.getAsString().equals(uid)) return true;
        return false;
    }

    private String otherUser(String roomId, String uid) {
        for (var e : rooms.get(roomId).getAsJsonArray("userIds")) if (!e.getAsString().equals(uid)) return e.getAsString();
        return uid;
    }

    private String roomOf(String a, String b) {
        for (JsonObject r : rooms.values()) {
            String id = r.get("id").getAsString();
            if (isIn(id, a) && isIn(id, b)) return id;
        }
        return null;
    }

    /** The user who must answer the open request between uid and other, or null. */
    private String requestAnswerer(String uid, String other) {
        String asker = requests.get(pair(uid, other));
        return asker == null ? null : asker.equals(uid) ? other : uid;
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + ":" + b : b + ":" + a;
    }

    /**
     * Paging around a date: up to beforeCount messages at or before it (the latest ones) and up to
     * afterCount after it (the earliest ones), in time order; no date means the newest.
     */
    private JsonArray around(List<JsonObject> sorted, Map<String, List<String>> q, String uid) {
        String date = normalize(first(q, "date"));
        int before = intParam(q, "beforeCount");
        int after = intParam(q, "afterCount");
        List<JsonObject> older = sorted.stream().filter(x -> StubServer.string(x, "createdAt").compareTo(date) <= 0).collect(Collectors.toList());
        List<JsonObject> newer = sorted.stream().filter(x -> StubServer.string(x, "createdAt").compareTo(date) > 0).collect(Collectors.toList());
        Set<JsonObject> picked = new LinkedHashSet<>(older.subList(Math.max(0, older.size() - before), older.size()));
        picked.addAll(newer.subList(0, Math.min(after, newer.size())));
        JsonArray out = new JsonArray();
        picked.stream().sorted(Comparator.comparing(x -> StubServer.string(x, "createdAt"))).forEach(x -> out.add(view(x, uid)));
        return out;
    }

    /** Server times: ISO-8601 in UTC with milliseconds, each later than the one before. */
    private String now() {
        long t = clock.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
        return Instant.ofEpochMilli(t).toString().replaceFirst("(\\d\\d:\\d\\d:\\d\\d)Z$", "$1.000Z");
    }

    private static String normalize(String date) {
        if (date == null || date.isBlank() || date.equals("null")) return "9999";
        Instant i = java.time.OffsetDateTime.parse(date).toInstant();
        return Instant.ofEpochMilli(i.toEpochMilli()).toString().replaceFirst("(\\d\\d:\\d\\d:\\d\\d)Z$", "$1.000Z");
    }
}
