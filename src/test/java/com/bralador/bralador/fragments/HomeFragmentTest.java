/*
 * Each test configures the stub server's home components and data through the SignedInStart rule,
 * then starts the main activity signed in and inspects Home. View-based sections are read through
 * their RecyclerViews and TextViews. Compose sections are read through the semantics tree of the
 * first ComposeView in the window, and their clicks are fired by invoking the node's OnClick
 * action. After a tap, SignedInStart.idle drains pending work, and the next activity recorded by
 * Robolectric's shadow is checked for its target class and extras. The static helpers walk views
 * or semantics nodes depth first and return the first match, or null.
 */
package com.bralador.bralador.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.activities.ChatThreadActivity;
import com.bralador.bralador.activities.GroupChatRoomActivity;
import com.bralador.bralador.activities.JoinCommunityActivity;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostActivity;
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity;
import app.ui.content.ContentPostDisplayData;
import com.bralador.stubs.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

/** Home shows the sections that the server's home components name, each with the server's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class HomeFragmentTest {

    /**
     * Provides the stub server used for setup and, through start, the signed-in main activity.
     */
    @Rule
    public final SignedInStart app = new SignedInStart();

    @Test
    public void homeShowsTheRecommendationsBarTheServerNames() {
        // The first argument becomes the action bar title, as the assertion below shows; the names
        // after it pick the sections Home shows.
        app.server().home().setHomeComponents("Good morning", "RECOMMENDATIONS_BAR");
        app.server().home().addRecommendation(json("{\"id\": \"t1\", \"title\": \"Join the walking group\", \"tile\": {\"type\": \"JOIN_COMMUNITY\"}}"));
        // This tile has a type the app does not list, yet it still counts as one of the two
        // adapter items.
        app.server().home().addRecommendation(json("{\"id\": \"t2\", \"title\": \"Read today's post\", \"tile\": {\"type\": \"UNKNOWNS\", \"genericTile\": {\"primaryText\": \"5 min read\"}}}"));
        MainNavActivity main = app.start();

        assertEquals("Good morning", main.getSupportActionBar().getTitle().toString());
        RecyclerView bar = main.findViewById(R.id.frbRv);
        // Visibility is checked on the bar's parent, the container that is shown or hidden as a
        // whole.
        assertEquals(View.VISIBLE, ((View) bar.getParent()).getVisibility());
        assertEquals(2, bar.getAdapter().getItemCount());
        // texts gathers every TextView under the bar; on failure, the message prints all of them.
        assertTrue(texts(bar).toString(), texts(bar).contains("Join the walking group"));
    }

    @Test
    public void sectionsTheServerLeavesOutAreNotShown() {
        // No section names are given, so the recommendations bar is never inflated and its id is
        // not found.
        app.server().home().setHomeComponents("Home");
        app.server().home().addRecommendation(json("{\"id\": \"t1\", \"title\": \"Join the walking group\", \"tile\": {\"type\": \"JOIN_COMMUNITY\"}}"));
        MainNavActivity main = app.start();

        assertEquals(null, main.findViewById(R.id.frbRv));
    }

    @Test
    public void homeShowsTheServersContentPostsAndATapOpensOne() {
        app.server().home().setHomeComponents("Home", "CONTENT_POSTS");
        app.server().communities().addContentPost("post-1", "Sleep better", "Five small habits");
        MainNavActivity main = app.start();

        RecyclerView posts = main.findViewById(R.id.fcpRv);
        assertEquals(1, posts.getAdapter().getItemCount());
        assertTrue(texts(posts).toString(), texts(posts).contains("Sleep better"));
        // The click starts the post screen straight away, with no idle needed; the post id arrives
        // inside the parcelable extra.
        posts.getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentPostActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("post-1", ((ContentPostDisplayData) started.getParcelableExtra("CONTENT_POST_DATA")).getPostId());
    }

    @Test
    public void homeShowsSuggestedConnectionsAndACardOpensTheProfile() {
        app.server().home().setHomeComponents("Home", "SOCIAL_FEED");
        app.server().profiles().addUser("u-ben", "Ben");
        MainNavActivity main = app.start();

        RecyclerView suggestions = main.findViewById(R.id.suggestedConnectionsList);
        assertEquals(1, suggestions.getAdapter().getItemCount());
        assertEquals("Suggested connections", ((TextView) main.findViewById(R.id.schfTitle)).getText().toString());
        // The click goes to the card's content layout, not to the row's root view.
        suggestions.getChildAt(0).findViewById(R.id.contentLayout).performClick();
        SignedInStart.idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherProfileActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u-ben", started.getStringExtra("USER_ID"));
    }

    @Test
    public void homeShowsTheServersAnnouncementAndItsActionOpensItsLink() {
        app.server().home().setHomeComponents("Home", "ANNOUNCEMENT");
        app.server().home().setAnnouncement(json("{\"title\": \"New groups\", \"body\": \"Three new communities opened\", \"context\": \"groups\","
                + " \"sectionTitle\": \"News\", \"action\": {\"title\": \"Have a look\", \"deeplink\": \"https://app.example.org/?redirectType=JOIN_COMMUNITIES\"}}"));
        MainNavActivity main = app.start();

        assertEquals("Three new communities opened", ((TextView) main.findViewById(R.id.ahlMessage)).getText().toString());
        TextView action = main.findViewById(R.id.ahlActionButton);
        assertEquals("Have a look", action.getText().toString());
        action.performClick();
        SignedInStart.idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(JoinCommunityActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void homeShowsTheEventsCalendarAndItsCardOpensTheServersEventsPage() {
        app.server().home().setHomeComponents("Home", "COMMUNITY_EVENTS");
        // This address is what the events card opens with ACTION_VIEW.
        app.server().home().setBridaLixUrl("https://events.example.org/calendar");
        MainNavActivity main = app.start();

        // The card's row (clickable, so its texts merge into it) shows the label and opens the page.
        SemanticsNode card = clickable(((RootForTest) findCompose(main.getWindow().getDecorView()).getChildAt(0))
                .getSemanticsOwner().getRootSemanticsNode());
        // The merged Text property is a list, so String.valueOf prints it in brackets; here it
        // holds exactly one label.
        assertEquals("[Home community events schedule]", String.valueOf(SemanticsConfigurationKt.getOrNull(card.getConfig(), SemanticsProperties.INSTANCE.getText())));
        // Invoking the OnClick action directly skips touch dispatch, and the activity start is
        // recorded at once.
        card.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://events.example.org/calendar", started.getDataString());
    }

    @Test
    public void homeRecommendsCommunitiesIHaveNotJoinedAndTheirCardsOpenThem() {
        app.server().home().setHomeComponents("Home", "GROUP_ROOMS");
        app.server().communities().addCommunity("cat-family", "room-dads", "Dads", "Fathers talk");
        app.server().communities().addCommunity("cat-family", "room-moms", "Moms", "Mothers talk");
        // The signed-in account has joined only "room-moms", so only the other community should
        // get a card.
        app.server().communities().join("room-moms", StubServer.accountUserId(SignedInStart.EMAIL));
        MainNavActivity main = app.start();

        // One card per community not joined yet, then the two action cards.
        SemanticsNode root = ((RootForTest) findCompose(main.getWindow().getDecorView()).getChildAt(0))
                .getSemanticsOwner().getRootSemanticsNode();
        // clickableWith returns null when no clickable node's text contains the string, which
        // shows the joined community has no card.
        assertEquals(null, clickableWith(root, "Moms"));
        clickableWith(root, "Dads").getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        SignedInStart.idle();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("room-dads", chat.getStringExtra("chatroomId"));

        // The two action cards are found by their merged text, just like the community cards.
        clickableWith(root, "Join group title item").getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        SignedInStart.idle();
        assertEquals(JoinCommunityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // "Show my communities" lists mine over the tabs.
        clickableWith(root, "Show my communities").getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        SignedInStart.idle();
        // The list appearing in this same activity shows that "my communities" opens in place
        // rather than starting a new activity.
        assertTrue(main.findViewById(R.id.mcfRecyclerView) != null);
    }

    @Test
    public void homeShowsTheHelpersFeedOfMyRoomsAndACardOpensItsThread() {
        seedHelpRequests();
        MainNavActivity main = app.start();

        // My own request is not offered to me.
        RecyclerView feed = main.findViewById(R.id.helpersFeedList);
        // Of the two seeded requests, only the other member's appears, so the feed has one card.
        assertEquals(1, feed.getAdapter().getItemCount());
        View card = feed.getChildAt(0);
        assertEquals("Ben needs a hand", ((TextView) card.findViewById(R.id.lihfTitleTv)).getText().toString());
        card.findViewById(R.id.lihfContentLayout).performClick();
        SignedInStart.idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatThreadActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aHeartOnAHelpersFeedCardReachesTheServerAndCountsAsHelped() {
        String asked = seedHelpRequests();
        MainNavActivity main = app.start();
        // This is the label shown before any reaction has been sent.
        assertEquals("Helpers feed no helped yet: Heart emoji", ((TextView) main.findViewById(R.id.helpersFeedHelpedTo)).getText().toString());

        RecyclerView feed = main.findViewById(R.id.helpersFeedList);
        feed.getChildAt(0).findViewById(R.id.lihfReactionHeart).performClick();
        TextView helped = main.findViewById(R.id.helpersFeedHelpedTo);
        // The reaction is sent to the server asynchronously, so runUntil waits for the label to
        // end with ": 1".
        SignedInStart.runUntil(() -> helped.getText().toString().endsWith(": 1"));

        // The server's HEART count on the asked message confirms that the tap reached it.
        assertEquals(1, app.server().groupChat().message(asked).getAsJsonObject("reactionCountByType").get("HEART").getAsInt());
        assertEquals("Helpers feed you helped: 1", helped.getText().toString());
    }

    @Test
    public void theHelpersFeedsEndCardActionOpensItsLink() {
        seedHelpRequests();
        // The last two values are the end card's button label and its link.
        app.server().home().setHelpersFeedCards("Helpers feed", "Help others in your rooms", "That's all for now",
                "Find more rooms", "Join communities", "https://app.example.org/?redirectType=JOIN_COMMUNITIES");
        MainNavActivity main = app.start();

        // The intro card, Ben's request, the end card.
        RecyclerView feed = main.findViewById(R.id.helpersFeedList);
        // Three items: the intro card, the single request from the other member, and the end card.
        assertEquals(3, feed.getAdapter().getItemCount());
        // Scrolling binds position 2; findViewHolderForAdapterPosition returns null for a position
        // that has no bound holder.
        feed.scrollToPosition(2);
        SignedInStart.idle();
        TextView action = feed.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.lihfiMainActionButton);
        assertEquals("Join communities", action.getText().toString());
        action.performClick();
        SignedInStart.idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(JoinCommunityActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Ben's help request and my own in a room we are both in; returns Ben's message id. */
    private String seedHelpRequests() {
        // The server's user id for the rule's signed-in email, used for this account's own
        // membership and message.
        String me = StubServer.accountUserId(SignedInStart.EMAIL);
        app.server().home().setHomeComponents("Home", "HELPER_FEED");
        app.server().groupChat().addRoom("room-sleep", "Sleep better");
        app.server().groupChat().addMember("room-sleep", me, "Ana");
        app.server().groupChat().addMember("room-sleep", "u-ben", "Ben");
        // addMessage returns the new message's id, which links a help request to it and lets the
        // reaction count be read later.
        String asked = app.server().groupChat().addMessage("room-sleep", "u-ben", "How do you fall asleep again at 3am?");
        String mine = app.server().groupChat().addMessage("room-sleep", me, "Any tips for night shifts?");
        app.server().home().addHelpRequest(asked, "Ben needs a hand", "Share what works for you", "Sleep better", "New member");
        // A help request on this account's own message; the feed is expected to leave it out.
        app.server().home().addHelpRequest(mine, "Ana asks", "Night shifts", "Sleep better", "Member");
        return asked;
    }

    /**
     * Depth-first search over the view tree, returning the first ComposeView or null. Callers cast
     * its child 0 to RootForTest to reach the semantics owner.
     */
    private static ComposeView findCompose(View view) {
        if (view instanceof ComposeView) return (ComposeView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ComposeView found = findCompose(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Checks the node before its children, so the outermost clickable node on the first branch
     * wins.
     */
    private static SemanticsNode clickable(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child);
            if (found != null) return found;
        }
        return null;
    }

    /** The clickable node whose (merged) texts include the text. */
    private static SemanticsNode clickableWith(SemanticsNode node, String text) {
        // A node without Text yields "null" after String.valueOf. The match is a substring test,
        // so "Dads" would also match any longer label that contains it.
        Object texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && String.valueOf(texts).contains(text)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickableWith(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Throws if the text is not a JSON object.
     */
    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * Collects texts in pre-order, so the list follows the layout's child order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
