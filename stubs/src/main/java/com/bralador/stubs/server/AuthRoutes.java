/*
 * Part of the REST backend stand-in (StubServer): the sign-in, registration and onboarding endpoints, written from
 * the app's BraladorService, AuthService and ConfigService interfaces and their models.
 * Rules: the registration config (ClientConfigRegistrationData) is data a test may change; an access code is
 * accepted only when it is one the server knows (addAccessCode), and then hands back the registration config
 * with the code's target link; an unknown one is refused with the server's message. A user who signs up with a target
 * link (the campaign the app stored) keeps it. The provider of an email is
 * the sign-in provider of the user registered under it (none for an unknown email). Where the registration asks for
 * a zip code (askZipCode), the launch popup (ClientPopupService, ClientPopupResponse) asks a user who has none for it
 * (ZIPCODE) until the user's zip code is saved (MyZipCodeRequest "zipcode", kept by ProfileRoutes).
 */
package com.bralador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AuthRoutes implements StubServer.Routes {
    private final StubServer server;
    /** access code (upper case) -> target link */
    private final Map<String, String> accessCodes = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> accessCodeUses = new ConcurrentHashMap<>();
    private volatile JsonObject registrationConfig = defaultRegistrationConfig();
    /** PreTimelineSelectionScreen {title, body, CTAText, image} shown before the onboarding steps; none by default. */
    private volatile JsonObject preTimelineScreen;
    /** ZipCode {title, subtitle}: the zip-code question the registration asks; none by default. */
    private volatile JsonObject zipCodeQuestion;

    AuthRoutes(StubServer server) {
        this.server = server;
    }

    /** A code that registerAccessCode accepts, leading to targetLink. */
    public void addAccessCode(String code, String targetLink) {
        accessCodes.put(code.trim().toUpperCase(), targetLink);
    }

    /** How many times the server accepted this code. */
    public int accessCodeUses(String code) {
        AtomicInteger n = accessCodeUses.get(code.trim().toUpperCase());
        return n == null ? 0 : n.get();
    }

    /** The registration config (DefaultRegistrationConfig's fields) that registrationData and accepted codes hand back. */
    public JsonObject registrationConfig() {
        return registrationConfig;
    }

    /** The screen that the onboarding data asks the app to show before the onboarding steps (null: none). */
    public void setPreTimelineScreen(String title, String body, String ctaText) {
        if (title == null) {
            preTimelineScreen = null;
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("body", body);
        o.addProperty("CTAText", ctaText);
        o.addProperty("image", "");
        preTimelineScreen = o;
    }

    /** Makes the registration ask each user without a zip code for one, with this title and subtitle. */
    public void askZipCode(String title, String subtitle) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("subtitle", subtitle);
        zipCodeQuestion = o;
    }

    /** A new user who signs up through a campaign link (an accepted access code's) belongs to that campaign. */
    JsonObject signedUp(JsonObject user, String targetLink) {
        if (targetLink != null && !targetLink.isEmpty()) user.addProperty("targetLink", targetLink);
        return user;
    }

    /** Adds this part's screens to the onboarding data (OnBoardingDataResponse). */
    void addOnboardingScreens(JsonObject onboardingData) {
        onboardingData.add("preTimelineSelectionScreen", preTimelineScreen);
    }

    @Override
    public boolean handleOpen(HttpExchange ex, String method, String path) throws IOException {
        if (method.equals("POST") && path.equals("/api/clientConfig/registerAccessCode")) {
            registerAccessCode(ex);
        } else if (method.equals("GET") && path.equals("/api/clientConfig/v2/registrationData")) {
            JsonObject o = new JsonObject();
            o.add("defaultRegistrationConfig", registrationConfig);
            o.add("registrationFlow", null);
            o.add("accessCodeDialog", accessCodeDialog());
            server.send(ex, 200, o);
        } else if (method.equals("GET") && path.startsWith("/api/auth/userProvider/")) {
            String email = URLDecoder.decode(path.substring("/api/auth/userProvider/".length()), StandardCharsets.UTF_8);
            JsonObject o = new JsonObject();
            o.addProperty("provider", providerOf(email));
            server.send(ex, 200, o);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean handle(HttpExchange ex, String method, String path, String uid) throws IOException {
        if (method.equals("GET") && path.equals("/api/chatRoom/onboardingCommunities")) {
            // The onboarding offers the public communities, each with its life challenge (FeedCategoryItem).
            JsonArray rooms = new JsonArray();
            for (String id : server.communities().communityIds()) rooms.add(server.communities().community(id));
            JsonObject o = new JsonObject();
            o.add("rooms", rooms);
            server.send(ex, 200, o);
            return true;
        }
        JsonObject question = zipCodeQuestion;
        if (method.equals("GET") && path.equals("/api/clientPopup") && question != null
                && StubServer.string(server.users.get(uid), "zipcode") == null) {
            // A guess: the zip code is asked before the other parts' popups, while the user has none.
            JsonObject popup = new JsonObject();
            popup.addProperty("type", "ZIPCODE");
            popup.add("zipcode", question);
            server.send(ex, 200, popup);
            return true;
        }
        return false;
    }

    /** ApproveAccessCodeRequest {accessCode} -> RegisterAccessCode {success, data{registrationConfig, targetLink, registrationFlow}, errorMessage}. */
    private void registerAccessCode(HttpExchange ex) throws IOException {
        String code = StubServer.string(StubServer.readJson(ex), "accessCode");
        String key = code == null ? "" : code.trim().toUpperCase();
        String targetLink = accessCodes.get(key);
        JsonObject o = new JsonObject();
        if (targetLink == null) {
            o.addProperty("success", false);
            o.add("data", null);
            o.addProperty("errorMessage", "This access code is not valid");
        } else {
            accessCodeUses.computeIfAbsent(key, k -> new AtomicInteger()).incrementAndGet();
            JsonObject data = new JsonObject();
            data.add("registrationConfig", registrationConfig);
            data.addProperty("targetLink", targetLink);
            data.add("registrationFlow", null);
            o.addProperty("success", true);
            o.add("data", data);
            o.add("errorMessage", null);
        }
        server.send(ex, 200, o);
    }

    /** The provider of the email's user; an account not yet signed in signs in through customTokenLogin ("auth0"). */
    private String providerOf(String email) {
        JsonObject user = userWith("email", email);
        if (user != null) return StubServer.string(user, "provider");
        return server.accounts.containsKey(email.trim().toLowerCase()) ? "auth0" : null;
    }

    /** The user whose field (e.g. "email", "nickName") holds this value, ignoring case; null if none. */
    public JsonObject userWith(String field, String value) {
        String wanted = value.trim().toLowerCase();
        for (JsonObject u : server.users.values()) {
            String e = StubServer.string(u, field);
            if (e != null && e.trim().toLowerCase().equals(wanted)) return u;
        }
        return null;
    }

    private static JsonObject accessCodeDialog() {
        JsonObject o = new JsonObject();
        o.addProperty("title", "Have an access code?");
        o.addProperty("body", "Enter the code you received from your organisation");
        o.addProperty("hint", "Access code");
        o.addProperty("actionTitle", "Continue");
        o.addProperty("dismissTitle", "I don't have a code");
        return o;
    }

    private static JsonObject defaultRegistrationConfig() {
        JsonObject o = new JsonObject();
        o.addProperty("text", "Need help? Contact us");
        o.addProperty("email", "support@example.com");
        o.addProperty("emailSubject", "Support");
        o.addProperty("techSupport", "+15550100");
        o.addProperty("show17PlusDialog", false);
        o.addProperty("tosUrl", "https://example.com/terms");
        o.addProperty("privacyUrl", "https://example.com/privacy");
        o.add("preRegistrationDialog", null);
        o.add("userInvitationType", null);
        o.add("customAuthToken", null);
        o.addProperty("termsChecked", false);
        o.addProperty("privacyChecked", false);
        o.addProperty("ageChecked", false);
        o.addProperty("marketingChecked", false);
        return o;
    }
}
