/*
 * Stand-in for the REST backend's profile endpoints (part of StubServer): updates of the signed-in user's
 * own profile (PUT /api/user/me), written from the app's UserService and its request bodies.
 * Rules: only the fields present in the body change; an explicit null clears a field; a nickname may not be
 * cleared or blank (400), and the full name follows it; about-me answers replace earlier answers to the same
 * question, and an empty answer removes it; the helper introduction lives in the user's buddy program.
 */
package com.bralador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

final class ProfileRoutes implements StubServer.Routes {
    private static final String[] PLAIN_FIELDS = {"image", "bio", "locationInfo", "dateOfBirth", "universityInfo", "zipCode"};

    private final StubServer server;

    ProfileRoutes(StubServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path, String uid) throws IOException {
        if (method.equals("PUT") && path.equals("/api/user/me")) {
            updateMe(ex, uid);
            return true;
        }
        return false;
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
