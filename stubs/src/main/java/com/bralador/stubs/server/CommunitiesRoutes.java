/*
 * Part of the stub backend (com.bralador.stubs.server), standing in for the REST backend's communities:
 * community categories, the communities in them, membership (join / leave) and each member's
 * participation info; and content posts with their comments and the comments' reactions. Written
 * from the app's Retrofit interfaces (CommunityCategoriesService, MyCommunitiesService, ChatService,
 * ContentPostsService, ContentFeedService) and their models; and each goal's content feed; data lives in memory.
 */
package com.bralador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommunitiesRoutes implements StubServer.Routes {
    private static final Pattern POST = Pattern.compile("/api/contentPost/([^/]+)");
    private static final Pattern COMMENT_REACTION = Pattern.compile("/api/contentPost/comment/([^/]+)/(reaction|reactions)");
    private static final String[] REACTION_TYPES = {"LIGHT_BULB", "HEART", "BEEN_THERE"};
    private static final Pattern ROOM_ACTION = Pattern.compile("/api/chatRoom/([^/]+)/(markParticipation|removeParticipation)");

    private final StubServer server;
    /** categoryId -> name, in the order they were added. */
    private final Map<String, String> categories = new LinkedHashMap<>();
    /** communityId -> community (with its "categoryId"), in the order they were added. */
    private final Map<String, JsonObject> communities = new LinkedHashMap<>();
    /** communityId -> (userId -> joined date), in join order. */
    private final Map<String, Map<String, String>> members = new LinkedHashMap<>();
    /** postId -> post (Post fields, with "commentIds" and "commentsTitle"), in the order added. */
    private final Map<String, JsonObject> posts = new LinkedHashMap<>();
    /** commentId -> comment (Comment fields but reactions, with "postId"). */
    private final Map<String, JsonObject> comments = new LinkedHashMap<>();
    /** commentId -> (userId -> reaction types), in reaction order. */
    private final Map<String, Map<String, java.util.Set<String>>> commentReactions = new LinkedHashMap<>();
    /** postId -> ids of the users who viewed it. */
    private final Map<String, java.util.Set<String>> postViews = new LinkedHashMap<>();
    /** goalId -> the goal's content feed (title, subtitle, contentItems). */
    private final Map<String, JsonObject> contentFeeds = new LinkedHashMap<>();
    /** "viewed" / "clicked" -> (contentId -> user ids). */
    private final Map<String, Map<String, java.util.Set<String>>> feedInteractions = new LinkedHashMap<>();
    private final AtomicLong clock = new AtomicLong(System.currentTimeMillis());

    CommunitiesRoutes(StubServer server) {
        this.server = server;
    }

    /** Adds a category of communities; the join screen lists categories in this order. */
    public synchronized void addCategory(String categoryId, String name) {
        categories.put(categoryId, name);
    }

    /** Adds a public community to a category (added first if unknown, named by its id). */
    public synchronized void addCommunity(String categoryId, String id, String title, String description) {
        categories.putIfAbsent(categoryId, categoryId);
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("title", title);
        c.addProperty("description", description);
        c.addProperty("image", (String) null);
        c.addProperty("isPublic", true);
        c.addProperty("lifeChallengeId", categoryId);
        c.addProperty("isSubGroup", false);
        c.addProperty("createdAt", now());
        c.addProperty("categoryId", categoryId);
        communities.put(id, c);
        members.put(id, new LinkedHashMap<>());
    }

    /** Whether the user is a member of the community. */
    public synchronized boolean isMember(String communityId, String userId) {
        Map<String, String> m = members.get(communityId);
        return m != null && m.containsKey(userId);
    }

    /** Makes the user a member, as joining from the app does. */
    public synchronized void join(String communityId, String userId) {
        Map<String, String> m = members.get(communityId);
        if (m == null) throw new IllegalArgumentException("No such community: " + communityId);
        m.putIfAbsent(userId, now());
    }

    /** The ids of the public communities, in the order they were added. */
    public synchronized List<String> communityIds() {
        return new ArrayList<>(communities.keySet());
    }

    /** Whether the id names a community here. */
    public synchronized boolean isCommunity(String id) {
        return communities.containsKey(id);
    }

    /** The community's member ids, in join order. */
    public synchronized List<String> memberIds(String communityId) {
        Map<String, String> m = members.get(communityId);
        return m == null ? new ArrayList<>() : new ArrayList<>(m.keySet());
    }

    /** The community as the app reads it (Community), with its current member count. */
    public synchronized JsonObject community(String id) {
        JsonObject c = communities.get(id).deepCopy();
        c.remove("categoryId");
        c.addProperty("membersCount", members.get(id).size());
        return c;
    }

    /** Adds a content post whose body is one text component. */
    public synchronized void addContentPost(String id, String title, String text) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("title", title);
        p.addProperty("previewText", text);
        p.addProperty("previewImageUrl", "");
        p.addProperty("titleCaption", (String) null);
        JsonArray body = new JsonArray();
        JsonObject component = new JsonObject();
        component.addProperty("type", "TEXT");
        component.addProperty("value", text);
        body.add(component);
        p.add("bodyComponents", body);
        p.add("contributors", new JsonArray());
        p.addProperty("commentsTitle", "Comments");
        p.add("commentIds", new JsonArray());
        posts.put(id, p);
        postViews.put(id, new java.util.LinkedHashSet<>());
    }

    /** Adds a comment to a post, written by a user (a server user's id, or a name for an outside author). */
    public synchronized void addComment(String postId, String commentId, String author, String title, String body) {
        JsonObject c = new JsonObject();
        c.addProperty("id", commentId);
        c.addProperty("body", body);
        c.addProperty("title", title);
        c.addProperty("isRootComment", true);
        c.addProperty("replyTo", "");
        JsonObject user = new JsonObject();
        user.addProperty("id", author);
        JsonObject known = server.users.get(author);
        user.addProperty("nickName", known != null ? StubServer.string(known, "nickName") : author);
        c.add("user", user);
        c.addProperty("postId", postId);
        comments.put(commentId, c);
        commentReactions.put(commentId, new LinkedHashMap<>());
        posts.get(postId).getAsJsonArray("commentIds").add(commentId);
    }

    /** A user's reaction on a comment, as the reaction endpoint records it. */
    public synchronized void addCommentReaction(String commentId, String userId, String type) {
        commentReactions.get(commentId).computeIfAbsent(userId, k -> new java.util.LinkedHashSet<>()).add(type);
    }

    /** Each reacting user's reaction types on the comment. */
    public synchronized Map<String, java.util.Set<String>> reactions(String commentId) {
        return new LinkedHashMap<>(commentReactions.get(commentId));
    }

    /** Adds an item to a goal's content feed (made with this title); a null deep link closes the feed when tapped. */
    public synchronized void addContentFeedItem(String goalId, String feedTitle, String itemId, String itemTitle, String actionTitle, String deepLink) {
        JsonObject feed = contentFeeds.computeIfAbsent(goalId, id -> {
            JsonObject f = new JsonObject();
            f.addProperty("title", feedTitle);
            f.addProperty("subtitle", "");
            f.add("contentItems", new JsonArray());
            return f;
        });
        JsonObject action = new JsonObject();
        action.addProperty("title", actionTitle);
        action.addProperty("deeplink", deepLink);
        JsonObject item = new JsonObject();
        item.addProperty("id", itemId);
        item.addProperty("title", itemTitle);
        item.addProperty("subtitle", "");
        item.addProperty("bodyText", "");
        item.addProperty("headerImage", (String) null);
        item.add("media", com.google.gson.JsonNull.INSTANCE);
        item.addProperty("isNew", true);
        item.add("action", action);
        feed.getAsJsonArray("contentItems").add(item);
    }

    /** The users who viewed ("viewed") or clicked ("clicked") a content feed item. */
    public synchronized java.util.Set<String> feedInteractions(String kind, String itemId) {
        return new java.util.LinkedHashSet<>(feedInteractions.getOrDefault(kind, Map.of()).getOrDefault(itemId, java.util.Set.of()));
    }

    /** How many users viewed the post. */
    public synchronized int viewCount(String postId) {
        return postViews.get(postId).size();
    }

    @Override
    public synchronized boolean handle(HttpExchange ex, String method, String path, String uid) throws IOException {
        if (method.equals("GET") && path.equals("/api/chatRoom/feed")) {
            server.send(ex, 200, feed(null));
            return true;
        }
        if (method.equals("GET") && path.equals("/api/chatRoom/promotedGroupChats")) {
            // Home's recommendations: the communities the user hasn't joined, by category.
            server.send(ex, 200, feed(uid));
            return true;
        }
        if (method.equals("GET") && path.equals("/api/chatRoom/me/group/v2")) {
            server.send(ex, 200, myGroups(ex, uid));
            return true;
        }
        if (method.equals("GET") && path.equals("/api/chatRoom/participationInfo")) {
            List<String> ids = queryAll(ex, "roomIds[]");
            // Rooms that are not communities belong to another part's routes.
            if (ids.isEmpty() || !ids.stream().allMatch(communities::containsKey)) return false;
            JsonArray out = new JsonArray();
            for (String id : ids) out.add(participationInfo(id, uid));
            server.send(ex, 200, out);
            return true;
        }
        if (path.startsWith("/api/contentPost")) return contentPost(ex, method, path, uid);
        if (path.startsWith("/api/contentFeed")) return contentFeed(ex, method, path, uid);
        Matcher m = ROOM_ACTION.matcher(path);
        if (method.equals("POST") && m.matches() && communities.containsKey(m.group(1))) {
            Map<String, String> roomMembers = members.get(m.group(1));
            if (m.group(2).equals("markParticipation")) {
                roomMembers.putIfAbsent(uid, now());
                server.send(ex, 200, new JsonObject());
            } else {
                JsonObject o = new JsonObject();
                o.addProperty("removed", roomMembers.remove(uid) != null);
                server.send(ex, 200, o);
            }
            return true;
        }
        return false;
    }

    private boolean contentPost(HttpExchange ex, String method, String path, String uid) throws IOException {
        Matcher reaction = COMMENT_REACTION.matcher(path);
        Matcher post = POST.matcher(path);
        if (method.equals("GET") && path.equals("/api/contentPost")) {
            JsonArray lean = new JsonArray();
            for (JsonObject p : posts.values()) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "previewText", "previewImageUrl", "title"}) item.add(key, p.get(key));
                lean.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("posts", lean);
            server.send(ex, 200, o);
        } else if (method.equals("POST") && path.equals("/api/contentPost/markViewed")) {
            String id = StubServer.string(StubServer.readJson(ex), "id");
            if (!posts.containsKey(id)) {
                server.send(ex, 404, StubServer.error("No such post: " + id));
            } else {
                postViews.get(id).add(uid);
                server.send(ex, 200, new JsonObject());
            }
        } else if (reaction.matches() && comments.containsKey(reaction.group(1))) {
            Map<String, java.util.Set<String>> byUser = commentReactions.get(reaction.group(1));
            if (method.equals("GET") && reaction.group(2).equals("reactions")) {
                server.send(ex, 200, reactionUsers(byUser, intQuery(ex, "startIndex", 0), intQuery(ex, "count", byUser.size())));
            } else if ((method.equals("POST") || method.equals("DELETE")) && reaction.group(2).equals("reaction")) {
                String type = StubServer.string(StubServer.readJson(ex), "type");
                if (!java.util.Arrays.asList(REACTION_TYPES).contains(type)) {
                    server.send(ex, 400, StubServer.error("Unknown reaction type: " + type));
                    return true;
                }
                java.util.Set<String> mine = byUser.computeIfAbsent(uid, k -> new java.util.LinkedHashSet<>());
                if (method.equals("POST")) mine.add(type); else mine.remove(type);
                if (mine.isEmpty()) byUser.remove(uid);
                server.send(ex, 200, new JsonObject());
            } else {
                return false;
            }
        } else if (method.equals("GET") && post.matches()) {
            JsonObject p = posts.get(post.group(1));
            if (p == null) {
                server.send(ex, 404, StubServer.error("No such post: " + post.group(1)));
                return true;
            }
            server.send(ex, 200, fullPost(p, uid));
        } else {
            return false;
        }
        return true;
    }

    private boolean contentFeed(HttpExchange ex, String method, String path, String uid) throws IOException {
        if (method.equals("GET") && path.equals("/api/contentFeed")) {
            List<String> goal = queryAll(ex, "goalId");
            JsonObject feed = goal.isEmpty() ? null : contentFeeds.get(goal.get(0));
            if (feed == null) {
                server.send(ex, 404, StubServer.error("No content feed for this goal"));
                return true;
            }
            JsonObject out = feed.deepCopy();
            // An item is new to the user until they have viewed it.
            for (JsonElement item : out.getAsJsonArray("contentItems")) {
                String id = StubServer.string(item.getAsJsonObject(), "id");
                item.getAsJsonObject().addProperty("isNew", !feedInteractions("viewed", id).contains(uid));
            }
            server.send(ex, 200, out);
            return true;
        }
        if (method.equals("POST") && (path.equals("/api/contentFeed/markViewed") || path.equals("/api/contentFeed/markClicked"))) {
            String id = StubServer.string(StubServer.readJson(ex), "id");
            boolean known = contentFeeds.values().stream().anyMatch(f -> {
                for (JsonElement item : f.getAsJsonArray("contentItems")) {
                    if (id != null && id.equals(StubServer.string(item.getAsJsonObject(), "id"))) return true;
                }
                return false;
            });
            if (!known) {
                server.send(ex, 404, StubServer.error("No such content item: " + id));
                return true;
            }
            String kind = path.endsWith("markViewed") ? "viewed" : "clicked";
            feedInteractions.computeIfAbsent(kind, k -> new LinkedHashMap<>())
                    .computeIfAbsent(id, k -> new java.util.LinkedHashSet<>()).add(uid);
            server.send(ex, 200, new JsonObject());
            return true;
        }
        return false;
    }

    /** ContentPostFullResponse: the post with its view count, and its comments with counts and my reactions. */
    private JsonObject fullPost(JsonObject p, String uid) {
        JsonObject post = p.deepCopy();
        post.remove("commentIds");
        post.remove("commentsTitle");
        post.addProperty("viewCount", postViews.get(StubServer.string(p, "id")).size());
        JsonArray list = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("commentIds")) {
            JsonObject c = comments.get(id.getAsString()).deepCopy();
            c.remove("postId");
            Map<String, java.util.Set<String>> byUser = commentReactions.get(id.getAsString());
            JsonObject counts = new JsonObject();
            for (String type : REACTION_TYPES) {
                counts.addProperty(type, byUser.values().stream().filter(set -> set.contains(type)).count());
            }
            c.add("reactionCountByType", counts);
            JsonArray mine = new JsonArray();
            byUser.getOrDefault(uid, java.util.Set.of()).forEach(mine::add);
            c.add("myReactions", mine);
            list.add(c);
        }
        JsonObject info = new JsonObject();
        info.add("comments", list);
        info.add("title", p.get("commentsTitle"));
        info.addProperty("addIndexes", false);
        info.addProperty("supportReactions", true);
        info.addProperty("showAuthor", true);
        JsonObject o = new JsonObject();
        o.add("post", post);
        o.add("commentsInfo", info);
        return o;
    }

    /** ReactionsUsersMetaData: one page of the users who reacted, with their reactions. */
    private JsonObject reactionUsers(Map<String, java.util.Set<String>> byUser, int start, int count) {
        List<String> ids = new ArrayList<>(byUser.keySet());
        JsonArray items = new JsonArray();
        for (int i = Math.max(start, 0); i < ids.size() && i < start + count; i++) {
            JsonObject item = new JsonObject();
            JsonObject user = server.users.get(ids.get(i));
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", ids.get(i));
            }
            item.add("user", user);
            JsonArray reactions = new JsonArray();
            byUser.get(ids.get(i)).forEach(reactions::add);
            item.add("reactions", reactions);
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", ids.size());
        o.add("items", items);
        return o;
    }

    /** The categories with their communities; with a user, only those the user hasn't joined (and no empty category). */
    private JsonArray feed(String notJoinedBy) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> category : categories.entrySet()) {
            JsonArray items = new JsonArray();
            for (JsonObject c : communities.values()) {
                if (!category.getKey().equals(StubServer.string(c, "categoryId"))) continue;
                if (notJoinedBy != null && members.get(StubServer.string(c, "id")).containsKey(notJoinedBy)) continue;
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "lifeChallengeId", "title", "description", "image"}) {
                    item.add(key, c.get(key));
                }
                item.addProperty("membersCount", members.get(StubServer.string(c, "id")).size());
                items.add(item);
            }
            if (notJoinedBy != null && items.isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("categoryId", category.getKey());
            o.addProperty("categoryName", category.getValue());
            o.add("items", items);
            out.add(o);
        }
        return out;
    }

    /** The user's communities, in the order joined, one page from startIndex. */
    private JsonObject myGroups(HttpExchange ex, String uid) {
        List<String> mine = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> e : members.entrySet()) {
            if (e.getValue().containsKey(uid)) mine.add(e.getKey());
        }
        int start = intQuery(ex, "startIndex", 0);
        int count = intQuery(ex, "count", mine.size());
        JsonArray rooms = new JsonArray();
        for (int i = Math.max(start, 0); i < mine.size() && i < start + count; i++) rooms.add(community(mine.get(i)));
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", mine.size());
        o.add("rooms", rooms);
        return o;
    }

    private JsonObject participationInfo(String roomId, String uid) {
        String joined = members.get(roomId).get(uid);
        JsonObject o = new JsonObject();
        o.addProperty("id", roomId);
        o.addProperty("isParticipant", joined != null);
        o.addProperty("joinedDate", joined);
        o.addProperty("canWriteAsGuest", false);
        o.addProperty("isNewRoom", false);
        o.addProperty("unreadCount", 0);
        o.add("lastMessage", com.google.gson.JsonNull.INSTANCE);
        return o;
    }

    /** Server dates in the app's Gson format; each call a millisecond later, so dates order as made. */
    String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(clock.incrementAndGet()));
    }

    static List<String> queryAll(HttpExchange ex, String name) {
        List<String> out = new ArrayList<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return out;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            if (URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                out.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    static int intQuery(HttpExchange ex, String name, int fallback) {
        List<String> v = queryAll(ex, name);
        return v.isEmpty() ? fallback : Integer.parseInt(v.get(0));
    }

}
