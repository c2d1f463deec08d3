/*
 * Tests a goal's content feed, reached from the goal check-up popup. The test seeds a sleep goal
 * the user has chosen, a content post, and two feed items, one with an action link and one
 * without. It steps through the check-up dialog and its "not there yet" screen to the feed. It
 * then checks the feed's title and items, that only the item scrolled to the top is reported
 * viewed, that the linked item opens its post and records a click, and that the unlinked item
 * closes the feed. The open helper builds each next screen from the application's recorded
 * intents, and layOut gives views a size so rows are bound.
 */
package com.bralador.bralador.communities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.activities.ContentFeedActivity;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostActivity;
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedActivity;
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

import java.time.Duration;

/** The read-content feed of a goal, opened from the goal check-up's "Posts": its items, the one at the top reported viewed, and an item's action. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class ContentFeedTest {

    /**
     * Prefix of a feed item's action link; a redirect type and post id are appended to point an
     * item at a content post.
     */
    private static final String LINK = "https://bralador.example/link?redirectType=";

    /**
     * Gives the stub server before the start and the main screen from start().
     */
    @Rule
    public final SignedInStart app = new SignedInStart();

    /**
     * The signed-in account's id, used to join the community, choose the goal and match recorded
     * interactions.
     */
    private final String me = StubServer.accountUserId(SignedInStart.EMAIL);

    @Test
    public void theCheckupsPostsShowTheGoalsFeedWhoseItemOpensItsPost() {
        app.server().communities().addCommunity("lc-sleep", "room-sleep", "Sleep", "Rest well");
        app.server().communities().join("room-sleep", me);
        app.server().goals().addLifeChallenge("lc-sleep", "Sleep better", "g-sleep", "Sleep 8 hours");
        // The user chooses the goal, so the launch check-up popup is about it.
        app.server().goals().chooseGoal(me, "g-sleep", "NONE");
        app.server().communities().addContentPost("post-1", "Five small habits", "Dim the lights an hour before bed");
        // ci-1's action links to post-1 through the CONTENT_POST redirect.
        app.server().communities().addContentFeedItem("g-sleep", "Reads on sleep", "ci-1", "Five small habits", "Read", LINK + "CONTENT_POST&postId=post-1");
        // ci-2 has no link; its action closes the feed.
        app.server().communities().addContentFeedItem("g-sleep", "Reads on sleep", "ci-2", "Wind down", "Done", null);
        MainNavActivity main = app.start();

        // The launch popup is my goal's check-up; "not there yet" offers its ways forward, "Posts" among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Runs whatever the advanced clock released, such as the popup's fragment transaction.
        SignedInStart.idle();
        // The check-up dialog is found by its fragment tag; the next line asserts it is there.
        DialogFragment checkup = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("GoalsCheckupDialogFragment");
        assertNotNull("the server's check-up popup shows", checkup);
        // The first option leads to the not-achieved screen opened next.
        checkup.requireView().findViewById(R.id.gcdlOption1).performClick();
        SignedInStart.idle();
        // Fails unless the click started that screen.
        GoalsCheckupNotAchievedActivity ways = open(GoalsCheckupNotAchievedActivity.class);
        // The "Posts" option is located by its text.
        TextView posts = SignedInStart.findText(ways.binding.agnaList, "Posts");
        assertNotNull("the check-up offers the goal's posts", posts);
        ((View) posts.getParent()).findViewById(R.id.ligaoRootCardView).performClick();
        // Lets the option's click start the feed screen.
        SignedInStart.idle();

        // The goal's feed: its title and items as the server holds them.
        ContentFeedActivity feed = open(ContentFeedActivity.class);
        // The feed's RecyclerView.
        RecyclerView items = feed.findViewById(R.id.frcRecyclerView);
        // The adapter is set and filled asynchronously, so the test waits for three items before
        // reading rows.
        SignedInStart.runUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 3);
        // Without a layout pass the RecyclerView creates no rows, so findText would find nothing.
        layOut(feed);
        assertEquals("Reads on sleep", ((TextView) feed.findViewById(R.id.frcToolbarTitleTv)).getText().toString());
        assertNotNull(SignedInStart.findText(items, "Five small habits"));
        assertNotNull(SignedInStart.findText(items, "Wind down"));

        // An item is reported viewed once it settles at the top of the list; the server then counts it as not new.
        items.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        // A list 150 pixels tall keeps only a few rows on screen, so the scroll below changes
        // which row is at the top.
        items.layout(0, 0, 480, 150);
        // Scrolling by exactly the first child's height moves the next row up to the top.
        items.scrollBy(0, items.getChildAt(0).getHeight());
        // The viewed report goes to the server asynchronously, so the test waits for it.
        SignedInStart.runUntil(() -> app.server().communities().feedInteractions("viewed", "ci-1").contains(me));
        assertTrue(app.server().communities().feedInteractions("viewed", "ci-1").contains(me));
        // ci-2 never reached the top, so it is not reported.
        assertTrue(app.server().communities().feedInteractions("viewed", "ci-2").isEmpty());

        // An item's action follows its link to the content post, and the server records the click.
        SignedInStart.findText(items, "Read").performClick();
        // Lets the click's server call and screen start run.
        SignedInStart.idle();
        // The click is recorded on the server before the post screen is checked.
        assertTrue(app.server().communities().feedInteractions("clicked", "ci-1").contains(me));
        // The link opened the content post screen.
        ContentPostActivity post = open(ContentPostActivity.class);
        // layOut returns true so it can run inside the wait, laying out the post on each try until
        // its body shows.
        SignedInStart.runUntil(() -> layOut(post) && SignedInStart.findText(post.getWindow().getDecorView(), "Dim the lights an hour before bed") != null);
        assertNotNull(SignedInStart.findText(post.getWindow().getDecorView(), "Dim the lights an hour before bed"));

        // An item with no link closes the feed.
        SignedInStart.findText(items, "Done").performClick();
        // Lets the click finish the screen.
        SignedInStart.idle();
        // A finishing activity shows the unlinked action closed the feed.
        assertTrue(feed.isFinishing());
    }

    /**
     * The cast to T is unchecked; the class-name assertion first ensures the intent targets that
     * type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Class<T> type) {
        // Reads started activities from the application's shadow, which sees starts made from any
        // activity or dialog.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails with a clear message when nothing was started.
        assertNotNull("nothing was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and becoming visible.
        T activity = Robolectric.buildActivity(type, next).setup().get();
        // Lets the new screen's startup work run before it is used.
        SignedInStart.idle();
        return activity;
    }

    /** Lays the screen out, as frames would; true, to be chained in a wait. */
    private static boolean layOut(Activity activity) {
        // The decor view holds the whole screen, toolbar included.
        View root = activity.getWindow().getDecorView();
        // A 480 by 2000 pixel screen, tall enough that the feed's three items and the post body
        // get laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // Layout at the measured size, as a drawn frame would do.
        root.layout(0, 0, 480, 2000);
        // Always true, so the method can be combined with && inside a wait.
        return true;
    }
}
