/*
 * With the home set to show only the become-a-helper box, clicking the box's action button must
 * start LoyaltyProgressActivity. The SignedInStart rule supplies the stub server and the signed-in
 * main screen.
 */
package com.bralador.bralador.mentors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.activities.loyalty.LoyaltyProgressActivity;
import com.bralador.bralador.config.BraladorApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The home's become-a-helper box from the signed-in start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class BecomeHelperBoxTest {

    @Rule
    public final SignedInStart app = new SignedInStart();

    @Test
    public void theBoxOpensTheHelperProgramme() {
        app.server().home().setHomeComponents("Home", "BECOME_A_HELPER");
        MainNavActivity main = app.start();
        SignedInStart.click(main, R.id.bahbActionButton);
        // The next start is read from the application's shadow; null means the click started no
        // activity.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the box opened nothing", next);
        assertEquals(LoyaltyProgressActivity.class.getName(), next.getComponent().getClassName());
    }
}
