/*
 * Tests a content post opened from the home screen. Before each test, the server's home is set to
 * show content posts, and one post, post-1, is seeded. The tests then add comments and reactions
 * and open the post through openPost. One test checks the body and comments, one checks the sheet
 * of who reacted and its filter by reaction, and one checks that a comment's heart is added on the
 * server and taken back by a second tap. Views are read as visible TextView texts, and waitUntil
 * lays the view out and runs the main looper until a condition on those texts holds.
 */
package com.bralador.bralador.communities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.comments.CommentUiData;
import app.comments.CommentsAdapter;

import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostActivity;
import com.bralador.bralador.ui.aggregated_architecture.content.reaction.ReactionToUserBottomSheet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/** A content post opened from the home's content posts: its body, its comments, a comment's heart and who reacted to a comment, as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class ContentPostTest {

    /**
     * Gives the stub server before the start and the main screen from start().
     */
    @Rule
    public final SignedInStart app = new SignedInStart();

    /**
     * Runs before each test and before any test starts the app, so the home's content posts
     * include post-1.
     */
    @Before
    public void seedPost() {
        app.server().home().setHomeComponents("Home", "CONTENT_POSTS");
        app.server().communities().addContentPost("post-1", "Sleep better", "Five small habits");
    }

    @Test
    public void aTappedPostShowsItsBodyAndComments() throws Exception {
        // A single comment on post-1, with id c-1.
        app.server().communities().addComment("post-1", "c-1", "Bea", "Tried it", "The second habit works");
        // The decor view covers the whole post screen.
        View root = openPost().getWindow().getDecorView();
        showAndWait(root, "The second habit works");
        // The post's body shows with its comment.
        assertTrue(texts(root).toString(), texts(root).contains("Five small habits"));
    }

    @Test
    public void aCommentsReactionCountOpensWhoReacted() throws Exception {
        app.server().profiles().addUser("u-bea", "Bea");
        app.server().profiles().addUser("u-cy", "Cy");
        // Here the comment's second argument is a profile id, so the reaction sheet can show names
        // for the reactors.
        app.server().communities().addComment("post-1", "c-1", "u-bea", "Tried it", "The second habit works");
        app.server().communities().addCommentReaction("c-1", "u-bea", "HEART");
        // Two people with two different reactions, so filtering by one leaves one person.
        app.server().communities().addCommentReaction("c-1", "u-cy", "LIGHT_BULB");
        ContentPostActivity post = openPost();
        showAndWait(post.getWindow().getDecorView(), "The second habit works");

        // Tapping the comment's reaction count opens the sheet of who reacted.
        post.findViewById(R.id.lipcReactionsView).performClick();
        SignedInStart.idle();
        // The sheet is found by its fragment tag.
        ReactionToUserBottomSheet sheet = (ReactionToUserBottomSheet) post.getSupportFragmentManager().findFragmentByTag("ReactionToUserBottomSheet");
        View sheetRoot = sheet.requireView();
        showAndWait(sheetRoot, "Cy");
        // Both reactors show, with a total of 2.
        assertTrue(texts(sheetRoot).toString(), texts(sheetRoot).containsAll(List.of("Bea", "Cy", "All reactions: 2")));
        // A reaction's button keeps only those who gave it.
        sheetRoot.findViewById(R.id.rtu_tv_heart).performClick();
        // Once filtered, Bea stays and Cy is gone.
        waitUntil(sheetRoot, shown -> shown.contains("Bea") && !shown.contains("Cy"));
    }

    @Test
    public void aCommentsHeartIsAddedOnTheServerAndASecondTapTakesItBack() throws Exception {
        app.server().communities().addComment("post-1", "c-1", "Bea", "Tried it", "The second habit works");
        ContentPostActivity post = openPost();
        showAndWait(post.getWindow().getDecorView(), "The second habit works");
        // The signed-in user's id, under which the server stores the user's reactions.
        String me = com.bralador.stubs.server.StubServer.accountUserId(SignedInStart.EMAIL);

        RecyclerView comments = post.findViewById(R.id.fcpcCommentsList);
        // Holds the first comment's row data from the adapter's current list, so its heart state
        // can be polled after the tap.
        CommentUiData comment = (CommentUiData) ((CommentsAdapter) comments.getAdapter()).differ.getCurrentList().get(0);
        // The first heart button in the screen, the only comment's.
        post.findViewById(R.id.lipcReactionHeart).performClick();
        // Until the server's answer comes back, the row does not count the heart as given.
        SignedInStart.runUntil(comment::isHeartClicked);
        // The server holds exactly one reaction, HEART, for the user on c-1.
        assertEquals(Set.of("HEART"), app.server().communities().reactions("c-1").get(me));
        // Past the tap guard's second, the same heart takes the reaction back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A second tap on the same heart.
        post.findViewById(R.id.lipcReactionHeart).performClick();
        // Taking the reaction back removes the user's entry entirely, rather than leaving an empty
        // set.
        SignedInStart.runUntil(() -> !app.server().communities().reactions("c-1").containsKey(me));
        assertFalse(app.server().communities().reactions("c-1").containsKey(me));
    }

    /** From the signed-in start, the home's content post tapped (post-1 seeded here). */
    private ContentPostActivity openPost() {
        // Starts the app, with the home showing content posts.
        MainNavActivity main = app.start();
        // The home's list of content posts.
        RecyclerView posts = main.findViewById(R.id.fcpRv);
        // Taps the first row, post-1; the list must already have laid out a row, or getChildAt
        // returns null.
        posts.getChildAt(0).performClick();
        // The tap is recorded as a started intent, and the post screen is built from it.
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ContentPostActivity.class, started).setup().get();
    }

    /** Lays the view out (not left to frame timing) until the text shows, for up to about 8 seconds. */
    private static void showAndWait(View root, String text) throws InterruptedException {
        // Waits for the text among the visible texts.
        waitUntil(root, shown -> shown.contains(text));
    }

    /**
     * Runs up to 400 rounds. Each round advances the main looper by 20 ms and sleeps 10 ms of real
     * time, so the looper moves about 8 seconds in total.
     */
    private static void waitUntil(View root, Predicate<List<String>> done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            // A view 4000 pixels tall gets every comment and header laid out, so their texts can
            // be read.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            // Laid out at the measured size, as a frame would do.
            root.layout(0, 0, 480, 4000);
            // The check runs after each layout, so the newest bound rows are seen.
            if (done.test(texts(root))) return;
            // Runs the main-thread work that is due within the next 20 ms, such as posted results
            // and delayed tasks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives background threads time to deliver their responses.
            Thread.sleep(10);
        }
        // On timeout, the message lists what was visible.
        throw new AssertionError("not shown as expected: " + texts(root));
    }

    /**
     * Collects text depth-first from every TextView whose own visibility is VISIBLE.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only the TextView's own visibility is checked, not its parents'.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
