/*
 * Seeds 100 rooms, each with one unread message for the signed-in user, then starts the main
 * screen and reads the conversations tab's badge.
 */
package com.bralador.bralador.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.stubs.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The main screen's badge rule (app.callbacks4.MainNavBadgeObserver): counts past 99 show the big-unread text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class MainNavBadgesTest {

    @Rule
    public final SignedInStart app = new SignedInStart();

    @Test
    public void aHundredUnreadConversationsShowTheBigUnreadText() {
        String me = StubServer.accountUserId(SignedInStart.EMAIL);
        // One hundred rooms, each with one unread message, make a count of 100, the smallest count
        // past 99.
        for (int i = 0; i < 100; i++) {
            app.server().home().addRoom("r" + i, true, false, me, "user-" + i);
            // Each room gets an unread count of 1. The badge counts unread rooms, so 100 rooms are
            // needed rather than one room with 100 messages.
            app.server().home().setUnread("r" + i, me, 1);
        }
        MainNavActivity main = app.start();

        TextView badge = main.findViewById(R.id.conversations_fragment_dest).findViewById(R.id.nbnbUnreadCountTv);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The expected text comes from the string resource rather than a literal, so it matches
        // whatever that resource holds.
        assertEquals(main.getString(R.string.main_navigation_badge_big_unread), badge.getText().toString());
    }
}
