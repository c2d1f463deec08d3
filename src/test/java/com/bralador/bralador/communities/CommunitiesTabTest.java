/*
 * Robolectric tests of the communities tab, starting signed in with communities seeded on the stub
 * server before start. The first test follows the add row to the join screen and opens a
 * community's feed intent. It marks participation through ChatRepo from Koin and checks that
 * reopening the join screen makes the tab list the joined community. The second test checks that
 * see all shows every joined community that the tab itself does not, and that back removes that
 * list. open turns the next started intent, or an explicit one when none is queued, into a set-up
 * activity and idles.
 */
package com.bralador.bralador.communities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.bralador.bralador.SignedInStart.findText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.activities.JoinCommunityActivity;
import com.bralador.bralador.ui.aggregated_architecture.community.CommunityFlowActivity;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.repositories.ChatRepo;
import com.bralador.stubs.server.StubServer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The communities tab from the signed-in start: my communities, the join screen, a joined community listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class CommunitiesTabTest {

    /**
     * The rule's server and start are the entry points for both tests.
     */
    @Rule
    public final SignedInStart app = new SignedInStart();

    @Test
    public void joinedCommunityIsListedOnTheTab() throws Exception {
        // Categories and communities are added before start, so the app's first loads already see
        // them.
        app.server().communities().addCategory("cat-family", "Family");
        app.server().communities().addCommunity("cat-family", "room-dads", "Dads", "Fathers talk");
        app.server().communities().addCommunity("cat-family", "room-moms", "Moms", "Mothers talk");
        MainNavActivity main = app.start();
        SignedInStart.click(main, R.id.main_communities_tab_fragment_dest);
        // Dads is in a category the user has not joined, so the tab must not show it yet.
        assertNull("no community joined yet", findText(main.findViewById(R.id.mchfRecyclerView), "Dads"));

        // The list's add row opens the join screen, which lists the server's categories.
        ViewGroup myList = main.findViewById(R.id.mchfRecyclerView);
        // The add row is taken to be the last child of the laid-out list.
        myList.getChildAt(myList.getChildCount() - 1).performClick();
        JoinCommunityActivity join = (JoinCommunityActivity) open(JoinCommunityActivity.class);
        // The category added as Family is looked up as FAMILY on the join screen, while community
        // names keep their case.
        assertNotNull(findText(join.findViewById(R.id.joinCommunityRv), "FAMILY"));
        View dads = findText(join.findViewById(R.id.joinCommunityRv), "Dads");
        assertNotNull(findText(join.findViewById(R.id.joinCommunityRv), "Moms"));

        // A community opens its feed (CommunityFeedTest), where the user joins it.
        ((View) dads.getParent()).performClick();
        SignedInStart.idle();
        // The click started the feed from the join screen, and the application's queue gives its
        // intent, which must name room-dads.
        Intent feed = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommunityFlowActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("room-dads", feed.getStringExtra("arg_chat_room_id"));
        // Fetches the app's ChatRepo from the global Koin context. The Kotlin class is built from
        // the Java class because the lookup takes a KClass.
        ChatRepo chatRepo = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ChatRepo.class), null, null);
        // From Java the suspending markParticipationAsync takes its continuation as the last
        // argument. It is launched on IO, and idle lets it finish before the server's member count
        // for room-dads is checked.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, c) -> chatRepo.markParticipationAsync("room-dads", c));
        SignedInStart.idle();
        assertEquals(1, app.server().communities().memberIds("room-dads").size());

        // Opening the join screen again reloads my communities: the tab lists the joined one.
        open(JoinCommunityActivity.class);
        // The tab now lists Dads but still not Moms, which was never joined.
        assertNotNull(findText(main.findViewById(R.id.mchfRecyclerView), "Dads"));
        assertNull(findText(main.findViewById(R.id.mchfRecyclerView), "Moms"));
    }

    @Test
    public void seeAllListsEveryCommunityOfMine() {
        // Derives the signed-in account's user id from the rule's email so the server can enroll
        // that user.
        String me = StubServer.accountUserId(SignedInStart.EMAIL);
        for (String name : new String[]{"Dads", "Moms", "Runners", "Readers", "Cooks"}) {
            app.server().communities().addCommunity("cat-family", "room-" + name, name, name + " talk");
            // Four of the five are joined and Cooks is not, so a correct list has exactly four
            // names.
            if (!name.equals("Cooks")) app.server().communities().join("room-" + name, me);
        }
        MainNavActivity main = app.start();
        SignedInStart.click(main, R.id.main_communities_tab_fragment_dest);
        // The tab shows three of the four; "see all" lists them all over the tabs.
        assertNull(findText(main.findViewById(R.id.mchfRecyclerView), "Readers"));
        SignedInStart.click(main, R.id.mchfSeeAllTv);
        ViewGroup all = main.findViewById(R.id.mcfRecyclerView);
        // The full list is laid out by hand at 480 by 4000 so that all four rows exist as child
        // views.
        all.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        all.layout(0, 0, 480, 4000);
        for (String name : new String[]{"Dads", "Moms", "Runners", "Readers"}) assertNotNull(name, findText(all, name));
        assertNull(findText(all, "Cooks"));

        // Back takes the list away again.
        main.getOnBackPressedDispatcher().onBackPressed();
        SignedInStart.idle();
        // After back and idle the see-all list's view is gone from the activity.
        assertNull(main.findViewById(R.id.mcfRecyclerView));
    }

    /**
     * Consumes one queued intent, and a queued intent for any other class fails the assertion.
     * When the queue is empty it builds an explicit intent for the given type. It then creates and
     * sets up the activity and idles before returning it.
     */
    private static Activity open(Class<? extends Activity> type) {
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = new Intent(RuntimeEnvironment.getApplication(), type);
        assertEquals(type.getName(), next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        SignedInStart.idle();
        return activity;
    }
}
