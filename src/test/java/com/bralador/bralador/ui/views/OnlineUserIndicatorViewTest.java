/*
 * Robolectric tests check how OnlineUserIndicatorView.bindUser shows a user's collaboration ring
 * and online dot. ViewDependencies is started before each test and stopped after it. Each
 * indicator is inflated from the notification item binding in its own themed AppCompatActivity and
 * bound to a User whose only field set is the collaboration type, together with a mentor flag and
 * a CollaborationsState lambda mapping that type to a CollaborationValue. The ring colour is read
 * from the GradientDrawable layer with id ci_shape inside the indicator's LayerDrawable.
 */
package com.bralador.bralador.ui.views;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import collaboration.CollaborationsState;

import com.bralador.bralador.R;
import com.bralador.bralador.databinding.ListItemNotificationDoubleProfileImageBinding;
import com.bralador.bralador.databinding.ViewDependencies;
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue;
import com.bralador.bralador.managers.server.users.models.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The avatar's collaboration ring takes the colour that the session's collaboration state gives
 * the user's collaboration type; mentors get neither ring nor online dot.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineUserIndicatorViewTest {

    @Before
    public void startViewDependencies() {
        ViewDependencies.start();
    }

    @After
    public void stopViewDependencies() {
        ViewDependencies.stop();
    }

    /**
     * Builds a new activity on each call, so two indicators in one test come from separate
     * inflations.
     */
    private OnlineUserIndicatorView inflateIndicator() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        return ListItemNotificationDoubleProfileImageBinding.inflate(LayoutInflater.from(activity)).userOnlineIndicator;
    }

    private static User userOfType(String collaborationUserType) {
        User user = new User();
        user.setCollaborationUserType(collaborationUserType);
        return user;
    }

    @Test
    public void ringTakesTheColourOfTheUsersCollaborationType() {
        OnlineUserIndicatorView indicator = inflateIndicator();

        // The lambda returns a value only for "student" and null for any other type.
        indicator.bindUser(userOfType("student"), false,
                type -> type.equals("student") ? new CollaborationValue("Student", "#FF0000") : null);

        assertEquals(View.VISIBLE, indicator.collaborationIndicator.getVisibility());
        LayerDrawable ring = (LayerDrawable) indicator.collaborationIndicator.getDrawable();
        GradientDrawable shape = (GradientDrawable) ring.findDrawableByLayerId(R.id.ci_shape);
        // "#FF0000" from the state must end up as Color.RED on the ring's shape layer.
        assertEquals(Color.RED, shape.getColor().getDefaultColor());
    }

    @Test
    public void eachRingKeepsItsOwnColour() {
        OnlineUserIndicatorView student = inflateIndicator();
        OnlineUserIndicatorView teacher = inflateIndicator();
        // CollaborationsState has a single method, so a lambda serves as the whole state: red for
        // "student" and blue for every other type.
        CollaborationsState state = type -> type.equals("student")
                ? new CollaborationValue("Student", "#FF0000") : new CollaborationValue("Teacher", "#0000FF");

        student.bindUser(userOfType("student"), false, state);
        // The teacher is bound last. If both rings shared one drawable, this would turn the
        // student's ring blue, so checking for red shows each ring is separate.
        teacher.bindUser(userOfType("teacher"), false, state);

        LayerDrawable ring = (LayerDrawable) student.collaborationIndicator.getDrawable();
        GradientDrawable shape = (GradientDrawable) ring.findDrawableByLayerId(R.id.ci_shape);
        assertEquals(Color.RED, shape.getColor().getDefaultColor());
    }

    @Test
    public void mentorGetsNoRingAndNoOnlineDot() {
        OnlineUserIndicatorView indicator = inflateIndicator();

        // The second argument true marks a mentor: the ring goes INVISIBLE, keeping its space,
        // while the dot goes GONE.
        indicator.bindUser(userOfType("student"), true, type -> new CollaborationValue("Student", "#FF0000"));

        assertEquals(View.INVISIBLE, indicator.collaborationIndicator.getVisibility());
        assertEquals(View.GONE, indicator.onlineIndicator.getVisibility());
    }

    @Test
    public void aViewBuiltInCodeBindsAUser() {
        // Built with only a context, not inflated from a layout, to show that its child views
        // exist this way too.
        OnlineUserIndicatorView indicator = new OnlineUserIndicatorView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());

        // A null state together with the mentor flag binds without failing and still hides the
        // dot.
        indicator.bindUser(userOfType("student"), true, null);

        assertEquals(View.GONE, indicator.onlineIndicator.getVisibility());
    }
}
