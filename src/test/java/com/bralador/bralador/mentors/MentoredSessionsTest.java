/*
 * Drives the mentored-session screens end to end under Robolectric. Each test starts from a
 * signed-in main screen supplied by the SignedInStart rule, with a stub server whose sessions,
 * group-chat memberships, user config and home components the test seeds before app.start(). The
 * tests click through the communities tab or the home section. open() picks up every screen the
 * app launches: it takes the next started intent and builds that activity itself, so opens must be
 * consumed in the order they happen. laidOut() forces a layout pass so rows exist before
 * findText() searches them, and rowOf() climbs from a found text view to its row. Assertions cover
 * both the screens and the stub server's membership state.
 */
package com.bralador.bralador.mentors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.bralador.bralador.SignedInStart.findText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.activities.GroupChatRoomActivity;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity;
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaActivity;
import com.bralador.stubs.server.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

/** Mentored sessions from the signed-in start: my sessions on the communities tab, joining one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class MentoredSessionsTest {

    /**
     * A fresh signed-in app and stub server for each test; every test reaches the server through
     * app.server() and opens the main screen with app.start().
     */
    @Rule
    public final SignedInStart app = new SignedInStart();

    @Test
    public void aJoinedSessionIsRecordedAndListedAsMine() {
        // The stub server's user id for the signed-in account, used both to seed group memberships
        // and to check them after joining or leaving.
        String me = StubServer.accountUserId(SignedInStart.EMAIL);
        // The session starts two days ahead, so it is upcoming rather than live; its room is the
        // one that joining adds the user to.
        app.server().mentors().addSession("s-teens", "room-teens", "Parenting teens", "Dana",
                Instant.now().plus(2, ChronoUnit.DAYS), 60);
        // Set before app.start() so the communities tab is built with the flag from
        // configLettingJoinSessions, which makes my sessions end with the join row clicked below.
        app.server().setUserConfig(me, configLettingJoinSessions());
        MainNavActivity main = app.start();
        SignedInStart.click(main, R.id.main_communities_tab_fragment_dest);
        RecyclerView mine = main.findViewById(R.id.mmshffRecyclerView);
        // This list has had no forced layout yet, so this only checks the title among the rows
        // that already exist.
        assertNull("no session joined yet", findText(mine, "Parenting teens"));

        // My sessions' join row opens the sessions to join; a session opens its information.
        mine.getChildAt(mine.getChildCount() - 1).performClick();
        // open() consumes the intent started by the join row, so the next open() sees the intent
        // from the session tap.
        JoinZenneNiaActivity join = (JoinZenneNiaActivity) open(JoinZenneNiaActivity.class);
        RecyclerView all = join.findViewById(R.id.jmsRecyclerView);
        // The whole row is clicked, not just the title view that findText returns.
        rowOf(all, findText(all, "Parenting teens")).performClick();
        SignedInStart.idle();
        JaldaZaActivity info = (JaldaZaActivity) open(JaldaZaActivity.class);
        assertEquals("Parenting teens", ((TextView) info.findViewById(R.id.amsiTitle)).getText().toString());

        // Joining takes part in the session's room on the server; the screen then offers the group.
        assertFalse(app.server().groupChat().isMember("room-teens", me));
        info.findViewById(R.id.amsiMainActionButton).performClick();
        SignedInStart.idle();
        assertTrue(app.server().groupChat().isMember("room-teens", me));
        // The trailing space in the prefix keeps a longer event name that only starts the same way
        // from matching.
        assertTrue("the tap is logged as the screen's join-group button", ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("event btn_join_group_scr_session_info ")));
        // After joining, the enter-group button takes the place of the main action button.
        assertEquals(View.VISIBLE, info.findViewById(R.id.amsiEnterGroupBtn).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.amsiMainActionButton).getVisibility());
        // The list is looked up again and laid out, so rows bound after the join are searched.
        assertNotNull("my sessions list the joined one", findText(laidOut(main.findViewById(R.id.mmshffRecyclerView)), "Parenting teens"));
    }

    @Test
    public void theTabShowsThreeOfMySessionsAndSeeAllShowsEvery() {
        String me = StubServer.accountUserId(SignedInStart.EMAIL);
        // Four sessions, one to four days ahead, with the user already a member of each room, so
        // all four count as mine without any join step.
        for (int i = 1; i <= 4; i++) {
            app.server().mentors().addSession("s-" + i, "room-" + i, "Session " + i, "Dana",
                    Instant.now().plus(i, ChronoUnit.DAYS), 45);
            app.server().groupChat().addMember("room-" + i, me, "Ana");
        }
        MainNavActivity main = app.start();
        SignedInStart.click(main, R.id.main_communities_tab_fragment_dest);
        RecyclerView mine = laidOut(main.findViewById(R.id.mmshffRecyclerView));
        // Session 3 shows and Session 4, the furthest ahead, does not, so the tab stops at three.
        assertNotNull(findText(mine, "Session 3"));
        assertNull("only three on the tab", findText(mine, "Session 4"));

        // See all shows a different list, found by its own id in the same activity.
        SignedInStart.click(main, R.id.mmshffSeeAllTv);
        RecyclerView all = laidOut(main.findViewById(R.id.mamsfRecyclerView));
        assertNotNull("see all lists every session of mine", findText(all, "Session 4"));
    }

    @Test
    public void theHomeSectionShowsTheSessionsLiveNowAndOpensOne() {
        // The home screen must list the coaching-sessions component for the live section to appear
        // at all.
        app.server().home().setHomeComponents("Home", "COACHING_SESSIONS");
        // One session began ten minutes ago and the other starts in two days; only the first may
        // appear in the live list.
        app.server().mentors().addSession("s-live", "room-live", "Grief circle", "Dana",
                Instant.now().minus(10, ChronoUnit.MINUTES), 60);
        app.server().mentors().addSession("s-later", "room-later", "Parenting teens", "Dana",
                Instant.now().plus(2, ChronoUnit.DAYS), 60);
        MainNavActivity main = app.start();
        // runUntil waits for the live list to exist and hold items, because the section is not
        // filled at start.
        SignedInStart.runUntil(() -> main.findViewById(R.id.lsfRecycleView) != null
                && ((RecyclerView) main.findViewById(R.id.lsfRecycleView)).getAdapter().getItemCount() > 0);
        RecyclerView live = laidOut(main.findViewById(R.id.lsfRecycleView));
        // Visibility is checked on the container's parent, which wraps the whole live section.
        assertEquals(View.VISIBLE, ((View) main.findViewById(R.id.mshfLiveSessionsContainer).getParent()).getVisibility());
        assertNull("only sessions live now", findText(live, "Parenting teens"));

        rowOf(live, findText(live, "Grief circle")).performClick();
        SignedInStart.idle();
        JaldaZaActivity info = (JaldaZaActivity) open(JaldaZaActivity.class);
        assertEquals("Grief circle", ((TextView) info.findViewById(R.id.amsiTitle)).getText().toString());
    }

    @Test
    public void afterJoiningTheDialogOffersTheLiveSessionAndTheMenuLeavesTheGroup() {
        String me = StubServer.accountUserId(SignedInStart.EMAIL);
        app.server().home().setHomeComponents("Home", "COACHING_SESSIONS");
        app.server().mentors().addSession("s-live", "room-live", "Grief circle", "Dana",
                Instant.now().minus(10, ChronoUnit.MINUTES), 60);
        MainNavActivity main = app.start();
        SignedInStart.runUntil(() -> main.findViewById(R.id.lsfRecycleView) != null
                && ((RecyclerView) main.findViewById(R.id.lsfRecycleView)).getAdapter().getItemCount() > 0);
        RecyclerView live = laidOut(main.findViewById(R.id.lsfRecycleView));
        rowOf(live, findText(live, "Grief circle")).performClick();
        SignedInStart.idle();
        JaldaZaActivity info = (JaldaZaActivity) open(JaldaZaActivity.class);
        // Before joining, the leave-group item is in the toolbar menu but hidden.
        assertFalse("no leaving before joining", info.<androidx.appcompat.widget.Toolbar>findViewById(R.id.amsiToolbar)
                .getMenu().findItem(R.id.menu_leave_group).isVisible());

        // Joined, the dialog tells the session is live and its join opens the session's link.
        info.findViewById(R.id.amsiMainActionButton).performClick();
        SignedInStart.idle();
        // For this live session, joining opens a dialog; getLatestDialog returns it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(info.getString(R.string.mentor_session_live_now),
                ((TextView) dialog.findViewById(R.id.atc_tv_time_in)).getText().toString());
        // The dialog's join control closes it and starts a view intent carrying the session's
        // link, which ends in the session id.
        dialog.findViewById(R.id.msa_tv_join_session).performClick();
        SignedInStart.idle();
        assertFalse(dialog.isShowing());
        // Each getNextStartedActivity call takes one intent, so the link intent is read before the
        // calendar intent below.
        Intent link = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://sessions.example.org/s-live", link.getDataString());

        // The menu adds the session to the calendar, and leaves its group on the server.
        shadowOf(info).clickMenuItem(R.id.menu_add_to_calendar);
        SignedInStart.idle();
        // The calendar insert intent carries the session title as the event title.
        Intent calendar = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Grief circle", calendar.getStringExtra(CalendarContract.Events.TITLE));
        // Once the user has joined, the leave-group item is visible.
        assertTrue(info.<androidx.appcompat.widget.Toolbar>findViewById(R.id.amsiToolbar)
                .getMenu().findItem(R.id.menu_leave_group).isVisible());
        shadowOf(info).clickMenuItem(R.id.menu_leave_group);
        SignedInStart.idle();
        // Leaving removes the membership on the stub server and brings the main action button
        // back.
        assertFalse(app.server().groupChat().isMember("room-live", me));
        assertEquals(View.VISIBLE, info.findViewById(R.id.amsiMainActionButton).getVisibility());
    }

    /** A member enters a live session's group from my sessions; the group tells the session is live. */
    @Test
    public void aMemberEntersTheSessionsGroupWhichShowsItLive() {
        String me = StubServer.accountUserId(SignedInStart.EMAIL);
        app.server().mentors().addSession("s-live", "room-live", "Grief circle", "Dana",
                Instant.now().minus(10, ChronoUnit.MINUTES), 60);
        // The membership is seeded on the server, so the session is already listed in my sessions
        // and its screen offers the enter-group button.
        app.server().groupChat().addMember("room-live", me, "Ana");
        MainNavActivity main = app.start();
        SignedInStart.click(main, R.id.main_communities_tab_fragment_dest);
        RecyclerView mine = laidOut(main.findViewById(R.id.mmshffRecyclerView));
        rowOf(mine, findText(mine, "Grief circle")).performClick();
        SignedInStart.idle();
        JaldaZaActivity info = (JaldaZaActivity) open(JaldaZaActivity.class);
        SignedInStart.click(info, R.id.amsiEnterGroupBtn);
        GroupChatRoomActivity group = (GroupChatRoomActivity) open(GroupChatRoomActivity.class);
        // The group screen's title is waited for, since it may not be in the view tree right after
        // the activity is built.
        SignedInStart.runUntil(() -> group.findViewById(R.id.bps_title) != null);
        assertEquals(group.getString(R.string.chat_video_session_in_progress),
                ((TextView) group.findViewById(R.id.bps_title)).getText().toString());
    }

    /** The user config with the canJoinZenneNia flag on (my sessions show their join row). */
    static JsonObject configLettingJoinSessions() {
        // Builds a config with flags.canJoinZenneNia set to true and ratingTags holding empty
        // positive and negative arrays; setUserConfig hands it to the stub server for the
        // signed-in user.
        JsonObject flags = new JsonObject();
        flags.addProperty("canJoinZenneNia", true);
        JsonObject ratingTags = new JsonObject();
        ratingTags.add("positive", new JsonArray());
        ratingTags.add("negative", new JsonArray());
        JsonObject config = new JsonObject();
        config.add("flags", flags);
        config.add("ratingTags", ratingTags);
        return config;
    }

    static Activity open(Class<? extends Activity> type) {
        // Robolectric records launched intents instead of starting activities. So the next intent
        // is taken from the application's queue, its target is checked against the expected class,
        // and the activity is built with that same intent and run through setup(): create, start,
        // resume and visible.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " was not opened", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        SignedInStart.idle();
        return activity;
    }

    /** The list after a layout pass of its own (the paused frames of the signed-in start may not have come). */
    static RecyclerView laidOut(RecyclerView list) {
        // Exact 1080 by 1920 pixel specs give the list a fixed size, so it binds enough rows to
        // fill it before findText searches them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The list's row that holds this view. */
    static View rowOf(RecyclerView list, View inside) {
        assertNotNull(inside);
        View row = inside;
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }
}
