/*
 * Part of the stub backend (com.bralador.stubs.server), standing in for the REST backend's in-app surveys:
 * the survey offered to a user as the main screen's popup (ClientPopupType HUMANA_SURVEY, with its optional
 * introduction screen), and the answers to its questions (HumanaService.postSurveyAnswer). Written from the
 * app's Retrofit interfaces (ClientPopupService, HumanaService) and models (ClientPopupResponse, DisplayData,
 * Survey, Question, Answer, NumericRange, HumanaSurveyAnswerRequest, SurveyAnswerResponse); data lives in memory.
 */
package com.bralador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SurveyRoutes implements StubServer.Routes {
    private final StubServer server;
    /** Surveys (Survey JSON) by id. */
    private final Map<String, JsonObject> surveys = new ConcurrentHashMap<>();
    /** email -> the survey offered to the account, and its introduction screen (LandeNia JSON or null). */
    private final Map<String, String> offered = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> introductions = new ConcurrentHashMap<>();
    /** email -> question id -> the answer as the app sent it (HumanaSurveyAnswerRequest JSON). */
    private final Map<String, Map<String, JsonObject>> answers = new ConcurrentHashMap<>();

    SurveyRoutes(StubServer server) {
        this.server = server;
    }

    /** A survey: id, title, the message its end screen shows (null: none), and its questions (see {@link #question}). */
    public synchronized void addSurvey(String id, String title, String completedMessage, boolean dismissible, JsonObject... questions) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("title", title);
        s.addProperty("completedMessage", completedMessage);
        s.addProperty("isDismissible", dismissible);
        JsonArray q = new JsonArray();
        for (JsonObject question : questions) q.add(question);
        s.add("questions", q);
        surveys.put(id, s);
    }

    /**
     * A question (QuestionType's names: TEXT_OPTIONS_ONLY, NUMERIC_AND_TEXT_OPTIONS, FREE_TEXT). Options are
     * "id=text" pairs; range is {min, max} for numeric questions, else null.
     */
    public static JsonObject question(String id, String text, String type, boolean optional, boolean multiSelect, int[] range, String... options) {
        JsonObject q = new JsonObject();
        q.addProperty("id", id);
        q.addProperty("question", text);
        q.addProperty("type", type);
        q.addProperty("isOptional", optional);
        q.addProperty("isMultiSelect", multiSelect);
        JsonArray a = new JsonArray();
        for (String option : options) {
            JsonObject o = new JsonObject();
            o.addProperty("id", option.substring(0, option.indexOf('=')));
            o.addProperty("displayText", option.substring(option.indexOf('=') + 1));
            a.add(o);
        }
        q.add("answers", a);
        if (range != null) {
            JsonObject r = new JsonObject();
            r.addProperty("min", range[0]);
            r.addProperty("max", range[1]);
            q.add("numericRange", r);
        }
        return q;
    }

    /** Offers the survey to the account as its popup, with an introduction screen (title, body) or none. */
    public synchronized void offer(String email, String surveyId, String introTitle, String introBody) {
        if (!surveys.containsKey(surveyId)) throw new IllegalArgumentException("No such survey: " + surveyId);
        offered.put(key(email), surveyId);
        if (introTitle == null) {
            introductions.remove(key(email));
        } else {
            JsonObject l = new JsonObject();
            l.addProperty("title", introTitle);
            l.addProperty("body", introBody);
            l.addProperty("isDismissible", true);
            introductions.put(key(email), l);
        }
    }

    /** The answers the account sent, by question id (HumanaSurveyAnswerRequest JSON). */
    public synchronized Map<String, JsonObject> answers(String email) {
        return new LinkedHashMap<>(answers.getOrDefault(key(email), Map.of()));
    }

    @Override
    public synchronized boolean handle(HttpExchange ex, String method, String path, String uid) throws IOException {
        String email = key(StubServer.string(server.users.get(uid), "email"));
        if (method.equals("GET") && path.equals("/api/clientPopup")) {
            // The survey is offered until each of its required questions is answered; other popups are
            // other parts' data.
            JsonObject survey = surveys.get(offered.getOrDefault(email, ""));
            if (survey == null || isComplete(email, survey)) return false;
            JsonObject info = new JsonObject();
            info.add("survey", survey);
            info.add("landeNia", introductions.get(email));
            JsonObject popup = new JsonObject();
            popup.addProperty("type", "HUMANA_SURVEY");
            popup.add("humanaSurveyInfo", info);
            server.send(ex, 200, popup);
        } else if (method.equals("POST") && path.equals("/api/humana/survey/answerQuestion")) {
            JsonObject body = StubServer.readJson(ex);
            JsonObject survey = surveys.get(offered.getOrDefault(email, ""));
            JsonObject question = survey == null ? null : find(survey, StubServer.string(body, "questionId"));
            if (question == null) {
                server.send(ex, 404, StubServer.error("No such question in a survey offered to this user"));
                return true;
            }
            String refusal = refusal(question, body);
            if (refusal != null) {
                server.send(ex, 400, StubServer.error(refusal));
                return true;
            }
            answers.computeIfAbsent(email, k -> new LinkedHashMap<>()).put(StubServer.string(question, "id"), body);
            // SurveyAnswerResponse: data is the questionnaire shown after the survey; this server has none.
            JsonObject response = new JsonObject();
            response.add("data", null);
            server.send(ex, 200, response);
        } else {
            return false;
        }
        return true;
    }

    /** Why the answer does not fit the question (null: it fits), by the question's type. */
    private static String refusal(JsonObject question, JsonObject body) {
        boolean optional = question.get("isOptional").getAsBoolean();
        switch (StubServer.string(question, "type")) {
            case "TEXT_OPTIONS_ONLY": {
                List<String> chosen = new ArrayList<>();
                if (body.has("selectedAnswerIds") && body.get("selectedAnswerIds").isJsonArray()) {
                    for (JsonElement e : body.getAsJsonArray("selectedAnswerIds")) chosen.add(e.getAsString());
                }
                List<String> ids = new ArrayList<>();
                for (JsonElement e : question.getAsJsonArray("answers")) ids.add(StubServer.string(e.getAsJsonObject(), "id"));
                if (!ids.containsAll(chosen)) return "unknown answer";
                if (chosen.size() > 1 && !question.get("isMultiSelect").getAsBoolean()) return "one answer only";
                return chosen.isEmpty() && !optional ? "an answer is required" : null;
            }
            case "NUMERIC_AND_TEXT_OPTIONS": {
                if (!body.has("numericAnswer") || body.get("numericAnswer").isJsonNull()) {
                    return optional ? null : "an answer is required";
                }
                int n = body.get("numericAnswer").getAsInt();
                JsonObject range = question.getAsJsonObject("numericRange");
                return n < range.get("min").getAsInt() || n > range.get("max").getAsInt() ? "out of range" : null;
            }
            default: {
                String text = StubServer.string(body, "freeText");
                return (text == null || text.isBlank()) && !optional ? "an answer is required" : null;
            }
        }
    }

    private boolean isComplete(String email, JsonObject survey) {
        Map<String, JsonObject> mine = answers.getOrDefault(email, Map.of());
        for (JsonElement q : survey.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            if (!question.get("isOptional").getAsBoolean() && !mine.containsKey(StubServer.string(question, "id"))) return false;
        }
        return true;
    }

    private static JsonObject find(JsonObject survey, String questionId) {
        for (JsonElement q : survey.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("id").getAsString().equals(questionId)) return q.getAsJsonObject();
        }
        return null;
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase();
    }
}
