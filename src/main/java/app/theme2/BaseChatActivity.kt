/*
 * Base screen for chat rooms and threads that keeps the in-memory message list behind the adapter
 * and resolves its services lazily through ChatServiceProvider. Incoming messages for the current
 * room are deduplicated into that list, cached, and either scrolled to or counted on the
 * new-message button. A long press pins one message at a time and drives a support action mode
 * through a shared callback. While the screen is started, its room is marked as the active chat
 * room, and it is cleared again on stop.
 */
package app.theme2

import android.app.Activity
import com.bralador.bralador.fragments.experiences.ThreadAdapter
import analytics.AnalyticsManager
import app.analytics.events.LongPressGroupChatEvent
import app.analytics.events.LongPressMessageThreadChatEvent
import com.bralador.bralador.managers.analytics.base.AnalyticsEventType as AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.parcelable.insertMediaFromResult
import org.koin.android.ext.android.inject
import androidx.appcompat.view.ActionMode
import app.callbacks5.BooleanCallback
import app.callbacks5.IntCallback
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.repositories.PushNotificationManager as ChatRoomController
import com.bralador.bralador.R
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.fragments.chat.chatroom.group.GroupChatJoinFragment
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import sorting.MultiComparator
import observers.ContinuationDispatch
import app.callbacks3.CallbackDispatcher
import com.bralador.bralador.managers.StoreManager as ChatMessageCache
import com.bralador.bralador.managers.interfaces.BaseRouter as FragmentLoader
import observers.ChatRoomObserver
import com.bralador.bralador.managers.server.chat.ChatManager as ChatRepository
import app.parcelable.UploadingChatMessage
import com.bralador.bralador.viewModels.BaseChatViewModel

/**
 * Several members cast this to ChatThreadActivity, so those paths expect the concrete screen to be
 * that class.
 */
abstract class BaseChatActivity :
    ThemedActivity(),
    BooleanCallback,
    IntCallback,
    com.bralador.bralador.events.MessageLongClickListener,
    app.callbacks5.RefreshCallback {
    /**
     * Each service is looked up on first access through ChatServiceProvider with its own index, so
     * nothing is resolved before the activity first uses it.
     */
    val eventSender: AnalyticsManager by lazy { ChatServiceProvider(this, 1).invoke() as AnalyticsManager }
    val repository: ChatRepository by lazy { ChatServiceProvider(this, 2).invoke() as ChatRepository }
    val fragmentLoader: FragmentLoader by lazy { ChatServiceProvider(this, 3).invoke() as FragmentLoader }
    val chatManager: ChatManager by lazy { ChatServiceProvider(this, 4).invoke() as ChatManager }
    val sharedState by lazy { ChatServiceProvider(this, 5).invoke() }
    protected val fragmentFactory by lazy { ChatServiceProvider(this, 6).invoke() }
    protected val fragmentNavigator = ChatActionListener(this)

    abstract val recyclerView: RecyclerView

    /**
     * refreshMessages checks that this is initialized, but addMessage and onItemSelected use it
     * directly, so they must run only after it is set.
     */
    lateinit var adapter: ThreadAdapter

    /**
     * This must be set before onStart or onSaveInstanceState run, because both read the room from
     * it.
     */
    lateinit var baseChatViewModel: BaseChatViewModel

    /** The screen's chat view model under the name the thread screen and its listeners read. */
    var chatViewModel: BaseChatViewModel
        get() = baseChatViewModel
        set(value) { baseChatViewModel = value }

    /** The router that places the screen's fragments, under the name the thread screen reads. */
    val navigator: FragmentLoader get() = fragmentLoader

    /** The server's API services, which the thread screen follows and unfollows threads through. */
    val apiProvider: com.bralador.bralador.managers.server.interfaces.ServerConfig by inject()

    /**
     * Adapter positions and selectedPosition index into this list, so its order is the on-screen
     * order.
     */
    val messages = ArrayList<ChatMessage>()

    /**
     * This holds the message waiting for picked media; onActivityResult consumes it and always
     * clears it.
     */
    var pendingAttachment: UploadingChatMessage? = null
    abstract fun handleIntent(
        intent: Intent,
        bundle: Bundle?,
    )

    /**
     * onToggled reads this to decide whether opening should also scroll to the last message.
     */
    var shouldScrollToEnd: Boolean = false
    private val scrollRunnable = CallbackDispatcher(this, 14)

    /**
     * Messages are deduplicated by id. For example, if the list already holds a message with id
     * "a", adding "a" again returns before the cache, adapter or scroll are touched.
     */
    fun addMessage(message: ChatMessage, isThisUser: Boolean):Unit {
        val added = messages.any { p: ChatMessage -> p.id == message.id }
        if (added) {
            return
        } else {
            messages.add(message)
        }
        messageHelper.addMessage(message)
        adapter.notifyDataSetChanged()
        // With the list scrolled away from its end and the message from someone else, the
        // new-message counter is bumped instead of scrolling. The user's own messages always
        // scroll to the end.
        if (!atBottom && !isThisUser) {
            val activity = this as ChatThreadActivity
            activity.binding.newMessageButton.incrementAndShow()
            return
        }
        // Posting runs the scroll on a later main-thread pass, after the data change above has
        // been handed to the list.
        val view = recyclerView
        view.post(ScrollToLastRunnable(view, this, 2))
    }

    /**
     * This scrolls only when the panel opens and shouldScrollToEnd is set; closing, or opening
     * with the flag clear, does nothing.
     */
    final override fun onToggled(isOpen: Boolean): Unit {
        if (!isOpen || !shouldScrollToEnd) return
        val view = recyclerView
        view.post(ScrollToLastRunnable(view, this, 1))
    }

    /**
     * A message for any other room is dropped, and so is every message while no room is set. A
     * kept message counts as someone else's, so the counter rule in addMessage applies to it.
     */
    fun onChatMessage(message: ChatMessage, roomId: String): Unit {
        if (roomId == baseChatViewModel.chatRoom?.id) addMessage(message, false)
    }

    abstract fun updateMessages(chatMessages: List<String>)

    /**
     * This puts the fragment into the chat box only if it is not already shown, and hands it the
     * intent's extras.
     */
    fun showFragment(clazz: Class<out androidx.fragment.app.Fragment>?): Unit {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        fragmentLoader.replaceFragmentIfNotPresent(manager, transaction, clazz, R.id.chatBox, true, intent.extras)
    }

    /**
     * Before the adapter exists, this only hides the loader.
     */
    @Synchronized
    fun refreshMessages() {
        if (this::adapter.isInitialized) adapter.notifyDataSetChanged()
        hideLoader()
    }

    final override fun onRefresh() {
        refreshMessages()
    }

    fun setActiveChatRoom(roomId: String?): Unit {
        // An empty id means no room is active; the controller also cancels the opened room's pending notification.
        chatRoomController.setCurrentActiveChatRoomId(roomId ?: "")
    }

    /** The message list's long click is the selection below. */
    override fun onMessageLongClick(position: Int) = onItemSelected(position)

    /**
     * Any running action mode is finished first, so a negative position just closes it. For
     * example, with 5 selected, long-pressing 3 unpins and redraws 5, pins 3, starts the mode if
     * none is running and sets selectedPosition to 3. Long-pressing 3 again unpins it, resets
     * selectedPosition to -1 and finishes the mode.
     */
    final override fun onItemSelected(position: Int): Unit {
        logger.info(tag, "Message long click:$position")
        (actionCallback.actionMode as ActionMode?)?.finish()
        if (position <= -1) return
        val message = messages[position]
        val currentThread = baseChatViewModel.chatThread
        val event = if (currentThread != null) {
            LongPressMessageThreadChatEvent.INSTANCE
        } else {
            LongPressGroupChatEvent.INSTANCE
        }
        eventSender.track(event)
        if (selectedPosition > -1 && selectedPosition != position) {
            messages[selectedPosition].isPinned = false
            adapter.notifyItemChanged(selectedPosition)
        }
        if (!message.isPinned) {
            message.isPinned = true
            if (actionMode == null) {
                actionCallback.message = message
                actionCallback.position = position
                actionMode = startSupportActionMode(actionCallback)
            }
            // These are set again when a mode is already running, so its actions apply to the
            // newly selected message.
            actionCallback.message = message
            actionCallback.position = position
            selectedPosition = position
        } else {
            selectedPosition = -1
            message.isPinned = false
            if (actionMode != null) {
                actionMode!!.finish()
            }
        }
        adapter.notifyItemChanged(position)
    }

    /**
     * addMessage reads this to choose between scrolling and bumping the counter.
     */
    protected var atBottom: Boolean = false
    protected val chatRoomController: ChatRoomController by lazy { ChatServiceProvider(this, 7).invoke() as ChatRoomController }
    val messageHelper: ChatMessageCache by lazy { ChatServiceProvider(this, 8).invoke() as ChatMessageCache }
    val notificationState by lazy { ChatServiceProvider(this, 9).invoke() }
    val typingState by lazy { ChatServiceProvider(this, 0).invoke() }

    /**
     * A join result is handled first and returns once the join fragment is found. Otherwise
     * control falls through to the attachment check.
     */
    final override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111 && resultCode == 112) {
            val fragmentByTag =
                supportFragmentManager.findFragmentByTag("GroupChatJoinFragment")
            if (fragmentByTag != null) {
                (fragmentByTag as GroupChatJoinFragment).joinChatRoom()
                return
            }
        }
        // Media picked for an attachment comes back with request code 2088
        if (resultCode == Activity.RESULT_OK && requestCode == 2088) {
            if (pendingAttachment != null) {
                pendingAttachment!!.pending = true
                pendingAttachment!!.insertMediaFromResult(data)
                (this as ChatThreadActivity).sendReply(pendingAttachment!!)
                eventSender.logEventType(AnalyticsEvent.MediaAttachedToMessage)
            }
            // This is cleared even when nothing was pending, so a later result never resends an
            // old attachment.
            pendingAttachment = null
        }
    }

    private val comparator = MultiComparator(this, 3)

    /**
     * The two observers are launched on the lifecycle scope and run only once the activity reaches
     * the created and started states respectively.
     */
    override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)
        lifecycle.coroutineScope.launchWhenCreated(ChatRoomObserver(this, null, 29))
        lifecycle.coroutineScope.launchWhenStarted(ContinuationDispatch(this, null, 20))
    }

    /**
     * There is no saved state on a new intent, so handleIntent gets a null bundle.
     */
    final override fun onNewIntent(intent: Intent): Unit {
        super.onNewIntent(intent)
        handleIntent(intent, null)
    }

    final override fun onSaveInstanceState(outState: Bundle): Unit {
        // The room id is written even when null, while a missing message id or thread is left out
        // entirely.
        outState.putString("chatroomId", baseChatViewModel.chatRoom?.id)
        if (baseChatViewModel.chatMessageId != null) {
            outState.putString("chatMessageId", baseChatViewModel.chatMessageId)
        }
        if (baseChatViewModel.chatThread != null) {
            outState.putSerializable("chatThread", baseChatViewModel.chatThread)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * The room is marked active only between onStart and onStop.
     */
    final override fun onStart(): Unit {
        super.onStart()
        val id = baseChatViewModel.chatRoom?.id
        setActiveChatRoom(id)
    }

    override fun onStop(): Unit {
        super.onStop()
        setActiveChatRoom("")
    }

    /**
     * A value of -1 means no message is pinned; any other value is an index into messages.
     */
    protected var selectedPosition: Int = -1
    var actionMode: ActionMode? = null
    /**
     * One callback instance is reused across selections; its message and position fields hold the
     * current selection.
     */
    protected val actionCallback: MessageActionModeCallback = MessageActionModeCallback(this)
    protected var savedScrollPosition: Int = 0

    /**
     * Each setContentView overload wires the new-message button after inflating, since the
     * binding's button exists only then.
     */
    final override fun setContentView(layoutResID: Int): Unit {
        super.setContentView(layoutResID)
        val button = (this as ChatThreadActivity).binding.newMessageButton
        button.setOnClickListener(NewMessageClickListener(button, this, 0))
    }

    override fun setContentView(view: View): Unit {
        super.setContentView(view)
        val button = (this as ChatThreadActivity).binding.newMessageButton
        button.setOnClickListener(NewMessageClickListener(button, this, 1))
    }
}
