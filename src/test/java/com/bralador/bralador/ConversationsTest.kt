/*
 * Drives the signed-in app against the stub backend. Each test seeds users, rooms, messages or
 * requests through the stub's conversations store, signs in through the SignedInStart rule, then
 * acts on the real screens and checks both the views and what the stub recorded. Work finishes on
 * other threads and on later frames, so every wait goes through runUntil, which polls a condition
 * while advancing the main looper. Chats are opened by building PersonalChatRoomActivity from the
 * intent the main screen started, since Robolectric records started activities without launching
 * them. A membership comes from a store purchase, registered on the stub and restored through
 * BillingRepo.
 */
package com.bralador.bralador

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.fragments.chat.conversations.ConversationsFragment
import com.bralador.stubs.server.StubServer
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI
import com.bralador.bralador.fragments.chat.chatroom.personal.DeclinePersonalMessageDialog
import com.bralador.bralador.fragments.chat.chatroom.personal.PersonalChatJoinFragment
import com.google.gson.JsonParser
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.TestPlayStore
import com.bralador.bralador.billing.BillingRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import com.bralador.bralador.activities.loyalty.LoyaltyProgressActivity
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.ui.aggregated_architecture.personal_chat.dialog.UnlockOneOnOneMessagingDialogFragment
import retrofit2.HttpException
import java.util.concurrent.CompletableFuture
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The Conversations tab and a personal chat as a signed-in user meets them, from the signed-in
 * start (launcher, email sign-in, main screen) against the stub backend's personal chats.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class ConversationsTest {

    /**
     * The rule owns the stub server and the signed-in start; chats, me and the tests reach the
     * server through it.
     */
    @get:Rule
    val app = SignedInStart()
    /**
     * A getter, so each use asks the rule for its server rather than holding a value taken when
     * the test instance was built.
     */
    private val chats get() = app.server().conversations()
    private lateinit var main: MainNavActivity
    /**
     * The signed-in account's id on the stub; rooms, messages, reports, blocks and hearts are all
     * checked against it.
     */
    private val me = StubServer.accountUserId(SignedInStart.EMAIL)

    /**
     * The condition is tested before each round, so a condition already true returns without
     * idling. Each round advances the looper by 20 ms of virtual time and sleeps 10 ms of real
     * time, so after 1500 rounds about 30 s of virtual and at least 15 s of real time have passed
     * before the AssertionError.
     */
    private fun runUntil(what: String, done: () -> Boolean) {
        repeat(1500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // The message names what was awaited, so a timeout shows which step stalled.
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Clears what becomeMember added to TestPlayStore after every test, including one that failed.
     */
    @After
    fun clearStore() = TestPlayStore.clearForTest()

    /** A purchase the store confirms, restored as the paywall does: the user becomes a member. */
    private fun becomeMember() {
        // An unacknowledged subscription bound to the app's package under token tok-1; the stub
        // registers the same token next, so the server can match the restored purchase.
        TestPlayStore.addPurchaseForTest(BillingClient.ProductType.SUBS, Purchase(
            """{"packageName":"${main.packageName}","productId":"yearly","purchaseToken":"tok-1",
               "purchaseTime":${System.currentTimeMillis()},"acknowledged":false}""", "sig"))
        app.server().registerStorePurchase("tok-1", "yearly")
        val billing = GlobalContext.get().get<BillingRepo>()
        // Runs on an IO scope so initiate and restorePurchases proceed off the main thread while
        // runUntil keeps turning the main looper; the job is not joined, and its end is observed
        // through systemLocks instead.
        CoroutineScope(Dispatchers.IO).launch { billing.initiate(); billing.restorePurchases() }
        // Membership counts as granted once systemLocks reports personal rooms as writable.
        runUntil("the membership") { billing.systemLocks.value?.personalRooms?.canWrite == true }
    }

    private fun signIn() {
        // app.start returns the main screen after sign-in; every later tab tap and
        // started-activity check goes through main.
        main = app.start()
    }

    /** Taps the Conversations tab of the main screen. */
    private fun openTab(): ConversationsFragment {
        // Navigation runs after the click, so the fragment and its binding appear later and are
        // polled for.
        SignedInStart.click(main, MainNavActivity.MainTab.CONVERSATIONS.destination())
        lateinit var tab: ConversationsFragment
        runUntil("the tab") {
            // The shown tab is the nav host's primary navigation fragment; the safe cast gives
            // null for any other destination and keeps the loop going.
            val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
            val shown = host?.childFragmentManager?.primaryNavigationFragment
            (shown as? ConversationsFragment)?.also { tab = it }?.binding != null
        }
        return tab
    }

    /** Each shown conversation row: its title, and its unread count when the badge shows. */
    private fun rows(fragment: ConversationsFragment): List<String> {
        // Only children with a licTitle count, which drops the list's header child; the tests
        // click child 1 for the first conversation for that reason.
        val list = fragment.binding!!.cfRecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<TextView?>(R.id.licTitle) != null }
            .map { row ->
                val badge = row.findViewById<TextView>(R.id.licCounterBadge)
                // Example: Cy's row with two unread messages reads "Cy (2)"; a row with its badge
                // hidden reads just "Dee". Only laid-out children are read, so rows lists what
                // fits on screen.
                row.findViewById<TextView>(R.id.licTitle).text.toString() +
                    if (badge.visibility == View.VISIBLE) " (${badge.text})" else ""
            }
    }

    /**
     * 120 s in all, while a single runUntil may wait about 15 s.
     */
    @Test(timeout = 120_000)
    @Config(qualifiers = "h1000dp") // tall enough for the header and three rows
    fun theTabListsChatsNewestFirstWithUnreadCountsAndFiltersUnread() {
        chats.addUser("u-bob", "Bob")
        chats.addUser("u-cy", "Cy")
        chats.addUser("u-dee", "Dee")
        // Bob's room gets one incoming message, Cy's two and Dee's one sent by the user. The
        // expected order Dee, Cy, Bob is the reverse of the order the rooms got their last
        // message, and Dee has no badge because the only message there is the user's own.
        chats.addMessage(chats.addRoom(me, "u-bob"), "u-bob", "Hi there")
        val cy = chats.addRoom(me, "u-cy")
        chats.addMessage(cy, "u-cy", "Hello")
        chats.addMessage(cy, "u-cy", "Are you there?")
        chats.addMessage(chats.addRoom(me, "u-dee"), me, "See you")

        signIn()
        val tab = openTab()
        runUntil("the rows") { rows(tab).size == 3 }
        assertEquals(listOf("Dee", "Cy (2)", "Bob (1)"), rows(tab))

        // The main screen's filter action: only chats with unread messages stay.
        shadowOf(main).clickMenuItem(R.id.action_filter_conversations)
        // Dee drops out because it has nothing unread.
        runUntil("the filtered rows") { rows(tab).size == 2 }
        assertEquals(listOf("Cy (2)", "Bob (1)"), rows(tab))

        // Opening Cy's chat reads it, on the server and in the list: the filter leaves Bob.
        openChat("Cy", tab).finish()
        // roomAs reads the room as the user's participation sees it; unreadCount 0 there shows the
        // read reached the server, not only the list.
        runUntil("Cy's chat read") { chats.roomAs(cy, me).getAsJsonObject("participationInfo").get("unreadCount").asInt == 0 }
        runUntil("the read row gone") { rows(tab) == listOf("Bob (1)") }
    }

    @Test(timeout = 120_000)
    fun aNewMessageShowsOnItsConversationsRowLive() {
        // The stub's realtime side: the test waits for the client's subscription before writing,
        // so the new message is delivered to a listening client.
        val realtime = app.server().realtime()
        chats.addUser("u-bob", "Bob")
        val room = chats.addRoom(me, "u-bob")
        chats.addMessage(room, "u-bob", "Hi there")
        // Listing the room on home is what puts its channel among the ones the launcher subscribes
        // to.
        app.server().home().addRoom(room, true, false, me, "u-bob") // among the rooms the launcher subscribes to
        signIn()
        // The channel is "private-chatParticipation." followed by the room id.
        runUntil("the room's channel") { realtime.isSubscribed("private-chatParticipation.$room") }
        val tab = openTab()
        runUntil("the row") { rows(tab) == listOf("Bob (1)") }

        // Bob writes again: the row shows his message, with one more unread.
        chats.addMessage(room, "u-bob", "Are you there?")
        // The row goes from one to two unread with no reload of the tab.
        runUntil("the updated row") { rows(tab) == listOf("Bob (2)") }
        // Child 1 is the first conversation row, after the header at child 0.
        assertEquals("Are you there?", tab.binding!!.cfRecyclerView.getChildAt(1).findViewById<TextView>(R.id.licSubtitle).text.toString())
    }

    @Test(timeout = 120_000)
    fun aUserWithNoChatsSeesTheEmptyState() {
        signIn()
        val tab = openTab()
        // No rooms seeded: the empty view shows and the list is hidden.
        runUntil("the empty state") { tab.binding!!.emptyList.visibility == View.VISIBLE }
        assertEquals(View.GONE, tab.binding!!.cfRecyclerView.visibility)
    }

    /** Taps the conversation with this user on the Conversations tab, and waits for its messages. */
    private fun openChat(title: String, tab: ConversationsFragment = openTab()): PersonalChatRoomActivity {
        val list = tab.binding!!.cfRecyclerView
        // A lambda rather than a value, so each call reads the list's children again as rows are
        // laid out or rebound.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView?>(R.id.licTitle)?.text?.toString() == title } }
        runUntil("the row of $title") { row() != null }
        row()!!.performClick()
        // peek leaves the intent in place; nextStartedActivity below takes it off, so a later peek
        // sees only newer starts.
        runUntil("the chat to open") { shadowOf(main).peekNextStartedActivity() != null }
        // Robolectric records the start without creating the activity, so it is built and set up
        // here from that intent.
        val chat = Robolectric.buildActivity(PersonalChatRoomActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Waits for any item in the message list, text or not; texts keeps only the text messages.
        runUntil("the messages") { !chat.viewModel.messages.value.isNullOrEmpty() }
        return chat
    }

    /**
     * Text messages only, in the list's order; other ChatMessageUI items are dropped.
     */
    private fun texts(chat: PersonalChatRoomActivity): List<String> =
        chat.viewModel.messages.value.orEmpty().filterIsInstance<ChatMessageUI.TextMessage>().map { it.message.message }

    /**
     * The shown row of the message with this text, found by its content: the list takes a new list
     * through a diff off the main thread, and lays out only on a frame, so it is asked until the
     * row at the message's position is laid out and shows that text.
     */
    private fun row(chat: PersonalChatRoomActivity, text: String): View {
        val list = chat.binding.list
        var row: View? = null
        runUntil("the row of \"$text\"") {
            // -1 while the message is not in the list yet; no scroll then, and the loop keeps
            // polling.
            val position = chat.viewModel.messages.value.orEmpty()
                .indexOfFirst { it is ChatMessageUI.TextMessage && it.message.message == text }
            if (position >= 0) list.scrollToPosition(position)
            // takeIf rejects a view that does not show the text yet, such as a holder still bound
            // to other content at that position.
            row = list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { shows(it, text) }
            row != null
        }
        return row!!
    }

    /**
     * Searches the view tree depth-first for a TextView whose whole text equals the given text; a
     * partial match does not count.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Null unless the chatBox container holds a ChatBoxFragment; for a pending request it holds
     * PersonalChatJoinFragment, as the last test shows.
     */
    private fun chatBox(chat: PersonalChatRoomActivity) =
        chat.supportFragmentManager.findFragmentById(R.id.chatBox) as? ChatBoxFragment

    @Test(timeout = 120_000)
    fun aChatOpensFromTheTabLoadsOlderPagesAndSends() {
        chats.addUser("u-bob", "Bob")
        val room = chats.addRoom(me, "u-bob")
        (1..25).forEach { chats.addMessage(room, if (it % 2 == 0) me else "u-bob", "m$it") }

        signIn()
        val tab = openTab()
        runUntil("the row") { rows(tab).isNotEmpty() }
        // Child 1 is the first row, after the header.
        tab.binding!!.cfRecyclerView.getChildAt(1).performClick()
        runUntil("the chat to open") { shadowOf(main).peekNextStartedActivity() != null }
        val next = shadowOf(main).nextStartedActivity
        // Checks the first activity the tap started, which must be the personal chat.
        assertEquals(PersonalChatRoomActivity::class.java.name, next.component!!.className)
        val chat = Robolectric.buildActivity(PersonalChatRoomActivity::class.java, next).setup().get()

        // The latest page first; scrolling back to the top loads the one before.
        runUntil("the latest page") { texts(chat).size == 20 }
        // The first page holds the latest 20: with 25 messages that is m6 to m25, oldest first.
        assertEquals((6..25).map { "m$it" }, texts(chat))
        runUntil("the older page") {
            // Scrolled up to the top once the page is laid out.
            chat.binding.list.scrollBy(0, 1)
            chat.binding.list.scrollBy(0, -10_000)
            // 25 means the older page, m1 to m5, was put in front of the first.
            texts(chat).size == 25
        }
        assertEquals("m1", texts(chat).first())

        runUntil("the chat box") { chatBox(chat)?.binding != null }
        // Sending needs writable personal rooms, so membership is granted here, once the chat box
        // exists.
        becomeMember()
        chatBox(chat)!!.binding!!.etChatBox.setText("Hello Bob")
        chatBox(chat)!!.binding!!.btnSend.performClick()
        runUntil("the sent message") { texts(chat).lastOrNull() == "Hello Bob" }
        // The stub stored the same text last, so the send reached the server and not only the
        // local list.
        assertEquals("Hello Bob", chats.messagesIn(room).last().get("message").asString)

        // Where the user config does not let users delete their own messages, their actions offer no delete (nor report).
        row(chat, "Hello Bob").performLongClick()
        // Delete is present but hidden, while report is missing from the menu altogether, hence
        // the two different checks.
        assertEquals(false, chat.actionMode!!.menu.findItem(R.id.delete).isVisible)
        assertEquals(null, chat.actionMode!!.menu.findItem(R.id.report))
    }

    @Test(timeout = 120_000)
    fun anUnpaidUsersMessageIsRefusedByTheServerAndTheUnlockOfferShows() {
        chats.addUser("u-bob", "Bob")
        val room = chats.addRoom(me, "u-bob")
        chats.addMessage(room, "u-bob", "Hi")
        signIn()
        val tab = openTab()
        runUntil("the row") { rows(tab).isNotEmpty() }
        tab.binding!!.cfRecyclerView.getChildAt(1).performClick()
        runUntil("the chat to open") { shadowOf(main).peekNextStartedActivity() != null }
        val chat = Robolectric.buildActivity(PersonalChatRoomActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        runUntil("the chat box") { chatBox(chat)?.binding != null }
        // Waits until BillingRepo has loaded its locks, so Send is judged against a known
        // membership state.
        runUntil("the membership") { GlobalContext.get().get<BillingRepo>().systemLocks.value != null }

        // The membership locks writing: Send shows the unlock offer, and nothing reaches the server.
        chatBox(chat)!!.binding!!.etChatBox.setText("Hello Bob")
        chatBox(chat)!!.binding!!.btnSend.performClick()
        runUntil("the unlock offer") { chat.supportFragmentManager.findFragmentByTag("UnlockOneOnOneMessagingDialogFragment") != null }
        // Still only Bob's "Hi".
        assertEquals(1, chats.messagesIn(room).size)
        // Whatever the client does, the server refuses an unpaid user's message.
        val service = GlobalContext.get().get<ChatService>()
        // The call runs and blocks on another thread while runUntil turns the main looper;
        // runCatching makes the exception, or null, the future's result.
        val refused = CompletableFuture.supplyAsync { runCatching { runBlocking {
            service.sendChatMessage(ChatMessageWithExtrasToPost.PostChatMessage("Hello Bob", room, context = null)) } }.exceptionOrNull() }
        runUntil("the server's answer") { refused.isDone }
        // Anything other than an HttpException with code 403 fails the cast or the comparison.
        assertEquals(403, (refused.get() as HttpException).code())
        assertEquals(1, chats.messagesIn(room).size)

        // Its button opens the loyalty programme.
        val offer = chat.supportFragmentManager.findFragmentByTag("UnlockOneOnOneMessagingDialogFragment") as UnlockOneOnOneMessagingDialogFragment
        offer.binding.btnCta.performClick()
        // The offer's button starts the loyalty activity from the chat.
        assertEquals(LoyaltyProgressActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
    }

    @Test(timeout = 120_000)
    fun ownMessageDeletedOthersReportedAndHeartedLinkOpenedThenTheUserReportedAndBlocked() {
        // Lets this user delete their own messages; the rating tags are given empty.
        app.server().setUserConfig(me, JsonParser.parseString(
            """{"flags":{"canDeleteOwnPrivateMessages":true},"ratingTags":{"positive":[],"negative":[]}}""").asJsonObject)
        chats.addUser("u-bob", "Bob")
        val room = chats.addRoom(me, "u-bob")
        // bobs is the id of Bob's message, used for the report and heart checks.
        val bobs = chats.addMessage(room, "u-bob", "Look at https://example.org/x")
        // redirectType and roomId in the query make this link open a session's information rather
        // than a web page.
        val sessionLink = "Session https://example.org/link?redirectType=MENTORED_SESSION_INFO&roomId=s-1"
        chats.addMessage(room, me, "Mine")
        chats.addMessage(room, "u-bob", sessionLink)
        signIn()
        val chat = openChat("Bob")

        // Delete: long press, the action's item, then yes.
        row(chat, "Mine").performLongClick()
        assertEquals(true, chat.actionMode!!.menu.findItem(R.id.delete).isVisible)
        chat.actionMode!!.menu.performIdentifierAction(R.id.delete, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Three messages become two once the server removes "Mine".
        runUntil("the delete") { chats.messagesIn(room).size == 2 }

        // Report the other's message as spam.
        row(chat, "Look at https://example.org/x").performLongClick()
        assertEquals(false, chat.actionMode!!.menu.findItem(R.id.delete).isVisible) // not mine
        chat.actionMode!!.menu.performIdentifierAction(R.id.report, 0)
        val report = ShadowDialog.getLatestDialog()
        report.findViewById<View>(R.id.tvSpam).performClick()
        report.findViewById<View>(R.id.tvOkButton).performClick()
        runUntil("the report") { chats.reports().isNotEmpty() }
        // The stub records a report as reporter, message id and reason joined by colons.
        assertEquals(listOf("$me:$bobs:SPAM"), chats.reports())

        row(chat, "Look at https://example.org/x").findViewById<View>(R.id.heartReactionImage).performClick()
        runUntil("the heart") { me in chats.heartsOn(bobs) }
        // A second tap takes the heart back.
        row(chat, "Look at https://example.org/x").findViewById<View>(R.id.heartReactionImage).performClick()
        runUntil("the heart taken back") { me !in chats.heartsOn(bobs) }

        // A link in a message opens the web page: a tap on the link in the message's text.
        val text = row(chat, "Look at https://example.org/x").findViewById<TextView>(R.id.message)
        val spanned = text.text as Spanned
        // Takes the single ClickableSpan over the first character of the link and calls it as a
        // tap would.
        spanned.getSpans(spanned.indexOf("https"), spanned.indexOf("https") + 1, ClickableSpan::class.java).single().onClick(text)
        runUntil("the link") { shadowOf(chat).peekNextStartedActivity() != null }
        // The started intent carries the link as its data.
        assertEquals("https://example.org/x", shadowOf(chat).nextStartedActivity.dataString)
        // The tap is reported to the server (markURLClicked) before the page opens.
        assertEquals(listOf("$me:$room:CHAT_MESSAGE_SIMPLE_LINK:https://example.org/x"), chats.urlClicks())
        // A session's link opens the session's information.
        val session = row(chat, sessionLink).findViewById<TextView>(R.id.message)
        val sessionText = session.text as Spanned
        sessionText.getSpans(sessionText.indexOf("https"), sessionText.indexOf("https") + 1, ClickableSpan::class.java).single().onClick(session)
        runUntil("the session link") { shadowOf(chat).peekNextStartedActivity() != null }
        assertEquals(JaldaZaActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)

        // The menu reports the user, then blocks them.
        shadowOf(chat).clickMenuItem(R.id.menu_report_user)
        runUntil("the user report") { chats.userReports().isNotEmpty() }
        assertEquals(listOf("$me:u-bob"), chats.userReports())
        shadowOf(chat).clickMenuItem(R.id.menu_block_user)
        // Once blocked, the chat is left for the main screen, checked next.
        runUntil("the block") { chats.isBlocked(me, "u-bob") }
        runUntil("the conversations tab") { shadowOf(chat).peekNextStartedActivity() != null }
        assertEquals(MainNavActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
    }

    @Test(timeout = 120_000)
    fun aChatLinkOpensThePersonalChatWithItsPrefilledText() {
        chats.addUser("u-bob", "Bob")
        val room = chats.addRoom(me, "u-bob")
        chats.addMessage(room, "u-bob", "Hi")
        signIn()

        // A chat link, as a push or a message carries it; the room is not in the local list yet.
        val links = GlobalContext.get().get<DeepLinkUtils>()
        // The !! requires the link to parse; hint and populatedText are URL-encoded, so "Say%20hi"
        // becomes "Say hi".
        links.navigate(links.from("https://example.org/link?redirectType=chat&roomType=personal&roomId=$room" +
            "&hint=Say%20hi&populatedText=Thanks%20Bob")!!, main.lifecycleScope, main)
        var opened: Intent? = null
        runUntil("the chat to open") {
            // Takes started intents until the personal chat appears, since other activities may
            // start first; skipped intents are discarded, and the sequence ends at the first null.
            opened = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == PersonalChatRoomActivity::class.java.name }
            opened != null
        }
        val chat = Robolectric.buildActivity(PersonalChatRoomActivity::class.java, opened).setup().get()
        runUntil("the messages") { texts(chat) == listOf("Hi") }
        runUntil("the chat box") { chatBox(chat)?.binding != null }
        // The prefilled text and the hint come from the link's populatedText and hint.
        assertEquals("Thanks Bob", chatBox(chat)!!.binding!!.etChatBox.text.toString())
        assertEquals("Say hi", chatBox(chat)!!.binding!!.etChatBox.hint.toString())
    }

    @Test(timeout = 120_000)
    fun aNewChatOffersIceBreakersThatSendTheirTextOnceUnlocked() {
        chats.addUser("u-bob", "Bob")
        val room = chats.addRoom(me, "u-bob")
        signIn()
        val chat = openChat("Bob")
        val offered = chat.binding.icebreakersRv
        // Waits until three ice breakers are offered, shown and laid out before tapping the first.
        runUntil("the ice breakers") { offered.visibility == View.VISIBLE && offered.adapter?.itemCount == 3 && offered.childCount > 0 }
        // Unpaid, an ice breaker shows the unlock offer and sends nothing.
        runUntil("the membership") { GlobalContext.get().get<BillingRepo>().systemLocks.value != null }
        offered.getChildAt(0).performClick()
        runUntil("the unlock offer") { chat.supportFragmentManager.findFragmentByTag("UnlockOneOnOneMessagingDialogFragment") != null }
        // Nothing was sent and the offers stay visible.
        assertEquals(0, chats.messagesIn(room).size)
        assertEquals(View.VISIBLE, offered.visibility)

        becomeMember()
        offered.getChildAt(0).performClick()
        runUntil("the ice breaker's message") { chats.messagesIn(room).size == 1 }
        // The first ice breaker sends its own text; once a message exists, the offers are hidden.
        assertEquals("What brought you here?", chats.messagesIn(room)[0].get("message").asString)
        assertEquals(View.GONE, offered.visibility)
    }

    @Test(timeout = 120_000)
    fun aHelperIsRatedOnceFiveMessagesAreExchanged() {
        chats.addUser("u-hal", "Hal", "HELPER")
        val room = chats.addRoom(me, "u-hal")
        (1..5).forEach { chats.addMessage(room, if (it % 2 == 0) me else "u-hal", "m$it") }
        signIn()
        val chat = openChat("Hal")
        runUntil("the rating prompt") { chat.binding.pcaRateContainer.visibility == View.VISIBLE }
        // Setting the bar's rating is enough; the test then waits for the stub to record it, with
        // no button pressed.
        chat.binding.pcaRatingBar.rating = 4f
        runUntil("the rating") { chats.ratedOrDismissed(me, "u-hal") }
        assertEquals(View.GONE, chat.binding.pcaRateContainer.visibility)
    }

    @Test(timeout = 120_000)
    fun aChatRequestIsAcceptedOrDeclined() {
        chats.addUser("u-bob", "Bob")
        chats.addUser("u-cy", "Cy")
        // Requests, not rooms: each chat opens on the join fragment until the request is answered.
        val fromBob = chats.addRequest("u-bob", me, "Can we talk?")
        val fromCy = chats.addRequest("u-cy", me, "Hi!")

        signIn()
        val bob = openChat("Bob")
        runUntil("the join screen") { bob.supportFragmentManager.findFragmentById(R.id.chatBox) is PersonalChatJoinFragment }
        bob.findViewById<View>(R.id.accept).performClick()
        // After accepting, the chat box takes the join fragment's place.
        runUntil("the chat box") { chatBox(bob) != null }
        assertEquals(true, chats.isConnected(me, "u-bob"))

        val cy = openChat("Cy")
        runUntil("the join screen") { cy.supportFragmentManager.findFragmentById(R.id.chatBox) is PersonalChatJoinFragment }
        cy.findViewById<View>(R.id.decline).performClick()
        runUntil("the confirmation") { cy.supportFragmentManager.fragments.any { it is DeclinePersonalMessageDialog } }
        val confirm = cy.supportFragmentManager.fragments.first { it is DeclinePersonalMessageDialog } as DeclinePersonalMessageDialog
        // The confirmation dialog has its own decline button, distinct from the one on the join
        // screen.
        confirm.requireView().findViewById<View>(R.id.decline).performClick()
        runUntil("the decline") { cy.isFinishing }
        assertEquals(true, chats.isBlocked(me, "u-cy"))
        assertEquals(false, chats.isConnected(me, "u-cy"))
        // The declined request leaves the list.
        val tab = openTab()
        // Cy's row is gone, and Bob's shows no unread count.
        runUntil("the list without Cy") { rows(tab) == listOf("Bob") }
    }

}
