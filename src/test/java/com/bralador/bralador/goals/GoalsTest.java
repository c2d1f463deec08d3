package com.bralador.bralador.goals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.activities.GoalsActivity;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.ui.aggregated_architecture.goals.add.AddGoalDialogFragment;
import com.bralador.stubs.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Goals from the signed-in start: added from a community's life challenge, shown, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class GoalsTest {

    @Rule
    public final SignedInStart app = new SignedInStart();

    private final String me = StubServer.accountUserId(SignedInStart.EMAIL);

    @Test
    public void aGoalIsAddedFromACommunitysLifeChallenge() {
        seed();
        MainNavActivity main = app.start();

        // The home goals section's add row shows the add-goal sheet (its navigation, as UserGoalsFragment does).
        AddGoalDialogFragment sheet = new AddGoalDialogFragment();
        sheet.show(main.getSupportFragmentManager(), "AddGoalDialogFragment");
        SignedInStart.idle();
        View sleep = findText(sheet.requireView(), "Sleep");
        assertNotNull("my community with a life challenge is offered", sleep);
        ((View) sleep.getParent()).performClick();
        SignedInStart.idle();

        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoalsActivity.class.getName(), next.getComponent().getClassName());
        GoalsActivity goals = Robolectric.buildActivity(GoalsActivity.class, next).setup().get();
        SignedInStart.idle();
        assertEquals("Sleep better", goals.binding.toolbarGoalTitle.getText().toString());
        assertTrue(!goals.binding.agDoneBtn.isEnabled());
        View goal = findText(goals.binding.agList, "Sleep 8 hours");
        ((View) goal.getParent()).performClick();
        SignedInStart.idle();
        goals.binding.agDoneBtn.performClick();
        SignedInStart.idle();

        assertEquals(1, app.server().goals().userGoals(me).size());
        assertEquals("g-sleep", app.server().goals().userGoals(me).get(0).get("goalId").getAsString());
        assertTrue(goals.isFinishing());
    }

    private void seed() {
        app.server().communities().addCommunity("lc-sleep", "room-sleep", "Sleep", "Rest well");
        app.server().communities().join("room-sleep", me);
        app.server().goals().addLifeChallenge("lc-sleep", "Sleep better",
                "g-sleep", "Sleep 8 hours", "g-screens", "No screens at night");
    }

    /** The text view under root that shows exactly this text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
