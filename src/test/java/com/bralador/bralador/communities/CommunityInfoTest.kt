/*
 * Tests the community info screen and its member paging. The first test seeds a community with the
 * user and Bob as members, with Cy connected to both. It builds CommunityInfoActivity directly
 * from an intent carrying a CommunityFeedUIModel, then checks the description, member count,
 * shared connections, opening a member's profile and leaving the community. The second test calls
 * CommunityInfoPagingSource's load itself through the load helper, which runs it on the IO
 * dispatcher while SignedInStart.runUntil keeps the main looper going.
 */
package com.bralador.bralador.communities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.paging.PagingSource
import app.community.CommunityInfoPagingSource
import app.communityfeed.CommunityFeedUIModel
import app.network.api.UserApi
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import app.users.similarity.UserAndSimilarity
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.LogFacade
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.ui.aggregated_architecture.community.info.CommunityInfoActivity
import com.bralador.stubs.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Community info from the signed-in start. The community feed opens it with its community as
 * "community_info_data" (CommunityFeedTest); here it starts with that intent over the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CommunityInfoTest {

    /**
     * Gives the stub server before the start and the main screen from start().
     */
    @get:Rule
    val app = SignedInStart()

    @Test
    fun infoShowsDescriptionAndMembersAndLeavingRemovesTheUser() {
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        val server = app.server()
        server.communities().addCommunity("cat-family", "room-dads", "Dads", "Fathers talk")
        server.profiles().addUser("u-bob", "Bob")
        server.profiles().addUser("u-cy", "Cy")
        // The user and Bob are each connected to Cy, so Bob's row shows one shared connection.
        server.profiles().connect(me, "u-cy")
        server.profiles().connect("u-bob", "u-cy")
        server.communities().join("room-dads", me)
        server.communities().join("room-dads", "u-bob")
        // The started main screen is used as the context of the info intent.
        val main = app.start()

        // The model carries the room id, name and description the screen reads; the other
        // arguments are passed as they stand.
        val community = CommunityFeedUIModel(null, "room-dads", "Dads", "Fathers talk", null, true, "cat-family", false, 2, true, null)
        // The same extra key the feed uses when it opens this screen.
        val info = Robolectric.buildActivity(CommunityInfoActivity::class.java,
            Intent(main, CommunityInfoActivity::class.java).putExtra("community_info_data", community)).setup().get()
        // Member rows arrive from the server asynchronously, so the test waits for Bob's name.
        SignedInStart.runUntil { "Bob" in texts() }
        val shown = texts()
        assertTrue(shown.toString(), "Fathers talk" in shown && "Community info group members: 2" in shown)
        // Bob's row carries what he shares with the user: one mutual connection (Cy).
        assertTrue(shown.toString(), "Community info shared connections: 1" in shown)

        // A member's row opens their profile.
        click("Bob")
        // The profile screen is recorded as a started intent rather than run.
        val profile = shadowOf(info).nextStartedActivity
        assertEquals(OtherProfileActivity::class.java.name, profile.component!!.className)
        // The member's user id travels under the USER_ID extra.
        assertEquals("u-bob", profile.getStringExtra("USER_ID"))

        // Options, the sheet's leave option, then the dialog's confirmation.
        click("Content description community options icon")
        click("Leave group")
        click("Leave label")
        // After leaving, the screen finishes itself; the test waits for that.
        SignedInStart.runUntil { info.isFinishing }
        assertTrue(info.isFinishing)
        // The server's member list keeps only Bob, so the leave reached the server.
        assertEquals(listOf("u-bob"), server.communities().memberIds("room-dads"))
    }

    @Test
    fun membersArePagedByTwentyFiveUntilTheServersTotal() {
        val server = app.server()
        server.communities().addCommunity("cat-family", "room-big", "Big", "Many members")
        // 27 members: one full page of 25 and a second page of 2.
        for (i in 1..27) {
            server.profiles().addUser("u-$i", "Member $i")
            server.communities().join("room-big", "u-$i")
        }
        app.start()
        val koin = GlobalContext.get()
        // The source is built from the app's own Koin objects, so it talks to the stub server the
        // same way the screen does.
        val source = CommunityInfoPagingSource("room-big", koin.get<UsersRepo>(), koin.get<UserApi>(), koin.get<LogFacade>())

        // A refresh with no key and a load size of 25 asks for the first page.
        val first = load(source, PagingSource.LoadParams.Refresh(null, 25, false))
        assertEquals(25, first.data.size)
        assertEquals(null, first.prevKey)
        // Keys count pages, so the next page is key 1 and the first page has no previous key.
        assertEquals(1, first.nextKey)
        // Appending with key 1 loads the second page of 25.
        val second = load(source, PagingSource.LoadParams.Append(1, 25, false))
        // Only the last two members remain, in the order they joined.
        assertEquals(listOf("u-26", "u-27"), second.data.map { it.user.id })
        // The second page points back to page 0 and has no next key, because 25 + 2 reaches the
        // server's total of 27.
        assertEquals(0, second.prevKey)
        assertEquals(null, second.nextKey)
    }

    /** Loads off the main thread (the app's Retrofit answers on it) while the main looper runs. */
    private fun load(source: CommunityInfoPagingSource, params: PagingSource.LoadParams<Int>): PagingSource.LoadResult.Page<Int, UserAndSimilarity> {
        // The future carries the result from the IO coroutine back to the test thread.
        val result = CompletableFuture<PagingSource.LoadResult<Int, UserAndSimilarity>>()
        GlobalScope.launch(Dispatchers.IO) { result.complete(source.load(params)) }
        // runUntil keeps the main looper running, so responses delivered on it can finish the
        // load.
        SignedInStart.runUntil { result.isDone }
        // The cast fails if the source returned an error or invalid result instead of a page.
        return result.get() as PagingSource.LoadResult.Page
    }
}
