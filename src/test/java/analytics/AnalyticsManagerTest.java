/*
 * Runs AnalyticsManager against four recording actors and a reflective UserManager proxy, then
 * checks what each actor recorded. setUp registers actors named "a", "a", "b" and "z"; the "b"
 * actor carries the SelfManagedPropsActor marker. The tests cover named events with user
 * properties merged in, user identification after a Notifier refresh on the EventBus, page views,
 * logout, and events sent after the current user becomes null.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.Gson;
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

import analytics2.BaseAnalyticsModule;
import app.analytics3.AnalyticsEventType;
import app.events3.Notifier;
import events.EventBus;
import events.NoOpLogger;
import kotlin.LazyKt;
import selfmanaged.SelfManagedPropsActor;

/** Events and user properties go from the decompiled manager to the actors registered on it. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    /** Records what the manager hands to it. */
    static class RecordingActor extends BaseAnalyticsModule {
        /**
         * Returned by getName. Two actors share "a" and both are expected to receive a named
         * event, so names need not be unique.
         */
        final String name;
        final List<String> eventNames = new ArrayList<>();
        final List<Map<String, String>> eventParams = new ArrayList<>();
        final List<String> oldEvents = new ArrayList<>();
        Bundle userProps;
        String userId;
        /**
         * Stays null unless setUserProperties is called, which lets the bus test tell self-managed
         * actors from the rest.
         */
        HashMap<?, ?> superProps;
        /**
         * Counts calls, so the logout test can check that each actor was cleared exactly once.
         */
        int loggedOut;

        RecordingActor(String name) {
            this.name = name;
        }

        /**
         * Records the event name and the "pageName" bundle value joined by a space; for example,
         * logPageView("home") is expected to record "viewedPage home".
         */
        @Override public void logEvent(AnalyticsEvent event) { oldEvents.add(event.eventName + " " + event.parameters.getString("pageName")); }
        @Override public void logEventWithProperties(AnalyticsEventType event) {
            eventNames.add(event.name);
            // The parameters are copied on receipt, so what was recorded stays fixed even if the
            // original map changes afterwards.
            eventParams.add(new HashMap<String, String>(event.parameters));
        }
        @Override public void identifyUser(Bundle bundle, String id) { userProps = bundle; userId = id; }
        @Override public String getName() { return name; }
        @Override public void setUserProperties(HashMap props) { superProps = new HashMap<>(props); }
        @Override public void onLoggedOut() { loggedOut++; }
    }

    /** Keeps the user properties itself, as the Mixpanel actor does. */
    static class SelfManagedActor extends RecordingActor implements SelfManagedPropsActor {
        /**
         * Differs from RecordingActor only by the marker interface, so any difference the tests
         * see comes from that marker alone.
         */
        SelfManagedActor(String name) {
            super(name);
        }
    }

    /**
     * The proxy reads this field on every call, so reassigning it mid-test changes the user the
     * manager gets.
     */
    private User currentUser;
    private AnalyticsManager manager;
    private RecordingActor first;
    private RecordingActor second;
    private RecordingActor selfManaged;
    private RecordingActor unnamed;

    @Before
    public void setUp() {
        // The JSON user is a mentor and helper but not a buddy. Fields left out keep their
        // defaults, which the tests expect to show up as "false" flags and partnership "none".
        currentUser = new Gson().fromJson("{\"id\":\"u-7\",\"isMentor\":true,\"joinedAt\":\"2024-01-02\","
                + "\"buddyProgram\":{\"isHelper\":true,\"isBuddy\":false}}", User.class);
        // Only getCurrentUser is answered; every other UserManager method returns null, which
        // would throw NullPointerException on unboxing if a method returned a primitive.
        UserManager users = (UserManager) Proxy.newProxyInstance(UserManager.class.getClassLoader(),
                new Class[]{UserManager.class},
                (proxy, method, args) -> method.getName().equals("getCurrentUser") ? currentUser : null);
        manager = new AnalyticsManager(LazyKt.lazyOf(users), new NoOpLogger());
        first = new RecordingActor("a");
        second = new RecordingActor("a");
        selfManaged = new SelfManagedActor("b");
        unnamed = new RecordingActor("z");
        for (RecordingActor actor : Arrays.asList(first, second, selfManaged, unnamed)) {
            manager.registerActor(actor);
        }
    }

    @Test
    public void eventReachesEveryActorItNamesWithItsNameAndProperties() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("screen", "home");
        // The call goes through the EventSink interface rather than the manager's own type.
        EventSink sink = manager;

        sink.logEventWithProperties(new AnalyticsEventType("view_home", params, AnalyticsEventType.secondaryList));

        for (RecordingActor actor : Arrays.asList(first, second)) {
            assertEquals(Arrays.asList("view_home"), actor.eventNames);
            Map<String, String> merged = actor.eventParams.get(0);
            assertEquals("home", merged.get("screen"));
            assertEquals("u-7", merged.get("user_id"));
            // Expected to be "mentor", not "helper", although the user is both, so mentor takes
            // precedence in the role.
            assertEquals("mentor", merged.get("user_role"));
            assertEquals("none", merged.get("partnership"));
            assertEquals("2024-01-02", merged.get("registration_date"));
            assertEquals("false", merged.get("locked_content_access"));
            assertEquals("Android", merged.get("platform"));
        }
        // The actor that keeps the properties itself gets the event as the caller built it.
        assertEquals(Arrays.asList("view_home"), selfManaged.eventNames);
        // Equal to the caller's map, with no user keys added.
        assertEquals(params, selfManaged.eventParams.get(0));
        // An actor the event does not name never sees it.
        assertTrue(unnamed.eventNames.isEmpty());
    }

    @Test
    public void userAttributesAndAccessFlagPostedOnTheBusReachEveryActor() {
        // The manager is expected to react to this Notifier refresh by identifying the user on all
        // four actors.
        EventBus.getInstance().post(Notifier.class, subscriber -> ((Notifier) subscriber).refresh());

        for (RecordingActor actor : Arrays.asList(first, second, selfManaged, unnamed)) {
            assertEquals("u-7", actor.userId);
            Bundle props = actor.userProps;
            // This flag is "yes", while the role flags below are "true" or "false" strings.
            assertEquals("yes", props.getString("bralador_user"));
            assertEquals("mentor", props.getString("user_role"));
            assertEquals("true", props.getString("mentor"));
            assertEquals("false", props.getString("guide"));
            assertEquals("true", props.getString("helper"));
            assertEquals("false", props.getString("buddy"));
            assertEquals("false", props.getString("locked_content_access"));
        }
        // Only the self-managed actor is given the user properties map, access flag included.
        assertEquals("false", selfManaged.superProps.get("locked_content_access"));
        assertEquals("u-7", selfManaged.superProps.get("user_id"));
        // first is not self-managed, so null here shows that setUserProperties was never called on
        // it.
        assertNull(first.superProps);
    }

    @Test
    public void oldStyleEventReachesEveryActorUnderItsEventName() {
        manager.logPageView("home");

        for (RecordingActor actor : Arrays.asList(first, second, selfManaged, unnamed)) {
            assertEquals(Arrays.asList("viewedPage home"), actor.oldEvents);
        }
    }

    @Test
    public void logoutClearsEveryActor() {
        manager.onLoggedOut();

        for (RecordingActor actor : Arrays.asList(first, second, selfManaged, unnamed)) {
            assertEquals(1, actor.loggedOut);
        }
    }

    @Test
    public void eventOfALoggedOutUserGoesOutWithoutTheUserBeforesProperties() {
        EventSink sink = manager;
        sink.logEventWithProperties(new AnalyticsEventType("view_home", new LinkedHashMap<>(), AnalyticsEventType.secondaryList));

        // The proxy now returns null, so the second event must not reuse user values from the
        // first.
        currentUser = null;
        sink.logEventWithProperties(new AnalyticsEventType("view_home", new LinkedHashMap<>(), AnalyticsEventType.secondaryList));

        assertEquals(2, first.eventNames.size());
        Map<String, String> loggedOut = first.eventParams.get(1);
        // The event is still delivered; only the user keys are expected to be absent.
        assertFalse(loggedOut.containsKey("user_id"));
        assertFalse(loggedOut.containsKey("user_role"));
        assertFalse(loggedOut.containsKey("registration_date"));
    }
}
