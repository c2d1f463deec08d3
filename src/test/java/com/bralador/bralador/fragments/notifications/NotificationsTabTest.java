/*
 * Checks the main screen's notifications tab against server data seeded through the SignedInStart
 * rule. It covers the badge count, the order and grouping of rows, where a tap leads, and read
 * state. It also covers the notification permission prompt. Each test seeds notifications or
 * profile views before app.start() launches the signed-in main screen, then opens the tab by
 * clicking its bottom navigation item through openTab. After each click, SignedInStart.idle() lets
 * pending work finish before started activities or fragments are inspected. The helpers read the
 * badge inside the tab item and map a row's background colour back to its colour resource.
 */
package com.bralador.bralador.fragments.notifications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.activities.FeedbacksActivity;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.activities.ViewedYourProfileActivity;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.managers.server.users.models.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class NotificationsTabTest {
    /**
     * The signed-in account; every notification and profile view is seeded under it.
     */
    private static final String EMAIL = SignedInStart.EMAIL;

    /**
     * A public field annotated as a JUnit rule, so the signed-in setup wraps each test, and JUnit
     * builds a new test instance, with a new rule, for each test method.
     */
    @Rule
    public final SignedInStart app = new SignedInStart();

    @Test
    public void tabShowsTheServersNotificationsNewestFirstAndATapOpensItsScreen() {
        // Two notifications, the older one added first. The second carries a link whose redirect
        // type and reviewed user id decide where a tap on it leads.
        app.server().notifications().add(EMAIL, "n-old", "CONNECTION_ACCEPTED", "2026-01-01T10:00:00Z", "Old", null, null);
        app.server().notifications().add(EMAIL, "n-new", "CONNECTION_REQUEST", "2026-02-01T10:00:00Z", "New", null,
                "https://bralador.example/link?redirectType=USER_REVIEWS&reviewedUserId=reviewed-7");
        MainNavActivity main = app.start();
        // Both notifications are unviewed when the screen starts, so the badge reads 2.
        assertEquals("2", badge(main).getText().toString());

        RecyclerView list = openTab(main).getBinding().rcContainer.list;
        // Both rows show. Row 0 must be the newer notification, because the tap below expects the
        // newer one's link.
        assertEquals(2, list.getAdapter().getItemCount());
        // Opening the tab marks the notifications viewed on the server, which also hides the
        // badge.
        assertEquals("viewing the list clears the badge", 0, app.server().notifications().unviewedCount(EMAIL));
        assertEquals(View.GONE, badge(main).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notification_string).performClick();
        SignedInStart.idle();
        // Robolectric records started activities instead of launching them; the next recorded
        // intent should be the feedback screen for the user named in the link.
        Intent opened = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedbacksActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("reviewed-7", opened.getStringExtra(FeedbacksActivity.USER_ID));
        // Only the tapped notification becomes read. Each row's background follows its own state:
        // row 0 uses the read colour and row 1 the unread colour.
        assertTrue(app.server().notifications().isRead(EMAIL, "n-new"));
        assertFalse(app.server().notifications().isRead(EMAIL, "n-old"));
        assertEquals(R.color.notification_read_bg, background(list, 0));
        assertEquals(R.color.notification_unread_bg, background(list, 1));
    }

    @Test
    public void profileViewsOfOneDayShowAsOneRowWhoseTapListsTheViewers() {
        app.server().profiles().addUser("viewer-ann", "Ann");
        app.server().profiles().addUser("viewer-bob", "Bob");
        // Two views on the same day by different users, plus an earlier view by Bob. The same-day
        // pair should merge into one row, which leaves two rows in all.
        app.server().notifications().addProfileView(EMAIL, "v-1", "viewer-ann", "2026-02-01T10:00:00Z");
        app.server().notifications().addProfileView(EMAIL, "v-2", "viewer-bob", "2026-02-01T10:30:00Z");
        app.server().notifications().addProfileView(EMAIL, "v-3", "viewer-bob", "2026-01-20T10:00:00Z");
        MainNavActivity main = app.start();

        RecyclerView list = openTab(main).getBinding().rcContainer.list;
        assertEquals("the day's two views are one row", 2, list.getAdapter().getItemCount());
        TextView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notification_string);
        // The merged row names both viewers in either order. The (?s) flag lets the match run
        // across line breaks in the row text.
        assertTrue(row.getText().toString(), row.getText().toString().matches("(?s).*(Ann, Bob|Bob, Ann).*"));

        row.performClick();
        SignedInStart.idle();
        Intent opened = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ViewedYourProfileActivity.class.getName(), opened.getComponent().getClassName());
        // The viewer list arrives as a serializable extra, so reading it as List<User> needs an
        // unchecked cast.
        @SuppressWarnings("unchecked")
        List<User> viewers = (List<User>) opened.getSerializableExtra("users");
        // The merged row passes both of its viewers to the viewers screen.
        assertEquals(2, viewers.size());
    }

    @Test
    public void tabAsksForThePermissionAtMostOnceInFourteenDays() {
        MainNavActivity main = app.start();
        openTab(main);
        // Opening the tab the first time should show the permission sheet under this tag.
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("NotificationPermissionBottomSheet");
        assertNotNull("the tab did not ask for the notification permission", sheet);
        // Later dismisses the sheet without asking the system.
        sheet.requireView().findViewById(R.id.fnp_tv_later).performClick();
        SignedInStart.idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("NotificationPermissionBottomSheet"));

        // Leaves for the communities tab and comes back, so the tab opens a second time well
        // inside the fourteen days.
        main.findViewById(R.id.main_communities_tab_fragment_dest).performClick();
        SignedInStart.idle();
        openTab(main);
        assertNull("asked again within 14 days", main.getSupportFragmentManager().findFragmentByTag("NotificationPermissionBottomSheet"));
    }

    @Test
    public void promptsAllowAsksTheSystemAndAGrantedAnswerClosesIt() {
        MainNavActivity main = app.start();
        openTab(main);
        main.getSupportFragmentManager().findFragmentByTag("NotificationPermissionBottomSheet")
                .requireView().findViewById(R.id.fnp_bt_allow).performClick();
        SignedInStart.idle();
        // Allow makes the activity request the system permission, which Robolectric records so its
        // permissions and request code can be read here.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{"android.permission.POST_NOTIFICATIONS"}, asked.requestedPermissions);

        // The grant is set on the application first, so any later permission check sees it. The
        // result is then handed to the activity as the system would deliver it, using the recorded
        // request code.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        SignedInStart.idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("NotificationPermissionBottomSheet"));
    }

    /**
     * Clicks the tab's bottom navigation item, lets the navigation finish, and returns the
     * fragment that the navigation host marks as primary.
     */
    private static NotificationsFragment openTab(MainNavActivity main) {
        main.findViewById(R.id.notifications_fragment_dest).performClick();
        SignedInStart.idle();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        return (NotificationsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static TextView badge(MainNavActivity main) {
        // The unread count view sits inside the tab's navigation item, so it is looked up under
        // that item.
        return main.findViewById(R.id.notifications_fragment_dest).findViewById(R.id.nbnbUnreadCountTv);
    }

    /** The colour resource whose value the row's background shows. */
    private static int background(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.notificationBackground);
        // The cast expects a plain colour drawable; a background of any other kind throws
        // ClassCastException.
        int color = ((ColorDrawable) row.getBackground()).getColor();
        // When neither resource colour matches, the raw colour int is returned, so a failed
        // assertion shows a value that is no resource id.
        return color == ContextCompat.getColor(row.getContext(), R.color.notification_read_bg) ? R.color.notification_read_bg
                : color == ContextCompat.getColor(row.getContext(), R.color.notification_unread_bg) ? R.color.notification_unread_bg : color;
    }
}
