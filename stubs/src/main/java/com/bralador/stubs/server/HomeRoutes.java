/*
 * Stand-in for the app's REST backend, part of StubServer: the endpoints of the signed-in launch and
 * of the main screen (the rooms the user is in, mentored sessions, counters, home sections, the
 * helpers feed over the group rooms' messages, the announcement offered to an account as its launch popup
 * until the app reports it viewed or clicked: ClientInteractionRequest), on
 * in-memory data. Tried after the other parts' routes, so a part that owns an endpoint's data serves it.
 */
package com.bralador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeRoutes implements StubServer.Routes {
    private final StubServer server;
    /** roomId -> {isPublic, personal, members} */
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    /** Mentored sessions (SessionGroup) and who joined each. */
    private final List<JsonObject> sessions = new CopyOnWriteArrayList<>();
    private final Map<String, Set<String>> sessionMembers = new ConcurrentHashMap<>();

    private volatile String homeTitle = "Home";
    private final List<String> componentOrdering = new CopyOnWriteArrayList<>();
    private volatile JsonObject announcement;
    private volatile String bridaLixUrl;
    private volatile String tosUrl = "https://legal.example.org/terms";
    private volatile String privacyUrl = "https://legal.example.org/privacy";

    HomeRoutes(StubServer server) {
        this.server = server;
    }

    /** The recommendations bar's tiles (RecommendationElement: id, title, subtitle, action, tile {type, ...}). */
    private final List<JsonObject> recommendations = new CopyOnWriteArrayList<>();
    /** userId -> introduction tiles the user has seen (an introduction is offered until seen). */
    private final Map<String, Set<String>> seenIntroductions = new ConcurrentHashMap<>();

    private static final class Room {
        final boolean isPublic;
        final boolean personal;
        final Set<String> members = ConcurrentHashMap.newKeySet();
        /** userId -> messages the member has not read. */
        final Map<String, Integer> unread = new ConcurrentHashMap<>();

        Room(boolean isPublic, boolean personal) {
            this.isPublic = isPublic;
            this.personal = personal;
        }
    }

    /** The home screen's sections, in order (HomeComponentsTypes names, e.g. "USER_GOALS"), and its title. */
    public void setHomeComponents(String title, String... ordering) {
        homeTitle = title;
        componentOrdering.clear();
        componentOrdering.addAll(List.of(ordering));
    }

    /** The home announcement (AnnouncementData: title, body, context, action {text, url}, sectionTitle); null for none. */
    public void setAnnouncement(JsonObject announcementData) {
        announcement = announcementData;
    }

    /** userId -> the announcement (GenericDialogResponse) offered as the launch popup; the dialog ids the user viewed or clicked. */
    private final Map<String, JsonObject> announcementPopups = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> seenDialogs = new ConcurrentHashMap<>();

    /** Offers the account an announcement popup (id, title, body, the button's title and deep link) until it is viewed or clicked. */
    public void offerAnnouncement(String email, String id, String title, String body, String actionTitle, String deepLink) {
        JsonObject action = new JsonObject();
        action.addProperty("title", actionTitle);
        action.addProperty("deeplink", deepLink);
        JsonObject dialog = new JsonObject();
        dialog.addProperty("id", id);
        dialog.addProperty("title", title);
        dialog.addProperty("body", body);
        dialog.add("action", action);
        dialog.addProperty("isDismissible", true);
        dialog.addProperty("context", "announcement");
        announcementPopups.put(StubServer.accountUserId(email), dialog);
    }

    /** The dialog ids the user reported viewed or clicked. */
    public Set<String> seenDialogs(String userId) {
        return Set.copyOf(seenDialogs.getOrDefault(userId, Set.of()));
    }

    public void setBridaLixUrl(String url) {
        bridaLixUrl = url;
    }

    /**
     * The user config's server-wide parts that a config set for the user does not name: the home
     * layout (homeData), the texts (the expired-access dialog's) and the legal texts' addresses the
     * consent dialog shows.
     */
    JsonObject completeUserConfig(JsonObject config) {
        if (!config.has("homeData")) {
            JsonArray ordering = new JsonArray();
            componentOrdering.forEach(ordering::add);
            JsonObject components = new JsonObject();
            components.addProperty("title", homeTitle);
            components.add("componentOrdering", ordering);
            components.add("announcement", announcement == null ? null : announcement.deepCopy());
            components.addProperty("bridaLixUrl", bridaLixUrl);
            JsonObject homeData = new JsonObject();
            homeData.add("components", components);
            config.add("homeData", homeData);
        }
        if (!config.has("texts")) {
            JsonObject dialog = new JsonObject();
            dialog.addProperty("title", "Your access has ended");
            dialog.addProperty("body", "Renew your membership to keep using the app.");
            dialog.addProperty("buttonTitle", "Renew");
            dialog.addProperty("url", "https://members.example.org/renew");
            dialog.addProperty("supportText", "Questions? Write to support.");
            JsonObject texts = new JsonObject();
            texts.add("expiredAccessDialog", dialog);
            config.add("texts", texts);
        }
        if (!config.has("tosUrl")) config.addProperty("tosUrl", tosUrl);
        if (!config.has("privacyUrl")) config.addProperty("privacyUrl", privacyUrl);
        return config;
    }

    /** A chat room with its members (user ids): a personal room has two, a group room any number. */
    public void addRoom(String roomId, boolean personal, boolean isPublic, String... memberIds) {
        Room room = new Room(isPublic, personal);
        room.members.addAll(List.of(memberIds));
        rooms.put(roomId, room);
    }

    /** A tile of the home recommendations bar, offered to every user. */
    public void addRecommendation(JsonObject recommendationElement) {
        recommendations.add(recommendationElement);
    }

    /** Messages of the room that the member has not read yet. */
    public void setUnread(String roomId, String userId, int count) {
        rooms.get(roomId).unread.put(userId, count);
    }

    /** A mentored session (SessionGroup fields: id, roomId, title, mentor, date ...) joined by these users. */
    public void addSession(JsonObject sessionGroup, String... memberIds) {
        sessions.add(sessionGroup);
        sessionMembers.computeIfAbsent(StubServer.string(sessionGroup, "id"), k -> ConcurrentHashMap.newKeySet()).addAll(List.of(memberIds));
    }

    /** The helpers feed's help requests (group-room messages) by message id: {title, body, roomTitle, userContext}. */
    private final Map<String, JsonObject> helpRequests = new ConcurrentHashMap<>();
    /** userId -> feed items (help request ids) the user has viewed. */
    private final Map<String, Set<String>> viewedHelpRequests = new ConcurrentHashMap<>();
    private volatile JsonObject helpersFeedIntro;
    private volatile JsonObject helpersFeedLastCard;

    /**
     * Makes a group-room message (posted through {@code groupChat().addMessage}) a help request of
     * the helpers feed, offered to the room's other members; its card shows title and body.
     */
    public void addHelpRequest(String messageId, String title, String body, String roomTitle, String userContext) {
        JsonObject r = new JsonObject();
        r.addProperty("title", title);
        r.addProperty("body", body);
        r.addProperty("roomTitle", roomTitle);
        r.addProperty("userContext", userContext);
        helpRequests.put(messageId, r);
    }

    /** The feed's intro card (featureDescription) and its end card (noMoreSuggestionsInfo, its primary action's deep link). */
    public void setHelpersFeedCards(String introTitle, String introBody, String lastTitle, String lastBody, String lastActionTitle, String lastDeepLink) {
        helpersFeedIntro = new JsonObject();
        helpersFeedIntro.addProperty("title", introTitle);
        helpersFeedIntro.addProperty("body", introBody);
        JsonObject action = new JsonObject();
        action.addProperty("title", lastActionTitle);
        action.addProperty("deeplink", lastDeepLink);
        helpersFeedLastCard = new JsonObject();
        helpersFeedLastCard.addProperty("title", lastTitle);
        helpersFeedLastCard.addProperty("body", lastBody);
        helpersFeedLastCard.add("primary", action);
    }

    /** The feed items (help request ids) the user has reported viewed. */
    public Set<String> viewedHelpRequests(String userId) {
        return Set.copyOf(viewedHelpRequests.getOrDefault(userId, Set.of()));
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path, String uid) throws IOException {
        if (method.equals("GET") && path.equals("/api/chatRoom/myRoomsBasicInfo")) {
            server.send(ex, 200, myRoomsBasicInfo(uid));
        } else if (method.equals("GET") && path.equals("/api/zenneNia/me")) {
            server.send(ex, 200, sessions(uid, true));
        } else if (method.equals("GET") && path.equals("/api/zenneNia/sessions")) {
            server.send(ex, 200, sessions(uid, false));
        } else if (method.equals("GET") && path.equals("/api/recommendationsBar")) {
            server.send(ex, 200, recommendationsBar(uid));
        } else if (method.equals("POST") && path.equals("/api/recommendationsBar/markViewed")) {
            String id = StubServer.string(StubServer.readJson(ex), "id");
            if (id == null) {
                server.send(ex, 400, StubServer.error("id is required"));
            } else {
                seenIntroductions.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).add(id);
                server.send(ex, 200, new JsonObject());
            }
        } else if (method.equals("GET") && path.equals("/api/clientPopup") && announcementPopups.containsKey(uid)
                && !seenDialogs.getOrDefault(uid, Set.of()).contains(StubServer.string(announcementPopups.get(uid), "id"))) {
            // Tried after the other parts: their popups come first.
            JsonObject popup = new JsonObject();
            popup.addProperty("type", "ACTIONABLE_DIALOG");
            popup.add("actionableDialog", announcementPopups.get(uid));
            server.send(ex, 200, popup);
        } else if (method.equals("POST") && (path.equals("/api/clientInteraction/markDialogViewed")
                || path.equals("/api/clientInteraction/markDialogClicked"))) {
            String id = StubServer.string(StubServer.readJson(ex), "id");
            if (id == null) {
                server.send(ex, 400, StubServer.error("id is required"));
            } else {
                seenDialogs.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).add(id);
                server.send(ex, 200, new JsonObject());
            }
        } else if (method.equals("GET") && path.equals("/api/helperFeed")) {
            JsonObject o = new JsonObject();
            o.add("helperFeed", helperFeed(uid));
            server.send(ex, 200, o);
        } else if (method.equals("POST") && path.equals("/api/helperFeed/markViewed")) {
            String id = StubServer.string(StubServer.readJson(ex), "id");
            if (id == null) {
                server.send(ex, 400, StubServer.error("id is required"));
            } else if (!helpRequests.containsKey(id)) {
                server.send(ex, 404, StubServer.error("No such feed item"));
            } else {
                viewedHelpRequests.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).add(id);
                server.send(ex, 200, new JsonObject());
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * The user's helpers feed: the help requests in the group rooms the user is a member of,
     * written by others and not viewed yet, each with its message, reply count and whether the
     * user replied; the viewed ones the user replied to count as helped before. The intro card is
     * offered until the user has viewed a request. (Guessed rules: nothing in the app says which
     * requests a server offers; the app always asks with includeNonReplyMessages=true.)
     */
    private JsonObject helperFeed(String uid) {
        Set<String> viewed = viewedHelpRequests.getOrDefault(uid, Set.of());
        JsonArray items = new JsonArray();
        int helpedBefore = 0;
        for (Map.Entry<String, JsonObject> e : helpRequests.entrySet()) {
            JsonObject message = server.groupChat().message(e.getKey());
            if (message == null) continue;
            String roomId = StubServer.string(message, "roomId");
            if (uid.equals(StubServer.string(message, "userId")) || !server.groupChat().isMember(roomId, uid)) continue;
            boolean replied = server.groupChat().messagesIn(roomId).stream()
                    .anyMatch(m -> e.getKey().equals(StubServer.string(m, "replyTo")) && uid.equals(StubServer.string(m, "userId")));
            if (viewed.contains(e.getKey())) {
                if (replied) helpedBefore++;
                continue;
            }
            JsonObject item = e.getValue().deepCopy();
            item.addProperty("id", e.getKey());
            item.add("message", message);
            item.addProperty("replyCount", message.has("thread") ? message.getAsJsonObject("thread").get("replyCount").getAsInt() : 0);
            item.addProperty("didReply", replied);
            items.add(item);
        }
        JsonObject feed = new JsonObject();
        if (viewed.isEmpty() && helpersFeedIntro != null) feed.add("featureDescription", helpersFeedIntro.deepCopy());
        if (helpersFeedLastCard != null) feed.add("noMoreSuggestionsInfo", helpersFeedLastCard.deepCopy());
        feed.add("items", items);
        feed.addProperty("previousItemsHelpedCount", helpedBefore);
        return feed;
    }

    /** The rooms the user is a member of, by kind: {GROUP: [{roomId, isPublic}], PERSONAL: [...]}. */
    JsonObject myRoomsBasicInfo(String uid) {
        JsonArray group = new JsonArray();
        JsonArray personal = new JsonArray();
        rooms.forEach((id, room) -> {
            if (!room.members.contains(uid)) return;
            JsonObject info = new JsonObject();
            info.addProperty("roomId", id);
            info.addProperty("isPublic", room.isPublic);
            (room.personal ? personal : group).add(info);
        });
        JsonObject o = new JsonObject();
        o.add("GROUP", group);
        o.add("PERSONAL", personal);
        return o;
    }

    /** {items: [...]}: the bar's tiles, without the introductions the user has seen. */
    private JsonObject recommendationsBar(String uid) {
        Set<String> seen = seenIntroductions.getOrDefault(uid, Set.of());
        JsonArray items = new JsonArray();
        for (JsonObject r : recommendations) {
            JsonObject tile = r.has("tile") && r.get("tile").isJsonObject() ? r.getAsJsonObject("tile") : new JsonObject();
            if ("INTRODUCTION".equals(StubServer.string(tile, "type")) && seen.contains(StubServer.string(r, "id"))) continue;
            items.add(r.deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }

    /** The main screen's conversations counter: the user's personal rooms with unread messages. */
    int unreadPersonalRoomsCount(String uid) {
        return (int) rooms.values().stream()
                .filter(r -> r.personal && r.members.contains(uid) && r.unread.getOrDefault(uid, 0) > 0).count();
    }

    /** {sessions: [...]}: the user's joined sessions (mine), or every session. */
    private JsonObject sessions(String uid, boolean mine) {
        JsonArray list = new JsonArray();
        for (JsonObject s : sessions) {
            if (!mine || sessionMembers.getOrDefault(StubServer.string(s, "id"), Set.of()).contains(uid)) list.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("sessions", list);
        return o;
    }
}
