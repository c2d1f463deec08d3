/*
 * Robolectric tests that walk a signed-in user through a community group chat room, its message
 * threads and the screens they start, against a StubServer seeded before each test. Each test gets
 * the main screen from the SignedInStart rule and opens the room by handing a chat link to
 * DeepLinkUtils. Intents the app starts are only recorded by Robolectric, so the tests pull them
 * from the shadow activity and build each next screen by hand. Async work is awaited with
 * runUntil, which polls a condition while advancing the paused main looper. Results are checked on
 * both the screens' views or adapters and what the stub server recorded.
 */
package com.bralador.bralador

import android.app.Activity
import android.content.ClipboardManager
import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import com.bralador.bralador.ui.aggregated_architecture.upload_media.UploadMediaActivity
import java.io.File
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.activities.GroupChatRoomActivity
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import androidx.lifecycle.lifecycleScope
import com.bralador.bralador.activities.ReactionsActivity
import com.bralador.bralador.activities.VideoViewActivity
import com.bralador.bralador.activities.WebViewActivity
import android.webkit.WebView
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.ui.views.ReportMessageDialog
import com.bralador.bralador.ui.views.dialogs.SafetyReminderDialog
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.viewModels.BaseChatViewModelImpl
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.network.response.ChatMessageWrapped
import com.bralador.bralador.sockets.PusherManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowDialog
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.fragments.chat.chatroom.TagsListFragment
import com.bralador.stubs.server.StubServer
import com.cloudinary.android.MediaManager
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A community's group chat as a signed-in user meets it: from the signed-in start (SignedInStart)
 * a chat link to the room opens it through the app's deep links and router; the user joins, reads
 * the members' messages and sends, reacts, reports, replies in a thread, sends a photo, meets the
 * safety reminder, pages back and mentions a member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BraladorApplication::class)
@LazyApplication(LazyLoad.ON)
class GroupChatRoomTest {

    /**
     * The rule wraps every test; its start() gives the signed-in main screen, and its server()
     * gives the stub server the app talks to.
     */
    @get:Rule
    val app = SignedInStart()
    /**
     * A getter, not a stored value, so each use asks the rule for its current server rather than
     * one captured when the class was built.
     */
    private val server: StubServer get() = app.server()

    @Before
    fun seed() {
        // The media manager stand-in's uploads go to the stub server.
        System.setProperty(MediaManager.UPLOAD_PREFIX_PROPERTY, server.baseUrl())
        // Every test begins with room g1, member u-bea and exactly one message; many tests read
        // that message with messagesIn("g1").single(), so any extra seeded message here would
        // break them.
        server.groupChat().addRoom("g1", "Runners")
        server.groupChat().addMember("g1", "u-bea", "Bea")
        server.groupChat().addMessage("g1", "u-bea", "Morning run at six?")
    }

    @After
    fun stop() {
        // The system property is process-wide, so it is cleared to keep the upload prefix from
        // carrying over into other tests in the same JVM.
        System.clearProperty(MediaManager.UPLOAD_PREFIX_PROPERTY)
    }

    /** The thread's row of this message, once its list has bound it (under load, later than the messages). */
    private fun threadRow(thread: ChatThreadActivity, id: String): View {
        // The RecyclerView is laid out by hand on each poll, since under Robolectric no real
        // frames run to bind rows on their own.
        val list = thread.findViewById<RecyclerView>(R.id.list)
        var row: RecyclerView.ViewHolder? = null
        // Each pass re-reads the message's index in thread.messages, so the lookup follows the
        // list as the thread loads and reorders; polling stops once a holder is bound at that
        // position.
        runUntil("the row of $id") {
            // A fixed 480 by 4000 size with EXACTLY specs gives the list a tall viewport, so a
            // short thread's rows all fit and get bound in one layout pass.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 4000)
            row = list.findViewHolderForAdapterPosition(thread.messages.indexOfFirst { it.id == id })
            row != null
        }
        // The non-null assertion cannot fail here: runUntil only returns after the lambda saw a
        // non-null row, and otherwise throws.
        return row!!.itemView
    }

    /**
     * Polls done up to 1500 times, checking it before each step, so a condition that already holds
     * returns without running the looper at all. On a miss it throws an AssertionError naming what
     * was awaited.
     */
    private fun runUntil(what: String, done: () -> Boolean) {
        // Each pass moves the main looper's clock 20 ms, which runs due posted tasks and delayed
        // messages, then sleeps 10 ms of real time so IO coroutines and the stub server's threads
        // can progress. That gives at most about 30 s of looper time and at least 15 s of real
        // sleep before the timeout, within the tests' 120 s limit.
        repeat(1500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** From the main screen, a chat link to the room (as a push or a message carries it). */
    private fun openRoom(main: MainNavActivity = app.start(), linkExtra: String = ""): GroupChatRoomActivity {
        // Links are resolved through the same Koin-held DeepLinkUtils the app uses, so the route
        // taken is the app's own router path.
        val links = GlobalContext.get().get<DeepLinkUtils>()
        // With the default extra the link ends in roomId=g1; passing "&messageId=X" adds a query
        // parameter that opens the room at message X. from() returns null for a link it cannot
        // read, and the non-null assertion then fails the test at once. The navigation runs in the
        // main screen's lifecycleScope.
        links.navigate(links.from("https://example.org/link?redirectType=chat&roomType=group&roomId=g1$linkExtra")!!, main.lifecycleScope, main)
        // The main screen's own starts (its tab intent) come before the room's.
        var intent: Intent? = null
        runUntil("the room to open") {
            // generateSequence drains the shadow's queue of started-for-result intents until it
            // returns null; firstOrNull stops at the first room intent, so any intents after it
            // stay queued for the check below.
            intent = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == GroupChatRoomActivity::class.java.name }
            intent != null
        }
        // setup() drives the activity through create, start, resume and becoming visible, so the
        // room's views and fragments exist when this returns.
        val room = Robolectric.buildActivity(GroupChatRoomActivity::class.java, intent).setup().get()
        // The link starts the room once.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }.none { it.component?.className == GroupChatRoomActivity::class.java.name })
        return room
    }

    /**
     * Collects the text of every shown TextView under root, depth first with a parent before its
     * children. isShown also needs every ancestor to be visible, so hidden rows or panels add
     * nothing.
     */
    private fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * Limited to the message list, so join prompts, chat box text and toolbar titles do not count
     * as messages.
     */
    private fun GroupChatRoomActivity.shownTexts() = texts(findViewById<RecyclerView>(R.id.list))

    /** The list row that shows this text. */
    private fun GroupChatRoomActivity.row(text: String): View {
        val list = findViewById<RecyclerView>(R.id.list)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
    }

    /** The signed-in user's id, as the app holds it. */
    private fun myId() = GlobalContext.get().get<UserManager>().currentUser.id

    /**
     * app.start() runs before the membership is added, and the membership is added before the link
     * opens the room, so the room loads with the user already in g1 and shows the chat box instead
     * of the join prompt.
     */
    private fun openRoomAsMember(): GroupChatRoomActivity {
        val main = app.start()
        server.groupChat().addMember("g1", myId(), "ana")
        return openRoom(main)
    }

    @Test(timeout = 120_000)
    fun aVisitorJoinsReadsAndSends() {
        // openRoom is used instead of openRoomAsMember, so the user is not in g1 and the room
        // starts with the join prompt.
        val room = openRoom()
        runUntil("the messages") { room.shownTexts().contains("Morning run at six?") }

        // Not a member yet: the join prompt stands where the chat box will be.
        runUntil("the join prompt") { room.findViewById<View?>(R.id.joinChat)?.isShown == true }
        room.findViewById<View>(R.id.joinChat).performClick()
        // A ChatBoxFragment counts only once its view exists; the fragment alone can be attached
        // before its binding is usable.
        runUntil("the chat box") { room.supportFragmentManager.fragments.any { it is ChatBoxFragment && it.view != null } }
        // The membership is checked on the server right after the chat box appears, so the join
        // call must have reached the server by then.
        assertTrue(server.groupChat().isMember("g1", myId()))
        val chatBox = room.supportFragmentManager.fragments.first { it is ChatBoxFragment } as ChatBoxFragment

        // binding is nullable and present only while the fragment's view exists, which the wait
        // above ensures.
        chatBox.binding!!.etChatBox.setText("Count me in")
        chatBox.binding!!.btnSend.performClick()
        runUntil("the sent message") { room.adapterMessages.any { it.message == "Count me in" } }
        // The server's last message in g1 is the one just sent; the seed message comes first.
        assertEquals("Count me in", server.groupChat().messagesIn("g1").last().get("message").asString)
    }

    @Test(timeout = 120_000)
    fun aVisitorJoinsFromAThread() {
        val room = openRoom()
        runUntil("the messages") { room.shownTexts().contains("Morning run at six?") }
        val thread = room.openThread("Morning run at six?")
        // The thread screen has its own join prompt and chat box, separate from the room's.
        runUntil("the thread's join prompt") { thread.findViewById<View?>(R.id.joinChat)?.isShown == true }
        thread.findViewById<View>(R.id.joinChat).performClick()
        runUntil("the thread's chat box") { thread.supportFragmentManager.fragments.any { it is ChatBoxFragment && it.view != null } }
        assertTrue(server.groupChat().isMember("g1", myId()))
    }

    @Test(timeout = 120_000)
    fun aMemberReactsAndSeesWhoReacted() {
        val room = openRoomAsMember()
        runUntil("the messages") { room.shownTexts().contains("Morning run at six?") }
        // The only message in g1 is the seed, so single() yields its server id.
        val messageId = server.groupChat().messagesIn("g1").single().get("id").asString

        // The heart button sits inside the row's reaction picker; a tap sends a HEART reaction for
        // that row's message.
        room.row("Morning run at six?").findViewById<View>(R.id.reactionsSelectionView).findViewById<View>(R.id.heart).performClick()
        runUntil("the reaction") {
            // The server's reactionCountByType object holds one count per type; the wait ends when
            // HEART reaches 1.
            server.groupChat().message(messageId).getAsJsonObject("reactionCountByType").get("HEART").asInt == 1
        }
        // The room's adapter copy must also show the new total before the row is used again, since
        // the reaction count view opens who reacted only after the update.
        runUntil("the updated row") { room.adapterMessages.single().reactionCountByType?.total() == 1 }

        val list = room.findViewById<RecyclerView>(R.id.list)
        // The reaction count on the row opens who reacted.
        runUntil("the row to bind again") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.reactions).performClick()
        // Read right after the click with no polling, so the click must start ReactionsActivity on
        // the same main thread call.
        val shown = shadowOf(room).nextStartedActivity
        assertEquals(ReactionsActivity::class.java.name, shown.component!!.className)
        val reactions = Robolectric.buildActivity(ReactionsActivity::class.java, shown).setup().get()
        // Waits for the reactions adapter to hold two items and for the name ana, given in
        // openRoomAsMember, to show anywhere in the window.
        runUntil("who reacted") { reactions.adapter.itemCount == 2 && texts(reactions.window.decorView).contains("ana") }
    }

    @Test(timeout = 120_000)
    fun theThreadsRootShowsWhoReacted() {
        val room = openRoomAsMember()
        runUntil("the messages") { room.shownTexts().contains("Morning run at six?") }
        val messageId = server.groupChat().messagesIn("g1").single().get("id").asString
        room.row("Morning run at six?").findViewById<View>(R.id.reactionsSelectionView).findViewById<View>(R.id.heart).performClick()
        runUntil("the reaction") { server.groupChat().message(messageId).getAsJsonObject("reactionCountByType").get("HEART").asInt == 1 }
        runUntil("the updated row") { room.adapterMessages.single().reactionCountByType?.total() == 1 }

        // In the message's thread, the root's reaction count opens who reacted.
        val thread = room.openThread("Morning run at six?")
        // The root message arrives in the thread's list separately from the thread screen opening,
        // so it is awaited before its row is laid out.
        runUntil("the root") { thread.messages.any { it.id == messageId } }
        threadRow(thread, messageId).findViewById<View>(R.id.reactions).performClick()
        // Unlike the room test, the start is polled for, because the tap in the thread can start
        // ReactionsActivity after async work.
        val reactions = Robolectric.buildActivity(ReactionsActivity::class.java, started(thread, ReactionsActivity::class.java)).setup().get()
        runUntil("who reacted") { reactions.adapter.itemCount == 2 && texts(reactions.window.decorView).contains("ana") }
    }

    @Test(timeout = 120_000)
    fun aMemberReportsAMessage() {
        val room = openRoomAsMember()
        runUntil("the messages") { room.shownTexts().contains("Morning run at six?") }
        val messageId = server.groupChat().messagesIn("g1").single().get("id").asString

        // A long press on the row starts the room's action mode, whose menu holds the per-message
        // actions.
        room.row("Morning run at six?").performLongClick()
        // The action is run straight from the menu by id with no flags, without showing or tapping
        // a menu view.
        room.actionMode!!.menu.performIdentifierAction(R.id.report, 0)
        // The cast fails the test if the newest dialog is not the report dialog.
        val dialog = ShadowDialog.getLatestDialog() as ReportMessageDialog
        dialog.findViewById<View>(R.id.tvSpam).performClick()

        // The stub server records each report as "userId:messageId:reason", and the list must hold
        // exactly this one entry.
        runUntil("the report") { server.groupChat().reports() == listOf("${myId()}:$messageId:SPAM") }
    }

    @Test(timeout = 120_000)
    fun aLongPressCopiesAMessage() {
        val room = openRoomAsMember()
        runUntil("the messages") { room.shownTexts().contains("Morning run at six?") }
        room.row("Morning run at six?").performLongClick()
        room.actionMode!!.menu.performIdentifierAction(R.id.copy, 0)
        // Read at once after the menu action, so copying to the clipboard must happen
        // synchronously.
        val clipboard = room.getSystemService(ClipboardManager::class.java)
        assertEquals("Morning run at six?", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test(timeout = 120_000)
    fun aLongPressRepliesInTheMessagesThread() {
        val room = openRoomAsMember()
        runUntil("the messages") { room.shownTexts().contains("Morning run at six?") }
        room.row("Morning run at six?").performLongClick()
        room.actionMode!!.menu.performIdentifierAction(R.id.reply, 0)
        val intent = started(room, ChatThreadActivity::class.java)
        // The thread is started with the message's server id in the chatMessageId extra.
        assertEquals(server.groupChat().messagesIn("g1").single().get("id").asString, intent.getStringExtra("chatMessageId"))
    }

    @Test(timeout = 120_000)
    fun aLongPressDeletesTheUsersOwnMessageWhereTheConfigAllowsIt() {
        // The order matters: the user is signed in, made a member, given an own message and given
        // the config flag before the room opens, so the loaded messages and the action mode menu
        // both see them.
        val main = app.start()
        server.groupChat().addMember("g1", myId(), "ana")
        server.groupChat().addMessage("g1", myId(), "Wrong room, sorry")
        // A config with canDeleteOwnGroupMessages true, loaded through ConfigRepo so the app reads
        // the same config it would at start.
        loadUserConfig("""{"flags":{"canDeleteOwnGroupMessages":true},"ratingTags":{"positive":[],"negative":[]}}""")
        val room = openRoom(main)
        runUntil("the messages") { room.shownTexts().contains("Wrong room, sorry") }

        room.row("Wrong room, sorry").performLongClick()
        // The delete item is shown only for this case; the check runs before the action is used.
        assertTrue(room.actionMode!!.menu.findItem(R.id.delete).isVisible)
        room.actionMode!!.menu.performIdentifierAction(R.id.delete, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Back to one message: the seed stays and only the user's own message is removed on the
        // server.
        runUntil("the delete") { server.groupChat().messagesIn("g1").size == 1 }
        // The room's adapter must drop the deleted row too, not only the server.
        runUntil("the row to go") { room.adapterMessages.none { it.message == "Wrong room, sorry" } }
    }

    @Test(timeout = 120_000)
    fun aMemberRepliesInAThread() {
        val room = openRoomAsMember()
        runUntil("the messages") { room.shownTexts().contains("Morning run at six?") }
        val rootId = server.groupChat().messagesIn("g1").single().get("id").asString

        val thread = room.openThread("Morning run at six?")
        // The thread's own ChatBoxFragment, in the thread activity's fragment manager, sends into
        // the thread.
        runUntil("the thread's chat box") { thread.supportFragmentManager.fragments.any { it is ChatBoxFragment && it.view != null } }
        val chatBox = thread.supportFragmentManager.fragments.first { it is ChatBoxFragment } as ChatBoxFragment

        chatBox.binding!!.etChatBox.setText("Six is early")
        chatBox.binding!!.btnSend.performClick()
        runUntil("the reply") { server.groupChat().messagesIn("g1").size == 2 }
        val reply = server.groupChat().messagesIn("g1").last()
        // A thread reply answers the root by default; the stub server stores the root's id in
        // replyTo and its thread id as "t-" followed by the root id.
        assertEquals(rootId, reply.get("replyTo").asString)
        assertEquals("t-$rootId", reply.get("threadId").asString)
    }

    @Test(timeout = 120_000)
    fun aReplyToAReplyAnswersItAndTheNextReplyTheRoot() {
        val room = openRoomAsMember()
        runUntil("the messages") { room.shownTexts().contains("Morning run at six?") }
        val rootId = server.groupChat().messagesIn("g1").single().get("id").asString
        val thread = room.openThread("Morning run at six?")
        runUntil("the thread's chat box") { thread.supportFragmentManager.fragments.any { it is ChatBoxFragment && it.view != null } }
        val chatBox = thread.supportFragmentManager.fragments.first { it is ChatBoxFragment } as ChatBoxFragment
        // send waits for the server's total message count in g1, root included, and for the reply
        // to appear in the thread's list, so each send starts from a settled state. The first
        // reply makes the count 2.
        fun send(text: String, count: Int): com.google.gson.JsonObject {
            chatBox.binding!!.etChatBox.setText(text)
            chatBox.binding!!.btnSend.performClick()
            runUntil("the reply $text") { server.groupChat().messagesIn("g1").size == count && thread.messages.any { it.message == text } }
            return server.groupChat().messagesIn("g1").last()
        }
        val first = send("Six is early", 2).get("id").asString

        // The first reply's own reply button: the next send answers that reply.
        threadRow(thread, first).findViewById<View>(R.id.replyButton).performClick()
        // Runs the main tasks posted by the reply button, so the reply target is set in the chat
        // box before the next send.
        shadowOf(Looper.getMainLooper()).idle()
        // The reply button on the first reply made that reply the target, so the third message
        // answers it instead of the root.
        assertEquals(first, send("Five then", 3).get("replyTo").asString)

        // The sent reply's cancel event reached the chat box: the next reply answers the root.
        assertEquals(rootId, send("Or seven", 4).get("replyTo").asString)
    }

    @Test(timeout = 120_000)
    fun aLiveSessionInTheRoomOffersToJoinItUntilItEnds() {
        // The realtime handle is taken before the room opens, so the test can see when the room's
        // subscription is made.
        val realtime = server.realtime()
        // The session began ten minutes before now, so the room finds it in progress when it
        // loads.
        server.mentors().addSession("s-live", "g1", "Runners", "Dana", Instant.now().minus(10, ChronoUnit.MINUTES), 60)
        val room = openRoomAsMember()
        // The status fragment is looked up by tag each time and may not exist yet, so every access
        // is null-safe.
        fun status() = room.supportFragmentManager.findFragmentByTag("EndLiveSessionFragment")?.view
        // The title is compared with the in-progress string resource, which ties the check to the
        // app's own text.
        runUntil("the session's status") { status()?.findViewById<TextView>(R.id.bps_title)?.text == room.getString(R.string.chat_video_session_in_progress) }
        val join = status()!!.findViewById<View>(R.id.bps_bt_join_session)
        assertEquals(View.VISIBLE, join.visibility)

        // Join opens the session's page.
        join.performClick()
        var page: Intent? = null
        runUntil("the session's page") {
            // Drains the started intents and keeps the first ACTION_VIEW one, so other starts
            // queued before it do not count.
            page = generateSequence { shadowOf(room).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            page != null
        }
        // The session page URL is built from the session id by the stub server's mentor sessions.
        assertEquals("https://sessions.example.org/s-live", page!!.dataString)

        // The mentor ends it: the change comes through the realtime service and the join goes.
        runUntil("the realtime channel") { realtime.isSubscribed("globalUpdates") }
        server.mentors().endSession("s-live")
        // The same join view read earlier is checked, so the test shows the shown status changing
        // in place.
        runUntil("the session's end") { join.visibility == View.GONE }
    }

    @Test(timeout = 120_000)
    fun aReplyArrivingAtTheThreadsEndScrollsIntoView() {
        val room = openRoomAsMember()
        runUntil("the messages") { room.shownTexts().contains("Morning run at six?") }
        val rootId = server.groupChat().messagesIn("g1").single().get("id").asString
        val thread = room.openThread("Morning run at six?")
        // Laid out, the whole thread shows: the list is at its end.
        threadRow(thread, rootId)

        // A member's reply, as the realtime service hands it to the app.
        val replyId = server.groupChat().addReply("g1", "u-bea", rootId, "Six works")
        val reply = Gson().fromJson(server.groupChat().message(replyId), ChatMessage::class.java)
        val pusher = GlobalContext.get().get<PusherManager>()
        // The reply is sent into the PusherManager channel from an IO coroutine, as a realtime
        // delivery would be, so the test thread does not block on the channel.
        CoroutineScope(Dispatchers.IO).launch { pusher.communityMessageArrivedChannel.send(ChatMessageWrapped(reply, false)) }
        runUntil("the reply") { thread.messages.any { it.id == replyId } }
        // Runs the main tasks queued after the reply lands, such as scrolling and the new-message
        // counter update, before reading the count.
        shadowOf(Looper.getMainLooper()).idle()
        // A count of 0 shows that the reply was scrolled into view instead of being counted as
        // unseen.
        assertEquals(0, thread.binding.newMessageButton.newMessageCount.get())
    }

    /** The thread of the room's message with this text, opened from the message's reply button. */
    private fun GroupChatRoomActivity.openThread(text: String): ChatThreadActivity {
        // The row's reply button starts ChatThreadActivity for that message, and started() picks
        // up the start once it happens.
        row(text).findViewById<View>(R.id.replyButton).performClick()
        return Robolectric.buildActivity(ChatThreadActivity::class.java, started(this, ChatThreadActivity::class.java)).setup().get()
    }

    /** The next screen of this kind that the app starts (the starts are the app's, in order). */
    private fun started(from: Activity, screen: Class<out Activity>): Intent {
        var intent: Intent? = null
        runUntil("${screen.simpleName} to open") {
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            intent != null
        }
        return intent!!
    }

    @Test(timeout = 120_000)
    fun aThreadsVideoPlaysAndItsPhotoOpensInTheWebViewer() {
        // The media replies are seeded before the room opens, so the thread loads them with its
        // first page.
        val rootId = server.groupChat().messagesIn("g1").single().get("id").asString
        // The two nulls choose the media kind: here the video URL is set and the image is null,
        // and for the photo below it is the other way round.
        val video = server.groupChat().addMediaReply("g1", "u-bea", rootId, null, server.baseUrl() + "/media/run.mp4")
        val photo = server.groupChat().addMediaReply("g1", "u-bea", rootId, server.baseUrl() + "/media/route.png", null)
        val room = openRoomAsMember()
        runUntil("the messages") { room.shownTexts().contains("Morning run at six?") }
        val thread = room.openThread("Morning run at six?")
        // Both replies must be in the thread's list before their rows are laid out.
        runUntil("the replies") { thread.messages.any { it.id == photo } && thread.messages.any { it.id == video } }

        // A tap on a reply's media goes through the thread's router: a video to the player, else the web viewer.
        fun tapMedia(id: String, viewer: Class<out Activity>): Intent {
            threadRow(thread, id).findViewById<View>(R.id.mediaPreview).performClick()
            return started(thread, viewer)
        }
        val player = tapMedia(video, VideoViewActivity::class.java)
        // The player gets the video's URL in its VIDEO_URL extra.
        assertEquals(server.baseUrl() + "/media/run.mp4", player.getStringExtra(VideoViewActivity.VIDEO_URL))
        val viewer = tapMedia(photo, WebViewActivity::class.java)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, viewer).setup().get()
        // The web viewer is built and set up so its WebView loads; the shadow's lastLoadedUrl must
        // be the photo's URL.
        assertEquals(server.baseUrl() + "/media/route.png", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test(timeout = 120_000)
    fun aSentReplyCancelsTheReplyInTheChatBox() {
        val room = openRoomAsMember()
        runUntil("the chat box") { room.supportFragmentManager.fragments.any { it is ChatBoxFragment && it.view != null } }
        val chatBox = room.supportFragmentManager.fragments.first { it is ChatBoxFragment } as ChatBoxFragment
        val rootId = server.groupChat().messagesIn("g1").single().get("id").asString

        // The message the next send answers, as a reply button hands it to the chat box.
        chatBox.replyToMessageId = rootId
        chatBox.binding!!.etChatBox.setText("Count me in")
        chatBox.binding!!.btnSend.performClick()
        runUntil("the reply") { server.groupChat().messagesIn("g1").size == 2 }
        assertEquals(rootId, server.groupChat().messagesIn("g1").last().get("replyTo").asString)

        // The sent reply's cancel event reached the chat box: the next message answers nothing.
        runUntil("the sent reply") { room.adapterMessages.any { it.message == "Count me in" } }
        chatBox.binding!!.etChatBox.setText("See you there")
        chatBox.binding!!.btnSend.performClick()
        runUntil("the next message") { server.groupChat().messagesIn("g1").size == 3 }
        // replyTo is present as a JSON null; get() returns a JsonNull, not a missing value, so
        // isJsonNull can be called on it.
        assertTrue(server.groupChat().messagesIn("g1").last().get("replyTo").isJsonNull)
    }

    @Test(timeout = 120_000)
    fun aMemberSendsAPhoto() {
        val room = openRoomAsMember()
        runUntil("the chat box") { room.supportFragmentManager.fragments.any { it is ChatBoxFragment && it.view != null } }
        val chatBox = room.supportFragmentManager.fragments.first { it is ChatBoxFragment } as ChatBoxFragment
        // sendPhoto drives the upload screen and forwards its result, so the chat box sends the
        // caption with the uploaded photo.
        sendPhoto(room, chatBox, "Our route")
        runUntil("the photo message") { server.groupChat().messagesIn("g1").size == 2 }
        val sent = server.groupChat().messagesIn("g1").last()
        assertEquals("Our route", sent.get("message").asString)
        // Only checks that some image URL was stored, not which one.
        assertTrue(sent.getAsJsonObject("media").get("image").asString.isNotEmpty())
        // A member's media waits for approval, which the room tells in its bottom sheet.
        runUntil("the approval note") { room.supportFragmentManager.findFragmentByTag("PendingApprovalBottomSheetFragment") != null }
    }

    /** The chat box's media button: the upload screen, a photo picked from the device's documents, the caption, send. */
    private fun sendPhoto(chat: Activity, chatBox: ChatBoxFragment, caption: String) {
        // The upload button starts UploadMediaActivity for a result, read at once with no polling.
        chatBox.binding!!.fcbUploadMediaBtn.performClick()
        val upload = shadowOf(chat).nextStartedActivityForResult
        assertEquals(UploadMediaActivity::class.java.name, upload.intent.component!!.className)
        val screen = Robolectric.buildActivity(UploadMediaActivity::class.java, upload.intent).setup().get()
        screen.findViewById<View>(R.id.aumChooseFromGalleryBtn).performClick()
        // The gallery button starts an ACTION_GET_CONTENT pick for a result, read at once.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A real 4 by 4 PNG is written to the screen's cache dir, so the picked file Uri points to
        // a readable image.
        val photo = File(screen.cacheDir, "route.png")
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Hands the pick result to the upload screen under the same request intent, as the system
        // would after a pick.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        screen.findViewById<EditText>(R.id.aumChatBox).setText(caption)
        screen.findViewById<View>(R.id.aumSendBtn).performClick()
        // The upload screen sets its result intent once its send finishes, which is what the wait
        // watches for.
        runUntil("the upload") { shadowOf(screen).resultIntent != null }
        // Forwards the upload screen's result code and intent to the chat screen under the
        // original request, closing the loop a finished activity would.
        shadowOf(chat).receiveResult(upload.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test(timeout = 120_000)
    fun aMemberRepliesWithAPhotoInAThread() {
        val room = openRoomAsMember()
        runUntil("the messages") { room.shownTexts().contains("Morning run at six?") }
        val rootId = server.groupChat().messagesIn("g1").single().get("id").asString
        val thread = room.openThread("Morning run at six?")
        runUntil("the thread's chat box") { thread.supportFragmentManager.fragments.any { it is ChatBoxFragment && it.view != null } }
        // The same upload path is used from the thread's chat box, which sends into the thread.
        sendPhoto(thread, thread.supportFragmentManager.fragments.first { it is ChatBoxFragment } as ChatBoxFragment, "Our route")

        runUntil("the photo reply") { server.groupChat().messagesIn("g1").size == 2 }
        val sent = server.groupChat().messagesIn("g1").last()
        assertEquals("Our route", sent.get("message").asString)
        // The photo reply answers the thread's root.
        assertEquals(rootId, sent.get("replyTo").asString)
        assertTrue(sent.getAsJsonObject("media").get("image").asString.isNotEmpty())
    }

    @Test(timeout = 120_000)
    fun aFlaggedWordAsksForTheSafetyReminderFirst() {
        val room = openRoomAsMember()
        // The config is loaded after the room is open, and the send below still sees the new watch
        // list.
        loadUserConfig(WATCHLIST)
        runUntil("the chat box") { room.supportFragmentManager.fragments.any { it is ChatBoxFragment && it.view != null } }
        val chatBox = room.supportFragmentManager.fragments.first { it is ChatBoxFragment } as ChatBoxFragment

        chatBox.binding!!.etChatBox.setText("I feel alone today")
        chatBox.binding!!.btnSend.performClick()
        // Read right after the send, so the reminder must show synchronously on send.
        val dialog = ShadowDialog.getLatestDialog() as SafetyReminderDialog
        // Still only the seed on the server: nothing is sent while the reminder is open.
        assertEquals(1, server.groupChat().messagesIn("g1").size)

        // The positive button confirms, and the held message is then sent.
        dialog.findViewById<View>(R.id.dialog_button_positive).performClick()
        runUntil("the message after the reminder") { server.groupChat().messagesIn("g1").size == 2 }
    }

    @Test(timeout = 120_000)
    fun aFlaggedReplyInAThreadAsksForTheSafetyReminderFirst() {
        val room = openRoomAsMember()
        loadUserConfig(WATCHLIST)
        runUntil("the messages") { room.shownTexts().contains("Morning run at six?") }
        val thread = room.openThread("Morning run at six?")
        runUntil("the thread's chat box") { thread.supportFragmentManager.fragments.any { it is ChatBoxFragment && it.view != null } }
        val chatBox = thread.supportFragmentManager.fragments.first { it is ChatBoxFragment } as ChatBoxFragment

        // The text starts with a capital "Alone" while the list holds "alone", yet the reminder is
        // expected, so matching does not depend on case.
        chatBox.binding!!.etChatBox.setText("Alone again")
        chatBox.binding!!.btnSend.performClick()
        val dialog = ShadowDialog.getLatestDialog() as SafetyReminderDialog
        assertEquals(1, server.groupChat().messagesIn("g1").size)
        dialog.findViewById<View>(R.id.dialog_button_positive).performClick()
        runUntil("the reply after the reminder") { server.groupChat().messagesIn("g1").size == 2 }
        assertEquals("Alone again", server.groupChat().messagesIn("g1").last().get("message").asString)
    }

    @Test(timeout = 120_000)
    fun aFlaggedReplyLeftAtTheReminderIsNotCountedAndOneSentIs() {
        val rootId = server.groupChat().messagesIn("g1").single().get("id").asString
        // A reply seeded before opening makes the thread's reply count start at 1.
        server.groupChat().addReply("g1", "u-bea", rootId, "Count me in")
        val room = openRoomAsMember()
        loadUserConfig(WATCHLIST)
        runUntil("the messages") { room.shownTexts().contains("Morning run at six?") }
        val thread = room.openThread("Morning run at six?")
        runUntil("the thread's chat box") { thread.supportFragmentManager.fragments.any { it is ChatBoxFragment && it.view != null } }
        val chatBox = thread.supportFragmentManager.fragments.first { it is ChatBoxFragment } as ChatBoxFragment
        // The thread's view model is cast to BaseChatViewModelImpl to read its chatThread, which
        // stays null until the thread loads.
        fun replyCount() = (thread.chatViewModel as BaseChatViewModelImpl).chatThread?.replyCount
        runUntil("the thread") { replyCount() == 1 }

        chatBox.binding!!.etChatBox.setText("Alone again")
        chatBox.binding!!.btnSend.performClick()
        (ShadowDialog.getLatestDialog() as SafetyReminderDialog).findViewById<View>(R.id.dialog_button_negative).performClick()
        // Checked at once: dropping the message at the reminder leaves the count at 1.
        assertEquals(1, replyCount())

        chatBox.binding!!.etChatBox.setText("Alone again")
        chatBox.binding!!.btnSend.performClick()
        (ShadowDialog.getLatestDialog() as SafetyReminderDialog).findViewById<View>(R.id.dialog_button_positive).performClick()
        // The count rises to 2 as soon as the reminder is confirmed, before the server has the
        // reply.
        assertEquals(2, replyCount())
        // Three messages in g1 on the server: the root, the seeded reply and the confirmed one.
        runUntil("the reply after the reminder") { server.groupChat().messagesIn("g1").size == 3 }
    }

    @Test(timeout = 120_000)
    fun anEmptyWatchListAsksForNoReminder() {
        val room = openRoomAsMember()
        loadUserConfig(EMPTY_WATCHLIST)
        runUntil("the messages") { room.shownTexts().contains("Morning run at six?") }
        runUntil("the chat box") { room.supportFragmentManager.fragments.any { it is ChatBoxFragment && it.view != null } }
        val chatBox = room.supportFragmentManager.fragments.first { it is ChatBoxFragment } as ChatBoxFragment
        chatBox.binding!!.etChatBox.setText("See you there")
        chatBox.binding!!.btnSend.performClick()
        // The check also passes when no dialog was ever shown, since null is not a
        // SafetyReminderDialog.
        assertTrue(ShadowDialog.getLatestDialog() !is SafetyReminderDialog)
        runUntil("the message") { server.groupChat().messagesIn("g1").size == 2 }

        // The thread's chat box reads the same empty list and must not ask for the reminder
        // either.
        val thread = room.openThread("Morning run at six?")
        runUntil("the thread's chat box") { thread.supportFragmentManager.fragments.any { it is ChatBoxFragment && it.view != null } }
        val threadBox = thread.supportFragmentManager.fragments.first { it is ChatBoxFragment } as ChatBoxFragment
        threadBox.binding!!.etChatBox.setText("Me too")
        threadBox.binding!!.btnSend.performClick()
        assertTrue(ShadowDialog.getLatestDialog() !is SafetyReminderDialog)
        runUntil("the reply") { server.groupChat().messagesIn("g1").size == 3 }
    }

    /** The server's user config for this user, loaded as the start does. */
    private fun loadUserConfig(json: String) {
        // The config is stored on the stub server under the signed-in user's id, so myId() needs
        // the start to have run.
        server.setUserConfig(myId(), JsonParser.parseString(json).asJsonObject)
        val configRepo = GlobalContext.get().get<ConfigRepo>()
        // The cached config is invalidated before the fetch, so getUserConfig loads from the
        // server instead of returning the earlier copy.
        val load = CoroutineScope(Dispatchers.IO).launch { configRepo.invalidateUserConfig(); configRepo.getUserConfig() }
        // Polls the job's completion while the main looper runs, since the load may post work to
        // the main thread.
        runUntil("the user config") { load.isCompleted }
    }

    @Test(timeout = 120_000)
    fun olderMessagesLoadAboveTheNewestPage() {
        // With the seed that makes 25 messages, the seed being the oldest.
        repeat(24) { server.groupChat().addMessage("g1", "u-bea", "Lap $it") }
        val room = openRoom()
        // The first page holds the 20 newest messages, so the seed and the four oldest laps are
        // left out.
        runUntil("the newest page") { room.adapterMessages.size == 20 }
        assertTrue(room.adapterMessages.none { it.message == "Morning run at six?" })

        // As the list does when the user drags it to its top.
        room.loadMessagesAbove()
        runUntil("the older messages") { room.adapterMessages.size == 25 }
        // All 25 ids are distinct, so the older page adds to the list without repeating rows from
        // the first page.
        assertEquals(25, room.adapterMessages.map { it.id }.distinct().size)
        assertTrue(room.adapterMessages.any { it.message == "Morning run at six?" })
    }

    @Test(timeout = 120_000)
    fun newerMessagesLoadBelowARoomOpenedOnAnOlderOne() {
        // 31 messages in all; each addMessage returns the new message's id, kept for the link.
        val laps = (0 until 30).map { server.groupChat().addMessage("g1", "u-bea", "Lap $it") }
        // The extra becomes "&messageId=" plus the id of Lap 5, so the room opens on that older
        // message.
        val room = openRoom(app.start(), "&messageId=" + laps[5])
        runUntil("the page around the message") { room.adapterMessages.any { it.id == laps[5] } }
        // The newest lap is not in the page around Lap 5.
        assertTrue(room.adapterMessages.none { it.message == "Lap 29" })

        // As the list does when the user drags it to its bottom.
        room.loadMessagesBelow()
        runUntil("the newer messages") { room.adapterMessages.any { it.message == "Lap 29" } }
        // Ids stay distinct after the newer page is added, so no row appears twice.
        assertEquals(room.adapterMessages.size, room.adapterMessages.map { it.id }.distinct().size)
    }

    @Test(timeout = 120_000)
    fun anAtSignListsTheRoomsMembers() {
        val room = openRoomAsMember()
        // Ben and Cy join after the room has opened; the tag list still finds Ben, so the member
        // list is not fixed at open.
        server.groupChat().addMember("g1", "u-ben", "Ben")
        server.groupChat().addMember("g1", "u-cy", "Cy")
        runUntil("the chat box") { room.supportFragmentManager.fragments.any { it is ChatBoxFragment && it.view != null } }
        val chatBox = room.supportFragmentManager.fragments.first { it is ChatBoxFragment } as ChatBoxFragment
        val tags = room.supportFragmentManager.fragments.first { it is TagsListFragment } as TagsListFragment

        val input = chatBox.binding!!.etChatBox
        input.setText("Who joins, @Be")
        // The cursor is put at the end, so the word being typed at the cursor is "@Be".
        input.setSelection(input.length())
        // "@Be" matches Bea and Ben but not Cy or ana, so the list holds two members.
        runUntil("the matching members") { tags.adapter.itemCount == 2 }
        runUntil("the list to show") { !tags.isHidden && tags.requireView().isShown }
        // Text with no "@" word empties the list, and then the fragment hides.
        input.setText("Who joins?")
        runUntil("the list to empty") { tags.adapter.itemCount == 0 }
        runUntil("the list to hide") { tags.isHidden }

        // A picked member's handle takes the typed word's place, and the list empties.
        input.setText("Who joins, @Be")
        input.setSelection(input.length())
        runUntil("the matching members") { tags.adapter.itemCount == 2 }
        runUntil("the list to show") { !tags.isHidden }
        // The shown list's rows are laid out here, not left to frame timing.
        val list = tags.requireView().findViewById<RecyclerView>(R.id.list)
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 400)
        val row = list.getChildAt(0)
        val picked = row.findViewById<TextView>(R.id.name).text.toString()
        row.performClick()
        // The picked name, lowercased, replaces the typed "@Be": picking Bea gives "Who joins,
        // @bea".
        assertEquals("Who joins, @" + picked.lowercase(), input.text.toString())
        runUntil("the list to empty") { tags.adapter.itemCount == 0 }
    }

    /**
     * Both configs carry the same prompt and differ only in the watch list's words, so the tests
     * can tell the two cases apart by whether the reminder shows.
     */
    private companion object {
        /** A watch list of one word, with its prompt. */
        const val WATCHLIST = """{"flags":{},"ratingTags":{"positive":[],"negative":[]},"communityWatchlist":{"list":["alone"],
            "prompt":{"title":"Are you safe?","message":"Help is near","approveTitle":"Send","dismissTitle":"Edit"}}}"""

        /** A watch list with no words. */
        const val EMPTY_WATCHLIST = """{"flags":{},"ratingTags":{"positive":[],"negative":[]},"communityWatchlist":{"list":[],
            "prompt":{"title":"Are you safe?","message":"Help is near","approveTitle":"Send","dismissTitle":"Edit"}}}"""
    }
}
