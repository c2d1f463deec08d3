/*
 * Stand-in for the app's REST backend, part of StubServer: life challenges, their goals, and the goals
 * each user has chosen (LifeChallengeService), on in-memory data. Rules: a user chooses only known goals,
 * a goal once; a chosen goal is changed or removed only by its owner (an explicit null completionState
 * removes it, as the app's delete sends); the check-up's options are offered for one's own goals, and
 * its answers and views are recorded. The main screen's popup offers the check-up of the user's first
 * goal not yet achieved whose check-up was not viewed.
 * Journeys (UserJourneyService): each user has at most one journey per life challenge, made of that
 * challenge's steps; only its owner changes a step's status (NONE, BEEN_THERE, FOLLOWING). An offered
 * journey update is the launch popup (UPDATE_JOURNEY) until the user updates a journey.
 * Loyalty (SelfGrowthService): the programme's milestones, each done from the user's own data (a goal
 * chosen, a journey step marked); a user becomes a helper trainee only once every milestone is done.
 * A trainee's certification (the helper programme) is its steps, each done from the same data; the next step
 * not done is the action. A trainee whose every step is done is a helper, offered the became-helper launch
 * popup (HELPER_ENROLL_ACKNOWLEDGE) until it is acknowledged; only a trainee acknowledges the trainee status.
 * The user's app is asked for a rating (REQUEST_RATE_APP) when a trainee becomes a helper and when the
 * onboarding's journey is saved.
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
    private static final Pattern USER_JOURNEY = Pattern.compile("/api/userJourney/v2/([^/]+)");
    private static final String[] STEP_STATES = {"NONE", "BEEN_THERE", "FOLLOWING"};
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

    /** userId -> the user's journeys (JourneyStepsResponse) */
    private final Map<String, List<JsonObject>> journeys = new LinkedHashMap<>();
    /** userId -> the journey-update dialog offered (GenericDialogResponse) */
    private final Map<String, JsonObject> journeyUpdateOffers = new LinkedHashMap<>();

    /** The loyalty programme's milestones: title -> what completes it ("CHOOSE_GOAL" or "MARK_JOURNEY") */
    private final Map<String, String> milestones = new LinkedHashMap<>();
    /** userId -> the user's helper status (UserRole), NONE when absent */
    private final Map<String, String> helperStatus = new LinkedHashMap<>();
    /** The certification's steps: title -> {what completes it, the deep link where it is done} */
    private final Map<String, String[]> certificationSteps = new LinkedHashMap<>();
    private final Set<String> traineeAcknowledged = new HashSet<>();
    private final Set<String> helperAcknowledged = new HashSet<>();
    /** The helper training's page, given to trainees (BasicLoyaltyInfo.trainingUrl). */
    private String trainingUrl;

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

    /** The life challenge's journey steps, given as id, title pairs. */
    public synchronized void setSteps(String lifeChallengeId, String... stepIdsAndTitles) {
        JsonArray steps = new JsonArray();
        for (int i = 0; i + 1 < stepIdsAndTitles.length; i += 2) {
            JsonObject step = new JsonObject();
            step.addProperty("id", stepIdsAndTitles[i]);
            step.addProperty("title", stepIdsAndTitles[i + 1]);
            step.addProperty("beenThereCount", 0);
            step.addProperty("followingCount", 0);
            steps.add(step);
        }
        lifeChallenges.get(lifeChallengeId).add("steps", steps);
    }

    /** The user's journey in the life challenge (every step NONE), as POST /api/userJourney/v2 makes it; returns its id. */
    public synchronized String startJourney(String userId, String lifeChallengeId) {
        JsonObject journey = newJourney(userId, lifeChallengeId);
        journeys.computeIfAbsent(userId, k -> new ArrayList<>()).add(journey);
        return StubServer.string(journey, "id");
    }

    /** Offers the user the journey update (the launch popup) with this title, text and button. */
    public synchronized void offerJourneyUpdate(String userId, String title, String body, String buttonTitle) {
        JsonObject action = new JsonObject();
        action.addProperty("title", buttonTitle);
        JsonObject dialog = new JsonObject();
        dialog.addProperty("id", "update-journey-" + userId);
        dialog.addProperty("title", title);
        dialog.addProperty("body", body);
        dialog.add("action", action);
        dialog.addProperty("context", "update_journey");
        journeyUpdateOffers.put(userId, dialog);
    }

    /** A milestone of the loyalty programme, completed by "CHOOSE_GOAL" (a goal chosen) or "MARK_JOURNEY" (a step marked). */
    public synchronized void addMilestone(String title, String completedBy) {
        milestones.put(title, completedBy);
    }

    /** A step of the helper certification, completed as a milestone is, done at the deep link's screen. */
    public synchronized void addCertificationStep(String title, String completedBy, String deepLink) {
        certificationSteps.put(title, new String[] {completedBy, deepLink});
    }

    public synchronized void setTrainingUrl(String url) {
        trainingUrl = url;
    }

    public synchronized void setHelperStatus(String userId, String status) {
        helperStatus.put(userId, status);
    }

    /** The user's helper status (UserRole name): a trainee whose certification steps are all done is a helper. */
    public synchronized String helperStatus(String userId) {
        String status = helperStatus.getOrDefault(userId, "NONE");
        if (!status.equals("TRAINEE") || certificationSteps.isEmpty()) return status;
        for (String[] step : certificationSteps.values()) {
            if (!done(userId, step[0])) return status;
        }
        return "HELPER";
    }

    public synchronized boolean traineeAcknowledged(String userId) {
        return traineeAcknowledged.contains(userId);
    }

    public synchronized boolean helperAcknowledged(String userId) {
        return helperAcknowledged.contains(userId);
    }

    /** The user's journeys (JourneyStepsResponse), as the app reads them. */
    public synchronized List<JsonObject> journeys(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : journeys.getOrDefault(userId, List.of())) out.add(j.deepCopy());
        return out;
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
        String wasStatus = helperStatus(uid);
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
            JsonObject popup = new JsonObject();
            if (due == null && helperStatus(uid).equals("HELPER") && !helperAcknowledged.contains(uid)) {
                JsonObject action = new JsonObject();
                action.addProperty("title", "See my profile");
                action.addProperty("deeplink", server.baseUrl() + "/link?redirectType=MY_PROFILE");
                JsonObject ack = new JsonObject();
                ack.addProperty("title", "You are a helper");
                ack.addProperty("body", "Every certification step is done");
                ack.add("action", action);
                popup.addProperty("type", "HELPER_ENROLL_ACKNOWLEDGE");
                popup.add("helperEnrollAcknowledge", ack);
                server.send(ex, 200, popup);
                return true;
            }
            if (due == null && journeyUpdateOffers.containsKey(uid) && !journeys.getOrDefault(uid, List.of()).isEmpty()) {
                popup.addProperty("type", "UPDATE_JOURNEY");
                popup.add("updateJourney", journeyUpdateOffers.get(uid));
                popup.addProperty("analyticsContext", "update_journey");
                server.send(ex, 200, popup);
                return true;
            }
            if (due == null) return false;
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
        } else if (method.equals("GET") && path.equals("/api/user/loyalty")) {
            server.send(ex, 200, loyalty(uid));
        } else if (method.equals("POST") && path.equals("/api/buddyProgram/enrollHelperTrainee")) {
            JsonObject progress = loyalty(uid).getAsJsonObject("progress");
            if (progress.get("completed").getAsInt() < progress.get("total").getAsInt()) {
                server.send(ex, 400, StubServer.error("Every milestone must be done first"));
                return true;
            }
            helperStatus.put(uid, "TRAINEE");
            JsonObject user = server.users.get(uid).deepCopy();
            JsonObject loyalty = new JsonObject();
            loyalty.add("progress", progress);
            loyalty.addProperty("status", helperStatus(uid));
            loyalty.addProperty("trainingUrl", trainingUrl);
            loyalty.add("video", null);
            user.add("loyalty", loyalty);
            server.send(ex, 200, user);
        } else if (method.equals("GET") && path.equals("/api/user/loyalty/certification")) {
            if (!List.of("TRAINEE", "HELPER").contains(helperStatus(uid))) {
                server.send(ex, 403, StubServer.error("Only helper trainees are certified"));
                return true;
            }
            server.send(ex, 200, certification(uid));
        } else if (method.equals("POST") && path.equals("/api/buddyProgram/acknowledgeHelperTraineeStatus")) {
            if (!helperStatus(uid).equals("TRAINEE")) {
                server.send(ex, 400, StubServer.error("Not a helper trainee"));
                return true;
            }
            traineeAcknowledged.add(uid);
            server.send(ex, 200, new JsonObject());
        } else if (method.equals("POST") && path.equals("/api/buddyProgram/acknowledgeHelperStatus")) {
            if (!helperStatus(uid).equals("HELPER")) {
                server.send(ex, 400, StubServer.error("Not a helper"));
                return true;
            }
            helperAcknowledged.add(uid);
            server.send(ex, 200, new JsonObject());
        } else if (method.equals("GET") && path.equals("/api/userJourney/me")) {
            server.send(ex, 200, array(journeys.getOrDefault(uid, List.of())));
        } else if (method.equals("GET") && path.equals("/api/userJourney")) {
            List<JsonObject> out = new ArrayList<>();
            for (String id : queryValues(ex, "userIds[]")) out.addAll(journeys.getOrDefault(id, List.of()));
            server.send(ex, 200, array(out));
        } else if (method.equals("POST") && path.equals("/api/userJourney/v2")) {
            JsonObject body = StubServer.readJson(ex);
            String lifeChallengeId = StubServer.string(body, "lifeChallengeId");
            if (!lifeChallenges.containsKey(lifeChallengeId)) {
                server.send(ex, 400, StubServer.error("No such life challenge"));
                return true;
            }
            boolean onboarding = server.inOnboarding(uid);
            JsonObject journey = null;
            for (JsonObject j : journeys.getOrDefault(uid, List.of())) {
                if (lifeChallengeId.equals(StubServer.string(j, "lifeChallengeId"))) journey = j;
            }
            if (journey == null) {
                journey = newJourney(uid, lifeChallengeId);
                journeys.computeIfAbsent(uid, k -> new ArrayList<>()).add(journey);
            }
            // JourneyStepsRequest: joinCorrespondingRoom with joinRoomId makes the user a member of that room.
            String joinRoomId = StubServer.string(body, "joinRoomId");
            if (body.has("joinCorrespondingRoom") && body.get("joinCorrespondingRoom").getAsBoolean()
                    && joinRoomId != null && server.communities().isCommunity(joinRoomId)) {
                server.communities().join(joinRoomId, uid);
            }
            updateSteps(ex, uid, journey, body, false);
            if (onboarding && ex.getResponseCode() == 200) server.realtimeRoutes().requestRateApp(uid, "ONBOARDING");
        } else if (method.equals("PUT") && (m = USER_JOURNEY.matcher(path)).matches()) {
            JsonObject journey = null;
            for (JsonObject j : journeys.getOrDefault(uid, List.of())) {
                if (m.group(1).equals(StubServer.string(j, "id"))) journey = j;
            }
            if (journey == null) {
                server.send(ex, 404, StubServer.error("No such journey"));
                return true;
            }
            updateSteps(ex, uid, journey, StubServer.readJson(ex), true);
        } else if (method.equals("PUT") && (m = USER_GOAL.matcher(path)).matches()) {
            update(ex, uid, m.group(1));
        } else {
            return false;
        }
        if (wasStatus.equals("TRAINEE") && helperStatus(uid).equals("HELPER")) server.realtimeRoutes().requestRateApp(uid, "BECOME_A_HELPER");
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

    /** A journey of the user in the life challenge: its steps, each NONE. */
    private JsonObject newJourney(String userId, String lifeChallengeId) {
        JsonArray steps = new JsonArray();
        JsonElement challengeSteps = lifeChallenges.get(lifeChallengeId).get("steps");
        if (challengeSteps != null && challengeSteps.isJsonArray()) {
            for (JsonElement e : challengeSteps.getAsJsonArray()) {
                JsonObject step = new JsonObject();
                step.addProperty("stepId", StubServer.string(e.getAsJsonObject(), "id"));
                step.addProperty("title", StubServer.string(e.getAsJsonObject(), "title"));
                step.addProperty("status", "NONE");
                steps.add(step);
            }
        }
        JsonObject journey = new JsonObject();
        journey.addProperty("id", "uj-" + UUID.randomUUID());
        journey.addProperty("userId", userId);
        journey.addProperty("lifeChallengeId", lifeChallengeId);
        journey.add("steps", steps);
        return journey;
    }

    /**
     * {steps: [{stepId, status}]}: each named step of the journey takes its status; the offered update is
     * done. An update of an existing journey answers a post-update dialog counting the marked steps.
     */
    private void updateSteps(HttpExchange ex, String uid, JsonObject journey, JsonObject body, boolean update) throws IOException {
        JsonArray changes = body.has("steps") && body.get("steps").isJsonArray() ? body.getAsJsonArray("steps") : new JsonArray();
        for (JsonElement e : changes) {
            String stepId = StubServer.string(e.getAsJsonObject(), "stepId");
            String status = StubServer.string(e.getAsJsonObject(), "status");
            JsonObject step = null;
            for (JsonElement s : journey.getAsJsonArray("steps")) {
                if (stepId != null && stepId.equals(StubServer.string(s.getAsJsonObject(), "stepId"))) step = s.getAsJsonObject();
            }
            if (step == null || !List.of(STEP_STATES).contains(status)) {
                server.send(ex, 400, StubServer.error("No such step or status: " + stepId + " " + status));
                return;
            }
        }
        for (JsonElement e : changes) {
            for (JsonElement s : journey.getAsJsonArray("steps")) {
                if (StubServer.string(e.getAsJsonObject(), "stepId").equals(StubServer.string(s.getAsJsonObject(), "stepId"))) {
                    s.getAsJsonObject().addProperty("status", StubServer.string(e.getAsJsonObject(), "status"));
                }
            }
        }
        journeyUpdateOffers.remove(uid);
        JsonObject dialog = null;
        if (update) {
            int marked = 0;
            for (JsonElement step : journey.getAsJsonArray("steps")) {
                if (!"NONE".equals(StubServer.string(step.getAsJsonObject(), "status"))) marked++;
            }
            JsonObject action = new JsonObject();
            action.addProperty("title", "Done");
            dialog = new JsonObject();
            dialog.addProperty("id", "journey-saved-" + StubServer.string(journey, "id"));
            dialog.addProperty("title", "Your journey is saved");
            dialog.addProperty("body", marked + " of " + journey.getAsJsonArray("steps").size() + " steps marked");
            dialog.add("action", action);
            dialog.addProperty("context", "update_experience");
        }
        JsonObject o = new JsonObject();
        o.add("journey", journey);
        o.add("postUpdateDialog", dialog);
        server.send(ex, 200, o);
    }

    /** LoyaltyStatus: each milestone done or not from the user's data, their count, and the user's helper status. */
    private JsonObject loyalty(String uid) {
        JsonArray list = new JsonArray();
        int done = 0;
        for (Map.Entry<String, String> milestone : milestones.entrySet()) {
            boolean completed = done(uid, milestone.getValue());
            if (completed) done++;
            JsonObject progress = new JsonObject();
            progress.addProperty("total", 1);
            progress.addProperty("completed", completed ? 1 : 0);
            JsonObject m = new JsonObject();
            m.addProperty("title", milestone.getKey());
            m.add("subtitle", null);
            m.add("completedAt", null);
            m.add("action", null);
            m.add("progress", progress);
            list.add(m);
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("total", milestones.size());
        progress.addProperty("completed", done);
        JsonObject o = new JsonObject();
        o.add("progress", progress);
        o.add("video", null);
        o.add("milestones", list);
        o.addProperty("description", done + " of " + milestones.size() + " milestones done");
        o.add("trainingUrl", null);
        o.addProperty("status", helperStatus(uid));
        return o;
    }

    /** Whether the user's data completes this ("CHOOSE_GOAL": a goal chosen; "MARK_JOURNEY": a journey step marked). */
    private boolean done(String uid, String completedBy) {
        if (completedBy.equals("CHOOSE_GOAL")) return !userGoals.getOrDefault(uid, List.of()).isEmpty();
        for (JsonObject journey : journeys.getOrDefault(uid, List.of())) {
            for (JsonElement step : journey.getAsJsonArray("steps")) {
                if (!"NONE".equals(StubServer.string(step.getAsJsonObject(), "status"))) return true;
            }
        }
        return false;
    }

    /** ProgressSteps: each step COMPLETE, NEXT (the first not done) or PENDING; the next step's link as the action until all are done. */
    private JsonObject certification(String uid) {
        JsonArray steps = new JsonArray();
        JsonObject action = null;
        int completed = 0;
        for (Map.Entry<String, String[]> s : certificationSteps.entrySet()) {
            JsonObject step = new JsonObject();
            step.addProperty("title", s.getKey());
            if (done(uid, s.getValue()[0])) {
                completed++;
                step.addProperty("status", "COMPLETE");
            } else if (action == null) {
                action = new JsonObject();
                action.addProperty("title", "Continue: " + s.getKey());
                action.addProperty("deeplink", s.getValue()[1]);
                step.addProperty("status", "NEXT");
            } else {
                step.addProperty("status", "PENDING");
            }
            steps.add(step);
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("completed", completed);
        progress.addProperty("total", certificationSteps.size());
        JsonObject o = new JsonObject();
        o.add("steps", steps);
        o.add("progress", progress);
        o.add("action", action);
        o.addProperty("footer", action == null ? "You are a certified helper" : null);
        return o;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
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
