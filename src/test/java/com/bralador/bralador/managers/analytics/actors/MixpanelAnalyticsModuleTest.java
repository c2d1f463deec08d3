/*
 * This test runs MixpanelAnalyticsModule against the real Mixpanel library under Robolectric. It
 * builds the module with a token and gives it a user id with properties. It then fetches the
 * MixpanelAPI for the same token to read the identity that was set. After userLoggedOut, that
 * identity must no longer be the user's.
 */
package com.bralador.bralador.managers.analytics.actors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.os.Bundle;

import com.bralador.bralador.core.logger.Logger;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mixpanel module identifies the user it is given and forgets them on logout. */
@RunWith(RobolectricTestRunner.class)
public class MixpanelAnalyticsModuleTest {

    /**
     * A no-op logger, so the module can be built without any logging output.
     */
    private final Logger logger = new Logger() {
        @Override public void v(String tag, String msg, Throwable... tr) {}
        @Override public void d(String tag, String msg, Throwable... tr) {}
        @Override public void i(String tag, String msg, Throwable... tr) {}
        @Override public void w(String tag, String msg, Throwable... tr) {}
        @Override public void w(String tag, Throwable tr) {}
        @Override public void e(String tag, String msg, Throwable... tr) {}
        @Override public void action(String message) {}
        @Override public void sendCustomException(Throwable message) {}
        @Override public void setCustomProperties(Bundle properties, String userId) {}
    };

    @Test
    public void identifiesTheUserAndResetsOnLogout() {
        Application application = RuntimeEnvironment.getApplication();
        MixpanelAnalyticsModule module = new MixpanelAnalyticsModule(application, "test-key", logger);
        Bundle properties = new Bundle();
        properties.putString("user_role", "mentor");

        module.setCustomProperties(properties, "user-9", "ann@example.org", "Ann Lee");

        // The test relies on getInstance returning the instance bound to the same token the module
        // was built with.
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(application, "test-key", false);
        assertEquals("user-9", mixpanel.getDistinctId());
        // Both the event identity and the people-profile identity are expected to carry the id.
        assertEquals("user-9", mixpanel.getPeople().getDistinctId());

        module.userLoggedOut();

        // This only asserts that the id changed, not what it became.
        assertNotEquals("user-9", mixpanel.getDistinctId());
    }
}
