/*
 * Drives the ask-for-advice flow against the stub server that the SignedInStart rule provides.
 * Each test seeds communities, questions and home components on the server, starts the main
 * screen, clicks through it, and turns each started intent into the next activity with
 * Robolectric, since nothing launches it on its own. The first test checks the title length rule
 * and the posted question; the second checks the my-questions list, the answer count on the home
 * and the thread a row opens. nextStarted waits for the main screen's next started intent.
 */
package com.bralador.bralador.mentors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.activities.ChatThreadActivity;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.AskAdviceWarningDialogFragment;
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.AskForAdviceActivity;
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.my_questions.MyQuestionsActivity;
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.steps.SelectsStepsFragment;
import com.bralador.stubs.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Ask for advice from the signed-in start: the home's ask-for-advice section (AskForAdviceHomeFragment,
 * named by the home components) opens the ask-advice screen and my questions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class AskForAdviceTest {

    @Rule
    public final SignedInStart app = new SignedInStart();

    @Test
    public void aShortTitleIsRefusedAndAQuestionGoesToMyCommunity() {
        // The signed-in account's user id, used as community member and as asker.
        String me = StubServer.accountUserId(SignedInStart.EMAIL);
        app.server().communities().addCommunity("cat-teens", "room-teens", "Teens", "Raising teens");
        // Joining makes room-teens the user's only community, and the posted question must carry
        // its id.
        app.server().communities().join("room-teens", me);
        // The home shows only the ask-for-advice section, whose text box the next click needs.
        app.server().home().setHomeComponents("Home", "ASK_FOR_ADVICE");
        MainNavActivity main = app.start();
        SignedInStart.click(main, R.id.afahfAdviceTextBox);

        // The intent recorded by the main screen becomes a live activity taken through its setup.
        AskForAdviceActivity ask = Robolectric.buildActivity(AskForAdviceActivity.class, nextStarted(main)).setup().get();
        SignedInStart.idle();
        ((EditText) ask.findViewById(R.id.afaifTitleDescriptionEt)).setText("Curfew?");
        SignedInStart.click(ask, R.id.afaifNextTv);
        // "Curfew?" is too short: the warning dialog is found under its class's simple name as
        // tag, and nothing reaches the server.
        assertNotNull("a short title is refused", ask.getSupportFragmentManager().findFragmentByTag(AskAdviceWarningDialogFragment.class.getSimpleName()));
        assertTrue(app.server().mentors().questions().isEmpty());

        ((EditText) ask.findViewById(R.id.afaifTitleDescriptionEt)).setText("What curfew suits a fifteen year old?");
        ((EditText) ask.findViewById(R.id.afaifPostDescriptionEt)).setText("She wants to stay out until midnight.");
        // A longer title with a description passes the check and moves on to the steps.
        SignedInStart.click(ask, R.id.afaifNextTv);
        // My one community is chosen; its steps may be tagged or skipped.
        assertNotNull(ask.getSupportFragmentManager().findFragmentByTag(SelectsStepsFragment.class.getSimpleName()));
        SignedInStart.click(ask, R.id.fssSkipTv);
        // Skipping the steps posts exactly one question, carrying the room id and the typed title.
        assertEquals(1, app.server().mentors().questions().size());
        JsonObject question = app.server().mentors().questions().get(0);
        assertEquals("room-teens", question.get("roomId").getAsString());
        assertEquals("What curfew suits a fifteen year old?", question.get("title").getAsString());
        assertTrue("the screen closes", ask.isFinishing());
    }

    /**
     * My questions lists what I asked, answered or not, and no one else's, with its answers (the replies in
     * its message's thread), which a tap opens; the home section counts the answers and opens it.
     */
    @Test
    public void myQuestionsListWhatIAskedAndOpenTheAnswers() {
        String me = StubServer.accountUserId(SignedInStart.EMAIL);
        app.server().communities().addCommunity("cat-teens", "room-teens", "Teens", "Raising teens");
        app.server().communities().join("room-teens", me);
        // A second member of the room, who asks a question of their own and writes the reply.
        app.server().groupChat().addMember("room-teens", "someone-else", "Bea");
        String asked = app.server().mentors().addQuestion(me, "room-teens", "How do I talk about screen time?");
        app.server().mentors().addQuestion(me, "room-teens", "Is a phone at ten too early?");
        app.server().mentors().addQuestion("someone-else", "room-teens", "Their own question");
        // The reply goes into the first question's thread, so that question has one answer and the
        // second has none; its returned id is awaited in the thread later.
        String answer = app.server().groupChat().addReply("room-teens", "someone-else", asked, "Agree on the hours together");
        app.server().home().setHomeComponents("Home", "ASK_FOR_ADVICE");
        MainNavActivity main = app.start();
        // The expected home text is built from the same string and plural resources with a count
        // of 1, so it matches whatever wording the resources hold.
        String oneAnswer = main.getString(R.string.ask_for_advice_my_questions_has_answers,
                main.getResources().getQuantityString(R.plurals.replies_count_lower_case, 1, 1));
        String counted = main.getString(R.string.ask_for_advice_my_questions_init, oneAnswer);
        // The count arrives asynchronously, so the test polls until the text appears before
        // asserting it.
        SignedInStart.runUntil(() -> SignedInStart.findText(main.getWindow().getDecorView(), counted) != null);
        assertNotNull("the home section counts one answer", SignedInStart.findText(main.getWindow().getDecorView(), counted));
        SignedInStart.click(main, R.id.afahfMyQuestionTextBox);

        Intent opened = nextStarted(main);
        assertEquals(MyQuestionsActivity.class.getName(), opened.getComponent().getClassName());
        MyQuestionsActivity mine = Robolectric.buildActivity(MyQuestionsActivity.class, opened).setup().get();
        // Measuring and laying out at 1080 by 2400 gives the screen a size; without it the list
        // would create no child views for findText and getChildAt.
        mine.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        mine.getWindow().getDecorView().layout(0, 0, 1080, 2400);
        RecyclerView list = mine.findViewById(R.id.amqRecyclerView);
        SignedInStart.runUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        // Two rows: the user's own questions, with the other member's question left out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(SignedInStart.findText(list, "How do I talk about screen time?"));
        assertNotNull("a question with no answer yet", SignedInStart.findText(list, "Is a phone at ten too early?"));
        assertNotNull("one answer", SignedInStart.findText(list,
                mine.getResources().getQuantityString(R.plurals.replies_count_lower_case, 1, 1)));

        // The first row must be the answered question, since the thread it opens has to show the
        // reply.
        list.getChildAt(0).findViewById(R.id.limqContainer).performClick();
        Intent[] next = new Intent[1];
        SignedInStart.runUntil(() -> (next[0] = shadowOf(mine).getNextStartedActivity()) != null);
        assertEquals(ChatThreadActivity.class.getName(), next[0].getComponent().getClassName());
        ChatThreadActivity thread = Robolectric.buildActivity(ChatThreadActivity.class, next[0]).setup().get();
        // Waits until the reply's id is among the loaded messages, then checks its text.
        SignedInStart.runUntil(() -> thread.getMessages().stream().anyMatch(m -> answer.equals(m.getId())));
        assertTrue("the thread shows the answer", thread.getMessages().stream()
                .anyMatch(m -> "Agree on the hours together".equals(m.message)));
    }

    /**
     * Polls until the main screen has started an activity and returns that intent;
     * getNextStartedActivity removes it from the queue, so the next call sees the following start.
     */
    private static Intent nextStarted(MainNavActivity main) {
        Intent[] next = new Intent[1];
        SignedInStart.runUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }
}
