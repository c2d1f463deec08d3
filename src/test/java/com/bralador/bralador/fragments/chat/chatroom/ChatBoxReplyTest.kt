/*
 * Runs the chat box under Robolectric inside a host fragment that records each message it is asked
 * to send, then checks what those recorded messages carry. The reply test fills a thread screen's
 * message list, calls its reply listener and lets the main looper run before sending from the chat
 * box. The mentor test sends twice and reads the question flag out of each posted message. Each
 * test adds the host before the chat box, because the chat box is placed in the container view
 * that the host creates.
 */
package com.bralador.bralador.fragments.chat.chatroom

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bralador.bralador.R
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Replying to one message in a thread: a tap on the message's reply button goes through the thread
 * screen's reply listener and the event bus to the chat box, whose next send answers that message.
 */
@RunWith(RobolectricTestRunner::class)
class ChatBoxReplyTest {

    /** Holds the chat box as a parent fragment does and keeps what it is asked to send. */
    class Host : Fragment(), ChatBoxFragment.InteractionInterface {
        /**
         * Every message passed to sendChatMessage, kept in call order; the assertions read it with
         * single(), so a click that sent nothing or sent twice fails the test.
         */
        val sent = mutableListOf<ChatMessageWithExtrasToPost>()
        /**
         * Gives the host a container with the chatBox id, which the child transaction in each test
         * must find before it can place the chat box.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.chatBox }
        override fun getCanSendMedia() = false
        override fun sendChatMessage(chatMessage: ChatMessageWithExtrasToPost, isPendingApproval: Boolean) { sent += chatMessage }
        /**
         * Left empty because neither test starts an upload.
         */
        override fun uploadMediaClicked(messageWithExtras: ChatMessageWithExtrasToPost) {}
    }

    @Test
    fun aTappedMessageIsWhatTheNextSendAnswers() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before any fragment is added, so the fragments' views are inflated with
        // it.
        activity.setTheme(R.style.AppTheme)
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val chatBox = ChatBoxFragment()
        // This commitNow needs the host's view and its chatBox container to exist already, and the
        // commitNow just above makes sure they do.
        host.childFragmentManager.beginTransaction().add(R.id.chatBox, chatBox).commitNow()

        // The thread activity is built but never set up, so no lifecycle callbacks run; only its
        // message list and reply listener are used.
        val thread = Robolectric.buildActivity(ChatThreadActivity::class.java).get()
        thread.messages.add(ChatMessage().apply { id = "root1" })
        thread.messages.add(ChatMessage().apply { id = "m2"; message = "I wake at four" })
        // Position 1 is the second message added, id m2, so the reply should point at m2 and not
        // at root1.
        thread.replyListener.onReplyButtonClicked(1)
        // Runs the work posted to the main looper, so the reply reaches the chat box before the
        // text is typed.
        shadowOf(Looper.getMainLooper()).idle()

        chatBox.binding!!.etChatBox.setText("Same here")
        chatBox.binding!!.btnSend.performClick()

        assertEquals("m2", host.sent.single().replyTo)
        assertEquals("Same here", host.sent.single().message)
    }

    @Test
    fun aMentorQuestionIsAskedWithTheFirstSendOnly() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // This argument puts the chat box into mentor-question mode before it is added.
        val chatBox = ChatBoxFragment().apply { arguments = Bundle().apply { putBoolean("ASK_MENTOR_QUESTION", true) } }
        host.childFragmentManager.beginTransaction().add(R.id.chatBox, chatBox).commitNow()

        chatBox.binding!!.etChatBox.setText("How do I start?")
        chatBox.binding!!.btnSend.performClick()
        chatBox.binding!!.etChatBox.setText("Thanks")
        chatBox.binding!!.btnSend.performClick()

        // Turns each posted message into a Gson JSON tree and reads its isAskAQuestion field. A
        // missing field gives null, so the expected list of true then false also shows that the
        // second send carries the field explicitly set to false.
        val asked = host.sent.map { Gson().toJsonTree(it.toPostChatMessage()).asJsonObject.get("isAskAQuestion")?.asBoolean }
        assertEquals(listOf(true, false), asked)
    }
}
