/*
 * These tests check that AnalyticsManagerImpl sends events, user attributes and the access flag to
 * the modules registered with it. setUp builds a user from JSON and a reflective UserManager proxy
 * that answers only getCurrentUser. It then registers three RecordingModules, and only one of them
 * accepts super properties. Each test makes one public call on the manager, then inspects what the
 * modules and the logger stub captured. The proxy reads the currentUser field on every call, so
 * setting it to null before a call stands in for a logged-out user.
 */
package com.bralador.bralador.managers.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import com.google.gson.Gson;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.managers.analytics.base.AnalyticsModule;
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.users.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.LazyKt;

/** Events, user properties and the access flag go from the manager to every registered module. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerImplTest {

    /** Records what the manager hands to it; superProps says whether it takes super properties. */
    static class RecordingModule implements AnalyticsModule {
        final String name;
        final boolean superProps;
        /**
         * oldEvents and oldParams record each AnalyticsEvent call in order, so index i of both
         * lists describes the same event.
         */
        final List<String> oldEvents = new ArrayList<>();
        final List<Bundle> oldParams = new ArrayList<>();
        /**
         * events and eventParams do the same for AnalyticsEventType calls.
         */
        final List<AnalyticsEventType> events = new ArrayList<>();
        final List<Map<String, String>> eventParams = new ArrayList<>();
        /**
         * These fields stay null until the manager calls the matching setter.
         * assertNull(plain.superProperties) relies on that.
         */
        Bundle customProps;
        String customId, customEmail, customName;
        Map<String, String> superProperties;

        RecordingModule(String name, boolean superProps) {
            this.name = name;
            this.superProps = superProps;
        }

        @Override public void setCustomProperties(Bundle props, String userId, String email, String userName) {
            customProps = props; customId = userId; customEmail = email; customName = userName;
        }
        @Override public void sendAnalyticsEvent(AnalyticsEvent event) {
            oldEvents.add(event.getEventName());
            oldParams.add(event.getParameters());
        }
        @Override public void sendAnalyticsEvent(AnalyticsEventType event) {
            events.add(event);
            // Copying the parameters freezes their contents as of this call, so later changes to
            // the event's map cannot alter the record.
            eventParams.add(new HashMap<>(event.getParameters()));
        }
        @Override public String getName() { return name; }
        /**
         * The map is copied, so each call replaces the previous properties entirely rather than
         * adding to them.
         */
        @Override public void setSuperProperties(Map<String, String> props) { superProperties = new HashMap<>(props); }
        /**
         * The manager is expected to consult this to choose which modules get super properties and
         * which get user fields merged into events.
         */
        @Override public boolean supportSuperProperties() { return superProps; }
    }

    /**
     * Collects every userId the manager passes to the logger's setCustomProperties. The other
     * logger methods discard their input.
     */
    private final List<String> loggedUserIds = new ArrayList<>();
    private final Logger logger = new Logger() {
        @Override public void v(String tag, String msg, Throwable... tr) {}
        @Override public void d(String tag, String msg, Throwable... tr) {}
        @Override public void i(String tag, String msg, Throwable... tr) {}
        @Override public void w(String tag, String msg, Throwable... tr) {}
        @Override public void w(String tag, Throwable tr) {}
        @Override public void e(String tag, String msg, Throwable... tr) {}
        @Override public void action(String message) {}
        @Override public void sendCustomException(Throwable message) {}
        @Override public void setCustomProperties(Bundle properties, String userId) { loggedUserIds.add(userId); }
    };

    private User currentUser;
    private AnalyticsManagerImpl manager;
    private RecordingModule plain;
    private RecordingModule withSuper;
    private RecordingModule other;

    @Before
    public void setUp() {
        // The JSON fixes the user's fields, and these values reappear in the assertions: isMentor
        // true gives user_role "mentor", joinedAt gives registration_date, and isHelper true gives
        // helper "true".
        currentUser = new Gson().fromJson("{\"id\":\"u-7\",\"isMentor\":true,\"email\":\"ann@example.org\","
                + "\"fullName\":\"Ann Lee\",\"joinedAt\":\"2024-01-02\",\"buddyProgram\":{\"isHelper\":true,\"isBuddy\":false}}", User.class);
        // getCurrentUser returns whatever currentUser holds when it is called. Every other
        // UserManager method yields null.
        UserManager userManager = (UserManager) Proxy.newProxyInstance(UserManager.class.getClassLoader(),
                new Class[]{UserManager.class},
                (proxy, method, args) -> method.getName().equals("getCurrentUser") ? currentUser : null);
        // lazyOf wraps the already-built proxy as a Kotlin Lazy that is already initialised.
        manager = new AnalyticsManagerImpl(LazyKt.lazyOf(userManager), logger);
        plain = new RecordingModule("plain", false);
        withSuper = new RecordingModule("withSuper", true);
        other = new RecordingModule("other", false);
        // The order is plain, withSuper, other. The event test's target list names modules by
        // these strings.
        manager.register(plain);
        manager.register(withSuper);
        manager.register(other);
    }

    @Test
    public void eventReachesEveryModuleItNamesWithItsNameAndParameters() {
        // Setting the flag first makes locked_content_access read "true" in the merged parameters.
        manager.setHasAccess(true);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("screen", "home");
        // The third argument names the target modules, and "other" is left out on purpose.
        AnalyticsEventType event = new AnalyticsEventType("view_home", params, Arrays.asList("plain", "withSuper"));

        manager.sendAnalyticsEvent(event);

        assertEquals(1, plain.events.size());
        assertEquals("view_home", plain.events.get(0).getName());
        // plain takes no super properties, so the manager is expected to add user fields to the
        // caller's parameters. Here "screen" is kept and user_id, user_role, partnership,
        // registration_date, the access flag and platform are added.
        Map<String, String> merged = plain.eventParams.get(0);
        assertEquals("home", merged.get("screen"));
        assertEquals("u-7", merged.get("user_id"));
        assertEquals("mentor", merged.get("user_role"));
        assertEquals("none", merged.get("partnership"));
        assertEquals("2024-01-02", merged.get("registration_date"));
        assertEquals("true", merged.get("locked_content_access"));
        assertEquals("Android", merged.get("platform"));

        // A module that keeps super properties itself gets the event as the caller built it.
        assertEquals(1, withSuper.events.size());
        assertEquals("view_home", withSuper.events.get(0).getName());
        // withSuper receives exactly {screen=home}, with no user fields merged in.
        assertEquals(params, withSuper.eventParams.get(0));

        // A module the event does not name never sees it.
        assertTrue(other.events.isEmpty());
    }

    @Test
    public void oldStyleEventReachesEveryModuleUnderItsEventName() {
        // This old-style call takes no module list, so every module is expected to get
        // "viewedPage" with pageName "home" in its Bundle.
        manager.pageViewedEvent("home");

        for (RecordingModule module : Arrays.asList(plain, withSuper, other)) {
            assertEquals(Arrays.asList("viewedPage"), module.oldEvents);
            assertEquals("home", module.oldParams.get(0).getString("pageName"));
        }
    }

    @Test
    public void eventMissingItsParameterReachesNoModule() {
        // An empty search term is expected to throw a RuntimeException. fail() throws an
        // AssertionError, which is not a RuntimeException, so the catch below cannot swallow a
        // missed throw.
        try {
            manager.searchedEvent("");
            fail("an event without its search term was sent");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().startsWith("Event is missing parameters:"));
        }
        // The check must run before dispatch, because no module may have received anything.
        for (RecordingModule module : Arrays.asList(plain, withSuper, other)) {
            assertTrue(module.oldEvents.isEmpty());
        }
    }

    @Test
    public void userAttributesAndAccessFlagReachEveryModule() {
        manager.setHasAccess(true);

        // setUserUpdated is expected to push the user's Bundle and identity to every module. Every
        // value in the Bundle is a string, with booleans written as "true" or "false".
        manager.setUserUpdated();

        for (RecordingModule module : Arrays.asList(plain, withSuper, other)) {
            Bundle props = module.customProps;
            assertEquals("yes", props.getString("bralador_user"));
            assertEquals("u-7", props.getString("user_id"));
            assertEquals("mentor", props.getString("user_role"));
            assertEquals("true", props.getString("mentor"));
            assertEquals("false", props.getString("guide"));
            assertEquals("true", props.getString("helper"));
            assertEquals("false", props.getString("buddy"));
            assertEquals("true", props.getString("locked_content_access"));
            assertEquals("u-7", module.customId);
            assertEquals("ann@example.org", module.customEmail);
            assertEquals("Ann Lee", module.customName);
        }
        // Only the module that takes super properties is given them, the access flag included.
        assertEquals("true", withSuper.superProperties.get("locked_content_access"));
        assertEquals("u-7", withSuper.superProperties.get("user_id"));
        assertNull(plain.superProperties);
        // The logger is expected to get the user id exactly once per update.
        assertEquals(Arrays.asList("u-7"), loggedUserIds);
    }

    @Test
    public void loggedOutUserGoesOutWithTheDefaults() {
        currentUser = null;

        // With currentUser null, the proxy gives the manager no user, so defaults are expected.
        manager.onLoggedOut();

        Bundle props = plain.customProps;
        assertEquals("no", props.getString("bralador_user"));
        assertEquals("unknown", props.getString("user_role"));
        // The key is expected to be absent rather than mapped to an empty value.
        assertFalse(props.containsKey("user_id"));
        // The id, email and name are passed as empty strings, not null.
        assertEquals("", plain.customId);
        assertEquals("", plain.customEmail);
        assertEquals("", plain.customName);
    }

    @Test
    public void loggedOutUserKeepsNoSuperPropertiesOfTheUserBefore() {
        // First set super properties for the signed-in user, so that the logout has something to
        // replace.
        manager.setUserUpdated();
        assertEquals("u-7", withSuper.superProperties.get("user_id"));

        currentUser = null;
        manager.onLoggedOut();

        // setSuperProperties replaces the map, so this shows the logout call passed a map without
        // the earlier user's keys.
        assertFalse(withSuper.superProperties.containsKey("user_id"));
        assertFalse(withSuper.superProperties.containsKey("user_role"));
        assertFalse(withSuper.superProperties.containsKey("registration_date"));
    }
}
