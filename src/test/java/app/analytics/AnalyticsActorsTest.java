/*
 * Drives two analytics paths with one user's attributes and checks what each one records. The
 * Mixpanel tests build MixpanelAnalytics with a LogFacade whose info messages land in the infos
 * list, so the assertions can read both the Mixpanel API's ids and what was logged. The Firebase
 * test sets the tracker's firebaseAnalytics field by hand and reads the lines Robolectric captured
 * under the FirebaseAnalytics tag. JUnit builds a new instance for each test, so infos starts
 * empty every time.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import logging.LogFacade;

/** User attributes handed to the analytics actors reach Mixpanel and Firebase. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsActorsTest {

    /**
     * Holds the msg of each info call made through logger; the null-id test relies on it staying
     * empty.
     */
    private final List<String> infos = new ArrayList<>();

    /**
     * Only info records anything and every other level is dropped, so infos holds info messages
     * alone.
     */
    private final LogFacade logger = new LogFacade() {
        @Override public void logMessage(String msg) {}
        @Override public void logThrowable(Throwable t) {}
        @Override public void logBundle(Bundle infoBundle, String tag) {}
        @Override public void warn(String tag, String msg, Throwable... throwable) {}
        @Override public void error(String tag, String msg, Throwable... throwable) {}
        @Override public void debug(String tag, String msg, Throwable... throwable) {}
        @Override public void info(String tag, String msg, Throwable... throwable) { infos.add(msg); }
    };

    /**
     * Three string attributes in a new Bundle on each call.
     */
    private static Bundle userProperties() {
        Bundle bundle = new Bundle();
        bundle.putString("user_role", "helper");
        bundle.putString("partnership", "college");
        bundle.putString("locked_content_access", "true");
        return bundle;
    }

    @Test
    public void mixpanelIdentifiesTheUserFromItsProperties() {
        Application application = RuntimeEnvironment.getApplication();
        MixpanelAnalytics mixpanel = new MixpanelAnalytics(application, logger);

        mixpanel.identifyUser(userProperties(), "user-42");

        assertEquals("user-42", mixpanel.getMixpanelApi().getDistinctId());
        assertEquals("user-42", mixpanel.getMixpanelApi().getPeople().getDistinctId());
        // The alias message is expected to carry the same id that became the distinct id.
        assertTrue(infos.contains("make alias with id: user-42"));
    }

    @Test
    public void mixpanelIgnoresPropertiesWithoutAUserId() {
        MixpanelAnalytics mixpanel = new MixpanelAnalytics(RuntimeEnvironment.getApplication(), logger);

        // A filled bundle and a null bundle, both without an id: neither call may set the people
        // id or log at info level.
        mixpanel.identifyUser(userProperties(), null);
        mixpanel.identifyUser(null, null);

        assertNotEquals("user-42", mixpanel.getMixpanelApi().getPeople().getDistinctId());
        assertTrue(infos.isEmpty());
    }

    @Test
    public void firebaseGetsTheUserTypeAsUserRole() {
        // Drops log lines captured earlier, so only lines from this test's identifyUser are read
        // below.
        ShadowLog.clear();
        AnalyticsTracker tracker = new AnalyticsTracker();
        // The tracker is built with no arguments, so its FirebaseAnalytics is set directly to
        // Robolectric's instance before identifyUser runs.
        tracker.firebaseAnalytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        Bundle properties = new Bundle();
        // The key given is "$user_type", yet the expected log line names it user_role, so the test
        // checks that the tracker maps the one to the other.
        properties.putString("$user_type", "mentor");

        tracker.identifyUser(properties, "user-7");

        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) lines.add(item.msg);
        // Passing lines.toString() as the message prints every captured line when the expected one
        // is missing.
        assertTrue(lines.toString(), lines.contains("userId=user-7"));
        assertTrue(lines.toString(), lines.contains("property user_role=mentor"));
    }
}
