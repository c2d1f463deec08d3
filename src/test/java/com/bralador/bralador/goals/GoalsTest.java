/*
 * Walks the goal, journey, loyalty-programme and helper-certification flows end to end under
 * Robolectric, against the stub server the SignedInStart rule exposes. Most tests first call
 * seed(), which adds a community with a life challenge and two goals and joins the signed-in user
 * to it; they then set server state for the flow and start the main screen. From there they click
 * through views. Robolectric only records the activities that get started, so open() takes the
 * next recorded intent, checks its class and builds that activity from it. Assertions then read
 * server state and views; findText finds views by their text, and showLaunchPopup advances the
 * main looper until the launch popup shows.
 */
package com.bralador.bralador.goals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.activities.GoalsActivity;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.activities.experiences.steps.CalvaTorActivity;
import com.bralador.bralador.activities.JoinCommunityActivity;
import com.bralador.bralador.activities.loyalty.LoyaltyProgressActivity;
import com.bralador.bralador.activities.loyalty.MideZoProgressActivity;
import com.bralador.bralador.activities.loyalty.TraineeEnrollActivity;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.fragments.HomeFragment;
import com.bralador.bralador.fragments.notifications.NotificationsFragment;
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem;
import com.bralador.bralador.ui.aggregated_architecture.goals.add.AddGoalDialogFragment;
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalAchievedUpdateActivity;
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedActivity;
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsFragment;
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsFragment;
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.checkup.JourneyCheckupDialogFragment;
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select.SelectJourneyDialogFragment;
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecameHelperActivity;
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.dto.TraineeDto;
import com.bralador.bralador.ui.views.dialogs.rate.RateUsDialog;
import com.bralador.bralador.viewModels.CalvaTorViewModel;
import com.bralador.stubs.server.RealtimeRoutes;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Goals from the signed-in start: added from a community's life challenge, shown, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class GoalsTest {

    /**
     * Supplies app.start() and app.server(); a new rule is built for each test along with the test
     * instance.
     */
    @Rule
    public final SignedInStart app = new SignedInStart();

    /**
     * The server's user id for the signed-in account. Goals, journeys, helper status and
     * acknowledgements are all keyed by it.
     */
    private final String me = StubServer.accountUserId(SignedInStart.EMAIL);

    @Test
    public void aGoalIsAddedFromTheHomeSectionAndShownThere() {
        seed();
        // Makes the home screen include the goals section, which the test looks up by its tag
        // below.
        app.server().home().setHomeComponents("Home", "USER_GOALS");
        MainNavActivity main = app.start();

        // The home goals section, which Home adds for the server's USER_GOALS component.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
        UserGoalsFragment section = (UserGoalsFragment) home.getChildFragmentManager().findFragmentByTag("UserGoalsFragment");
        // The section was given the signed-in user's id, so it shows my goals.
        assertEquals(me, section.requireArguments().getString("USER_ID"));

        // Its add row offers my communities that have a life challenge.
        section.getBinding().puglRecyclerView.getChildAt(0).performClick();
        SignedInStart.idle();
        // The click above, on the first child of the section's list (the add row), opened this
        // sheet in the section's child fragment manager.
        AddGoalDialogFragment sheet = (AddGoalDialogFragment) section.getChildFragmentManager().findFragmentByTag("AddGoalDialogFragment");
        // Finds the community name's text view; the clickable row is its parent, so the click goes
        // to the parent.
        View sleep = findText(sheet.requireView(), "Sleep");
        assertNotNull("my community with a life challenge is offered", sleep);
        ((View) sleep.getParent()).performClick();
        SignedInStart.idle();

        // The life challenge's goals: one is checked and saved.
        GoalsActivity goals = (GoalsActivity) open(GoalsActivity.class);
        // The goals screen shows the life challenge's title, and Done stays disabled until a goal
        // is checked.
        assertEquals("Sleep better", goals.binding.toolbarGoalTitle.getText().toString());
        assertEquals("Target", goals.binding.toolbarGoalTargetTv.goalTargetTv.getText().toString());
        assertFalse(goals.binding.agDoneBtn.isEnabled());
        ((View) findText(goals.binding.agList, "Sleep 8 hours").getParent()).performClick();
        SignedInStart.idle();
        goals.binding.agDoneBtn.performClick();
        SignedInStart.idle();

        // Done saved exactly one goal, g-sleep, and closed the screen; the home section then shows
        // the new goal without being reopened.
        assertEquals(1, app.server().goals().userGoals(me).size());
        assertEquals("g-sleep", app.server().goals().userGoals(me).get(0).get("goalId").getAsString());
        assertTrue(goals.isFinishing());
        assertNotNull("the home section shows the new goal", findText(section.requireView(), "Sleep 8 hours"));
    }

    @Test
    public void theCheckupAnswerOpensItsScreenAndReachesTheServer() {
        seed();
        // The user already holds the goal with completion state NONE, and with that state the
        // launch popup is the goal check-up.
        app.server().goals().chooseGoal(me, "g-sleep", "NONE");
        MainNavActivity main = app.start();

        // The launch popup is the check-up of my goal; "not there yet" opens its ways forward.
        showLaunchPopup();
        DialogFragment checkup = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("GoalsCheckupDialogFragment");
        assertNotNull("the server's check-up popup shows", checkup);
        // Option 1 is the not-there-yet answer, which opens the not-achieved screen.
        checkup.requireView().findViewById(R.id.gcdlOption1).performClick();
        SignedInStart.idle();
        GoalsCheckupNotAchievedActivity notAchieved = (GoalsCheckupNotAchievedActivity) open(GoalsCheckupNotAchievedActivity.class);
        assertEquals("Sleep 8 hours", notAchieved.binding.agnaGoalName.getText().toString());

        // Its "achieved" row saves the goal achieved and opens the achieved screen, where a story is saved.
        SignedInStart.click(notAchieved, R.id.ligafRootCardView);
        // The achieved row's click already saved ACHIEVED on the server, before the achieved
        // screen is even built.
        assertEquals("ACHIEVED", app.server().goals().userGoals(me).get(0).get("completionState").getAsString());
        GoalAchievedUpdateActivity achieved = (GoalAchievedUpdateActivity) open(GoalAchievedUpdateActivity.class);
        assertEquals("Sleep 8 hours", achieved.binding.aaguGoalName.getText().toString());
        achieved.binding.aaguDescriptionEt.setText("Slept well all week");
        SignedInStart.click(achieved, R.id.aaguSaveTv);
        // The typed story is stored as the goal's achievedText.
        assertEquals("Slept well all week", app.server().goals().userGoals(me).get(0).get("achievedText").getAsString());
    }

    @Test
    public void anAchievedGoalIsEditedAndDeletedFromMyProfileGoals() {
        seed();
        app.server().goals().chooseGoal(me, "g-sleep", "ACHIEVED");
        MainNavActivity main = app.start();

        // My profile's goals section, added as the profile screen adds it.
        ProfileGoalsFragment goals = new ProfileGoalsFragment();
        // Arguments name whose goals to show and mark the profile as my own.
        Bundle args = new Bundle();
        args.putString("USER_ID", me);
        args.putBoolean("IS_MY_PROFILE", true);
        goals.setArguments(args);
        // Added straight into the activity's content with commitNow, so the fragment's view exists
        // before the search below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, goals).commitNow();
        SignedInStart.idle();
        View goal = findText(goals.requireView(), "Sleep 8 hours");
        assertNotNull("my achieved goal shows", goal);

        // Edit asks the goal's check-up again; achieved opens the achieved screen, whose new story is saved.
        ((View) goal.getParent()).performClick();
        SignedInStart.idle();
        // Tapping the goal opened the edit-or-delete sheet in the section's child fragment
        // manager.
        DialogFragment sheet = (DialogFragment) goals.getChildFragmentManager().findFragmentByTag("GoalEditDeleteDialogFragment");
        sheet.requireView().findViewById(R.id.editText).performClick();
        SignedInStart.idle();
        DialogFragment checkup = (DialogFragment) goals.getChildFragmentManager().findFragmentByTag("GoalsCheckupDialogFragment");
        // In this check-up, option 2 is the answer that leads to the achieved screen.
        checkup.requireView().findViewById(R.id.gcdlOption2).performClick();
        SignedInStart.idle();
        GoalAchievedUpdateActivity achieved = (GoalAchievedUpdateActivity) open(GoalAchievedUpdateActivity.class);
        achieved.binding.aaguDescriptionEt.setText("Now without an alarm");
        SignedInStart.click(achieved, R.id.aaguSaveTv);
        // The new story is now the goal's achievedText on the server.
        assertEquals("Now without an alarm", app.server().goals().userGoals(me).get(0).get("achievedText").getAsString());

        ((View) findText(goals.requireView(), "Sleep 8 hours").getParent()).performClick();
        SignedInStart.idle();
        sheet = (DialogFragment) goals.getChildFragmentManager().findFragmentByTag("GoalEditDeleteDialogFragment");
        // Delete removes the only goal, leaving the user's goal list on the server empty.
        sheet.requireView().findViewById(R.id.deleteText).performClick();
        SignedInStart.idle();

        assertTrue(app.server().goals().userGoals(me).isEmpty());
    }

    @Test
    public void aJourneyIsChosenFromTheLaunchPopupAndItsStepsSaved() {
        seed();
        // Two steps for the life challenge, given as id and text pairs; the total of two appears
        // later in the saved dialog's text.
        app.server().goals().setSteps("lc-sleep", "s-1", "Trouble falling asleep", "s-2", "A steady bedtime");
        // The journey id is kept so it can be compared with the journey the steps screen receives.
        String journeyId = app.server().goals().startJourney(me, "lc-sleep");
        // A pending journey update makes the launch popup the journey check-up instead of the goal
        // check-up.
        app.server().goals().offerJourneyUpdate(me, "How is your journey?", "Where are you now?", "Update");
        MainNavActivity main = app.start();

        // The launch popup is the journey check-up; its action opens the choice of my journeys.
        showLaunchPopup();
        // The check-up and the journey choice use the same tag, so the instanceof checks tell
        // which dialog is showing.
        DialogFragment checkup = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HumanaLandeNiaDialogFragment");
        assertTrue(checkup instanceof JourneyCheckupDialogFragment);
        checkup.requireView().findViewById(R.id.gdflDoneBtn).performClick();
        SignedInStart.idle();
        DialogFragment select = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HumanaLandeNiaDialogFragment");
        assertTrue(select instanceof SelectJourneyDialogFragment);
        ((View) findText(select.requireView(), "Sleep better").getParent()).performClick();
        SignedInStart.idle();

        // The chosen journey's steps screen opens with the life challenge and my journey.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The steps screen receives the life challenge and the chosen journey as parcelable
        // extras, and both ids must match what was seeded.
        assertEquals(CalvaTorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lc-sleep", ((LifeChallengeItem) next.getParcelableExtra(CalvaTorActivity.LIFE_CHALLENGE)).getId());
        CalvaTorViewModel.UserJourneyItem journey = next.getParcelableExtra(CalvaTorActivity.USER_JOURNEY);
        assertEquals(journeyId, journey.getId());

        // A step marked "there now" is saved on the server; the saved dialog closes the screen.
        CalvaTorActivity steps = Robolectric.buildActivity(CalvaTorActivity.class, next).setup().get();
        // The intent read above was already taken off the started list, so the screen is built
        // from it directly and not through open().
        SignedInStart.idle();
        // From the step's text, the loop climbs to the list's direct child, which is the whole
        // step row, so that row's own there-now button is clicked.
        View step = findText(steps.binding.aesRv, "Trouble falling asleep");
        while (step.getParent() != steps.binding.aesRv) step = (View) step.getParent();
        step.findViewById(R.id.liesThereNowTv).performClick();
        SignedInStart.idle();
        // The counter card's next button saves the marked steps.
        steps.binding.containerExperienceCounterCard.eccNextBtn.performClick();
        SignedInStart.idle();
        // Marking there now saves the first step of my journey with status FOLLOWING.
        assertEquals("FOLLOWING", app.server().goals().journeys(me).get(0).getAsJsonArray("steps").get(0).getAsJsonObject().get("status").getAsString());
        DialogFragment saved = (DialogFragment) steps.getSupportFragmentManager().findFragmentByTag("SavedStepsDialogFragment");
        // One of the two seeded steps is marked.
        assertNotNull(findText(saved.requireView(), "1 of 2 steps marked"));
        saved.requireView().findViewById(R.id.gdflDoneBtn).performClick();
        SignedInStart.idle();
        // Done in the saved dialog closes the steps screen.
        assertTrue(steps.isFinishing());
    }

    @Test
    public void loyaltyProgressShowsTheMilestonesMyDataCompleted() {
        seed();
        app.server().goals().chooseGoal(me, "g-sleep", "ACHIEVED");
        // Two milestones of different kinds. The achieved goal completes one of them, as the
        // description text below confirms.
        app.server().goals().addMilestone("Choose a goal", "CHOOSE_GOAL");
        app.server().goals().addMilestone("Mark your journey", "MARK_JOURNEY");
        MainNavActivity main = app.start();

        // Opened as the loyalty notification and deep link open it.
        LoyaltyProgressActivity loyalty = Robolectric.buildActivity(LoyaltyProgressActivity.class,
                LoyaltyProgressActivity.createIntent(main)).setup().get();
        SignedInStart.idle();
        RecyclerView milestones = loyalty.findViewById(R.id.loyaltyProgressRecyclerView);
        // Every milestone gets a row, whether it is done or not.
        assertEquals(2, milestones.getAdapter().getItemCount());
        assertNotNull(findText(loyalty.findViewById(R.id.loyaltyHelperDescription), "1 of 2 milestones done"));
    }

    @Test
    public void theDoneProgrammeEnrolsATraineeWhoIsOfferedTheTraining() {
        seed();
        app.server().goals().chooseGoal(me, "g-sleep", "ACHIEVED");
        app.server().goals().addMilestone("Choose a goal", "CHOOSE_GOAL");
        // The training address that the enrol screen opens later.
        app.server().goals().setTrainingUrl("https://training.example/helpers");
        app.server().home().setHomeComponents("Home", "BECOME_A_HELPER");
        MainNavActivity main = app.start();

        // The home's become-a-helper box opens the programme; every milestone is done, so Continue enrols me.
        SignedInStart.click(main, R.id.bahbActionButton);
        // The home's action button opened the programme screen.
        LoyaltyProgressActivity loyalty = (LoyaltyProgressActivity) open(LoyaltyProgressActivity.class);
        // With every milestone done, Continue sets the user's helper status to TRAINEE on the
        // server.
        SignedInStart.click(loyalty, R.id.bt_alp_continue);
        assertEquals("TRAINEE", app.server().goals().helperStatus(me));

        // The enrol screen's Enroll opens the training; its view model, made then, acknowledges my new status.
        TraineeEnrollActivity enroll = (TraineeEnrollActivity) open(TraineeEnrollActivity.class);
        // Enroll acknowledges the trainee status on the server, opens the training address in a
        // view intent and closes the screen.
        SignedInStart.click(enroll, R.id.flcEnrollBtn);
        assertTrue(app.server().goals().traineeAcknowledged(me));
        Intent training = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, training.getAction());
        assertEquals("https://training.example/helpers", training.getDataString());
        assertTrue(enroll.isFinishing());
    }

    @Test
    public void theEnrolScreenStillShowsItsTextAfterARotation() {
        MainNavActivity main = app.start();
        // Only two fields of the TraineeDto are filled: the training address and a description
        // that the test looks for after recreation.
        Intent intent = new Intent(main, TraineeEnrollActivity.class).putExtra("_trainee_key_",
                new TraineeDto(null, "https://training.example/helpers", null, "Train to help others", null, null, null));
        Bundle saved = new Bundle();
        // Saves state and then tears the first instance down, as the system does before it
        // rebuilds an activity.
        Robolectric.buildActivity(TraineeEnrollActivity.class, intent).setup().saveInstanceState(saved).pause().stop().destroy();
        // The system builds the screen again from its saved state, its fragment included.
        ActivityController<TraineeEnrollActivity> enroll = Robolectric.buildActivity(TraineeEnrollActivity.class, intent).setup(saved);
        // setup(saved) rebuilds the screen from the saved bundle, so its fragment is restored
        // rather than created from scratch.
        SignedInStart.idle();
        // The restored fragment still shows the description text taken from the extra.
        assertNotNull(findText(enroll.get().findViewById(R.id.fl_fragment_container), "Train to help others"));
    }

    @Test
    public void aRecreatedEnrolScreenKeepsItsRestoredFragment() {
        Intent intent = new Intent(app.start(), TraineeEnrollActivity.class).putExtra("_trainee_key_",
                new TraineeDto(null, "https://training.example/helpers", null, "Train to help others", null, null, null));
        Bundle saved = new Bundle();
        Robolectric.buildActivity(TraineeEnrollActivity.class, intent).setup().saveInstanceState(saved).pause().stop().destroy();
        // Only create runs, so the fragment restored from the bundle can be captured before start
        // and resume.
        ActivityController<TraineeEnrollActivity> enroll = Robolectric.buildActivity(TraineeEnrollActivity.class, intent).create(saved);
        Object restored = enroll.get().getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        assertNotNull(restored);
        enroll.start().postCreate(saved).resume();
        // Identity check: the later lifecycle steps must keep that same fragment instance and not
        // replace it.
        assertTrue(restored == enroll.get().getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container));
    }

    @Test
    public void aTraineeOpensTheCertificationFromItsNotificationAndGoesOnToTheNextStep() {
        seed();
        app.server().goals().chooseGoal(me, "g-sleep", "ACHIEVED");
        // The user is already a trainee, so the certification progress applies.
        app.server().goals().setHelperStatus(me, "TRAINEE");
        // Two certification steps, each with a link made of LINK and a redirect type; the second
        // step's type leads to the join-communities screen.
        app.server().goals().addCertificationStep("Choose a goal", "CHOOSE_GOAL", LINK + "HOME");
        app.server().goals().addCertificationStep("Mark your journey", "MARK_JOURNEY", LINK + "JOIN_COMMUNITIES");
        // A notification whose link carries the certification redirect type.
        app.server().notifications().add(SignedInStart.EMAIL, "n-cert", "HELPER_CERTIFICATION_STATUS", "2026-02-01T10:00:00Z",
                "Your certification", null, LINK + "HELPER_CERTIFICATION_STATUS");
        MainNavActivity main = app.start();

        // The notification opens the certification progress: one of two steps done.
        SignedInStart.click(main, R.id.notifications_fragment_dest);
        NotificationsFragment tab = (NotificationsFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The only notification is row 0.
        tab.getBinding().rcContainer.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notification_string).performClick();
        SignedInStart.idle();
        MideZoProgressActivity progress = (MideZoProgressActivity) open(MideZoProgressActivity.class);
        assertEquals(2, ((RecyclerView) progress.findViewById(R.id.ach__rv)).getAdapter().getItemCount());
        // findText matches a substring, so the title only has to contain "1 2".
        assertNotNull(findText(progress.findViewById(R.id.ach_tv_title), "1 2"));

        // Continue follows the next step's link and closes the progress.
        SignedInStart.click(progress, R.id.ach_bt_continue);
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Continue follows the first step not yet done, the second one, whose link opens the join
        // screen.
        assertEquals(JoinCommunityActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(progress.isFinishing());
    }

    @Test
    public void aTraineeWithEveryStepDoneIsToldOnceOfBecomingAHelper() {
        seed();
        app.server().goals().chooseGoal(me, "g-sleep", "ACHIEVED");
        app.server().goals().setHelperStatus(me, "TRAINEE");
        // A single step that the achieved goal already meets, so this trainee has every step done.
        app.server().goals().addCertificationStep("Choose a goal", "CHOOSE_GOAL", LINK + "HOME");
        MainNavActivity main = app.start();

        // The launch popup is the became-helper screen, which acknowledges my helper status.
        showLaunchPopup();
        BecameHelperActivity became = (BecameHelperActivity) open(BecameHelperActivity.class);
        assertNotNull(findText(became.findViewById(R.id.abh_title), "You are a helper"));
        // Just showing the screen has already acknowledged the helper status on the server.
        assertTrue(app.server().goals().helperAcknowledged(me));

        // Its action opens my profile and closes the screen.
        SignedInStart.click(became, R.id.abh_bt_continue);
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Continue starts the main screen, and the became-helper screen closes.
        assertEquals(MainNavActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(became.isFinishing());
    }

    @Test
    public void eachTimeATraineeBecomesAHelperTheServersRatingRequestShows() throws Exception {
        seed();
        // One journey step; marking it meets the single MARK_JOURNEY certification step.
        app.server().goals().setSteps("lc-sleep", "s-1", "Trouble falling asleep");
        app.server().goals().startJourney(me, "lc-sleep");
        app.server().goals().offerJourneyUpdate(me, "How is your journey?", "Where are you now?", "Update");
        app.server().goals().setHelperStatus(me, "TRAINEE");
        app.server().goals().addCertificationStep("Mark your journey", "MARK_JOURNEY", LINK + "JOIN_COMMUNITIES");
        app.server().home().setHomeComponents("Home", "USER_GOALS");
        RealtimeRoutes realtime = app.server().realtime();
        MainNavActivity main = app.start();
        // Waits until the app has subscribed to the user's presence channel, before anything that
        // changes the helper status happens.
        SignedInStart.runUntil(() -> realtime.isSubscribed("presence-me." + me));
        showLaunchPopup();

        // My journey step, marked from the launch popup, completes my certification: the server's rating request shows.
        main.getSupportFragmentManager().findFragmentByTag("HumanaLandeNiaDialogFragment").requireView().findViewById(R.id.gdflDoneBtn).performClick();
        SignedInStart.idle();
        DialogFragment select = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HumanaLandeNiaDialogFragment");
        ((View) findText(select.requireView(), "Sleep better").getParent()).performClick();
        SignedInStart.idle();
        CalvaTorActivity steps = (CalvaTorActivity) open(CalvaTorActivity.class);
        View step = findText(steps.binding.aesRv, "Trouble falling asleep");
        while (step.getParent() != steps.binding.aesRv) step = (View) step.getParent();
        step.findViewById(R.id.liesThereNowTv).performClick();
        SignedInStart.idle();
        steps.binding.containerExperienceCounterCard.eccNextBtn.performClick();
        // Waits until one rating dialog has shown, and checks that the user is now a helper.
        SignedInStart.runUntil(() -> rateUsDialogsShown() == 1);
        assertEquals("HELPER", app.server().goals().helperStatus(me));
        assertEquals(1, rateUsDialogsShown());

        // The programme gains a step, so I am a trainee again; a goal chosen from the home section makes me a helper again.
        app.server().goals().addCertificationStep("Choose a goal", "CHOOSE_GOAL", LINK + "HOME");
        // Second round: the new CHOOSE_GOAL step is met by choosing the goal through the home
        // section, the same path as the first test.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
        UserGoalsFragment section = (UserGoalsFragment) home.getChildFragmentManager().findFragmentByTag("UserGoalsFragment");
        section.getBinding().puglRecyclerView.getChildAt(0).performClick();
        SignedInStart.idle();
        AddGoalDialogFragment sheet = (AddGoalDialogFragment) section.getChildFragmentManager().findFragmentByTag("AddGoalDialogFragment");
        ((View) findText(sheet.requireView(), "Sleep").getParent()).performClick();
        SignedInStart.idle();
        GoalsActivity goals = (GoalsActivity) open(GoalsActivity.class);
        ((View) findText(goals.binding.agList, "Sleep 8 hours").getParent()).performClick();
        SignedInStart.idle();
        goals.binding.agDoneBtn.performClick();
        // Robolectric's list of shown dialogs keeps earlier ones, so reaching two means a second
        // rating request and not the first one counted again.
        SignedInStart.runUntil(() -> rateUsDialogsShown() == 2);
        assertEquals("HELPER", app.server().goals().helperStatus(me));
        assertEquals(2, rateUsDialogsShown());
    }

    private static long rateUsDialogsShown() {
        // Counts the RateUsDialog instances among every dialog Robolectric has recorded as shown.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RateUsDialog).count();
    }

    @Test
    public void aCertifiedHelpersProgressShowsTheServersFooterInPlaceOfContinue() {
        seed();
        app.server().goals().chooseGoal(me, "g-sleep", "ACHIEVED");
        app.server().goals().setHelperStatus(me, "TRAINEE");
        app.server().goals().addCertificationStep("Choose a goal", "CHOOSE_GOAL", LINK + "HOME");
        MainNavActivity main = app.start();

        // Opened as the certification notification opens it; every step is done, so the server gives no action.
        Activity progress = Robolectric.buildActivity(MideZoProgressActivity.class, MideZoProgressActivity.Companion.createIntent(main)).setup().get();
        SignedInStart.idle();
        // With every step done, the Continue button is gone and the completed text shows in its
        // place.
        assertEquals(View.GONE, progress.findViewById(R.id.ach_bt_continue).getVisibility());
        assertNotNull(findText(progress.findViewById(R.id.ach_tv_completed), "You are a certified helper"));
    }

    /**
     * Prefix of the deep links used by notifications and certification steps; the redirect type is
     * appended to it.
     */
    private static final String LINK = "https://bralador.example/link?redirectType=";

    /** The launch popup, which the main screen asks PopUpDialogsManager for once the launch is handled. */
    private static void showLaunchPopup() {
        // Moves the main looper's clock three seconds ahead so delayed posts run, then lets any
        // remaining work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SignedInStart.idle();
    }

    private static Activity open(Class<? extends Activity> type) {
        // Each call takes the next recorded start off the list, so two calls in a row see
        // different intents, and null when none is left.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The activity is built from the recorded intent, so it sees the same extras the app put
        // in.
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        SignedInStart.idle();
        return activity;
    }

    private void seed() {
        // A community given with its life challenge id and its room id; joining uses the room id.
        app.server().communities().addCommunity("lc-sleep", "room-sleep", "Sleep", "Rest well");
        app.server().communities().join("room-sleep", me);
        // The life challenge titled Sleep better, with two goals given as id and text pairs.
        app.server().goals().addLifeChallenge("lc-sleep", "Sleep better",
                "g-sleep", "Sleep 8 hours", "g-screens", "No screens at night");
    }

    /** The text view under root whose text holds this text, or null. */
    static TextView findText(View root, String text) {
        // Depth-first search that checks the view itself before its children; the first match in
        // child order wins, and any substring matches. For example, searching for Sleep returns a
        // view reading Sleep better if it comes before one reading just Sleep.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Reached when no TextView under root contains the text.
        return null;
    }
}
