/*
 * Each test optionally seeds the server through the SignedInStart rule, then calls app.start() to
 * reach MainNavActivity. It then checks navigation, the toolbar menu, bottom-bar badges, dialogs
 * or the BillingRepo held by Koin. In every test that seeds data, the seeding happens before
 * app.start(). Tabs are switched with SignedInStart.click and checked through the NavController's
 * current destination and the nav host's primary navigation fragment. Two helpers build a user
 * config that carries a defaultScreen link and read a tab's badge text.
 */
package com.bralador.bralador.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.billing.BillingRepo;
import com.bralador.bralador.fragments.HomeFragment;
import com.bralador.bralador.fragments.chat.conversations.ConversationsFragment;
import com.bralador.bralador.fragments.notifications.NotificationsFragment;
import com.bralador.bralador.ui.aggregated_architecture.profile.my.MyProfileFragment;
import com.bralador.bralador.ui.aggregated_architecture.tabs.communities.CommunitiesTabFragment;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.ui.aggregated_architecture.trial_dialog.TrialNoticeDialogFragment;
import com.bralador.stubs.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostActivity;
import app.ui.content.ContentPostDisplayData;

import org.junit.Rule;
import org.koin.java.KoinJavaComponent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** The main screen as the signed-in start opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class MainNavActivityTest {

    @Rule
    public final SignedInStart app = new SignedInStart();

    /**
     * The signed-in account's user id, under which rooms, unread counts and user configs are
     * seeded.
     */
    private final String me = StubServer.accountUserId(SignedInStart.EMAIL);

    @Test
    public void signedInStartOpensHome() {
        MainNavActivity main = app.start();
        assertEquals(R.id.my_home_fragment_dest, main.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void bottomBarOpensEachTab() {
        MainNavActivity main = app.start();
        // tabs and screens are parallel arrays that pair a destination with its fragment class.
        // Home comes last, so the loop also checks returning to the start tab.
        int[] tabs = {R.id.conversations_fragment_dest, R.id.main_communities_tab_fragment_dest, R.id.notifications_fragment_dest,
                R.id.my_profile_fragment_dest, R.id.my_home_fragment_dest};
        Class<?>[] screens = {ConversationsFragment.class, CommunitiesTabFragment.class, NotificationsFragment.class,
                MyProfileFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            SignedInStart.click(main, tabs[i]);
            assertEquals(tabs[i], main.getNavController().getCurrentDestination().getId());
            // The shown fragment is the primary navigation fragment of the nav host's child
            // manager, not of the activity's manager.
            Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
            assertEquals(screens[i], host.getChildFragmentManager().getPrimaryNavigationFragment().getClass());
        }
    }

    @Test
    public void badgesShowTheServersCounts() {
        // Two rooms, with only r1 unread at 3 messages: the conversations badge reads 1, so it
        // counts unread rooms, not messages.
        app.server().home().addRoom("r1", true, false, me, "other-user");
        app.server().home().addRoom("r2", true, false, me, "third-user");
        app.server().home().setUnread("r1", me, 3);
        app.server().notifications().add(SignedInStart.EMAIL, "n1", "NEW_CONNECTION", "2026-12-01T10:00:00Z", "Ben connected", "", null);
        // Two notifications give the notifications badge 2.
        app.server().notifications().add(SignedInStart.EMAIL, "n2", "PROFILE_VIEWED", "2026-12-02T10:00:00Z", "Cy viewed your profile", "", null);
        MainNavActivity main = app.start();

        assertEquals("1", badge(main, R.id.conversations_fragment_dest));
        assertEquals("2", badge(main, R.id.notifications_fragment_dest));
    }

    @Test
    public void searchActionOpensSearch() {
        // The config enables canUseAppSearch before start; its other fields are the minimal shape
        // that userConfigWithDefaultScreen also builds.
        app.server().setUserConfig(me, JsonParser.parseString(
                "{\"flags\": {\"canUseAppSearch\": true}, \"ratingTags\": {\"positive\": [], \"negative\": []}}").getAsJsonObject());
        MainNavActivity main = app.start();

        // clickMenuItem returns whether the item handled the click; the started intent is taken
        // afterwards.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_search));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void addCommunityActionShowsOnTheCommunitiesTabAndOpensJoin() {
        MainNavActivity main = app.start();
        // The menu is read once and checked again after the tab switch, since the add-community
        // item is hidden on home and shown on the communities tab.
        Menu menu = ((Toolbar) main.findViewById(R.id.container_toolbar_main_screen)).getMenu();
        assertFalse(menu.findItem(R.id.action_add_community).isVisible());

        SignedInStart.click(main, R.id.main_communities_tab_fragment_dest);
        assertTrue(menu.findItem(R.id.action_add_community).isVisible());
        // performIdentifierAction runs the item's action and returns whether it was handled.
        assertTrue(menu.performIdentifierAction(R.id.action_add_community, 0));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(JoinCommunityActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void consentDialogShowsUntilItIsAnswered() {
        MainNavActivity main = app.start();
        // getLatestDialog returns null when no dialog was shown, hence the message on the not-null
        // check.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("no consent dialog", consent);
        assertTrue(consent.isShowing());
        TextView message = consent.findViewById(R.id.tvMessage);
        // The test relies on the first span opening the terms page and the second opening the
        // privacy page.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        assertEquals("https://legal.example.org/terms", shadowOf(main).getNextStartedActivity().getDataString());
        links[1].onClick(message);
        assertEquals("https://legal.example.org/privacy", shadowOf(main).getNextStartedActivity().getDataString());
        consent.findViewById(R.id.tvAcceptButton).performClick();
        assertFalse(consent.isShowing());

        // Clearing Robolectric's dialog record means the null check below sees only dialogs from
        // the second activity.
        ShadowDialog.reset();
        // A second MainNavActivity built from the same intent acts as a later launch, so the
        // accepted answer has to outlive the first instance.
        Robolectric.buildActivity(MainNavActivity.class, main.getIntent()).setup();
        SignedInStart.idle();
        assertNull("asked again after it was answered", ShadowDialog.getLatestDialog());
    }

    @Test
    public void signedInStartLoadsTheMembershipThroughBilling() {
        app.start();

        // No screen has asked for it: the launcher's start loaded the server's answer for an unpaid user.
        BillingRepo billing = KoinJavaComponent.get(BillingRepo.class);
        // FALSE rather than null shows that the membership load had already finished when start
        // returned.
        assertEquals(Boolean.FALSE, billing.getHasAccess().getValue());
        assertEquals("Become a member to write in conversations", billing.getConversationListMessage().getValue());
    }

    @Test
    public void expiredUserGetsTheExpiredAccessDialog() {
        // With the member and expired roles, the main screen must hold a TrialNoticeDialogFragment
        // tagged with its class name.
        app.server().setRoles(SignedInStart.EMAIL, "member", "expired");
        MainNavActivity main = app.start();

        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TrialNoticeDialogFragment");
        assertNotNull("no expired-access dialog", dialog);
        assertTrue(dialog instanceof TrialNoticeDialogFragment);
    }

    @Test
    public void defaultScreenLinkOpensItsTab() {
        app.server().setUserConfig(me, userConfigWithDefaultScreen("https://app.example.org/?redirectType=COMMUNITIES"));
        MainNavActivity main = app.start();
        // An extra idle lets the redirect's navigation run after start returns.
        SignedInStart.idle();

        assertEquals(R.id.main_communities_tab_fragment_dest, main.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void defaultScreenLinkOpensItsScreen() {
        app.server().setUserConfig(me, userConfigWithDefaultScreen("https://app.example.org/?redirectType=CONTENT_POST&postId=post-7"));
        // This overload returns the ContentPostActivity the link leads to, and its intent must
        // carry postId post-7.
        ContentPostActivity post = app.start(ContentPostActivity.class);

        assertEquals("post-7", ((ContentPostDisplayData) post.getIntent().getParcelableExtra("CONTENT_POST_DATA")).getPostId());
    }

    /**
     * Starts from empty flags and empty positive and negative rating tags, then adds the link
     * under defaultScreen.
     */
    private static JsonObject userConfigWithDefaultScreen(String link) {
        JsonObject config = JsonParser.parseString(
                "{\"flags\": {}, \"ratingTags\": {\"positive\": [], \"negative\": []}}").getAsJsonObject();
        config.addProperty("defaultScreen", link);
        return config;
    }

    private static String badge(MainNavActivity main, int item) {
        // Each bottom-bar item holds its own count view, found under the item's destination id.
        TextView badge = main.findViewById(item).findViewById(R.id.nbnbUnreadCountTv);
        // A badge that isn't visible reads as empty text, so a hidden count never equals 1 or 2.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }
}
