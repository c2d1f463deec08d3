/*
 * Stand-in for the app's REST backend (not available): a loopback server (JDK HttpServer + Gson, in-memory
 * data) with the endpoints that start-up and sign-in call, written from the app's Retrofit interfaces and
 * models, plus the Cloudinary upload endpoint that the MediaManager stand-in posts to.
 * Rules: an ID token from the Firebase Auth stand-in (com.bralador.stubs.StubTokens) is exchanged for an app JWT
 * issued for the user that the token names; every user endpoint needs that JWT ("Authorization: Bearer ...")
 * and answers 401 without a valid one. Paid access (hasAccess) comes only from a purchase that the store
 * confirms (registerStorePurchase; the store holds none), so by default every user is unpaid and locked.
 * Start: new StubServer().start() / baseUrl() / stop(), or main [port] (prints the base URL).
 */
package com.bralador.stubs.server;

import com.bralador.stubs.StubTokens;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class StubServer {
    static final String API_KEY = "stub-api-key";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final int requestedPort;
    private final byte[] jwtKey = new byte[32];
    private final byte[] uploadSecret = new byte[32];
    private HttpServer server;

    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    final Map<String, JsonObject> userConfigs = new ConcurrentHashMap<>();
    private final Set<String> onboarded = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonArray> accountRoles = new ConcurrentHashMap<>();
    final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> storePurchases = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> paidProducts = new ConcurrentHashMap<>();
    private final Map<String, byte[]> media = new ConcurrentHashMap<>();
    /** Each part's endpoints, in its own file; tried in order after the endpoints below, then home's. */
    private final List<Routes> routes = new CopyOnWriteArrayList<>();
    private final ProfileRoutes profiles = new ProfileRoutes(this);
    private final HomeRoutes home = new HomeRoutes(this);
    private final AuthRoutes auth = new AuthRoutes(this);
    private final CommunitiesRoutes communities = new CommunitiesRoutes(this);
    private final ConversationsRoutes conversations = new ConversationsRoutes(this);
    private final GroupChatRoutes groupChat = new GroupChatRoutes(this);
    private final NotificationsRoutes notifications = new NotificationsRoutes(this);
    private volatile int minimumBuild;
    private volatile int recommendedBuild;

    public StubServer() {
        this(0);
    }

    public StubServer(int port) {
        this.requestedPort = port;
        SecureRandom random = new SecureRandom();
        random.nextBytes(jwtKey);
        random.nextBytes(uploadSecret);
        routes.add(profiles);
        routes.add(auth);
        routes.add(communities);
        // First: it answers only personal rooms and their messages, and leaves other ids to the rest.
        routes.add(0, conversations);
        routes.add(notifications);
        routes.add(settings);
        routes.add(groupChat);
        routes.add(surveys);
        routes.add(mentors);
        routes.add(goals);
        routes.add(realtime);
    }

    private final RealtimeRoutes realtime = new RealtimeRoutes(this);

    /** The realtime service (started on first call) and its channel authorization. */
    public RealtimeRoutes realtime() throws IOException {
        return realtime.start();
    }

    RealtimeRoutes realtimeRoutes() {
        return realtime;
    }

    private final GoalsRoutes goals = new GoalsRoutes(this);

    /** Life challenges, their goals and the goals users chose (seeding and reading for tests). */
    public GoalsRoutes goals() {
        return goals;
    }

    /** The private notifications, their read and viewed state, and the reported push tokens. */
    public NotificationsRoutes notifications() {
        return notifications;
    }

    /** The communities' data: categories, communities and their members. */
    public CommunitiesRoutes communities() {
        return communities;
    }

    /** Group chat rooms, members, messages, threads, reactions and reports (seeding and reading for tests). */
    public GroupChatRoutes groupChat() {
        return groupChat;
    }

    private final SurveyRoutes surveys = new SurveyRoutes(this);

    /** The in-app surveys, the survey offered to each account as its popup, and the answers sent. */
    public SurveyRoutes surveys() {
        return surveys;
    }

    private final SettingsRoutes settings = new SettingsRoutes(this);
    private final MentorRoutes mentors = new MentorRoutes(this);

    /** Mentored sessions (their rooms are group chat rooms; joining one is taking part in its room). */
    public MentorRoutes mentors() {
        return mentors;
    }

    /** Account deletion, feature requests, search and offers: their records and seeding. */
    public SettingsRoutes settings() {
        return settings;
    }

    public synchronized StubServer start() throws IOException {
        if (server != null) return this;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    public synchronized void stop() {
        realtime.stop();
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** e.g. "http://127.0.0.1:41234" (no trailing slash). */
    public synchronized String baseUrl() {
        if (server == null) throw new IllegalStateException("not started");
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** Profiles, connections and profile views, to seed and read in tests. */
    public ProfileRoutes profiles() {
        return profiles;
    }

    /** Sign-in, registration and onboarding endpoints and their data. */
    public AuthRoutes auth() {
        return auth;
    }

    /** An account that customTokenLogin accepts. */
    public void addAccount(String email, String password) {
        accounts.put(email.trim().toLowerCase(), password);
    }

    /** The user id that an account's sign-in makes (the custom token's uid). */
    public static String accountUserId(String email) {
        return "acct-" + UUID.nameUUIDFromBytes(email.trim().toLowerCase().getBytes(StandardCharsets.UTF_8));
    }

    /** The account's user has finished onboarding: /api/clientConfig/onboarding answers showOnboarding false (as it does for a user with a journey). */
    public void setOnboarded(String email) {
        onboarded.add(accountUserId(email));
    }

    /** The account's user has not finished onboarding, as a new account (the default for accounts not set onboarded). */
    public void setNotOnboarded(String email) {
        onboarded.remove(accountUserId(email));
    }

    /** The roles the account's user record carries (e.g. "expired": the user's access has ended). */
    public void setRoles(String email, String... roles) {
        JsonArray list = new JsonArray();
        for (String role : roles) list.add(role);
        accountRoles.put(accountUserId(email), list);
        JsonObject user = users.get(accountUserId(email));
        if (user != null) user.add("roles", list.deepCopy());
    }

    /** The main screen's data (home sections, counters, popups): seed it before sign-in. */
    public HomeRoutes home() {
        return home;
    }

    /** Builds below minimum must update; builds below recommended are advised to. 0 turns a check off. */
    public void setBuildVersions(int minimum, int recommended) {
        this.minimumBuild = minimum;
        this.recommendedBuild = recommended;
    }

    /** The store's record of a real purchase (the billing stand-in records none): only these tokens verify. */
    public void registerStorePurchase(String purchaseToken, String productId) {
        storePurchases.put(purchaseToken, productId);
    }

    /** Settings that /api/clientConfig/userBasedConfig hands back for this user (default: flags all off, no rating tags). */
    public void setUserConfig(String userId, JsonObject config) {
        userConfigs.put(userId, config);
    }

    /** Personal chats and the conversations list: seed and inspect them. */
    public ConversationsRoutes conversations() {
        return conversations;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(s.baseUrl());
    }

    // ---- routing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            String method = ex.getRequestMethod();
            if (method.equals("GET") && path.equals("/api/clientConfig")) {
                clientConfig(ex);
            } else if (method.equals("POST") && path.equals("/api/auth/authenticate")) {
                authenticate(ex);
            } else if (method.equals("POST") && path.equals("/api/auth/customTokenLogin")) {
                customTokenLogin(ex);
            } else if (method.equals("POST") && path.matches("/v1_1/[^/]+/[^/]+/upload")) {
                upload(ex);
            } else if (method.equals("GET") && path.startsWith("/media/")) {
                byte[] bytes = media.get(URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8));
                if (bytes == null) send(ex, 404, error("Not found"));
                else sendBytes(ex, 200, bytes, "application/octet-stream");
            } else if (!routeOpen(ex, method, path)) {
                String uid = authorizedUser(ex);
                if (uid == null) {
                    send(ex, 401, error("Unauthorized"));
                    return;
                }
                routeUser(ex, method, path, uid);
            }
        } catch (RuntimeException e) {
            send(ex, 400, error(String.valueOf(e.getMessage())));
        } finally {
            ex.close();
        }
    }

    /** Whether the user is still in the onboarding: not onboarded and with no journey yet. */
    boolean inOnboarding(String uid) {
        return !onboarded.contains(uid) && goals.journeys(uid).isEmpty();
    }

    private void routeUser(HttpExchange ex, String method, String path, String uid) throws IOException {
        if (method.equals("GET") && path.equals("/api/user/me")) {
            send(ex, 200, users.get(uid));
        } else if (method.equals("GET") && path.equals("/api/clientConfig/userBasedConfig")) {
            send(ex, 200, home.completeUserConfig(userConfigs.getOrDefault(uid, defaultUserConfig()).deepCopy()));
        } else if (method.equals("GET") && path.equals("/api/clientConfig/onboarding")) {
            JsonObject o = new JsonObject();
            // The app calls nothing that ends the onboarding: its journey step (userJourney/v2) is what it leaves behind.
            o.addProperty("showOnboarding", inOnboarding(uid));
            auth.addOnboardingScreens(o);
            surveys.addOnboardingOffers(o, uid);
            send(ex, 200, o);
        } else if (method.equals("GET") && path.equals("/api/appMembership/userAppMembership")) {
            send(ex, 200, membership(uid));
        } else if (method.equals("POST") && path.equals("/api/payment/verifyAndroidInAppTransactions")) {
            verifyPurchases(ex, uid);
        } else if (method.equals("GET") && (path.equals("/api/media/messageMediaSignedUploadParams")
                || path.equals("/api/media/profileImageSignedUploadParams"))) {
            send(ex, 200, signedUploadParams(uid));
        } else {
            for (Routes r : routes) {
                if (r.handle(ex, method, path, uid)) return;
            }
            if (home.handle(ex, method, path, uid)) return;
            send(ex, 404, error("No such endpoint: " + method + " " + path));
        }
    }

    private boolean routeOpen(HttpExchange ex, String method, String path) throws IOException {
        for (Routes r : routes) {
            if (r.handleOpen(ex, method, path)) return true;
        }
        return false;
    }

    /** A part's signed-in endpoints: answers and returns true when it serves method and path. */
    interface Routes {
        boolean handle(HttpExchange ex, String method, String path, String uid) throws IOException;

        /** The part's endpoints that need no signed-in user (before sign-in), tried before the JWT check. */
        default boolean handleOpen(HttpExchange ex, String method, String path) throws IOException {
            return false;
        }
    }

    // ---- endpoints ----

    /** A user config with what UserConfigResponse always carries: flags (all off) and rating tags (none). */
    private static JsonObject defaultUserConfig() {
        JsonObject ratingTags = new JsonObject();
        ratingTags.add("positive", new JsonArray());
        ratingTags.add("negative", new JsonArray());
        JsonObject o = new JsonObject();
        o.add("flags", new JsonObject());
        o.add("ratingTags", ratingTags);
        return o;
    }

    private void clientConfig(HttpExchange ex) throws IOException {
        int build = 0;
        String header = ex.getRequestHeaders().getFirst("x-build-version");
        try {
            if (header != null) build = Integer.parseInt(header.trim());
        } catch (NumberFormatException ignored) {
            // an unreadable build is treated as unknown (0)
        }
        boolean force = minimumBuild > 0 && build < minimumBuild;
        boolean recommend = !force && recommendedBuild > 0 && build < recommendedBuild;
        JsonObject o = new JsonObject();
        o.add("collaboratorsConfig", null);
        o.addProperty("forceUpdate", force);
        o.addProperty("recommendUpdate", recommend);
        o.addProperty("updateTitle", force || recommend ? "Update available" : "");
        o.addProperty("updateBody", force ? "This version is no longer supported. Please update."
                : recommend ? "A newer version is available." : "");
        send(ex, 200, o);
    }

    /** AuthBody {idToken, additionalDetails{provider, providerAccessToken, nickName}, targetLink, ...} -> UserResponse. */
    private void authenticate(HttpExchange ex) throws IOException {
        JsonObject body = readJson(ex);
        JsonObject claims = StubTokens.verify(string(body, "idToken"));
        if (claims == null || string(claims, "sub") == null) {
            send(ex, 401, userResponse(null, null, "Invalid ID token", false));
            return;
        }
        String uid = string(claims, "sub");
        JsonObject details = body.has("additionalDetails") && body.get("additionalDetails").isJsonObject()
                ? body.getAsJsonObject("additionalDetails") : null;
        JsonObject user = users.computeIfAbsent(uid, id -> auth.signedUp(newUser(id, claims, details == null ? null : string(details, "nickName")),
                string(body, "targetLink")));
        long now = System.currentTimeMillis() / 1000;
        JsonObject jwtClaims = new JsonObject();
        jwtClaims.addProperty("sub", uid);
        jwtClaims.addProperty("iat", now);
        jwtClaims.addProperty("exp", now + 24 * 3600);
        send(ex, 200, userResponse(user, StubTokens.sign(jwtClaims, jwtKey), null, true));
    }

    /** {email, password} of a known account -> {token}: a custom token for FirebaseAuth.signInWithCustomToken. */
    private void customTokenLogin(HttpExchange ex) throws IOException {
        JsonObject body = readJson(ex);
        String email = string(body, "email");
        String password = string(body, "password");
        String known = email == null ? null : accounts.get(email.trim().toLowerCase());
        if (known == null || !known.equals(password)) {
            send(ex, 401, error("Wrong email or password"));
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("uid", accountUserId(email));
        claims.addProperty("email", email.trim().toLowerCase());
        claims.addProperty("provider", "auth0");
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        JsonObject o = new JsonObject();
        o.addProperty("token", StubTokens.sign(claims));
        send(ex, 200, o);
    }

    /** A purchase the store confirmed makes the user a paying member. */
    boolean hasPaidAccess(String uid) {
        return !paidProducts.getOrDefault(uid, Set.of()).isEmpty();
    }

    private JsonObject membership(String uid) {
        boolean paid = hasPaidAccess(uid);
        JsonObject locks = new JsonObject();
        for (String name : new String[]{"viewPracticeChallenges", "socialFeed", "connectionToUser", "instantChat",
                "joinCommunities", "viewJoinedZenneNia"}) {
            JsonObject lock = new JsonObject();
            lock.addProperty("lock", !paid);
            locks.add(name, lock);
        }
        JsonObject message = new JsonObject();
        message.addProperty("text", paid ? null : "Become a member to write in conversations");
        locks.add("conversationListMessage", message);
        for (String name : new String[]{"personalRooms", "groupRooms"}) {
            JsonObject room = new JsonObject();
            room.addProperty("canView", true);
            room.addProperty("canWrite", paid);
            locks.add(name, room);
        }
        JsonObject m = new JsonObject();
        m.addProperty("hasAccess", paid);
        m.add("program", settings.program());
        m.add("systemLocks", locks);
        JsonObject o = new JsonObject();
        o.add("userAppMembership", m);
        return o;
    }

    /** Purchases {purchases:[{purchaseToken, packageName, skuId}]}: each must match a purchase the store confirms. */
    private void verifyPurchases(HttpExchange ex, String uid) throws IOException {
        JsonObject body = readJson(ex);
        JsonArray list = body.has("purchases") && body.get("purchases").isJsonArray() ? body.getAsJsonArray("purchases") : new JsonArray();
        int refused = 0;
        for (JsonElement e : list) {
            JsonObject p = e.getAsJsonObject();
            String sku = string(p, "skuId");
            String stored = storePurchases.get(String.valueOf(string(p, "purchaseToken")));
            if (stored != null && stored.equals(sku)) {
                paidProducts.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).add(sku);
            } else {
                refused++;
            }
        }
        JsonObject o = new JsonObject();
        if (refused == 0) {
            o.add("billingError", null);
        } else {
            JsonObject err = new JsonObject();
            err.addProperty("title", "Purchase not verified");
            err.addProperty("message", refused + " purchase(s) could not be verified with the store");
            o.add("billingError", err);
        }
        send(ex, 200, o);
    }

    private JsonObject signedUploadParams(String uid) {
        String publicId = "u/" + uid + "/" + UUID.randomUUID();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject o = new JsonObject();
        o.addProperty("signature", uploadSignature(publicId, timestamp));
        o.addProperty("timestamp", timestamp);
        o.addProperty("api_key", API_KEY);
        o.addProperty("public_id", publicId);
        return o;
    }

    /** Cloudinary upload API form: file + api_key, timestamp, public_id, signature (from signedUploadParams). */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = Multipart.parse(ex.getRequestBody().readAllBytes(), type);
        String publicId = text(parts.get("public_id"));
        String timestamp = text(parts.get("timestamp"));
        byte[] file = parts.get("file");
        if (!API_KEY.equals(text(parts.get("api_key"))) || publicId == null || timestamp == null
                || !uploadSignature(publicId, timestamp).equals(text(parts.get("signature")))) {
            send(ex, 401, error("Invalid Signature"));
            return;
        }
        if (file == null) {
            send(ex, 400, error("Missing required parameter - file"));
            return;
        }
        media.put(publicId, file);
        String url = baseUrl() + "/media/" + publicId;
        JsonObject o = new JsonObject();
        o.addProperty("public_id", publicId);
        o.addProperty("bytes", file.length);
        o.addProperty("url", url);
        o.addProperty("secure_url", url);
        send(ex, 200, o);
    }

    // ---- helpers ----

    private JsonObject newUser(String uid, JsonObject claims, String nickName) {
        String email = string(claims, "email");
        String name = nickName != null ? nickName : string(claims, "name");
        if (name == null) name = email != null ? email.substring(0, email.indexOf('@')) : string(claims, "phone_number");
        JsonObject u = new JsonObject();
        u.addProperty("id", uid);
        u.addProperty("nickName", name);
        u.addProperty("fullName", name == null ? "" : name);
        u.addProperty("email", email);
        u.addProperty("provider", string(claims, "sign_in_provider"));
        u.addProperty("presence", "ONLINE");
        u.addProperty("connectionStatus", "NOT_CONNECTED");
        u.add("roles", accountRoles.getOrDefault(uid, new JsonArray()).deepCopy());
        return u;
    }

    private JsonObject userResponse(JsonObject user, String token, String message, boolean success) {
        JsonObject o = new JsonObject();
        o.add("user", user);
        o.addProperty("token", token);
        o.addProperty("message", message);
        o.addProperty("success", success);
        return o;
    }

    private String authorizedUser(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return null;
        JsonObject claims = StubTokens.verify(header.substring(7).trim(), jwtKey);
        String uid = claims == null ? null : string(claims, "sub");
        return uid != null && users.containsKey(uid) ? uid : null;
    }

    private String uploadSignature(String publicId, String timestamp) {
        JsonObject o = new JsonObject();
        o.addProperty("public_id", publicId);
        o.addProperty("timestamp", timestamp);
        String signed = StubTokens.sign(o, uploadSecret);
        return signed.substring(signed.lastIndexOf('.') + 1);
    }

    static JsonObject readJson(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement e = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
        if (!e.isJsonObject()) throw new IllegalArgumentException("JSON object expected");
        return e.getAsJsonObject();
    }

    static String string(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        sendBytes(ex, status, gson.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    static void sendBytes(HttpExchange ex, int status, byte[] bytes, String contentType) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
