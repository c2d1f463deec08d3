/*
 * Stand-in for the app's REST backend, part of StubServer: life challenges, their goals, and the goals
 * each user has chosen (LifeChallengeService), on in-memory data. Rules: a user chooses only known goals,
 * a goal once; a chosen goal is changed or removed only by its owner (an explicit null completionState
 * removes it, as the app's delete sends); the check-up's options are offered for one's own goals, and
 * its answers and views are recorded. The main screen's popup offers the check-up of the user's first
 * goal not yet achieved whose check-up was not viewed.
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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GoalsRoutes implements StubServer.Routes {
    private static final Pattern LIFE_CHALLENGE_GOALS = Pattern.compile("/api/life-challenge/goals/([^/]+)");
    private static final Pattern USER_GOAL = Pattern.compile("/api/userGoals/([^/]+)");
    /** The check-up's questions (GoalCheckupQuestionerIds) in the order offered. */
    private static final String[] CHECKUP_OPTIONS = {"CHAT_WITH_USER_WITH_GOALS", "POSTS", "EXPLORE_COMMUNITIES", "COACH", "ACHIEVED"};
    private static final String[] COMPLETION_STATES = {"NONE", "NOT_THERE", "ON_MY_WAY", "ACHIEVED"};

    private final StubServer server;
    private final Map<String, JsonObject> lifeChallenges = new LinkedHashMap<>();
    /** lifeChallengeId -> its goals (Goal) */
    private final Map<String, List<JsonObject>> goals = new LinkedHashMap<>();
    /** userId -> the goals chosen (SelectedGoal), in the order chosen */
    private final Map<String, List<JsonObject>> userGoals = new LinkedHashMap<>();
    private final List<JsonObject> checkupAnswers = new CopyOnWriteArrayList<>();
    /** userId -> the goal ids whose check-up the user has viewed */
    private final Map<String, Set<String>> checkupsViewed = new LinkedHashMap<>();

    GoalsRoutes(StubServer server) {
        this.server = server;
    }

    /** A life challenge (its id is the lifeChallengeId of its communities) with goals given as id, title pairs. */
    public synchronized void addLifeChallenge(String id, String title, String... goalIdsAndTitles) {
        JsonObject lc = new JsonObject();
        lc.addProperty("id", id);
        lc.addProperty("title", title);
        lc.addProperty("categoryId", id);
        lc.addProperty("roomId", "");
        lc.addProperty("journeysCount", 0);
        lifeChallenges.put(id, lc);
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i + 1 < goalIdsAndTitles.length; i += 2) {
            JsonObject g = new JsonObject();
            g.addProperty("id", goalIdsAndTitles[i]);
            g.addProperty("title", goalIdsAndTitles[i + 1]);
            g.addProperty("achievedCount", 0);
            g.add("userImages", new JsonArray());
            list.add(g);
        }
        goals.put(id, list);
    }

    /** The user has chosen this goal, now in this completion state (e.g. "NONE", "ACHIEVED"); returns the user goal's id. */
    public synchronized String chooseGoal(String userId, String goalId, String completionState) {
        JsonObject chosen = newUserGoal(goalId);
        if (chosen == null) throw new IllegalArgumentException("No such goal: " + goalId);
        chosen.addProperty("completionState", completionState);
        userGoals.computeIfAbsent(userId, k -> new ArrayList<>()).add(chosen);
        return StubServer.string(chosen, "id");
    }

    /** The goals the user has chosen (SelectedGoal), as the app reads them. */
    public synchronized List<JsonObject> userGoals(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : userGoals.getOrDefault(userId, List.of())) out.add(g.deepCopy());
        return out;
    }

    /** The check-up answers posted ({userId, goalId, selectedQuestionerIds, selectedSubQuestionIds}). */
    public List<JsonObject> checkupAnswers() {
        return new ArrayList<>(checkupAnswers);
    }

    @Override
    public synchronized boolean handle(HttpExchange ex, String method, String path, String uid) throws IOException {
        Matcher m;
        if (method.equals("GET") && path.equals("/api/life-challenge")) {
            JsonArray out = new JsonArray();
            for (String id : queryValues(ex, "ids[]")) {
                if (lifeChallenges.containsKey(id)) out.add(lifeChallenges.get(id));
            }
            server.send(ex, 200, out);
        } else if (method.equals("GET") && path.equals("/api/life-challenge/summaries")) {
            JsonArray out = new JsonArray();
            lifeChallenges.values().forEach(out::add);
            server.send(ex, 200, out);
        } else if (method.equals("GET") && (m = LIFE_CHALLENGE_GOALS.matcher(path)).matches()) {
            List<JsonObject> list = goals.get(m.group(1));
            if (list == null) {
                server.send(ex, 404, StubServer.error("No such life challenge"));
                return true;
            }
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            JsonObject o = new JsonObject();
            o.add("goals", out);
            o.addProperty("lifeChallengeId", m.group(1));
            server.send(ex, 200, o);
        } else if (method.equals("GET") && path.equals("/api/userGoals")) {
            List<String> ids = queryValues(ex, "userId");
            server.send(ex, 200, goalsBody(userGoals(ids.isEmpty() ? uid : ids.get(0))));
        } else if (method.equals("POST") && path.equals("/api/userGoals")) {
            choose(ex, uid);
        } else if (method.equals("GET") && path.equals("/api/userGoals/checkupTracker/displayOptions")) {
            List<String> ids = queryValues(ex, "userGoalId");
            JsonObject userGoal = ids.isEmpty() ? null : find(uid, ids.get(0));
            if (userGoal == null) {
                server.send(ex, 404, StubServer.error("No such goal"));
                return true;
            }
            server.send(ex, 200, displayOptions(userGoal));
        } else if (method.equals("GET") && path.equals("/api/clientPopup")) {
            // Other popups are other parts' data.
            JsonObject due = null;
            for (JsonObject g : userGoals.getOrDefault(uid, List.of())) {
                if (due == null && !"ACHIEVED".equals(StubServer.string(g, "completionState"))
                        && !checkupsViewed.getOrDefault(uid, Set.of()).contains(StubServer.string(g, "goalId"))) due = g;
            }
            if (due == null) return false;
            JsonObject popup = new JsonObject();
            popup.addProperty("type", "GOAL_CHECKUP");
            popup.add("goalCheckupTracker", displayOptions(due));
            popup.addProperty("analyticsContext", "checkup_tracker");
            server.send(ex, 200, popup);
        } else if (method.equals("POST") && path.equals("/api/userGoals/checkupTracker/markViewed")) {
            String goalId = StubServer.string(StubServer.readJson(ex), "goalId");
            if (findByGoalId(uid, goalId) == null) {
                server.send(ex, 404, StubServer.error("No such goal"));
                return true;
            }
            checkupsViewed.computeIfAbsent(uid, k -> new HashSet<>()).add(goalId);
            server.send(ex, 200, new JsonObject());
        } else if (method.equals("POST") && path.equals("/api/userGoals/checkupTracker/questionerAnswers")) {
            JsonObject body = StubServer.readJson(ex);
            if (find(uid, StubServer.string(body, "goalId")) == null && findByGoalId(uid, StubServer.string(body, "goalId")) == null) {
                server.send(ex, 404, StubServer.error("No such goal"));
                return true;
            }
            body.addProperty("userId", uid);
            checkupAnswers.add(body);
            server.send(ex, 200, new JsonObject());
        } else if (method.equals("PUT") && (m = USER_GOAL.matcher(path)).matches()) {
            update(ex, uid, m.group(1));
        } else {
            return false;
        }
        return true;
    }

    /** UserSelectedGoalsRequest {goalIds} -> {goals: the newly chosen}; a goal already chosen is kept once. */
    private void choose(HttpExchange ex, String uid) throws IOException {
        JsonObject body = StubServer.readJson(ex);
        JsonArray ids = body.has("goalIds") && body.get("goalIds").isJsonArray() ? body.getAsJsonArray("goalIds") : new JsonArray();
        List<JsonObject> added = new ArrayList<>();
        List<JsonObject> mine = userGoals.computeIfAbsent(uid, k -> new ArrayList<>());
        for (JsonElement e : ids) {
            String goalId = e.getAsString();
            JsonObject chosen = newUserGoal(goalId);
            if (chosen == null) {
                server.send(ex, 400, StubServer.error("No such goal: " + goalId));
                return;
            }
            if (findByGoalId(uid, goalId) == null) added.add(chosen);
        }
        mine.addAll(added);
        server.send(ex, 200, goalsBody(added));
    }

    /** A new SelectedGoal of this goal (completion state NONE), or null for an unknown goal. */
    private JsonObject newUserGoal(String goalId) {
        for (Map.Entry<String, List<JsonObject>> lc : goals.entrySet()) {
            for (JsonObject g : lc.getValue()) {
                if (!goalId.equals(StubServer.string(g, "id"))) continue;
                JsonObject chosen = new JsonObject();
                chosen.addProperty("id", "ug-" + UUID.randomUUID());
                chosen.addProperty("goalId", goalId);
                chosen.addProperty("goalTitle", StubServer.string(g, "title"));
                chosen.addProperty("lifeChallengeId", lc.getKey());
                chosen.addProperty("completionState", "NONE");
                chosen.add("achievedText", null);
                return chosen;
            }
        }
        return null;
    }

    /** UserGoalCheckupAchievedRequest {completionState, achievedText}: a null completionState removes the goal. */
    private void update(HttpExchange ex, String uid, String userGoalId) throws IOException {
        JsonObject body = StubServer.readJson(ex);
        JsonObject goal = find(uid, userGoalId);
        if (goal == null) {
            server.send(ex, 404, StubServer.error("No such goal"));
            return;
        }
        String state = StubServer.string(body, "completionState");
        if (state == null) {
            userGoals.get(uid).remove(goal);
            server.send(ex, 200, goal);
            return;
        }
        if (!List.of(COMPLETION_STATES).contains(state)) {
            server.send(ex, 400, StubServer.error("Unknown completionState: " + state));
            return;
        }
        goal.addProperty("completionState", state);
        if (body.has("achievedText")) goal.add("achievedText", body.get("achievedText"));
        server.send(ex, 200, goal);
    }

    /** DisplayOptions of one's goal: the check-up's questions, the goal's subtitle, the goal and its user goal. */
    private JsonObject displayOptions(JsonObject userGoal) {
        JsonArray options = new JsonArray();
        for (String id : CHECKUP_OPTIONS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("text", id.charAt(0) + id.substring(1).toLowerCase().replace('_', ' '));
            o.addProperty("color", id.equals("ACHIEVED") ? "#2E7D32" : "#5E35B1");
            options.add(o);
        }
        JsonObject goal = null;
        for (JsonObject g : goals.getOrDefault(StubServer.string(userGoal, "lifeChallengeId"), List.of())) {
            if (StubServer.string(g, "id").equals(StubServer.string(userGoal, "goalId"))) goal = g;
        }
        JsonObject o = new JsonObject();
        o.add("questionerOptions", options);
        o.addProperty("subtitle", StubServer.string(userGoal, "goalTitle"));
        o.add("userGoal", userGoal);
        o.add("goal", goal);
        o.add("subOptionsByOptionId", new JsonObject());
        return o;
    }

    private JsonObject find(String uid, String userGoalId) {
        for (JsonObject g : userGoals.getOrDefault(uid, List.of())) {
            if (StubServer.string(g, "id").equals(userGoalId)) return g;
        }
        return null;
    }

    private JsonObject findByGoalId(String uid, String goalId) {
        for (JsonObject g : userGoals.getOrDefault(uid, List.of())) {
            if (StubServer.string(g, "goalId").equals(goalId)) return g;
        }
        return null;
    }

    private static JsonObject goalsBody(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        JsonObject o = new JsonObject();
        o.add("goals", out);
        return o;
    }

    private static List<String> queryValues(HttpExchange ex, String name) {
        List<String> out = new ArrayList<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query == null) return out;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) out.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }
}
