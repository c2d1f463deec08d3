/*
 * Stand-in for the REST backend's profile endpoints (part of StubServer): updates of the signed-in user's
 * own profile (PUT /api/user/me), written from the app's UserService and its request bodies.
 * Rules: only the fields present in the body change; an explicit null clears a field; a nickname may not be
 * cleared or blank (400), and the full name follows it; about-me answers replace earlier answers to the same
 * question, and an empty answer removes it; the helper introduction lives in the user's buddy program.
 * Also other users' profiles as the signed-in user sees them (GET /api/user?ids[]=: connectionStatus is
 * APPROVED for a connection, else NOT_CONNECTED), connections (connecting joins both users at once and names
 * their one-to-one room; lists page by startIndex/count and leave out the viewer), similarity (mutual
 * connections; the stub keeps no journeys, so matching steps and communities count 0) and profile views
 * (each viewer recorded once per profile, never one's own). Reviews: a user rates another 1 to 5 (never
 * themselves), one review per reviewer (a new one replaces it); an anonymous review shows no name or picture.
 * Suggested connections (/api/socialFeed): every user the viewer is not connected with, new until viewed;
 * connecting from a suggestion connects both users; a reaction to a suggested user is kept for that user.
 * The watch list (POST/DELETE /api/user/watchList): kept by admins and supreme moderators only (403 for others).
 * Moderation (POST/DELETE /api/user/{id}/flagUser, /api/user/suspendUser and /api/user/banUser with {userId}): the
 * same moderators only, never on staff (an admin, moderator, supervisor, guide or supreme moderator: 403); each sets
 * or clears the user's isFlagged, isSuspended or isBanned and answers the user. Helpers (POST
 * /api/buddyProgram/makeHelper and removeHelper with {userId}): only a user whose permissions make them helper
 * eligible names helpers, never staff; a helper has the HELPER badge and role.
 * The wellness profile (GET /api/user/wellnessProfile): the user's own title and survey items, in order.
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class ProfileRoutes implements StubServer.Routes {
    private static final String[] PLAIN_FIELDS = {"image", "bio", "locationInfo", "dateOfBirth", "universityInfo", "zipcode"};

    private final StubServer server;
    private final Map<String, Set<String>> connections = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> viewers = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> reviews = new ConcurrentHashMap<>();
    /** viewer -> suggested users they have seen. */
    private final Map<String, Set<String>> seen = new ConcurrentHashMap<>();
    /** user -> (reacting user -> reaction type). */
    private final Map<String, Map<String, String>> reactions = new ConcurrentHashMap<>();
    /** Users on the moderators' watch list. */
    private final Set<String> watchlist = ConcurrentHashMap.newKeySet();
    /** user -> their wellness profile (WellnessProfileData JSON: title, items). */
    private final Map<String, JsonObject> wellness = new ConcurrentHashMap<>();

    ProfileRoutes(StubServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path, String uid) throws IOException {
        if (method.equals("PUT") && path.equals("/api/user/me")) {
            updateMe(ex, uid);
            return true;
        }
        if (method.equals("GET") && path.equals("/api/user")) {
            JsonArray list = new JsonArray();
            for (String id : query(ex, "ids[]")) {
                if (server.users.containsKey(id)) list.add(seenBy(uid, id));
            }
            server.send(ex, 200, list);
            return true;
        }
        if ((method.equals("POST") || method.equals("DELETE")) && path.equals("/api/user/watchList")) {
            // Only an admin or supreme moderator keeps the watch list; the answer is the user as they see them.
            JsonObject viewer = server.users.get(uid);
            String id = StubServer.string(StubServer.readJson(ex), "userId");
            if (!flag(viewer, "isAdmin") && !flag(viewer, "isSupremeModerator")) {
                server.send(ex, 403, StubServer.error("Only moderators keep the watch list"));
            } else if (id == null || !server.users.containsKey(id)) {
                server.send(ex, 404, StubServer.error("No such user"));
            } else {
                if (method.equals("POST")) watchlist.add(id); else watchlist.remove(id);
                server.send(ex, 200, seenBy(uid, id));
            }
            return true;
        }
        if (method.equals("POST") || method.equals("DELETE")) {
            String field = path.matches("/api/user/[^/]+/flagUser") ? "isFlagged"
                    : path.equals("/api/user/suspendUser") ? "isSuspended" : path.equals("/api/user/banUser") ? "isBanned" : null;
            if (field != null) {
                String id = field.equals("isFlagged") ? segment(path, 3) : StubServer.string(StubServer.readJson(ex), "userId");
                moderate(ex, uid, id, field, method.equals("POST"));
                return true;
            }
        }
        if (method.equals("POST") && (path.equals("/api/buddyProgram/makeHelper") || path.equals("/api/buddyProgram/removeHelper"))) {
            helper(ex, uid, StubServer.string(StubServer.readJson(ex), "userId"), path.endsWith("makeHelper"));
            return true;
        }
        if (method.equals("GET") && path.equals("/api/user/wellnessProfile")) {
            // WellnessProfileResponse: the user's own profile; one never set has no title and no items.
            JsonObject data = wellness.get(uid);
            if (data == null) {
                data = new JsonObject();
                data.addProperty("title", "");
                data.add("items", new JsonArray());
            }
            JsonObject response = new JsonObject();
            response.add("data", data);
            server.send(ex, 200, response);
            return true;
        }
        if (method.equals("GET") && path.equals("/api/user/userConnections")) {
            userConnections(ex, uid);
            return true;
        }
        if (method.equals("GET") && path.equals("/api/user/similarityInfo")) {
            JsonArray list = new JsonArray();
            for (String id : query(ex, "userIds[]")) {
                Set<String> mutual = new TreeSet<>(connectionsOf(uid));
                mutual.retainAll(connectionsOf(id));
                JsonObject o = new JsonObject();
                o.addProperty("userId", id);
                o.addProperty("matchingSteps", 0);
                o.addProperty("matchingLifeChallenges", 0);
                o.addProperty("mutualConnections", mutual.size());
                list.add(o);
            }
            server.send(ex, 200, list);
            return true;
        }
        if (method.equals("POST") && path.matches("/api/user/[^/]+/connect")) {
            String other = segment(path, 3);
            if (!server.users.containsKey(other) || other.equals(uid)) {
                server.send(ex, 404, StubServer.error("No such user"));
                return true;
            }
            connect(uid, other);
            JsonObject o = new JsonObject();
            o.add("user", seenBy(uid, other));
            o.addProperty("roomId", roomId(uid, other));
            server.send(ex, 200, o);
            return true;
        }
        if (method.equals("POST") && path.matches("/api/user/viewedProfile/[^/]+")) {
            String viewed = segment(path, 4);
            if (!server.users.containsKey(viewed)) {
                server.send(ex, 404, StubServer.error("No such user"));
                return true;
            }
            if (!viewed.equals(uid)) viewers.computeIfAbsent(viewed, k -> ConcurrentHashMap.newKeySet()).add(uid);
            server.send(ex, 200, new JsonObject());
            return true;
        }
        if (method.equals("GET") && path.equals("/api/socialFeed")) {
            socialFeed(ex, uid);
            return true;
        }
        if (method.equals("POST") && path.equals("/api/socialFeed/interaction")) {
            interact(ex, uid);
            return true;
        }
        if (method.equals("GET") && path.equals("/api/userReview")) {
            List<String> ids = query(ex, "userId");
            JsonArray list = new JsonArray();
            if (!ids.isEmpty()) reviews.getOrDefault(ids.get(0), Map.of()).values().forEach(list::add);
            JsonObject o = new JsonObject();
            o.add("reviews", list);
            server.send(ex, 200, o);
            return true;
        }
        if (method.equals("POST") && path.equals("/api/userReview")) {
            review(ex, uid);
            return true;
        }
        return false;
    }

    /** Sets (on) or clears a moderation flag of a user who is no staff; only admins and supreme moderators may. */
    private void moderate(HttpExchange ex, String uid, String id, String field, boolean on) throws IOException {
        JsonObject viewer = server.users.get(uid);
        JsonObject user = id == null ? null : server.users.get(id);
        if (!flag(viewer, "isAdmin") && !flag(viewer, "isSupremeModerator")) {
            server.send(ex, 403, StubServer.error("Only moderators may do this"));
        } else if (user == null) {
            server.send(ex, 404, StubServer.error("No such user"));
        } else if (isStaff(user)) {
            server.send(ex, 403, StubServer.error("Staff can't be moderated"));
        } else {
            user.addProperty(field, on);
            server.send(ex, 200, seenBy(uid, id));
        }
    }

    /** Makes a user a helper (the HELPER badge and role) or takes it back; only a helper-eligible user may. */
    private void helper(HttpExchange ex, String uid, String id, boolean make) throws IOException {
        JsonObject viewer = server.users.get(uid);
        JsonObject permissions = viewer != null && viewer.has("permissions") && viewer.get("permissions").isJsonObject()
                ? viewer.getAsJsonObject("permissions") : null;
        JsonObject user = id == null ? null : server.users.get(id);
        if (!flag(permissions, "isHelperEligible")) {
            server.send(ex, 403, StubServer.error("Not allowed to name helpers"));
        } else if (user == null) {
            server.send(ex, 404, StubServer.error("No such user"));
        } else if (isStaff(user)) {
            server.send(ex, 403, StubServer.error("Staff can't be helpers"));
        } else {
            JsonArray roles = new JsonArray();
            if (user.has("roles") && user.get("roles").isJsonArray()) {
                for (JsonElement role : user.getAsJsonArray("roles")) if (!role.getAsString().equals("HELPER")) roles.add(role);
            }
            if (make) {
                roles.add("HELPER");
                user.addProperty("badge", "HELPER");
            } else {
                user.remove("badge");
            }
            user.add("roles", roles);
            server.send(ex, 200, new JsonObject());
        }
    }

    private static boolean isStaff(JsonObject user) {
        for (String role : new String[]{"isAdmin", "isModerator", "isSupervisor", "isGuide", "isSupremeModerator"}) {
            if (flag(user, role)) return true;
        }
        return false;
    }

    /** SuggestionsServerModel: the users the viewer is not connected with and has not connected to from a suggestion. */
    private void socialFeed(HttpExchange ex, String uid) throws IOException {
        List<String> types = query(ex, "type");
        String type = types.isEmpty() ? "HOME_PAGE" : types.get(0);
        JsonArray suggestions = new JsonArray();
        for (String id : new TreeSet<>(server.users.keySet())) {
            if (id.equals(uid) || connectionsOf(uid).contains(id)) continue;
            JsonObject user = server.users.get(id);
            JsonObject action = new JsonObject();
            action.addProperty("text", "Connect");
            action.addProperty("postActionText", "Connected");
            action.addProperty("type", "CONNECT");
            JsonObject s = new JsonObject();
            s.add("callToAction", action);
            s.addProperty("backgroundColor", "#FFFFFF");
            s.addProperty("context", type);
            s.addProperty("description", "");
            s.addProperty("descriptionTitle", "");
            s.addProperty("descriptionBody", "");
            s.addProperty("fullName", String.valueOf(StubServer.string(user, "fullName")));
            s.addProperty("nickName", StubServer.string(user, "nickName"));
            s.addProperty("image", user.has("image") && !user.get("image").isJsonNull() ? StubServer.string(user, "image") : "");
            s.addProperty("suggestionId", "sg-" + id);
            s.addProperty("userId", id);
            s.add("reactions", null);
            s.addProperty("isNew", !seen.getOrDefault(uid, Set.of()).contains(id));
            suggestions.add(s);
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", "Suggested connections");
        o.addProperty("subtitle", "People you may want to connect with");
        o.addProperty("type", type);
        o.add("suggestions", suggestions);
        server.send(ex, 200, o);
    }

    /** SocialFeedInteractionRequest {type, suggestionId, reactionType}: VIEW marks it seen, CONNECT connects, REACTION is kept. */
    private void interact(HttpExchange ex, String uid) throws IOException {
        JsonObject body = StubServer.readJson(ex);
        String suggestionId = String.valueOf(StubServer.string(body, "suggestionId"));
        String other = suggestionId.startsWith("sg-") ? suggestionId.substring(3) : null;
        if (other == null || !server.users.containsKey(other) || other.equals(uid)) {
            server.send(ex, 404, StubServer.error("No such suggestion"));
            return;
        }
        String type = String.valueOf(StubServer.string(body, "type"));
        JsonObject o = new JsonObject();
        o.add("roomId", null);
        switch (type) {
            case "VIEW":
                seen.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).add(other);
                break;
            case "CONNECT":
            case "MESSAGE":
                connect(uid, other);
                o.addProperty("roomId", roomId(uid, other));
                break;
            case "REACTION":
                reactions.computeIfAbsent(other, k -> new ConcurrentHashMap<>()).put(uid, String.valueOf(StubServer.string(body, "reactionType")));
                break;
            default:
                server.send(ex, 400, StubServer.error("Unknown interaction " + type));
                return;
        }
        server.send(ex, 200, o);
    }

    /** RateReview {userId, reviewType, rating, isAnonymous, review} -> RateReviewResponse. */
    private void review(HttpExchange ex, String uid) throws IOException {
        JsonObject body = StubServer.readJson(ex);
        String reviewed = StubServer.string(body, "userId");
        int rating = body.has("rating") && body.get("rating").isJsonPrimitive() ? body.get("rating").getAsInt() : 0;
        if (reviewed == null || !server.users.containsKey(reviewed) || reviewed.equals(uid)) {
            server.send(ex, 400, StubServer.error("Can't review this user"));
            return;
        }
        if (rating < 1 || rating > 5) {
            server.send(ex, 400, StubServer.error("Rating must be 1 to 5"));
            return;
        }
        boolean anonymous = body.has("isAnonymous") && body.get("isAnonymous").getAsBoolean();
        addReview(uid, reviewed, rating, anonymous, body.get("review"));
        JsonObject userReview = new JsonObject();
        userReview.addProperty("reviewedUserId", reviewed);
        JsonObject o = new JsonObject();
        o.add("type", body.get("reviewType") == null ? null : body.get("reviewType").deepCopy());
        o.add("review", userReview);
        o.addProperty("reviewedUserId", reviewed);
        server.send(ex, 200, o);
    }

    /** Records a review of one user by another (one per reviewer: a new one replaces it). */
    public void addReview(String uid, String reviewed, int rating, boolean anonymous, JsonElement review) {
        JsonObject reviewer = server.users.get(uid);
        JsonObject r = new JsonObject();
        r.addProperty("id", "review-" + uid + "-" + reviewed);
        r.addProperty("rating", rating);
        r.addProperty("userName", anonymous ? "" : StubServer.string(reviewer, "fullName"));
        r.add("review", review == null ? null : review.deepCopy());
        r.addProperty("userImageUrl", anonymous ? null : StubServer.string(reviewer, "image"));
        r.addProperty("userId", anonymous ? null : uid);
        r.addProperty("createdAt", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .format(java.time.LocalDateTime.now(java.time.ZoneOffset.UTC)));
        reviews.computeIfAbsent(reviewed, k -> new ConcurrentHashMap<>()).put(uid, r);
    }

    /** A user with a nickname, as sign-in would have made it. */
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

    /** The user as the server holds it, to seed or read its profile fields (null before sign-in). */
    /** Whether the user is on the moderators' watch list. */
    public boolean isWatched(String userId) {
        return watchlist.contains(userId);
    }

    private static boolean flag(JsonObject user, String field) {
        return user != null && user.has(field) && !user.get(field).isJsonNull() && user.get(field).getAsBoolean();
    }

    /** The user's wellness profile: its title and that many survey items (none selected: selection is the app's). */
    public void setWellnessProfile(String userId, String title, int items) {
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        JsonArray list = new JsonArray();
        for (int n = 0; n < items; n++) {
            JsonObject item = new JsonObject();
            item.addProperty("selected", false);
            list.add(item);
        }
        data.add("items", list);
        wellness.put(userId, data);
    }

    public JsonObject user(String id) {
        return server.users.get(id);
    }

    /** Connects two users both ways. */
    public void connect(String a, String b) {
        connections.computeIfAbsent(a, k -> ConcurrentHashMap.newKeySet()).add(b);
        connections.computeIfAbsent(b, k -> ConcurrentHashMap.newKeySet()).add(a);
    }

    public boolean isConnected(String a, String b) {
        return connectionsOf(a).contains(b);
    }

    /** The reactions others sent to this user from suggestions: reacting user -> reaction type. */
    public Map<String, String> reactionsTo(String uid) {
        return Map.copyOf(reactions.getOrDefault(uid, Map.of()));
    }

    /** Who has viewed this user's profile. */
    public Set<String> viewersOf(String uid) {
        return Set.copyOf(viewers.getOrDefault(uid, Set.of()));
    }

    private Set<String> connectionsOf(String uid) {
        return connections.getOrDefault(uid, Set.of());
    }

    private static String roomId(String a, String b) {
        return a.compareTo(b) < 0 ? "room-" + a + "-" + b : "room-" + b + "-" + a;
    }

    /** The user as the viewer sees them: the connection status is the viewer's. */
    private JsonObject seenBy(String viewer, String id) {
        JsonObject u = server.users.get(id).deepCopy();
        u.addProperty("isInWatchlist", watchlist.contains(id));
        if (!id.equals(viewer)) {
            u.addProperty("connectionStatus", connectionsOf(viewer).contains(id) ? "APPROVED" : "NOT_CONNECTED");
        }
        return u;
    }

    /** UsersMetaData {totalCount, items}: the user's connections in name order, a page of them. */
    private void userConnections(HttpExchange ex, String uid) throws IOException {
        List<String> ids = query(ex, "userId");
        if (ids.isEmpty() || !server.users.containsKey(ids.get(0))) {
            server.send(ex, 404, StubServer.error("No such user"));
            return;
        }
        List<String> all = new ArrayList<>(new TreeSet<>(connectionsOf(ids.get(0))));
        all.remove(uid);
        int start = number(ex, "startIndex", 0);
        int count = number(ex, "count", 20);
        JsonArray items = new JsonArray();
        for (int i = Math.max(0, start); i < all.size() && i < start + count; i++) items.add(seenBy(uid, all.get(i)));
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", all.size());
        o.add("items", items);
        server.send(ex, 200, o);
    }

    private static String segment(String path, int index) {
        return URLDecoder.decode(path.split("/")[index], StandardCharsets.UTF_8);
    }

    private static int number(HttpExchange ex, String key, int otherwise) {
        List<String> values = query(ex, key);
        return values.isEmpty() ? otherwise : Integer.parseInt(values.get(0));
    }

    private static List<String> query(HttpExchange ex, String key) {
        Set<String> values = new LinkedHashSet<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return new ArrayList<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            if (URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(key)) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return new ArrayList<>(values);
    }

    private void updateMe(HttpExchange ex, String uid) throws IOException {
        JsonObject body = StubServer.readJson(ex);
        if (body.has("nickName")) {
            String nickName = StubServer.string(body, "nickName");
            if (nickName == null || nickName.isBlank()) {
                server.send(ex, 400, StubServer.error("Nickname can't be empty"));
                return;
            }
        }
        JsonObject user = server.users.get(uid);
        synchronized (user) {
            if (body.has("nickName")) {
                String nickName = StubServer.string(body, "nickName").trim();
                user.addProperty("nickName", nickName);
                user.addProperty("fullName", nickName);
            }
            for (String field : PLAIN_FIELDS) {
                if (!body.has(field)) continue;
                if (body.get(field).isJsonNull()) user.remove(field);
                else user.add(field, body.get(field).deepCopy());
            }
            if (body.has("helperIntroduction")) {
                JsonObject buddy = user.has("buddyProgram") && user.get("buddyProgram").isJsonObject()
                        ? user.getAsJsonObject("buddyProgram") : new JsonObject();
                buddy.add("helperIntroduction", body.get("helperIntroduction").deepCopy());
                user.add("buddyProgram", buddy);
            }
            if (body.has("aboutMeAnswers") && body.get("aboutMeAnswers").isJsonArray()) {
                user.add("aboutMeAnswers", mergeAnswers(user, body.getAsJsonArray("aboutMeAnswers")));
            }
            server.send(ex, 200, user);
        }
    }

    private static JsonArray mergeAnswers(JsonObject user, JsonArray updates) {
        JsonArray merged = new JsonArray();
        JsonArray old = user.has("aboutMeAnswers") && user.get("aboutMeAnswers").isJsonArray()
                ? user.getAsJsonArray("aboutMeAnswers") : new JsonArray();
        for (JsonElement e : old) {
            String id = StubServer.string(e.getAsJsonObject(), "questionId");
            if (!answered(updates, id)) merged.add(e);
        }
        for (JsonElement e : updates) {
            String answer = StubServer.string(e.getAsJsonObject(), "answer");
            if (answer != null && !answer.isBlank()) merged.add(e.deepCopy());
        }
        return merged;
    }

    private static boolean answered(JsonArray updates, String questionId) {
        for (JsonElement e : updates) {
            if (String.valueOf(questionId).equals(StubServer.string(e.getAsJsonObject(), "questionId"))) return true;
        }
        return false;
    }
}
