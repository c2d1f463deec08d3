/*
 * Base activity for chat screens that keeps the shown messages in adapterMessages, mirrors
 * additions into storeManager, and drives the RecyclerView, the new-message button and a
 * long-click contextual action bar. handleIntent builds the view model from the chat room id and
 * wires the navigation, connection-accepted and message-updated observers, so it has to run before
 * onStart or any other code that reads baseChatViewModel. Messages reach the list by two paths:
 * arrived or deleted messages streamed from chatManager in lifecycle-bound coroutines, and the
 * user's own sends through postSuccessfulMessageSent. A long click pins a message and opens
 * MessageActionMode, whose copy, delete, reply and report items call the chat service and then
 * finish the mode, which unpins the selection. Subclasses supply the views, room-specific sending
 * and deletion, and analytics.
 */
package com.bralador.bralador.base

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import chat.callbacks.ChatMessageListener
import com.bralador.bralador.R
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.core.event.Subscriber
import com.bralador.bralador.core.utils.openCustomTabIntent
import com.bralador.bralador.events.MessageLongClickListener
import com.bralador.bralador.events.OnKeyboardStateChangeListener
import com.bralador.bralador.events.SpanTextClickListener
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.fragments.chat.chatroom.group.GroupChatJoinFragment
import com.bralador.bralador.fragments.reactiones.ReactionsClickListener
import com.bralador.bralador.fragments.replies.ReplyActionListener
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.AnalyticsEventType
import com.bralador.bralador.managers.analytics.base.v2.events.GroupChat
import com.bralador.bralador.managers.analytics.base.v2.events.ThreadChat
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.interfaces.ToastManager
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageChangeResponse
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageReportBody
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.managers.server.chat.models.rooms.RoomType
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.managers.server.users.events.StoreFetchListener
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserConnectionStatus
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.network.response.Prompt
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.PushNotificationManager
import com.bralador.bralador.ui.adapters.BaseChatViewNavigationTarget
import com.bralador.bralador.ui.aggregated_architecture.upload_media.PendingApprovalBottomSheetFragment
import com.bralador.bralador.ui.views.NewMessageButton
import com.bralador.bralador.ui.views.ReportMessageDialog
import com.bralador.bralador.ui.views.dialogs.SafetyReminderDialog
import com.bralador.bralador.utils.getLogTag
import com.bralador.bralador.utils.insertMediaFromResult
import com.bralador.bralador.utils.mergeWithoutMyReactions
import com.bralador.bralador.viewModels.BaseChatViewModel
import com.bralador.bralador.viewModels.BaseChatViewModelImpl
import java.util.Comparator
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Subscriber
abstract class BaseChatActivity : ThemedActionBarActivity(), OnKeyboardStateChangeListener,
    MessageLongClickListener, StoreFetchListener {

    /**
     * Assigned only in handleIntent; reading it earlier, for example in onStart or
     * onSaveInstanceState, throws UninitializedPropertyAccessException, so handleIntent must run
     * first.
     */
    lateinit var baseChatViewModel: BaseChatViewModel

    abstract val newMessageButton: NewMessageButton

    abstract val recycler: RecyclerView

    /**
     * Assigned by the subclass; updateAdapter checks isAdapterInitialized, but updateOneMessage,
     * onMessageLongClick and the action-mode callback use it directly, so it must be set before
     * messages arrive or rows are clicked.
     */
    lateinit var adapter: BaseRecyclerViewAdapter<BaseViewHolder>

    val analyticsManager: AnalyticsManager by inject()
    protected val chatManager: ChatManager by inject()
    val router: Router by inject()
    protected val serverConfig: ServerConfig by inject()
    val dateManager: DateManager by inject()
    private val configRepo: ConfigRepo by inject()
    /**
     * The activity's open contextual bar; onMessageLongClick starts a new one only while this is
     * null, and callback.onDestroyActionMode sets it back to null.
     */
    var actionMode: ActionMode? = null

    /**
     * Messages shown by the adapter. A message added here is also added to storeManager (see addNewMessage).
     */
    var adapterMessages: MutableList<ChatMessage> = mutableListOf()
        protected set

    /**
     * Message pinned by the latest long click; cleared whenever the action mode is destroyed.
     */
    var selectedMessage: ChatMessage? = null
    /**
     * Draft held while media is picked; the 2088 branch of onActivityResult sends and clears it,
     * while a non-OK result returns early and leaves it in place.
     */
    protected var pendingMediaMessageData: ChatMessageWithExtrasToPost? = null

    /**
     * When true, updateOneMessage bumps the new-message button for arrived messages instead of
     * scrolling; userReachedToBottom gates the scroll in onKeyboardStateChanged.
     */
    var userDraggedScroll = false
    var userReachedToBottom = false

    /**
     * Starts at 0, which matches neither LOAD_MESSAGES_ABOVE (1) nor LOAD_MESSAGES_BELOW (2).
     */
    var addMessagesDirection: Int = 0
    var numOfLoadedMessagesAbove = 0

    // Newest message first
    var messageCreatedAtComparator = Comparator<ChatMessage> { o1, o2 ->
        val messageDate1 = o2.createdAt
        val messageDate2 = o1.createdAt

        dateManager.compare(messageDate1, messageDate2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both collectors run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        subscribeToDeleteMessage()
        subscribeToArrivedMessage()
    }

    private fun subscribeToArrivedMessage() {
        // launchWhenStarted pauses the collector while the activity is below STARTED; each message
        // goes to the subclass's onNewMessageArrived, which can use handleNewMessageArrived to
        // filter by room.
        lifecycleScope.launchWhenStarted {
            chatManager.getCommunityMessageArrivedFlow().collect { message ->
                onNewMessageArrived(message, message.roomId)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Marks this room as active for push notifications while the screen is visible; a null
        // room id is passed on as an empty id.
        updateNotificationCurrentChatRoomId(baseChatViewModel.chatRoom?.id)
    }

    override fun onStop() {
        super.onStop()
        // Clears the active room when the screen stops, the same value a null room id produces.
        updateNotificationCurrentChatRoomId("")
    }

    private fun updateNotificationCurrentChatRoomId(chatRoomId: String?) {
        pushNotificationManager.setCurrentActiveChatRoomId(chatRoomId ?: "")
    }

    abstract fun onNewMessageArrived(chatMessage: ChatMessage, roomId: String)

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Registered after super.setContentView so the subclass's newMessageButton and recycler
        // exist. A click resets the counter, hides the button and scrolls to the last row, e.g.
        // position 29 for 30 messages; post defers the scroll past the current layout pass.
        newMessageButton.setOnClickListener {
            newMessageButton.newMessageCount.set(0)
            newMessageButton.visibility = View.GONE
            recycler.post { recycler.smoothScrollToPosition(adapterMessages.size - 1) }
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // Same click handling as the layout-id overload, for screens that set a view directly.
        newMessageButton.setOnClickListener {
            newMessageButton.newMessageCount.set(0)
            newMessageButton.visibility = View.GONE
            recycler.post { recycler.smoothScrollToPosition(adapterMessages.size - 1) }
        }
    }

    protected fun handleNewMessageArrived(chatMessage: ChatMessage, roomId: String) {
        // Messages for other rooms are dropped; accepted ones never force a jump, so a user who
        // dragged up sees the new-message button instead.
        if (roomId == baseChatViewModel.chatRoom?.id) {
            addNewMessage(chatMessage, false)
        }
    }

    /**
     * Synchronized on the activity instance. hideLoader runs even when the adapter is not yet set,
     * so the loader is dismissed either way.
     */
    @Synchronized
    fun updateAdapter() {
        if (isAdapterInitialized()) {
            adapter.notifyDataSetChanged()
        }
        hideLoader()
    }

    fun isAdapterInitialized(): Boolean = this::adapter.isInitialized

    /**
     * savedInstanceState is null here, so the room id always comes from the new intent's extra.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent, null)
    }

    open fun handleIntent(intent: Intent, savedInstanceState: Bundle?) {
        // A saved state takes precedence over the intent; the key matches the one written in
        // onSaveInstanceState.
        val chatRoomId = if (savedInstanceState != null) {
            savedInstanceState.getString("chatroomId")
        } else {
            intent.getStringExtra("chatroomId")
        }

        // Koin passes chatRoomId and storeManager as the parameters for BaseChatViewModelImpl.
        baseChatViewModel = getViewModel<BaseChatViewModelImpl> {
            parametersOf(
                chatRoomId,
                storeManager
            )
        }
        // Each observer is removed before it is added again, so repeated handleIntent calls
        // through onNewIntent do not register duplicates that would navigate or update twice.
        baseChatViewModel.localNavigation.removeObservers(this)
        baseChatViewModel.localNavigation.observe(this, { target ->
            handleNavigationTarget(target)
        })
        baseChatViewModel.generalNavigation.removeObservers(this)
        baseChatViewModel.generalNavigation.observe(this, onGeneralNavigationChanged())
        chatManager.getConnectionAccepted().removeObservers(this)
        // Null values are ignored; a non-null event hands the accepting user and room to
        // onConnectionAccepted.
        chatManager.getConnectionAccepted().observe(this, androidx.lifecycle.Observer {
            it?.let { onConnectionAccepted(it.acceptingUserId, it.roomId) }
        })

        chatManager.getMessageUpdated().removeObservers(this)
        chatManager.getMessageUpdated().observe(this, androidx.lifecycle.Observer {
            it?.let { onMessageUpdated(it, it.roomId) }
        })
    }

    /**
     * Only LoadExternalURL is acted on; any other target passes through the when without effect.
     */
    private fun handleNavigationTarget(target: BaseChatViewNavigationTarget) {
        when (target) {
            is BaseChatViewNavigationTarget.LoadExternalURL -> {
                router.loadExternalURL(target.url, true, activity = this)
            }
        }
    }

    /**
     * Returns a new Observer on each call; handleIntent removes old observers before attaching it.
     * Targets not listed reach the empty else branch.
     */
    private fun onGeneralNavigationChanged() = Observer<GeneralNavigationTarget> { target ->
        when (target) {
            is GeneralNavigationTarget.MainScreen -> {
                startActivity(MainNavActivity.createIntent(this, navigateToTab = target.tab))
            }
            is GeneralNavigationTarget.GroupChat -> {
                router.showGroupChatRoom(target.chatRoomId, this)
            }
            is GeneralNavigationTarget.PersonalChat -> {
                getActivity().startActivity(
                    PersonalChatRoomActivity.getIntent(
                        context = getActivity(),
                        conversationId = target.chatRoomId,
                        prePopulatedData = target.prePopulatedData
                    )
                )
            }
            is GeneralNavigationTarget.JoinCommunity -> {
                startActivity(JoinCommunityActivity.getIntent(context = this))
            }
            is GeneralNavigationTarget.ThreadChat -> {
                router.showChatThread(
                    chatThread = target.chatThread,
                    replyToMessageId = target.messageId,
                    messageDate = target.messageDate,
                    activity = this,
                    prePopulatedData = target.prePopulatedData
                )
            }
            is GeneralNavigationTarget.WebPage -> {
                openCustomTabIntent(target.url)
            }
            is GeneralNavigationTarget.NavigateToDeepLink -> {
                deepLinkUtils.navigate(target.deepLink, lifecycleScope, this)
            }
            else -> {}
        }
    }


    abstract fun onToolbarMenuReplyButtonClicked(position: Int)

    abstract fun sendMessage(chatMessage: ChatMessageWithExtrasToPost, isPendingApproval: Boolean)

    fun postSuccessfulMessageSent(response: ChatMessage) {
        // The reply state is cancelled before the sent message is added to the list. The chat
        // fragments listen for it on the bus their base registers them with.
        sendEvent(ReplyActionListener::class.java, { it.onReplyCancelled() })
        // Notifies ChatMessageListener subscribers that the chat is closed; addChatBoxMessage then
        // adds the message with jumpToBottom true, so the list scrolls down even if the user had
        // dragged up.
        events.EventBus.getInstance().post(ChatMessageListener::class.java) { (it as ChatMessageListener).onChatClosed() }
        addChatBoxMessage(response)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // handleIntent reads back only chatroomId; chatMessageId and chatThread are written only
        // when non-null.
        outState.putString("chatroomId", baseChatViewModel.chatRoom?.id)
        if (baseChatViewModel.chatMessageId != null) {
            outState.putString("chatMessageId", baseChatViewModel.chatMessageId)
        }

        if (baseChatViewModel.chatThread != null) {
            outState.putSerializable("chatThread", baseChatViewModel.chatThread)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onKeyboardStateChanged(isKeyboardShown: Boolean) {
        // Scrolls only when the keyboard opens and the user was already at the bottom; post lets
        // the resize layout finish before the scroll.
        if (isKeyboardShown) {
            if (userReachedToBottom) {
                recycler.post {
                    recycler.scrollToPosition(adapterMessages.size - 1)
                }
            }
        }
    }

    fun addChatBoxMessage(message: ChatMessage) {
        // The user's own messages always jump to the bottom.
        addNewMessage(message, true)
    }

    private fun addNewMessage(chatMessage: ChatMessage, jumpToBottom: Boolean) {
        // Duplicates by id are ignored, so a message reaching this from both the arrived stream
        // and postSuccessfulMessageSent appears once; the check is a linear scan of all shown
        // messages.
        val chatMessageFromList = adapterMessages.firstOrNull { it.id == chatMessage.id }
        if (chatMessageFromList != null) {
            return
        }
        // Appended at the end, so the newest message sits at size - 1, which is where every scroll
        // in this class targets; the store receives the same message.
        adapterMessages.add(chatMessage)
        storeManager.addMessage(chatMessage)
        updateOneMessage(jumpToBottom)
    }

    private fun updateOneMessage(jumpToBottom: Boolean) {
        // Every added message triggers a full rebind. Example: with userDraggedScroll true, an
        // arrived message (jumpToBottom false) increments the button, while a sent message or an
        // undragged list scrolls to the last position.
        adapter.notifyDataSetChanged()

        if (userDraggedScroll && jumpToBottom.not()) {
            newMessageButton.incrementAndShow()
        } else {
            recycler.post {
                recycler.scrollToPosition(adapterMessages.size - 1)
            }
        }
    }

    protected fun clearChatBox() {
        // Does nothing when R.id.chatBox holds no fragment; otherwise the fragment is cast to
        // ChatBoxFragment.
        val chatBoxFragment = supportFragmentManager.findFragmentById(R.id.chatBox)
        if (chatBoxFragment != null) {
            (chatBoxFragment as ChatBoxFragment).clearChatBox()
        }
    }

    protected fun setBottomBoxFragment(boxFragment: Class<out Fragment>) {
        // Passes the chatBox container, true and the activity's intent extras to
        // router.replaceFragmentIfNotPresent.
        val transaction = supportFragmentManager.beginTransaction()
        router.replaceFragmentIfNotPresent(
            supportFragmentManager,
            transaction,
            boxFragment,
            R.id.chatBox,
            true,
            intent.extras
        )
    }

    private fun sendClickReactionsAnalytics(messageId: String) {
        // A non-null chatThread selects the ThreadChat event, otherwise the GroupChat one; the two
        // helpers below choose the same way.
        if (baseChatViewModel.chatThread != null) {
            analyticsManager.sendAnalyticsEvent(ThreadChat.ThreadChatClickAllReaction)
        } else {
            analyticsManager.sendAnalyticsEvent(GroupChat.GroupChatClickAllReaction)
        }
    }

    private fun sendReportFromMenuAnalytics(messageId: String) {
        if (baseChatViewModel.chatThread != null) {
            analyticsManager.sendAnalyticsEvent(ThreadChat.ThreadChatReportMenuClick)
        } else {
            analyticsManager.sendAnalyticsEvent(GroupChat.GroupChatReportMenuClick)
        }
    }

    private fun sendLongClickAnalytics(messageId: String) {
        if (baseChatViewModel.chatThread != null) {
            analyticsManager.sendAnalyticsEvent(ThreadChat.ThreadChatLongClick)
        } else {
            analyticsManager.sendAnalyticsEvent(GroupChat.GroupChatLongClick)
        }
    }

    override fun onMessageLongClick(position: Int) {
        // Finishes any bar held by callback before the new selection is handled.
        logger.info(tag, "Message long click:$position")
        callback.closeActionToolbar()
        // NO_POSITION comes, for example, from a click on a view that is no longer bound.
        if (position > RecyclerView.NO_POSITION) {
            val currentMessage = adapterMessages[position]
            sendLongClickAnalytics(currentMessage.id)
            // Unpins a previously selected, different row that is still in range. Example: row 3
            // pinned and a long click on row 5 unpins and redraws row 3, then pins row 5, makes it
            // selectedMessage and sets lastSelectedItemPosition to 5.
            if (lastSelectedItemPosition > -1 && lastSelectedItemPosition != position &&
                lastSelectedItemPosition < adapterMessages.size) {
                adapterMessages[lastSelectedItemPosition].isPinned = false
                adapter.notifyItemChanged(lastSelectedItemPosition)
            }
            if (!currentMessage.isPinned) {
                currentMessage.isPinned = true
                selectedMessage = currentMessage
                // The message is set before startSupportActionMode because onCreateActionMode
                // reads chatMessage to decide delete visibility; a bar is started only when none
                // is open.
                if (actionMode == null) {
                    callback.setChatMessage(currentMessage, position)
                    actionMode = startSupportActionMode(callback)
                }
                callback.setChatMessage(currentMessage, position)
                lastSelectedItemPosition = position
            } else {
                // A long click on an already pinned row deselects it: -1 marks no selection and
                // the bar is finished.
                lastSelectedItemPosition = -1
                currentMessage.isPinned = false
                finishActionModeIfNeeded()
            }
            // Redraws the clicked row so its pinned state shows.
            adapter.notifyItemChanged(position)
        }
    }

    private fun finishActionModeIfNeeded() {
        actionMode?.finish()
    }

    override fun onStoreUpdated() {
        // Every store change triggers a full rebind.
        updateAdapter()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // This request and result pair goes to the GroupChatJoinFragment found by tag, if one is
        // present, and skips the RESULT_OK check below.
        if (requestCode == 111 && resultCode == 112) {
            val groupChatJoinFragment =
                supportFragmentManager.findFragmentByTag("GroupChatJoinFragment")
            if (groupChatJoinFragment != null) {
                (groupChatJoinFragment as GroupChatJoinFragment).joinChatRoom()
            }
        } else {
            if (resultCode != Activity.RESULT_OK) {
                return
            }
            when (requestCode) {
                2088 -> {
                    // Copied to a local so the smart cast holds. The draft is marked as media,
                    // filled from the result intent and sent with the view model's approval flag;
                    // when approval is pending, a PendingApprovalBottomSheetFragment is shown as
                    // well.
                    val pendingMessageData = pendingMediaMessageData
                    pendingMessageData?.let { messageData ->
                        messageData.withMedia()
                        messageData.insertMediaFromResult(data)
                        sendMessage(messageData, baseChatViewModel.isPendingApproval)
                        if (baseChatViewModel.isPendingApproval) {
                            PendingApprovalBottomSheetFragment.newInstance().show(
                                supportFragmentManager,
                                "PendingApprovalBottomSheetFragment"
                            )
                        }
                        analyticsManager.analyticsEvent(AnalyticsEventType.MediaAttachedToMessage)
                    }
                    // Cleared after any RESULT_OK result for this request, even when no draft was
                    // held.
                    pendingMediaMessageData = null
                }
            }
        }
    }

    private fun onMessageUpdated(chatMessage: ChatMessage, roomId: String) {
        // Throws if chatRoom is null, so this observer must only fire after the view model holds
        // its room.
        val chatRoom = baseChatViewModel.chatRoom!!
        if (roomId == chatRoom.id) {
            // Only messages already shown are touched: the first loop finds the id and updates the
            // store, and the second loop merges the update into the shown instance via
            // mergeWithoutMyReactions and notifies that row with the message as payload.
            for (i in 0 until adapterMessages.size) {
                if (adapterMessages[i].id == chatMessage.id) {
                    storeManager.addMessage(chatMessage)

                    for (j in 0 until adapterMessages.size) {
                        val message = adapterMessages[j]
                        if (message.id == chatMessage.id) {
                            message.mergeWithoutMyReactions(chatMessage)
                            adapter.notifyItemChanged(j, message)
                            break
                        }
                    }
                    break
                }
            }
        }
    }

    /**
     * Contextual action bar for one long-clicked message; the activity uses the single instance in
     * callback, whose chatMessage and position come from setChatMessage.
     */
    open inner class MessageActionMode : ActionMode.Callback {

        var chatMessage: ChatMessage? = null
        /**
         * The mode this callback created, kept so closeActionToolbar can finish it.
         */
        private var actionMode: ActionMode? = null
        private var position = -1

        fun setChatMessage(chatMessage: ChatMessage?, position: Int) {
            this.chatMessage = chatMessage
            this.position = position
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.menu_message_action_long_click, menu)
            this.actionMode = mode
            val currentUser = userManager.getCurrentUser()
            val reportMenuItem = menu.findItem(R.id.report)
            val deleteMenuItem = menu.findItem(R.id.delete)
            // Visibility keeps the menu defaults unless both items exist and a current user is
            // present. Report shows only for users without canDeleteMessage. Delete shows for the
            // author when config allows deleting own group messages, or for any user with
            // canDeleteMessage; both paths also need canDeleteIfRootMsg.
            if (reportMenuItem != null && deleteMenuItem != null && currentUser != null) {
                reportMenuItem.isVisible = currentUser.canDeleteMessage().not()
                deleteMenuItem.isVisible = (currentUser.id == chatMessage?.userId &&
                        canUserDeleteHisOwnMsg(chatMessage)) ||
                        canUserDeleteMsg(currentUser, chatMessage)
            }
            return true
        }

        private fun canUserDeleteHisOwnMsg(chatMessage: ChatMessage?) =
            configRepo.canDeleteOwnGroupMessages() && canDeleteIfRootMsg(chatMessage)

        private fun canUserDeleteMsg(currentUser: User, chatMessage: ChatMessage?) =
            currentUser.canDeleteMessage() && canDeleteIfRootMsg(chatMessage)

        fun closeActionToolbar() {
            actionMode?.finish()
        }

        fun stateUpdate(messageIds: List<String>) {
            // Closes the bar when the selected message is among the given ids.
            if (chatMessage != null) {
                if (messageIds.contains(chatMessage?.id)) {
                    closeActionToolbar()
                }
            }
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Runs after onCreateActionMode, so removing items here overrides the visibility set
            // there: sent messages and personal rooms lose report, and personal rooms also lose
            // reply.
            val isSent = chatManager.isSentMessage(chatMessage)
            val isPersonal = baseChatViewModel.chatRoom?.roomType == RoomType.PERSONAL
            if (isSent || isPersonal) {
                menu.removeItem(R.id.report)
            }
            if (isPersonal) {
                menu.removeItem(R.id.reply)
            }
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            // Cleared up front; every branch ends in mode.finish(), so the bar closes after any
            // item is chosen.
            actionMode = null
            when (item.itemId) {
                R.id.copy -> {
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // No clip is set when the message text is null.
                    var clip = chatMessage?.message?.let { ClipData.newPlainText("message", it) }
                    clip?.let {
                        clipboard.setPrimaryClip(clip)
                    }
                }
                R.id.delete -> {
                    // A root message that can't be deleted closes the menu
                    if (canDeleteIfRootMsg(chatMessage)) {
                        // Deletion runs only on the dialog's positive button; the row is removed
                        // through deleteMessage only after a successful response, and failures are
                        // only logged.
                        dialogManager.showDialog(getActivity(),
                            null,
                            getApplicationContext().getString(R.string.are_you_sure),
                            getApplicationContext().getString(R.string.yes),
                            { _, _ ->
                                chatMessage?.let {
                                    sendAnalyticsDeleteMsg(userManager.getCurrentUser().id == it.userId)
                                }
                                serverConfig.chatService.deleteMessage(chatMessage?.id ?: "")
                                    .enqueue(object : Callback<MessageChangeResponse> {
                                        override fun onResponse(call: Call<MessageChangeResponse>, response: Response<MessageChangeResponse>) {
                                            if (response.isSuccessful) {
                                                chatMessage?.id?.let { deleteMessage(listOf(it)) }
                                            }
                                        }

                                        override fun onFailure(call: Call<MessageChangeResponse>, t: Throwable) {
                                            logger.error(getLogTag(this@MessageActionMode), "Failed to delete message", t)
                                        }
                                    })
                            },
                            getApplicationContext().getString(R.string.no),
                            null
                        )
                    } else {
                        mode.finish()
                        return false
                    }
                }
                R.id.reply -> {
                    // Errors from the subclass's reply handling are logged instead of escaping the
                    // menu click.
                    try {
                        onToolbarMenuReplyButtonClicked(position)
                    } catch (e: Exception) {
                        logger.error(getLogTag(this), "Failed replay to message", e)
                    }
                }
                R.id.report -> {
                    val dialog = ReportMessageDialog(this@BaseChatActivity)
                    sendReportFromMenuAnalytics(chatMessage?.id ?: "")
                    // The report request is sent only once the dialog supplies a reason type,
                    // which fills MessageReportBody.reasonType; the response is only logged.
                    dialog.setReportedMessageTypeListener {

                        val body = MessageReportBody()
                        body.reasonType = it
                        serverConfig.chatService.reportMessage(chatMessage?.id ?: "", body)
                            .enqueue(object : Callback<MessageChangeResponse> {
                                override fun onResponse(call: Call<MessageChangeResponse>, response: Response<MessageChangeResponse>) {
                                    logger.info(tag, "Message reported")
                                }

                                override fun onFailure(call: Call<MessageChangeResponse>, t: Throwable) {
                                    logger.error(getLogTag(this@BaseChatActivity), "Failed to report message", t)
                                }
                            })
                    }
                    dialog.show()
                }
            }
            mode.finish()
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // The instance in callback overrides this, so this body runs only for other instances.
            closeActionToolbar()
            selectedMessage = null
            callback.setChatMessage(null, -1)
        }
    }

    // Clears the selection of the last long-clicked message when the action mode ends
    internal var callback: MessageActionMode = object : MessageActionMode() {
        // Beyond the base cleanup it resets the activity's actionMode, so the next long click
        // starts a new bar, and unpins the last selected row when that index is still in range.
        override fun onDestroyActionMode(mode: ActionMode) {
            closeActionToolbar()
            this@BaseChatActivity.actionMode = null
            this@BaseChatActivity.selectedMessage = null
            if (lastSelectedItemPosition > -1 && lastSelectedItemPosition < adapterMessages.size) {
                adapterMessages[lastSelectedItemPosition].isPinned = false
                adapter.notifyItemChanged(lastSelectedItemPosition)
            }
        }
    }
    private val pushNotificationManager: PushNotificationManager by inject()

    val storeManager: StoreManager by inject()
    val chatThreadService: ChatThreadService by inject()

    /**
     * Row index of the pinned message, or -1 for none; it is bounds-checked against
     * adapterMessages before use.
     */
    var lastSelectedItemPosition: Int = -1
    abstract fun canDeleteIfRootMsg(msg: ChatMessage?): Boolean

    abstract fun deleteMessage(messageIds: List<String>)

    fun updateActionBar(messageIds: List<String>) {
        // Lets subclasses close the action bar when the selected message is among the changed ids.
        callback.stateUpdate(messageIds)
    }

    var reactionsClickListener = ReactionsClickListener { position ->
        val chatMessage = adapterMessages[position]
        // Opens the reacting-users screen only when the message has at least one reaction;
        // position must be a valid adapterMessages index.
        if (chatMessage.reactionCountByType != null && chatMessage.reactionCountByType.total() > 0) {
            router.showReactingUsers(chatMessage, getActivity())
            sendClickReactionsAnalytics(chatMessage.id)
        }
    }

    val toastManager: ToastManager by inject()

    var spanTextClickListener = object : SpanTextClickListener {
        override fun onTagClicked(slug: String) {
            // Unknown slugs do nothing; the router call runs in lifecycleScope, so it is cancelled
            // if the activity is destroyed first.
            storeManager.getUserBySlug(slug)?.let {
                lifecycleScope.launch {
                    router.showOtherUserProfile(it.id, this@BaseChatActivity)
                }
            }
        }

        override fun onUrlClicked(url: String) {
            // URL taps are handed to the view model instead of being opened here.
            baseChatViewModel.onUrlClicked(url)
        }
    }

    private fun subscribeToDeleteMessage() {
        // Collects only while resumed; each event's ids are deleted in a child coroutine so
        // collection continues, and a null id list becomes empty.
        lifecycleScope.launchWhenResumed {
            chatManager.subscribeToDeleteCommunityConversation()
                .collect { conversationDelete ->
                    launch { deleteMessage(conversationDelete.messageIds.orEmpty()) }
                }
        }
    }

    private fun onConnectionAccepted(acceptingUserId: String, roomId: String) {
        // Only in a personal room with the accepting user: the cached user is marked APPROVED,
        // saved back to the store, and the list is rebound so rows reflect the new status.
        if (baseChatViewModel.chatRoom?.roomType == RoomType.PERSONAL && baseChatViewModel.chatRoom?.otherUserId == acceptingUserId) {
            val user = storeManager.getUserById(acceptingUserId)
            user?.connectionStatus = UserConnectionStatus.APPROVED.name
            storeManager.addUser(user)
            updateAdapter()
        }
    }

    protected fun isNeedCheckWatchlistKeyWords() =
        baseChatViewModel.isNeedCheckWatchlistKeyWords

    protected fun watchlistKeyWords(
        chatMessage: ChatMessageWithExtrasToPost,
        positiveClickAction: () -> Unit
    ) {
        val message = chatMessage.message
        // When the view model returns a prompt and matched words, the safety dialog receives the
        // action for its positive button; with no match the action runs immediately.
        baseChatViewModel.watchlistKeyWords(message)?.let {
            showSafetyReminderDialog(it.first, it.second, positiveClickAction)
        } ?: positiveClickAction()
    }

    protected fun showSafetyReminderDialog(
        prompt: Prompt,
        dangWords: List<String>,
        positiveClickAction: () -> Unit
    ) {
        // Shows the matched words with the prompt's title, message and button texts;
        // positiveClickAction is passed through unchanged.
        SafetyReminderDialog(
            dangWords,
            this,
            prompt.title,
            prompt.message,
            prompt.approveTitle,
            false,
            prompt.dismissTitle,
            positiveClickAction,
        ).show()
    }

    abstract fun sendAnalyticsDeleteMsg(isMyMsg: Boolean)

    companion object {
        const val FORCE_WRITE_AS_GUEST = "FORCE_WRITE_AS_GUEST"
        const val LOAD_MESSAGES_ABOVE = 1
        const val LOAD_MESSAGES_BELOW = 2
        const val AMOUNT_OF_FIRST_LOADING = 20
        const val USER_CONTEXT = "_user_context_"
        const val PRE_POPULATED_CHAT_DATA = "PRE_POPULATED_CHAT_DATA"
        const val MESSAGE_CONTEXT = "MESSAGE_CONTEXT"
        const val ASK_MENTOR_QUESTION = "ASK_MENTOR_QUESTION"
    }

}
