/*
 * Part of the REST backend stand-in (StubServer): mentored sessions. Written from the app's
 * ZenneNiaService and its models (MyZenneNiaResponse {sessions: [SessionGroup]}); the data lives in
 * memory. Each session has a group chat room (GroupChatRoutes), and joining a session is marking
 * participation in that room (POST /api/chatRoom/{roomId}/markParticipation, served there).
 * Rules: "my" sessions are those whose room the user is a member of; every session lists for all.
 * Ask for advice (AskForAdviceService): a question goes to a community the user is a member of
 * (403 otherwise) and needs a title (400 without one); it is posted as the author's message in the
 * community's room (GroupChatRoutes), whose id it takes, and kept with its author, who alone gets it
 * back among "my questions"; its answers are the replies in that message's thread (threadId, replyCount).
 * Instant chat (InstantChatService): locked for a user without paid access (403 on every call, as the
 * membership's instantChat lock says); each user has at most one open request, which a helper sees
 * among the available ones until it is cancelled or accepted. Accepting (by the asker's user id, as the
 * requests list's row hands it on) pairs the two in a personal chat room (ConversationsRoutes) and marks
 * the request MATCH with its accepting user and room, which goes to the asker's realtime channel
 * (INSTANT_CHAT_REQUEST_UPDATE); a request no longer open, or one's own, is refused.
 */
package com.bralador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MentorRoutes implements StubServer.Routes {
    private static final String ACCEPT = "/api/instantChat/pairing/accept/";
    private final StubServer server;
    /** SessionGroup objects, in the order they were added. */
    private final List<JsonObject> sessions = new CopyOnWriteArrayList<>();
    /** Questions asked (AskForAdviceRequest: roomId, title, body, steps), each with its "userId". */
    private final List<JsonObject> questions = new CopyOnWriteArrayList<>();

    /** Each user's open instant-chat request (InstantChatRequest), by user id. */
    private final Map<String, JsonObject> instantChats = new ConcurrentHashMap<>();

    MentorRoutes(StubServer server) {
        this.server = server;
    }

    /** A mentored session starting at start for minutes, with its (new, empty) group room roomId. */
    public void addSession(String id, String roomId, String title, String mentorName, Instant start, int minutes) {
        server.groupChat().addRoom(roomId, title);
        JsonObject mentor = new JsonObject();
        mentor.addProperty("id", "mentor-" + id);
        mentor.addProperty("name", mentorName);
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("roomId", roomId);
        s.addProperty("imageUrl", "");
        s.addProperty("title", title);
        s.add("mentor", mentor);
        s.addProperty("description", title + " with " + mentorName);
        // as the app's Gson reads dates: ISO-8601 in UTC with milliseconds
        s.addProperty("date", start.truncatedTo(ChronoUnit.SECONDS).toString().replace("Z", ".000Z"));
        s.addProperty("lengthInMinutes", minutes);
        s.addProperty("url", "https://sessions.example.org/" + id);
        s.addProperty("membersCount", 0);
        s.addProperty("isPublic", true);
        sessions.add(s);
    }

    /** A question that userId asked in roomId; returns its id (its message's). */
    public String addQuestion(String userId, String roomId, String title) {
        JsonObject question = new JsonObject();
        question.addProperty("roomId", roomId);
        question.addProperty("title", title);
        keepQuestion(question, userId);
        return StubServer.string(question, "id");
    }

    /** The questions asked so far, in order. */
    public List<JsonObject> questions() {
        return List.copyOf(questions);
    }

    /** The user's open instant-chat request, or null. */
    public JsonObject instantChatRequest(String uid) {
        return instantChats.get(uid);
    }

    /** An open instant-chat request of uid (who asked for a chat now), as POST /api/instantChat/request makes it. */
    public void addInstantChatRequest(String uid) {
        instantChats.put(uid, newInstantChat(uid));
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path, String uid) throws IOException {
        if (path.startsWith("/api/instantChat/") && !server.hasPaidAccess(uid)) {
            server.send(ex, 403, StubServer.error("Instant chat is for members"));
        } else if (method.equals("POST") && path.equals("/api/instantChat/request")) {
            JsonObject o = new JsonObject();
            if (!isOpen(uid)) instantChats.put(uid, newInstantChat(uid));
            o.add("instantChatRequest", instantChats.get(uid));
            server.send(ex, 200, o);
        } else if (method.equals("GET") && path.equals("/api/instantChat/request")) {
            JsonObject o = new JsonObject();
            o.addProperty("hasExistingInstantChatRequest", isOpen(uid));
            o.add("instantChatRequest", instantChats.get(uid));
            server.send(ex, 200, o);
        } else if (method.equals("DELETE") && path.equals("/api/instantChat/request")) {
            server.send(ex, isOpen(uid) && instantChats.remove(uid) != null ? 200 : 404, new JsonObject());
        } else if (method.equals("POST") && path.startsWith(ACCEPT)) {
            accept(ex, uid, path.substring(ACCEPT.length()));
        } else if (method.equals("GET") && path.equals("/api/instantChat/pairing/availableInstantChats")) {
            JsonArray list = new JsonArray();
            instantChats.forEach((owner, request) -> {
                if (owner.equals(uid) || !isOpen(owner)) return;
                JsonObject item = new JsonObject();
                item.add("createdAt", request.get("createdAt"));
                item.add("id", request.get("id"));
                item.add("lifeChallengeIds", new JsonArray());
                item.add("user", server.users.get(owner));
                list.add(item);
            });
            JsonObject o = new JsonObject();
            o.add("instantChatRequests", list);
            server.send(ex, 200, o);
        } else if (method.equals("GET") && path.equals("/api/zenneNia/me")) {
            server.send(ex, 200, sessions(uid, true));
        } else if (method.equals("GET") && path.equals("/api/zenneNia/sessions")) {
            server.send(ex, 200, sessions(uid, false));
        } else if (method.equals("GET") && path.equals("/api/askForAdvice/myAskForAdviceRequests")) {
            JsonArray mine = new JsonArray();
            for (JsonObject q : questions) {
                if (!uid.equals(StubServer.string(q, "userId"))) continue;
                JsonObject request = new JsonObject();
                for (String key : new String[]{"id", "roomId", "title", "postDate"}) request.add(key, q.get(key));
                answers(request);
                request.add("reactionCounters", new JsonObject());
                mine.add(request);
            }
            JsonObject o = new JsonObject();
            o.add("askForAdviceRequests", mine);
            server.send(ex, 200, o);
        } else if (method.equals("POST") && path.equals("/api/askForAdvice")) {
            ask(ex, uid);
        } else {
            return false;
        }
        return true;
    }

    private void ask(HttpExchange ex, String uid) throws IOException {
        JsonObject question = StubServer.readJson(ex);
        String roomId = StubServer.string(question, "roomId");
        String title = StubServer.string(question, "title");
        if (title == null || title.isBlank()) {
            server.send(ex, 400, StubServer.error("A question needs a title"));
        } else if (roomId == null || !server.communities().isMember(roomId, uid)) {
            server.send(ex, 403, StubServer.error("Ask in a community you are a member of"));
        } else {
            keepQuestion(question, uid);
            server.send(ex, 200, new JsonObject());
        }
    }

    /** The question's thread, once its message has replies, and the number of those replies. */
    private void answers(JsonObject request) {
        String id = StubServer.string(request, "id");
        List<JsonObject> inRoom = server.groupChat().messagesIn(StubServer.string(request, "roomId"));
        String threadId = inRoom.stream().filter(m -> id.equals(StubServer.string(m, "id")))
                .findFirst().map(m -> StubServer.string(m, "threadId")).orElse(null);
        request.addProperty("threadId", threadId);
        request.addProperty("replyCount", threadId == null ? 0 : inRoom.stream()
                .filter(m -> threadId.equals(StubServer.string(m, "threadId")) && !id.equals(StubServer.string(m, "id"))).count());
    }

    private void keepQuestion(JsonObject question, String uid) {
        String body = StubServer.string(question, "body");
        String text = StubServer.string(question, "title") + (body == null || body.isBlank() ? "" : "\n" + body);
        question.addProperty("id", server.groupChat().addMessage(StubServer.string(question, "roomId"), uid, text));
        question.addProperty("userId", uid);
        question.addProperty("postDate", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString().replace("Z", ".000Z"));
        questions.add(question);
    }

    private boolean isOpen(String uid) {
        JsonObject request = instantChats.get(uid);
        return request != null && "OPEN".equals(StubServer.string(request, "status"));
    }

    /** uid takes up asker's open request: both get a personal room, and the request is matched. */
    private void accept(HttpExchange ex, String uid, String asker) throws IOException {
        if (asker.equals(uid)) {
            server.send(ex, 400, StubServer.error("This is your own request"));
        } else if (!isOpen(asker)) {
            server.send(ex, 404, StubServer.error("This request is no longer available"));
        } else {
            String roomId = acceptInstantChat(uid, asker);
            JsonObject o = new JsonObject();
            o.add("room", server.conversations().roomAs(roomId, uid));
            server.send(ex, 200, o);
        }
    }

    /** helper takes up asker's open request: their personal room, the request MATCH, told to the asker; returns the room id. */
    public String acceptInstantChat(String helper, String asker) {
        String roomId = server.conversations().addRoom(asker, helper);
        JsonObject request = instantChats.get(asker);
        request.addProperty("status", "MATCH");
        request.add("acceptingUser", server.users.get(helper));
        request.addProperty("roomId", roomId);
        server.realtimeRoutes().trigger(RealtimeRoutes.userChannel(asker), "INSTANT_CHAT_REQUEST_UPDATE", request);
        return roomId;
    }

    private JsonObject newInstantChat(String uid) {
        JsonObject r = new JsonObject();
        r.addProperty("id", "instant-" + uid);
        r.addProperty("createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString().replace("Z", ".000Z"));
        r.addProperty("status", "OPEN");
        r.addProperty("deepLink", "");
        return r;
    }

    /**
     * The mentor ends the session now: its length is cut to the minutes it ran, and the changed
     * session goes out to every app on the realtime global channel (MENTORED_SESSION_UPDATE).
     */
    public void endSession(String id) {
        JsonObject s = sessions.stream().filter(x -> id.equals(StubServer.string(x, "id"))).findFirst().orElseThrow();
        Instant start = Instant.parse(StubServer.string(s, "date"));
        s.addProperty("lengthInMinutes", (int) ChronoUnit.MINUTES.between(start, Instant.now()));
        JsonObject update = new JsonObject();
        update.addProperty("messageType", "MENTORED_SESSION_UPDATE");
        update.addProperty("status", "UPDATED");
        update.add("session", s);
        server.realtimeRoutes().trigger("globalUpdates", "MENTORED_SESSION_UPDATE", update);
    }

    /** {sessions: [...]}: the sessions whose room the user is in (mine), or every session. */
    private JsonObject sessions(String uid, boolean mine) {
        JsonArray list = new JsonArray();
        for (JsonObject s : sessions) {
            String roomId = StubServer.string(s, "roomId");
            if (mine && !server.groupChat().isMember(roomId, uid)) continue;
            list.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("sessions", list);
        return o;
    }
}
