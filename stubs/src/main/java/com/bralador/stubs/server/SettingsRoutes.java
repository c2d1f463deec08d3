/*
 * Part of the stub backend (com.bralador.stubs.server), standing in for the REST backend's account and
 * settings endpoints: account deletion (or, where the user's config does not allow deleting one's own
 * account, a deletion request), feature requests, and the membership programme's paywall offers. Written from the app's Retrofit interfaces
 * (AuthService, BraladorService) and their models; data lives in memory.
 */
package com.bralador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsRoutes implements StubServer.Routes {
    private final StubServer server;
    /** userId -> the feedback of the accounts that were deleted. */
    private final Map<String, String> deleted = new ConcurrentHashMap<>();
    /** userId -> the feedback of a deletion request (accounts the user may not delete). */
    private final Map<String, String> deletionRequests = new ConcurrentHashMap<>();
    /** Feature requests: {userId, request, images}. */
    private final List<JsonObject> featureRequests = new CopyOnWriteArrayList<>();
    /** The membership programme's paywall: title, image, bullets and the offered store products. */
    private volatile JsonObject displayOptions;

    SettingsRoutes(StubServer server) {
        this.server = server;
    }

    /** Whether the user's account was deleted, and with what feedback (null: not deleted). */
    public String deletedAccountFeedback(String userId) {
        return deleted.get(userId);
    }

    public String deletionRequestFeedback(String userId) {
        return deletionRequests.get(userId);
    }

    public List<JsonObject> featureRequests() {
        return new ArrayList<>(featureRequests);
    }

    /** The paywall's offers: BraladorServerProduct {playstoreProductId, title, body, terms, button}. */
    public synchronized void setOffers(String title, String imageUrl, List<String> bullets, List<JsonObject> products) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("imageUrl", imageUrl);
        JsonArray b = new JsonArray();
        bullets.forEach(b::add);
        o.add("bullets", b);
        JsonArray p = new JsonArray();
        products.forEach(p::add);
        o.add("products", p);
        displayOptions = o;
    }

    /** The membership's program (null while no offers are set). */
    JsonObject program() {
        JsonObject options = displayOptions;
        if (options == null) return null;
        JsonObject program = new JsonObject();
        program.add("displayOptions", options);
        return program;
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path, String uid) throws IOException {
        if (method.equals("POST") && path.equals("/api/auth/delete-user")) {
            deleteUser(ex, uid);
        } else if (method.equals("POST") && path.equals("/api/contact-us/featureRequest")) {
            featureRequest(ex, uid);
        } else {
            return false;
        }
        return true;
    }

    /** DeleteAccountBody {deleteFeedback} -> DeleteAccountResponse {deeplink, deleted}. */
    private void deleteUser(HttpExchange ex, String uid) throws IOException {
        String feedback = StubServer.string(StubServer.readJson(ex), "deleteFeedback");
        JsonObject o = new JsonObject();
        if (canDeleteOwnAccount(uid)) {
            server.users.remove(uid);
            deleted.put(uid, feedback == null ? "" : feedback);
            o.add("deeplink", null);
            o.addProperty("deleted", true);
        } else {
            deletionRequests.put(uid, feedback == null ? "" : feedback);
            // Where the request is followed up: the support address, with the request's subject.
            o.addProperty("deeplink", "mailto:?subject=Account%20deletion%20request%20" + uid);
            o.addProperty("deleted", false);
        }
        server.send(ex, 200, o);
    }

    /** The user config's flag (flags.canDeleteOwnAccount, off unless set). */
    private boolean canDeleteOwnAccount(String uid) {
        JsonObject config = server.userConfigs.get(uid);
        JsonElement flags = config == null ? null : config.get("flags");
        JsonElement flag = flags != null && flags.isJsonObject() ? flags.getAsJsonObject().get("canDeleteOwnAccount") : null;
        return flag != null && flag.isJsonPrimitive() && flag.getAsBoolean();
    }

    /** SubmitFeatureRequestRequest {images, request}: a request needs its text. */
    private void featureRequest(HttpExchange ex, String uid) throws IOException {
        JsonObject body = StubServer.readJson(ex);
        String request = StubServer.string(body, "request");
        if (request == null || request.isBlank()) {
            server.send(ex, 400, StubServer.error("request is required"));
            return;
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("userId", uid);
        stored.addProperty("request", request);
        stored.add("images", body.has("images") && body.get("images").isJsonArray() ? body.getAsJsonArray("images") : new JsonArray());
        featureRequests.add(stored);
        server.send(ex, 200, new JsonObject());
    }
}
