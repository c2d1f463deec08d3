package com.bralador.bralador.fragments.chat.chatroom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bralador.bralador.R
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.base.BaseFragment
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.server.chat.models.ChatMessage

import app.view.DelayedFocus

import com.bralador.bralador.databinding.FragmentChatBoxBinding
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost

import app.callbacks5.ChatInputScreen

import chat.callbacks.ChatMessageListener

import com.bralador.bralador.managers.tags.TagManager

import app.chat8.ChatBoxDependencies
import app.chat8.ChatBoxSendClickListener

import app.callbacks6.ActionDispatcher

import app.common.ToggleFlag

import app.focus.FocusDispatcher

import app.text2.InputTextWatcher

import errors.Failures

import androidx.viewbinding.ViewBindings

import viewutil.setOnClickAction

import events.UiEvent
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.core.event.UiThreadEventListener
import com.bralador.bralador.events.UserTagAddedListener
import com.bralador.bralador.managers.server.users.models.User

@UiEvent
@UiThreadEventListener
class ChatBoxFragment : BaseFragment(), ChatInputScreen, ChatMessageListener, UserTagAddedListener {

    val textWatcherHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ChatBoxDependencies(this, 0))
    val stateHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ChatBoxDependencies(this, 1))
    val flagHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ChatBoxDependencies(this, 2))
    lateinit var interactionInterface: InteractionInterface
    var replyToMessageId: String? = null
    var autoFocus = true
    var binding: FragmentChatBoxBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the activity. If neither implements InteractionInterface,
        // attaching fails here instead of on first use.
        interactionInterface = if (parentFragment is InteractionInterface) {
            parentFragment as InteractionInterface
        } else if (context is InteractionInterface) {
            context
        } else {
            throw ClassCastException("Nor parent fragment or activity are instances of ChatBoxFragment.InteractionInterface")
        }

        // Autofocus is turned off only when the activity itself is the handler, which happens when
        // no parent fragment handles the menu.
        if (interactionInterface is ChatThreadActivity) {
            autoFocus = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_chat_box, container, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.btnSend
        val btnSend = ViewBindings.findChildViewById(view, R.id.btnSend) as TextView?
        if (btnSend != null) {
            missingId = R.id.etChatBox
            val etChatBox = ViewBindings.findChildViewById(view, R.id.etChatBox) as EditText?
            if (etChatBox != null) {
                missingId = R.id.fcbTextMessageLayout
                // This layout is required but not kept in the binding.
                if (ViewBindings.findChildViewById(view, R.id.fcbTextMessageLayout) as LinearLayout? != null) {
                    missingId = R.id.fcbUploadMediaBtn
                    val fcbUploadMediaBtn = ViewBindings.findChildViewById(view, R.id.fcbUploadMediaBtn) as ImageView?
                    if (fcbUploadMediaBtn != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        val root = view as ConstraintLayout
                        binding = FragmentChatBoxBinding.bind(root)
                        return root
                    }
                }
            }
        }
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A blank hint or text leaves the layout's defaults. Prefilled text also marks send as
        // activated and focuses the box.
        val prePopulatedData: PrePopulatedData? = arguments?.getParcelable("PRE_POPULATED_CHAT_DATA")
        prePopulatedData?.apply {
            if (!this.hint.isNullOrBlank()) binding!!.etChatBox.hint = hint
            if (!this.populatedText.isNullOrBlank()) {
                binding!!.etChatBox.setText(populatedText)
                binding!!.btnSend.isActivated = true
                binding!!.etChatBox.requestFocus()
            }
        }

        // Text watchers add up on an EditText, so this block must not run twice for the same view.
        if (!resumed.get()) {
            // Init the textWatcher
            val tagTextWatcher = (textWatcherHolder.value as TagManager).tagTextWatcher
            binding!!.etChatBox.addTextChangedListener(tagTextWatcher)

            // Init textWatcher
            binding!!.etChatBox.addTextChangedListener(InputTextWatcher(this, 3))
            binding!!.etChatBox.isFocusable = true
            binding!!.etChatBox.setOnClickListener(ChatBoxSendClickListener(this, 0))
            binding!!.etChatBox.setOnFocusChangeListener(FocusDispatcher(this, 2))
        }

        binding!!.btnSend.setOnClickListener(ChatBoxSendClickListener(this, 1))

        // GONE also removes the upload button's space from the layout, unlike INVISIBLE.
        if (interactionInterface.getCanSendMedia()) {
            binding!!.fcbUploadMediaBtn.visibility = View.VISIBLE
            binding!!.fcbUploadMediaBtn.setOnClickAction(ActionDispatcher(this, 6))
        } else {
            binding!!.fcbUploadMediaBtn.visibility = View.GONE
        }
    }

    /**
     * The incoming message becomes the one the next send replies to (replyToMessageId holds its id). Focus
     * is taken at once when the flag is enabled, otherwise 700 ms later.
     */
    override fun onChatMessage(message: ChatMessage) {
        replyToMessageId = message.id

        // Request focus
        if ((flagHolder.value as ToggleFlag).enabled) {
            binding!!.etChatBox.requestFocus()
        } else {
            // Request focus
            binding!!.etChatBox.postDelayed(DelayedFocus(binding!!.etChatBox, 2), 700)
        }
    }

    /**
     * The tag manager's mentions come on the app's own bus while the chat box shows.
     */
    override fun onStart() {
        EventBus.getInstance().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventBus.getInstance().unregister(this)
        super.onStop()
    }

    /**
     * A member picked from the mention list: the typed word before the cursor becomes "@slug".
     * Example: text "hello @jo", cursor at 9, word "@jo" and slug "joe" give "hello @joe" with the
     * cursor at 10. Empty input is left untouched.
     */
    override fun onUserTagAdded(user: User, wordToReplace: String) {
        val mention = "@" + user.slug
        val input = binding!!.etChatBox
        val text = input.text.toString()
        if (text.isNotEmpty()) {
            // The start is clamped at 0; StringBuilder.replace stops at the end of the text.
            val start = maxOf(input.selectionEnd - wordToReplace.length, 0)
            input.setText(StringBuilder(text).replace(start, start + wordToReplace.length, mention))
            input.setSelection(mention.length + start)
        }
    }

    /**
     * Closing the reply drops the message the next send would have replied to.
     */
    override fun onChatClosed() {
        replyToMessageId = null
    }

    /**
     * Any binding!! access after this throws until a new view is created.
     */
    override fun releaseResources() {
        binding = null
    }

    /**
     * Empties the input after the host has taken the message.
     */
    fun clearChatBox() {
        binding?.etChatBox?.setText("")
    }

    /**
     * What the chat box asks of its host (a parent fragment or the activity). The last two are
     * optional: a host that does not react to clicks on, or focus of, the input keeps them as they are.
     */
    interface InteractionInterface {
        fun getCanSendMedia(): Boolean
        fun sendChatMessage(chatMessage: ChatMessageWithExtrasToPost, isPendingApproval: Boolean)
        fun uploadMediaClicked(messageWithExtras: ChatMessageWithExtrasToPost)
        fun onActionClicked(isClicked: Boolean) {}
        fun onFocusChanged(hasFocus: Boolean) {}
    }
}
