/*
 * Tests the community feed's paging without the feed screen. Each test seeds the stub server with
 * a community the signed-in user has joined and some of the user's own posts, then starts the app.
 * It then builds a Pager by hand from the app's Koin-provided database, a FeedDao, a
 * ChatMessageMediator and a FeedMessagesPagingSource. A do-nothing PagingDataPresenter on the main
 * dispatcher collects the pager's flow so items can be read by index. SignedInStart.runUntil
 * drives the app until the expected count is loaded, and each test cancels its collecting job at
 * the end.
 */
package com.bralador.bralador.communities

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.chat.storage.FeedDao
import app.chat5.ChatMessageMediator
import chat.feed.CommunityFeedMessageEntity
import com.bralador.bralador.SignedInStart
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.db.room.BraladorDb
import com.bralador.stubs.server.StubServer
import feeddb.FeedMessagesPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The community feed's paging, from the signed-in start: the room's posts reach the feed table
 * through the feed's remote mediator, 20 at a time, and are read back newest first. (The feed
 * screen that joins these waits; see the README.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CommunityFeedPagingTest {

    /**
     * The rule gives the stub server through server() and the app through start(); each test seeds
     * the server before calling start().
     */
    @get:Rule
    val app = SignedInStart()

    /**
     * Pager with a remote mediator is experimental paging API and GlobalScope is a delicate
     * coroutine API, so both opt-ins are needed.
     */
    @OptIn(androidx.paging.ExperimentalPagingApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun feedLoadsTwentyNewestPostsThenOlderOnes() {
        // The posts are written under the signed-in account's id, and the join makes that account
        // a member of the room.
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        val server = app.server()
        server.communities().addCommunity("cat-family", "room-dads", "Dads", "Fathers talk")
        server.communities().join("room-dads", me)
        // Post 25 is added last, so it is the newest; 25 posts are more than one 20-item page, so
        // a second load is needed to show them all.
        for (i in 1..25) server.groupChat().addMessage("room-dads", me, "Post $i")
        // Started only after seeding, so the app's first requests find the community and its posts
        // on the server.
        app.start()

        // The Koin context is only available once start() has brought up the application.
        val koin = GlobalContext.get()
        val db = koin.get<BraladorDb>()
        val dao = FeedDao(db)
        // Both the first load and later pages are 20 items, so the first page ends exactly at Post
        // 6. Reading within 8 items of the end (index 12 or later out of 20) starts the next load.
        // With placeholders off, feed.size counts only loaded posts. The mediator gets the room
        // id, a null second argument, the same dao and a Koin-resolved dependency.
        val pager = Pager(PagingConfig(pageSize = 20, prefetchDistance = 8, enablePlaceholders = false, initialLoadSize = 20), null,
            ChatMessageMediator("room-dads", null, dao, koin.get())) {
            // The factory is called again for each new generation of paging data, so every source
            // is built over the same dao and database the mediator uses.
            FeedMessagesPagingSource("room-dads", dao, db, arrayOf("community_feed_messages_table"))
        }
        // Items are read through size, peek, get and snapshot rather than a list adapter, so
        // list-change events are ignored.
        val feed = object : PagingDataPresenter<CommunityFeedMessageEntity>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<CommunityFeedMessageEntity>) {}
        }
        // collectLatest drops an older PagingData as soon as a newer one arrives. The job runs in
        // GlobalScope, so it is cancelled by hand at the end of the test.
        val collecting = GlobalScope.launch(Dispatchers.Main) { pager.flow.collectLatest { feed.collectFrom(it) } }

        // The first page arrives asynchronously through the mediator and the database, so the test
        // waits for 20 items.
        SignedInStart.runUntil { feed.size >= 20 }
        // peek reads the item without registering an access, so this check does not itself move
        // the paging window.
        assertEquals("Post 25", feed.peek(0)!!.message.message)
        // Reading near the end of the loaded page asks the server for the posts before the oldest.
        assertEquals("Post 6", feed[19]!!.message.message)
        // Reading both ends as a scrolling list does, the stored pages (which reload around the
        // reading position when the table changes) come in until all 25 are there.
        SignedInStart.runUntil {
            // The size guard keeps the last-index read from becoming feed[-1] while nothing is
            // loaded. Each get reports an access, which is what triggers loads at either end.
            if (feed.size > 0) { feed[0]; feed[feed.size - 1] }
            // Equality rather than >= also fails the wait if duplicate rows push the count past
            // 25.
            feed.size == 25
        }
        // The whole snapshot must be Post 25 down to Post 1, with nothing missing, repeated or out
        // of order.
        assertEquals((25 downTo 1).map { "Post $it" }, feed.snapshot().items.map { it.message.message })
        // Stops the GlobalScope collector so it does not outlive the test.
        collecting.cancel()
    }

    @OptIn(androidx.paging.ExperimentalPagingApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun aFeedOpenedOnAPostTheServerNoLongerHasStillShowsTheNewestPosts() {
        // The seeding matches the first test but with only 3 posts, fewer than one page.
        val me = StubServer.accountUserId(SignedInStart.EMAIL)
        val server = app.server()
        server.communities().addCommunity("cat-family", "room-dads", "Dads", "Fathers talk")
        server.communities().join("room-dads", me)
        for (i in 1..3) server.groupChat().addMessage("room-dads", me, "Post $i")
        app.start()

        val koin = GlobalContext.get()
        val db = koin.get<BraladorDb>()
        val dao = FeedDao(db)
        val pager = Pager(PagingConfig(pageSize = 20, prefetchDistance = 8, enablePlaceholders = false, initialLoadSize = 20), null,
            ChatMessageMediator("room-dads", "deleted-post", dao, koin.get())) {
            FeedMessagesPagingSource("room-dads", dao, db, arrayOf("community_feed_messages_table"))
        }
        val feed = object : PagingDataPresenter<CommunityFeedMessageEntity>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<CommunityFeedMessageEntity>) {}
        }
        val collecting = GlobalScope.launch(Dispatchers.Main) { pager.flow.collectLatest { feed.collectFrom(it) } }

        // Three is every post the server has, so this waits for the whole feed.
        SignedInStart.runUntil { feed.size == 3 }
        // The feed still comes back newest first, the same as when no post id is given.
        assertEquals(listOf("Post 3", "Post 2", "Post 1"), feed.snapshot().items.map { it.message.message })
        collecting.cancel()
    }
}
