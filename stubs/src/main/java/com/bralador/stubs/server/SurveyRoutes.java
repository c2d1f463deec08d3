/*
 * Part of the stub backend (com.bralador.stubs.server), standing in for the REST backend's in-app surveys:
 * the survey offered to a user as the main screen's popup (ClientPopupType HUMANA_SURVEY, with its optional
 * introduction screen) and to the home bar's survey reminder (HumanaService.getHumanaSurvey), and the answers to
 * its questions (HumanaService.postSurveyAnswer); the app's
 * questionnaires (APP_QUESTIONNAIRE popups, or shown after a survey), marked viewed and answered
 * (AppQuestionnaireService). Written from the app's Retrofit interfaces (ClientPopupService, HumanaService,
 * AppQuestionnaireService) and models (ClientPopupResponse, DisplayData, Survey, Question, Answer, NumericRange,
 * HumanaSurveyAnswerRequest, SurveyAnswerResponse, AppQuestionnaireResponse, QuestionnaireAnswerRequest,
 * AppQuestionnaireAnswerResponse, GenericDialogResponse); web screens (TYPEFORM_SCREEN popups) and web surveys
 * (EVALUATION_SURVEY popups of type WEB): the page at the URL the popup names, served here, and its submission,
 * which completes it and is told to the user's realtime channel (TYPEFORM_SCREEN_COMPLETED, WEB_SURVEY_COMPLETED);
 * contact requests (UserService.putContactMe) that a questionnaire's contact-me link leads to; the evaluation
 * survey the account is offered now (SurveyApi.fetchEvaluationSurvey: the in-app or the web survey above), and
 * the same offers in the onboarding data (OnBoardingDataResponse: the survey step, a PRE_INTRO web screen).
 * Data lives in memory.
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
import java.util.concurrent.CopyOnWriteArrayList;

public final class SurveyRoutes implements StubServer.Routes {
    private final StubServer server;
    /** Surveys (Survey JSON) by id. */
    private final Map<String, JsonObject> surveys = new ConcurrentHashMap<>();
    /** email -> the survey offered to the account, and its introduction screen (LandeNia JSON or null). */
    private final Map<String, String> offered = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> introductions = new ConcurrentHashMap<>();
    /** email -> question id -> the answer as the app sent it (HumanaSurveyAnswerRequest JSON). */
    private final Map<String, Map<String, JsonObject>> answers = new ConcurrentHashMap<>();
    /** Questionnaires (AppQuestionnaireResponse JSON) by id, and the dialog their answer gets (null: none). */
    private final Map<String, JsonObject> questionnaires = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> replies = new ConcurrentHashMap<>();
    /** questionnaire id -> the deep link its answer opens (when it has no reply dialog). */
    private final Map<String, String> directLinks = new ConcurrentHashMap<>();
    /** email -> the contact details the account asked to be contacted on (ContactMeData JSON). */
    private final Map<String, JsonObject> contactRequests = new ConcurrentHashMap<>();
    /** survey id -> the questionnaire shown once the survey is answered. */
    private final Map<String, String> postSurveys = new ConcurrentHashMap<>();
    /** email -> the questionnaire offered as the account's popup. */
    private final Map<String, String> offeredQuestionnaires = new ConcurrentHashMap<>();
    /** email -> questionnaire id -> whether viewed, and the chosen option ids. */
    private final Map<String, Map<String, Boolean>> viewed = new ConcurrentHashMap<>();
    private final Map<String, Map<String, List<String>>> chosen = new ConcurrentHashMap<>();
    /** email -> the web screen (form id, title, OnboardingPhase) or web survey (survey id, title) offered as the account's popup. */
    private final Map<String, String[]> offeredWebScreens = new ConcurrentHashMap<>();
    private final Map<String, String[]> offeredWebSurveys = new ConcurrentHashMap<>();
    /** user id -> the completed pages ("forms/{id}", "websurveys/{id}"). */
    private final Map<String, List<String>> completedForms = new ConcurrentHashMap<>();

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

    /**
     * A questionnaire: options are "id=title" pairs; with a reply (title, body, button) its answer shows that
     * dialog, without one the answer closes it.
     */
    public synchronized void addQuestionnaire(String id, String title, String body, boolean multiSelect, boolean dismissible,
                                              String[] reply, String... options) {
        JsonObject q = new JsonObject();
        q.addProperty("id", id);
        q.addProperty("title", title);
        q.addProperty("body", body);
        q.addProperty("allowsMultipleSelection", multiSelect);
        q.addProperty("isDismissible", dismissible);
        q.addProperty("analyticsContext", "popup");
        JsonArray o = new JsonArray();
        for (String option : options) {
            JsonObject item = new JsonObject();
            item.addProperty("id", option.substring(0, option.indexOf('=')));
            item.addProperty("title", option.substring(option.indexOf('=') + 1));
            o.add(item);
        }
        q.add("options", o);
        questionnaires.put(id, q);
        if (reply == null) {
            replies.remove(id);
        } else {
            JsonObject action = new JsonObject();
            action.addProperty("title", reply[2]);
            JsonObject dialog = new JsonObject();
            dialog.addProperty("id", id + "-reply");
            dialog.addProperty("title", reply[0]);
            dialog.addProperty("body", reply[1]);
            dialog.add("action", action);
            replies.put(id, dialog);
        }
    }

    /** The deep link that the questionnaire's answer opens, where it has no reply dialog. */
    public synchronized void setDirectLink(String questionnaireId, String deepLink) {
        directLinks.put(questionnaireId, deepLink);
    }

    /** The contact details the account sent (ContactMeData JSON: additionalEmail, additionalPhone), or null. */
    public synchronized JsonObject contactRequest(String email) {
        return contactRequests.get(key(email));
    }

    /** Offers the questionnaire to the account as its popup (until answered). */
    public synchronized void offerQuestionnaire(String email, String questionnaireId) {
        if (!questionnaires.containsKey(questionnaireId)) throw new IllegalArgumentException("No such questionnaire: " + questionnaireId);
        offeredQuestionnaires.put(key(email), questionnaireId);
    }

    /** The questionnaire that the answer completing the survey hands back to be shown next. */
    public synchronized void setPostSurvey(String surveyId, String questionnaireId) {
        postSurveys.put(surveyId, questionnaireId);
    }

    /** Whether the account has seen the questionnaire, and the options it chose (null: not answered). */
    public synchronized boolean viewed(String email, String questionnaireId) {
        return viewed.getOrDefault(key(email), Map.of()).getOrDefault(questionnaireId, false);
    }

    public synchronized List<String> chosen(String email, String questionnaireId) {
        return chosen.getOrDefault(key(email), Map.of()).get(questionnaireId);
    }

    /** Offers a web screen (a form this server serves at /forms/{formId}) as the account's popup, until completed. */
    public synchronized void offerWebScreen(String email, String formId, String title) {
        offerWebScreen(email, formId, title, "POST_SURVEY");
    }

    /** As above, in the onboarding's phase (OnboardingPhase: PRE_INTRO opens it at the launcher of an account still to onboard). */
    public synchronized void offerWebScreen(String email, String formId, String title, String phase) {
        offeredWebScreens.put(key(email), new String[]{formId, title, phase});
    }

    /** Adds the account's offers to its onboarding data: the survey (its step) and the web screen, while not done. */
    synchronized void addOnboardingOffers(JsonObject onboardingData, String uid) {
        String email = key(StubServer.string(server.users.get(uid), "email"));
        JsonObject survey = surveys.get(offered.getOrDefault(email, ""));
        JsonObject humana = null;
        if (survey != null && !isComplete(email, survey)) {
            humana = new JsonObject();
            humana.add("survey", survey);
            humana.add("landeNia", introductions.get(email));
        }
        onboardingData.add("humanaSurveyInfo", humana);
        onboardingData.add("evaluationSurveyInfo", evaluationInfo(email, uid));
        onboardingData.add("typeformScreen", webScreen(email, uid));
    }

    /** Offers a web survey (a page this server serves at /websurveys/{surveyId}) as the account's popup, until completed. */
    public synchronized void offerWebSurvey(String email, String surveyId, String title) {
        offeredWebSurveys.put(key(email), new String[]{surveyId, title});
    }

    /** The answers the account sent, by question id (HumanaSurveyAnswerRequest JSON). */
    public synchronized Map<String, JsonObject> answers(String email) {
        return new LinkedHashMap<>(answers.getOrDefault(key(email), Map.of()));
    }

    @Override
    public synchronized boolean handle(HttpExchange ex, String method, String path, String uid) throws IOException {
        String email = key(StubServer.string(server.users.get(uid), "email"));
        if (method.equals("GET") && path.equals("/api/clientPopup")) {
            // The survey is offered until each of its questions is answered; other popups are
            // other parts' data.
            JsonObject survey = surveys.get(offered.getOrDefault(email, ""));
            if (survey == null || isComplete(email, survey)) {
                String questionnaire = offeredQuestionnaires.get(email);
                if (questionnaire == null || chosen(email, questionnaire) != null) return webScreenPopup(ex, email, uid);
                JsonObject popup = new JsonObject();
                popup.addProperty("type", "APP_QUESTIONNAIRE");
                popup.add("appQuestionnaire", questionnaires.get(questionnaire));
                server.send(ex, 200, popup);
                return true;
            }
            JsonObject info = new JsonObject();
            info.add("survey", survey);
            info.add("landeNia", introductions.get(email));
            JsonObject popup = new JsonObject();
            popup.addProperty("type", "HUMANA_SURVEY");
            popup.add("humanaSurveyInfo", info);
            server.send(ex, 200, popup);
        } else if (method.equals("GET") && path.equals("/api/humana/survey")) {
            // SurveyResponse: the offered survey (the home bar's reminder opens it) until it is complete.
            JsonObject survey = surveys.get(offered.getOrDefault(email, ""));
            boolean display = survey != null && !isComplete(email, survey);
            JsonObject data = new JsonObject();
            data.add("survey", survey);
            data.add("landeNia", introductions.get(email));
            JsonObject response = new JsonObject();
            response.addProperty("shouldDisplay", display);
            response.add("displayData", display ? data : null);
            server.send(ex, 200, response);
        } else if (method.equals("GET") && path.equals("/api/evaluation/survey")) {
            // EvaluationSurveyResponse: the evaluation survey the account is offered now (the in-app
            // survey until complete, else the web survey until completed), or none.
            JsonObject response = new JsonObject();
            response.add("evaluationSurveyInfo", evaluationInfo(email, uid));
            server.send(ex, 200, response);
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
            // SurveyAnswerResponse: the answer that completes the survey gets its post-survey questionnaire.
            String post = isComplete(email, survey) ? postSurveys.get(StubServer.string(survey, "id")) : null;
            JsonObject response = new JsonObject();
            response.add("data", post == null ? null : questionnaires.get(post));
            server.send(ex, 200, response);
        } else if (method.equals("POST") && path.equals("/api/AppQuestionnaire/view")) {
            String id = StubServer.string(StubServer.readJson(ex), "questionnaireId");
            if (!questionnaires.containsKey(id == null ? "" : id)) {
                server.send(ex, 404, StubServer.error("No such questionnaire"));
                return true;
            }
            viewed.computeIfAbsent(email, k -> new LinkedHashMap<>()).put(id, true);
            server.send(ex, 200, new JsonObject());
        } else if (method.equals("POST") && path.equals("/api/AppQuestionnaire/answer")) {
            JsonObject body = StubServer.readJson(ex);
            JsonObject questionnaire = questionnaires.get(String.valueOf(StubServer.string(body, "id")));
            if (questionnaire == null) {
                server.send(ex, 404, StubServer.error("No such questionnaire"));
                return true;
            }
            List<String> ids = new ArrayList<>();
            if (body.has("optionIds") && body.get("optionIds").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("optionIds")) ids.add(e.getAsString());
            }
            List<String> known = new ArrayList<>();
            for (JsonElement e : questionnaire.getAsJsonArray("options")) known.add(StubServer.string(e.getAsJsonObject(), "id"));
            if (ids.isEmpty() || !known.containsAll(ids)
                    || (ids.size() > 1 && !questionnaire.get("allowsMultipleSelection").getAsBoolean())) {
                server.send(ex, 400, StubServer.error("Choose one of the questionnaire's options"));
                return true;
            }
            String id = StubServer.string(questionnaire, "id");
            chosen.computeIfAbsent(email, k -> new LinkedHashMap<>()).put(id, ids);
            // AppQuestionnaireAnswerResponse: the questionnaire's reply dialog, or a plain close.
            JsonObject response = new JsonObject();
            response.addProperty("type", replies.containsKey(id) ? "DIALOG" : "DIRECT");
            response.add("dialog", replies.get(id));
            response.addProperty("deeplink", directLinks.get(id));
            server.send(ex, 200, response);
        } else if (method.equals("PUT") && path.equals("/api/user/contactMe")) {
            JsonObject body = StubServer.readJson(ex);
            String mail = StubServer.string(body, "additionalEmail");
            String phone = StubServer.string(body, "additionalPhone");
            boolean hasMail = mail != null && !mail.isBlank();
            boolean hasPhone = phone != null && !phone.isBlank();
            if ((!hasMail && !hasPhone) || (hasMail && !mail.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                    || (hasPhone && !phone.trim().matches("\\+?[0-9 ()-]{7,}"))) {
                server.send(ex, 400, StubServer.error("A valid email or phone number is required"));
                return true;
            }
            contactRequests.put(email, body);
            server.send(ex, 200, new JsonObject());
        } else {
            return false;
        }
        return true;
    }

    /** EvaluationSurveyInfo: the in-app survey until complete, else the web survey until completed; null for none. */
    private JsonObject evaluationInfo(String email, String uid) {
        JsonObject survey = surveys.get(offered.getOrDefault(email, ""));
        String[] web = offeredWebSurveys.get(email);
        JsonObject evaluation = new JsonObject();
        JsonObject info = new JsonObject();
        if (survey != null && !isComplete(email, survey)) {
            evaluation.addProperty("type", "BRALADOR");
            evaluation.add("survey", survey);
            info.add("landeNia", introductions.get(email));
        } else if (web != null && !completedForms.getOrDefault(uid, List.of()).contains("websurveys/" + web[0])) {
            JsonObject page = new JsonObject();
            page.addProperty("surveyId", web[0]);
            page.addProperty("url", server.baseUrl() + "/websurveys/" + web[0] + "?user=" + uid);
            page.addProperty("title", web[1]);
            evaluation.addProperty("type", "WEB");
            evaluation.add("webSurvey", page);
        } else {
            return null;
        }
        info.add("survey", evaluation);
        return info;
    }

    /** TypeformScreenData of the offered web screen, while its form is not completed; null for none. */
    private JsonObject webScreen(String email, String uid) {
        String[] offer = offeredWebScreens.get(email);
        if (offer == null || completedForms.getOrDefault(uid, List.of()).contains("forms/" + offer[0])) return null;
        JsonObject screen = new JsonObject();
        screen.addProperty("title", offer[1]);
        screen.addProperty("url", server.baseUrl() + "/forms/" + offer[0] + "?user=" + uid);
        screen.add("preScreen", null);
        screen.addProperty("onboardingPhase", offer[2]);
        return screen;
    }

    /** The offered web screen's popup, while its form is not completed; false when there is none. */
    private boolean webScreenPopup(HttpExchange ex, String email, String uid) throws IOException {
        String[] survey = offeredWebSurveys.get(email);
        if (survey != null && !completedForms.getOrDefault(uid, List.of()).contains("websurveys/" + survey[0])) {
            JsonObject web = new JsonObject();
            web.addProperty("surveyId", survey[0]);
            web.addProperty("url", server.baseUrl() + "/websurveys/" + survey[0] + "?user=" + uid);
            web.addProperty("title", survey[1]);
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("type", "WEB");
            evaluation.add("webSurvey", web);
            JsonObject info = new JsonObject();
            info.add("survey", evaluation);
            JsonObject popup = new JsonObject();
            popup.addProperty("type", "EVALUATION_SURVEY");
            popup.add("evaluationSurveyInfo", info);
            server.send(ex, 200, popup);
            return true;
        }
        JsonObject screen = webScreen(email, uid);
        if (screen == null) return false;
        JsonObject popup = new JsonObject();
        popup.addProperty("type", "TYPEFORM_SCREEN");
        popup.add("typeformScreen", screen);
        server.send(ex, 200, popup);
        return true;
    }

    /** The form and web survey pages (open: the web view carries the user in the URL): GET shows the form, POST completes it. */
    @Override
    public boolean handleOpen(HttpExchange ex, String method, String path) throws IOException {
        boolean survey = path.startsWith("/websurveys/");
        if (!survey && !path.startsWith("/forms/")) return false;
        String page = path.substring(1);
        String formId = page.substring(page.indexOf('/') + 1);
        String query = ex.getRequestURI().getRawQuery();
        String user = query != null && query.startsWith("user=") ? query.substring("user=".length()) : null;
        if (user == null || !server.users.containsKey(user)) {
            server.send(ex, 404, StubServer.error("No such form for this user"));
        } else if (method.equals("GET")) {
            String form = "<html><body><form method=\"post\"><p>" + formId + "</p><textarea name=\"answer\"></textarea>"
                    + "<button type=\"submit\">Submit</button></form></body></html>";
            StubServer.sendBytes(ex, 200, form.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
        } else if (method.equals("POST")) {
            synchronized (this) {
                completedForms.computeIfAbsent(user, k -> new CopyOnWriteArrayList<>()).add(page);
            }
            server.realtimeRoutes().trigger(RealtimeRoutes.userChannel(user),
                    survey ? "WEB_SURVEY_COMPLETED" : "TYPEFORM_SCREEN_COMPLETED", new JsonObject());
            server.send(ex, 200, new JsonObject());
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

    /** Whether each question has its answer (the app sends one for a skipped optional question too). */
    private boolean isComplete(String email, JsonObject survey) {
        Map<String, JsonObject> mine = answers.getOrDefault(email, Map.of());
        for (JsonElement q : survey.getAsJsonArray("questions")) {
            if (!mine.containsKey(StubServer.string(q.getAsJsonObject(), "id"))) return false;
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
