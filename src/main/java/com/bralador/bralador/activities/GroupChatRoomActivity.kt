/*
 * Displays one chat room, group or personal, and keeps its message list in step with the server as
 * the user scrolls. handleIntent reads the room from the base view model and sets up the toolbar
 * and options menu. For group rooms it also creates a GroupChatViewModelImpl and observes its
 * LiveData to swap the bottom input fragment, the session banner, tooltips and sent messages.
 * onStart requests a first page of messages and the ice breakers; the scroll listener then asks
 * for older or newer pages. Every page passes through loadChatMessages into arrangeData, which
 * reads the shared addMessagesDirection field to replace, prepend to or append to adapterMessages.
 */
package com.bralador.bralador.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bralador.bralador.R
import com.bralador.bralador.base.BaseChatActivity
import com.bralador.bralador.core.event.UiThreadEventListener
import com.bralador.bralador.databinding.ActivityChatroomBinding
import com.bralador.bralador.events.OnIceBreakerClickedListener
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.fragments.chat.chatroom.ChatRoomToolbarCustomView
import com.bralador.bralador.fragments.chat.chatroom.SessionStatusFragment
import com.bralador.bralador.fragments.chat.chatroom.TagsListFragment
import com.bralador.bralador.fragments.chat.chatroom.group.GroupChatJoinFragment
import com.bralador.bralador.fragments.chat.chatroom.group.JoinGroupListener
import com.bralador.bralador.fragments.experiences.GroupChatAdapter
import com.bralador.bralador.fragments.replies.ReplyClickListener
import com.bralador.bralador.managers.analytics.base.AnalyticsEventType
import com.bralador.bralador.managers.analytics.base.v2.events.GroupChat
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.interfaces.ChatRoomManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.interfaces.NumberFormatter
import com.bralador.bralador.managers.notifications.NotificationDisplayManager
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.chat.interfaces.ChatMessageQuery
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreaker
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreakersByRoomId
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse
import com.bralador.bralador.managers.server.chat.models.rooms.RoomType
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserConnectionStatus
import com.bralador.bralador.managers.tags.TagFinder
import com.bralador.bralador.ui.adapters.IceBreakersAdapter
import com.bralador.bralador.ui.aggregated_architecture.upload_media.UploadMediaActivity
import com.bralador.bralador.ui.views.NewMessageButton
import com.bralador.bralador.utils.fadeInView
import com.bralador.bralador.utils.filterNullables
import com.bralador.bralador.utils.setSafeOnClickListener
import com.bralador.bralador.viewModels.BaseChatViewModel
import com.bralador.bralador.viewModels.GroupChatViewModel
import com.bralador.bralador.viewModels.GroupChatViewModelImpl
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ui.style.ToolbarStyle

@UiThreadEventListener
class GroupChatRoomActivity : BaseChatActivity(), OnIceBreakerClickedListener,
    ChatBoxFragment.InteractionInterface, GroupChatJoinFragment.InteractionInterface {

    /**
     * Inflated in onCreate before handleIntent runs, and read by the recycler and newMessageButton
     * getters, so nothing may touch it before onCreate.
     */
    lateinit var binding: ActivityChatroomBinding
    private lateinit var chatRoomToolbarCustomView: ChatRoomToolbarCustomView

    /**
     * Set only for group rooms, and every use goes through ?. so for personal rooms sending,
     * joining and ice-breaker clicks do nothing here.
     */
    private var groupChatViewModel: GroupChatViewModel? = null
    private val chatRoomManager: ChatRoomManager<ChatRoom> by inject()
    private val numberFormatter: NumberFormatter by inject()
    private val notificationDisplayManager: NotificationDisplayManager by inject()
    private val imageManager: ImageManager by inject()

    val chatService: ChatService by inject()
    private val tagFinder: TagFinder by inject()

    private val canSendMedia = true
    /**
     * Kept so that a toolbar tap made while a profile load is still running is ignored instead of
     * starting a second load.
     */
    private var openOtherProfileJob: Job? = null

    /**
     * Recomputed after every page load; while true, loadMessagesAbove returns at once, so no more
     * older pages are requested.
     */
    private var reachRootMessage: Boolean = false
    /**
     * Private and only ever set to true in this class, so once the end of the newer messages is
     * seen, the scroll listener stops asking for pages below.
     */
    private var stopLoadBottomMessages: Boolean = false
    /**
     * Shared by the group adapter built in setAdapter and by the toolbar reply action in
     * onToolbarMenuReplyButtonClicked.
     */
    private val replyClickListener: ReplyClickListener = GroupChatRoomReplyClickListener(this)

    /**
     * Picks the analytics tag from the current room: no room gives "NONE", a PERSONAL room gives
     * "privateChat", and every other room type gives "groupChat".
     */
    override fun getAnalyticsPageTag() = baseChatViewModel.getChatRoom().let {
        when {
            it == null -> "NONE"
            it.roomType == RoomType.PERSONAL -> "privateChat"
            else -> "groupChat"
        }
    }

    /**
     * The binding must be set before handleIntent, because handleIntent reaches the views through
     * the toolbar setup and setAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatroomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starting hidden matters because showIceBreakers builds the list only while it is not
        // VISIBLE.
        binding.icebreakersRv.visibility = View.GONE
        applyTheme(ToolbarStyle.DEFAULT)
        showBackButton()
        chatRoomToolbarCustomView = ChatRoomToolbarCustomView(this)
        setActionBarCustomView(chatRoomToolbarCustomView)
        handleIntent(intent, savedInstanceState)
        // Only a non-empty ice-breaker list is shown; a null or empty emission leaves the current
        // state alone.
        baseChatViewModel.liveDataIceBreakersByRoomId.observe(this) {
            if (it != null && it.iceBreakers.isNotEmpty()) showIceBreakers(it)
        }
    }

    /**
     * Builds the whole screen for the room held by the base view model, after super.handleIntent
     * has processed the intent.
     */
    override fun handleIntent(intent: Intent, savedInstanceState: Bundle?) {
        super.handleIntent(intent, savedInstanceState)
        // The safe cast turns a missing extra, or one that is not a String, into null, which turns
        // off jumping to a message and paging below.
        baseChatViewModel.chatMessageId =
            intent.extras?.get("chatMessageId") as? String

        if (intent.getBooleanExtra("showCloseButton", false)) {
            showCloseButton()
        }

        showLoader()

        // Without a room nothing below runs, so no fragments, toolbar content, view model or
        // adapter are set up.
        if (baseChatViewModel.getChatRoom() == null) return

        // Adds the tags list fragment only when it is not already in the container, passing along
        // the intent extras, so a repeated handleIntent does not stack copies.
        router.replaceFragmentIfNotPresent(
            supportFragmentManager,
            supportFragmentManager.beginTransaction(),
            TagsListFragment::class.java,
            R.id.tagsList,
            false,
            intent.extras
        )

        updateCustomToolbarView()

        // A second, non-null read that gives the lambdas below a fixed room to capture.
        val chatRoom = baseChatViewModel.getChatRoom() ?: return

        when (chatRoom.roomType) {
            RoomType.GROUP -> analyticsManager.analyticsEvent(AnalyticsEventType.ViewGroup)
            RoomType.PERSONAL -> {

                // For personal rooms a toolbar tap opens the other user's profile in
                // lifecycleScope; the isActive check drops taps while a load is running, and
                // failures go to OpenOtherProfileExceptionHandler.
                chatRoomToolbarCustomView.setSafeOnClickListener {
                    if (openOtherProfileJob?.isActive == true) return@setSafeOnClickListener
                    openOtherProfileJob = lifecycleScope.launch(
                        OpenOtherProfileExceptionHandler(
                            this@GroupChatRoomActivity
                        )
                    ) {
                        showOtherUserProfile(chatRoom)
                    }
                }
            }
            else -> Unit
        }

        if (chatRoom.roomType == RoomType.GROUP) {
            // The Koin view model is created with the room id as its parameter.
            val viewModel: GroupChatViewModelImpl = getViewModel { parametersOf(chatRoom.id) }
            viewModel.userContext = intent.getStringExtra("_user_context_")
            // Removing the extra after reading it means a later handleIntent with the same intent
            // will not apply the user context again.
            intent.removeExtra("_user_context_")
            // onGroupChatBottomViewChanged takes a non-null type, so only values that come out of
            // filterNullables reach it.
            viewModel.bottomViewType.filterNullables { it }
                .observe(this) { onGroupChatBottomViewChanged(it) }
            // Any non-null error gives one generic toast; null emissions are ignored.
            viewModel.error.observe(this) { error ->
                if (error != null) {
                    toastManager.showToast(R.string.something_went_wrong)
                }
            }
            // Each message the view model reports as sent is handed to postSuccessfulMessageSent.
            viewModel.lastSentMessage.observe(this) { chatMessage ->
                postSuccessfulMessageSent(chatMessage)
            }

            viewModel.toolBarSubtitle.observe(this) {
                chatRoomToolbarCustomView.setSubtitleText(it)
            }
            // The session banner and tooltip observers are defined below as Observer factories.
            viewModel.sessionViewState.observe(this, onBookPrivateSessionViewChanged())
            viewModel.tooltipData.observe(this, onTooltipDataChanged())
            // Stored only after all observers are registered, and read by later callbacks through
            // ?.
            groupChatViewModel = viewModel
        }

        // This is set to this room here and again in onStart, and cleared to null in onStop.
        notificationDisplayManager.setCurrentRoomId(chatRoom.id)

        // The old room's messages are dropped here, and the onStart load refills the list through
        // arrangeData.
        adapterMessages.clear()

        // Rebuilds the menu so onCreateOptionsMenu sees the current room type and participation.
        invalidateOptionsMenu()

        // Creates the adapter, which is a GroupChatAdapter for group rooms, and attaches the
        // paging scroll listener.
        setAdapter()
    }

    /**
     * Handles two separate parts of the room context: the reactions animation, shown only when
     * reactionsData is present, and the introduction, which fills intent extras and shows an
     * optional tooltip.
     */
    private fun onTooltipDataChanged(): Observer<RoomContextResponse?> = Observer {
        // A null response or a missing reactionsData runs the kotlin.run branch below, which hides
        // the animation container.
        it?.takeIf {
            it.reactionsData != null
        }?.let {
            val reactionContainer = binding.acAnimationContainer
            // showAnimationContainer runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch {
                showAnimationContainer()
            }
            reactionContainer.setOnClickListener {
                reactionContainer.visibility = View.GONE
            }
            binding.acReactionClose.setOnClickListener {
                binding.acAnimationContainer.visibility = View.GONE
            }
            // Records when the reaction animation was shown, through the group view model.
            groupChatViewModel?.setReactionAnimationTimestamp()
        } ?: kotlin.run {
            binding.acAnimationContainer.visibility = View.GONE
        }
        // Writing into the activity's own intent means any later read of these extras from it sees
        // the introduction data.
        it?.introduction?.let { introduction ->
            introduction.messageContext?.let { messageContext ->
                intent.putExtra("MESSAGE_CONTEXT", messageContext)
            }

            // The cast to Parcelable? selects the Parcelable overload of putExtra.
            introduction.chatTextInput?.let { chatTextInput ->
                intent.putExtra("PRE_POPULATED_CHAT_DATA", chatTextInput as Parcelable?)
            }

            // Title and body are hidden separately when empty. When both are empty, return@let
            // leaves only the tooltip's let, and because let then yields Unit, the ?: branch below
            // does not run, so the container is not faded in and keeps its previous state.
            introduction.tooltip?.let { tooltip ->

                if (tooltip.title.isNullOrEmpty()) binding.acTooltipTitle.visibility = View.GONE
                else binding.acTooltipTitle.text = tooltip.title
                // If only one of title and body is empty, only that view is hidden and the tooltip
                // still shows.
                if (tooltip.body.isNullOrEmpty()) binding.acTooltipMessage.visibility = View.GONE
                else binding.acTooltipMessage.text = tooltip.body
                if (tooltip.title.isNullOrEmpty().and(tooltip.body.isNullOrEmpty())) return@let

                // Once shown, the tooltip hides after the duration handled by
                // hideTooltipAfterDuration, or when tapped.
                binding.acTooltipContainer.fadeInView()
                lifecycleScope.launch {
                    hideTooltipAfterDuration(tooltip)
                }
                binding.acTooltipContainer.setOnClickListener {
                    binding.acTooltipContainer.visibility = View.GONE
                }
                // The viewed event carries the introduction's messageContext, which may be null.
                analyticsManager.sendAnalyticsEvent(GroupChat.GroupChatIntroduceTooltipViewed(introduction.messageContext))
            }
                ?: kotlin.run {
                    //hide tooltip
                    binding.acTooltipContainer.visibility = View.GONE
                }
        }
    }


    /**
     * Shows the navigation tooltip at most while needShowNavigationToolTip allows it, and clears
     * the flag with setNavigationToolTip(false) before showing. The tooltip appears after 1000 ms
     * and hides 2000 ms later; a tap hides it earlier and opens the conversations screen.
     */
    private fun showPopUpGetUserToPrivateMessage() {
        groupChatViewModel?.let { model ->
            val needShow = model.needShowNavigationToolTip()
            // When the tooltip is not needed, a tooltip that is still visible is hidden here too.
            if (!needShow) {
                binding.acTooltipNavContainer.visibility = View.GONE
                return
            }
            model.sendAnalyticsNavToolTipShown()
            model.setNavigationToolTip(false)
            lifecycleScope.launch {
                delay(1000)
                binding.acTooltipNavContainer.visibility = View.VISIBLE
                binding.acTooltipNavContainer.setOnClickListener {
                    binding.acTooltipNavContainer.visibility = View.GONE
                    model.sendAnalyticsNavToolTipClicked()
                    // navigateToConversations is started as a child coroutine of the surrounding
                    // lifecycleScope launch.
                    launch {
                        navigateToConversations(deepLinkUtils)
                    }
                }
                delay(2000)
                binding.acTooltipNavContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Input is a subtype, so it is matched with an is check, while JoinCommunity is a single
     * object; any other bottom view type leaves the current fragment in place.
     */
    private fun onGroupChatBottomViewChanged(bottomViewType: GroupChatViewModel.BottomViewType) {
        when (bottomViewType) {
            is GroupChatViewModel.BottomViewType.Input -> {
                setBottomBoxFragment(ChatBoxFragment::class.java)
            }
            GroupChatViewModel.BottomViewType.JoinCommunity -> {
                setBottomBoxFragment(GroupChatJoinFragment::class.java)
            }
            else -> Unit
        }
    }

    /**
     * In group rooms, a message with a non-empty replyTo belongs to a thread and refreshes that
     * thread; every other message goes to the normal new-message handling. Nothing happens when
     * there is no room.
     */
    override fun onNewMessageArrived(chatMessage: ChatMessage, roomId: String) {
        baseChatViewModel.getChatRoom()?.let {
            if (it.roomType == RoomType.GROUP && !chatMessage.replyTo.isNullOrEmpty()) {
                handleThreadMessageArrived(chatMessage)
            } else {
                handleNewMessageArrived(chatMessage, roomId)
            }
        }
    }

    override fun sendAnalyticsDeleteMsg(isMyMsg: Boolean) {
        analyticsManager.sendAnalyticsEvent(GroupChat.DeleteMessageGroupChat(isMyMsg))
    }

    override fun sendMessage(chatMessage: ChatMessageWithExtrasToPost, isPendingApproval: Boolean) {
        sendChatMessage(chatMessage, isPendingApproval)
    }

    /**
     * Removes the adapter rows whose ids appear in messageIds. For example, with rows [a, b, c]
     * and ids ["b"], the map is {1: b}, so row 1 is removed with a single-item notification. Ids
     * not found in the list are ignored, and when none match nothing changes.
     */
    override fun deleteMessage(messageIds: List<String>) {
        updateActionBar(messageIds)
        val selectedMessages: MutableMap<Int, ChatMessage> = mutableMapOf()
        // The map keys are list positions, used for the single-item removal.
        adapterMessages.forEachIndexed { index, message ->
            if (messageIds.contains(message.id)) {
                selectedMessages[index] = message
            }
        }
        if (selectedMessages.isNotEmpty()) {
            // The remembered selection position is reset to NOT_FOUND because the rows beneath it
            // have shifted.
            lastSelectedItemPosition = NOT_FOUND
            // Removing several rows uses removeAll plus a full refresh, so no per-position
            // bookkeeping is needed.
            if (selectedMessages.size > 1) {
                adapterMessages.removeAll(selectedMessages.values)
                adapter.notifyDataSetChanged()
            } else {
                val index = selectedMessages.keys
                adapterMessages.removeAt(index.first())
                adapter.notifyItemRemoved(index.first())
            }
        }
    }

    /**
     * Thread refresh failures go to UpdateThreadRepliesExceptionHandler instead of the default
     * coroutine handler.
     */
    private fun handleThreadMessageArrived(chatMessage: ChatMessage) {
        lifecycleScope.launch(UpdateThreadRepliesExceptionHandler(this)) {
            refreshThreadMessage(chatMessage)
        }
    }

    /**
     * Keeps the session banner in line with the view model. Visible adds a SessionStatusFragment
     * under the "EndLiveSessionFragment" tag only when none is present, Update passes the new
     * sessionGroup to that fragment, and any other state, null included, removes it.
     */
    private fun onBookPrivateSessionViewChanged(): Observer<GroupChatViewModel.SessionViewState?> =
        Observer { viewState ->

            val fragment = supportFragmentManager.findFragmentByTag("EndLiveSessionFragment")

            when (viewState) {
                is GroupChatViewModel.SessionViewState.Visible -> if (fragment == null) {
                    val newFragment = SessionStatusFragment.getInstance(
                        viewState.groupName,
                        viewState.isFromThread,
                        viewState.sessionGroup,
                        viewState.isMember
                    )
                    supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.BookSessionPlaceholder, newFragment, "EndLiveSessionFragment")
                        .commit()
                }


                is GroupChatViewModel.SessionViewState.Update -> {
                    // Relies on the fragment under this tag being the SessionStatusFragment that
                    // the Visible branch adds.
                    fragment?.let {
                        (it as SessionStatusFragment).update(viewState.sessionGroup)
                    }
                }
                else -> fragment?.let {
                    supportFragmentManager
                        .beginTransaction()
                        .remove(it)
                        .commit()

                }
            }
        }

    /**
     * Has effect only for group rooms, where groupChatViewModel is set.
     */
    override fun onJoinGroupChatSuccess(chatRoom: ChatRoom) {
        groupChatViewModel?.onJoinGroupChatSuccess(chatRoom)
    }

    @Synchronized
    private fun loadChatMessages(roomId: String, query: ChatMessageQuery) {
        logger.debug(TAG, "requesting chat messages for:$roomId query:$query")

        lifecycleScope.launch(LoadChatMessagesExceptionHandler(this@GroupChatRoomActivity)) {
            val messages = serverConfig.chatService.getChatMessagesAsync(
                roomId, query.date, query.beforeCount, query.afterCount
            )
            // fewer messages than requested while paging back means the start of the chat was reached
            reachRootMessage =
                if (messages.size >= query.count || !query.direction.equals(ChatMessageQuery.ChatMessageQueryDirection.BEFORE.name, true)) false else true

            // When isAdapterInitialized reports false, arrangeData is retried once, 500 ms later
            // on the main looper. That Handler is not tied to the lifecycle, so the isFinishing
            // check skips the work for a closing activity.
            if (isAdapterInitialized()) {
                arrangeData(messages)
            } else {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    if (!isFinishing)
                        arrangeData(messages)
                }, 500)
            }
        }
    }

    /**
     * The result is not returned here; it arrives through liveDataIceBreakersByRoomId, which
     * onCreate observes.
     */
    private fun loadIceBreakers(roomId: String) {
        logger.debug(TAG, "requesting ice breakers for:$roomId")

        baseChatViewModel.loadIceBreakers(roomId)
    }

    /**
     * The base class reaches the list through this view.
     */
    override val recycler: RecyclerView
        get() = binding.list

    override val newMessageButton: NewMessageButton
        get() = binding.newMessageButton

    /**
     * Runs on every start. It marks the room read, registers it as the current room, and reloads
     * messages and ice breakers. If chatMessageId points to a stored message, it loads 10 around
     * that message's createdAt; otherwise it loads the latest max(20, size - 1) messages, so 35
     * rows ask for 34 and 15 rows ask for 20.
     */
    override fun onStart() {
        super.onStart()
        if (baseChatViewModel.getChatRoom() == null) {
            return
        }

        baseChatViewModel.getChatRoom()?.let {
            chatManager.markRead(it.id)
            notificationDisplayManager.setCurrentRoomId(it.id)
        }
        val query: ChatMessageQuery
        if (baseChatViewModel.chatMessageId != null && storeManager.getChatMessage(baseChatViewModel.chatMessageId) != null) {
            val chatMessage: ChatMessage? =
                storeManager.getChatMessage(baseChatViewModel.chatMessageId)
            query = ChatMessageQuery.between(chatMessage?.createdAt, 10)
        } else {
            val chatMessagesCount: Int =
                if (adapterMessages.size > 20) adapterMessages.size - 1 else 20
            query =
                ChatMessageQuery.before(dateManager.nowInServerDateFormat(), chatMessagesCount)
        }
        // The room was checked for null at the top of this method, and arrangeData handles the
        // response with whatever addMessagesDirection is set to.
        loadChatMessages(baseChatViewModel.getChatRoom()!!.id, query)

        loadIceBreakers(baseChatViewModel.getChatRoom()!!.id)
    }

    /**
     * Marks the room read one more time and clears the current room id before super.onStop,
     * pairing with the set in onStart.
     */
    override fun onStop() {
        if (baseChatViewModel.getChatRoom() != null) {
            baseChatViewModel.getChatRoom()?.let {
                chatManager.markRead(it.id)
            }
            notificationDisplayManager.setCurrentRoomId(null)
        }
        super.onStop()
    }

    // Support functions
    override fun finish() {
        // Sets RESULT_OK with "should_rate_chat_id" only for a room with a non-empty id whose
        // participationInfo.shouldRate() returns true; a false or null result sets no result.
        try {
            val chatRoom = baseChatViewModel.getChatRoom()
            if (chatRoom != null && !TextUtils.isEmpty(chatRoom.id) && chatRoom.participationInfo != null) {
                val participationInfo = chatRoom.participationInfo
                val groupActivity = chatRoom.id
                if (participationInfo!!.shouldRate() == true) {
                    val intent = Intent()
                    intent.putExtra("should_rate_chat_id", groupActivity)
                    setResult(RESULT_OK, intent)
                }
            }
        } catch (e: Exception) {
            // Any exception is logged, and super.finish still runs, so the screen always closes.
            logger.error(TAG, "Attempted to access uninitialized property ", e)
        }
        super.finish()
    }

    /**
     * Fills the toolbar for the current room. Personal rooms get a subtitle and image, and group
     * rooms get their image or a placeholder when the URL is null; title, online indicator and
     * helper label are set for every room type. The !! reads rely on handleIntent calling this
     * only after checking that the room is non-null.
     */
    private fun updateCustomToolbarView() {
        when (baseChatViewModel.getChatRoom()?.roomType) {

            RoomType.PERSONAL -> {
                chatRoomToolbarCustomView.setSubtitleText(
                    chatRoomManager.getSubtitle(
                        baseChatViewModel.getChatRoom()!!
                    )
                )
                chatRoomToolbarCustomView.setImage(
                    chatRoomManager.getImageUrl(
                        baseChatViewModel.getChatRoom()!!
                    )
                )
            }
            RoomType.GROUP -> {
                val imageUrl: String? =
                    chatRoomManager.getImageUrl(baseChatViewModel.getChatRoom()!!)
                if (imageUrl != null) {
                    chatRoomToolbarCustomView.setImage(imageUrl)
                } else {
                    chatRoomToolbarCustomView.setImageResource(R.drawable.img_community_placeholder)
                }
            }
            else -> Unit
        }

        updateFlaggedSign()
        chatRoomToolbarCustomView.setTitleText(
            chatRoomManager.getTitle(
                baseChatViewModel.getChatRoom()!!
            )
        )
        chatRoomToolbarCustomView.setOnlineIndicatorVisibility(
            chatRoomManager.getOnlineIndicatorVisibility(
                baseChatViewModel.getChatRoom()!!
            )
        )
        chatRoomToolbarCustomView.setBuddyHelperLabel(
            chatRoomManager.getBuddyHelperLabelStyle(
                baseChatViewModel.getChatRoom()!!
            )
        )
    }

    /**
     * The flag is set from the getUserById callback, so it updates when the user lookup answers.
     */
    private fun updateFlaggedSign() {
        val chatRoom: ChatRoom = baseChatViewModel.getChatRoom() ?: return
        storeManager.getUserById(chatRoom.otherUserId) {
            chatRoomToolbarCustomView.setFlagged(it.isFlagged)
        }
    }

    /**
     * Scans the list for the row whose id equals chatMessageId and scrolls to it. post delays the
     * scroll until after the pending layout from updateAdapter, and no scroll happens when the id
     * is not found.
     */
    private fun goToRelevantMessage() {
        if (baseChatViewModel.chatMessageId != null) {
            var messagePosition = -1
            for (i in 0 until adapterMessages.size) {
                val chatMessage: ChatMessage =
                    adapterMessages[i]
                if (chatMessage.id == baseChatViewModel.chatMessageId) {
                    messagePosition = i
                    break
                }
            }
            if (messagePosition == -1) return
            binding.list.post { binding.list.scrollToPosition(messagePosition) }
        }
    }

    /**
     * With no room the method returns false, so no menu is shown. Personal rooms show block only
     * for a stored user whose connection is APPROVED and who is not a supreme moderator. Group
     * rooms show exactly one of join or leave, based on isParticipant.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val chatRoom: ChatRoom = baseChatViewModel.getChatRoom() ?: return false

        if (chatRoom.roomType == RoomType.PERSONAL) {
            menuInflater.inflate(R.menu.menu_chat_personal, menu)

            val user: User? = storeManager.getUserById(chatRoom.otherUserId)
            menu.findItem(R.id.menu_block_user).isVisible = false
            if (user != null) {
                if (user.userConnectionStatus === UserConnectionStatus.APPROVED && !user.isSupremeModerator) {
                    menu.findItem(R.id.menu_block_user).isVisible = true
                }
            }
        } else { // chat room type group
            menuInflater.inflate(R.menu.menu_chat_group, menu)
            menu.findItem(R.id.joinGroup).isVisible = !chatRoom.isParticipant
            menu.findItem(R.id.leaveGroup).isVisible = chatRoom.isParticipant
            // This analytics event is sent each time the group menu is built, including after
            // invalidateOptionsMenu.
            analyticsManager.analyticsEvent(AnalyticsEventType.GroupMenu)
        }
        return true
    }

    /**
     * super's result is ignored. Group join and leave return true; every other item, including
     * block and report in personal rooms, falls through to false after its action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        val chatRoom: ChatRoom = baseChatViewModel.getChatRoom() ?: return false

        if (chatRoom.roomType == RoomType.GROUP) {
            when (item.itemId) {
                R.id.joinGroup -> {
                    // The join request is dispatched as an event to JoinGroupListener receivers.
                    sendEvent(JoinGroupListener::class.java) {
                        it.onRequestJoinGroup(chatRoom.id)
                    }
                    return true
                }
                R.id.leaveGroup -> {
                    // Leaving only happens after the user confirms in the dialog. Confirming sends
                    // the leave analytics event and calls removeParticipation, and
                    // LeaveChatRoomCallback handles the response.
                    dialogManager.showLeaveGroupDialog(
                        this, null,
                        getApplicationContext().getString(R.string.are_you_sure_you_want_to_leave),
                        getApplicationContext().getString(R.string.leaveGroup),
                        { _: DialogInterface?, _: Int ->
                            analyticsManager.leaveGroupEvent(chatRoom.title)
                            serverConfig.chatService
                                .removeParticipation(chatRoom.id).enqueue(
                                    LeaveChatRoomCallback(
                                        chatRoom,
                                        this
                                    )
                                )
                        },
                        null, null
                    )

                    return true
                }
            }
        } else {
            when (item.itemId) {
                R.id.menu_block_user -> baseChatViewModel.onMenuBlockUserClick()
                // The report request is sent right away, and the confirmation toast shows only on
                // success.
                R.id.menu_report_user -> serverConfig.userService
                    .reportUser(chatRoom.otherUserId)
                    .enqueue(object : BaseCallback<Void?>() {
                        override fun onSuccess(response: Void?) {
                            super.onSuccess(response)
                            toastManager.showToast(R.string.user_reported)
                        }
                    })
            }
        }
        return false
    }

    /**
     * Requests the page before the topmost real message. It needs at least one row, or two when
     * row 0 is the personal header, and it sets addMessagesDirection before the request so
     * arrangeData prepends the response.
     */
    fun loadMessagesAbove() {
        if (reachRootMessage) return
        var message: ChatMessage =
            adapterMessages[0]
        // skip the personal chat header at the top and take the first real message
        if (message.isPersonalChatHeader) {
            message = adapterMessages[1]
        }
        // 1 = messages are added above
        addMessagesDirection = 1
        val query: ChatMessageQuery = ChatMessageQuery.before(message.createdAt)
        val chatRoom: ChatRoom? = baseChatViewModel.getChatRoom()
        if (chatRoom != null && chatRoom.id != null) {
            loadChatMessages(chatRoom.id, query)
        }
    }

    /**
     * Stores the bottom row so arrangeData can spot a one-message reply that repeats it, which
     * means no newer messages exist, and then asks for 20 messages after it. Requires a non-empty
     * list.
     */
    fun loadMessagesBelow() {
        baseChatViewModel.currentBottomChatMessage = adapterMessages[adapterMessages.size - 1]
        // 2 = messages are added below
        addMessagesDirection = 2
        val query: ChatMessageQuery =
            ChatMessageQuery.after(baseChatViewModel.currentBottomChatMessage?.createdAt, 20)
        if (baseChatViewModel.getChatRoom() == null) {
            return
        }
        loadChatMessages(baseChatViewModel.getChatRoom()!!.id, query)
    }

    /**
     * stackFromEnd makes a short list sit at the bottom. Turning off change animations stops
     * rebound rows from cross-fading. Only group rooms get a new GroupChatAdapter here; for other
     * room types the existing adapter field is attached as it is.
     */
    fun setAdapter() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.stackFromEnd = true
        binding.list.layoutManager = layoutManager
        (binding.list.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        when {
            baseChatViewModel.getChatRoom()?.roomType == RoomType.GROUP -> {
                adapter = GroupChatAdapter(
                    adapterMessages,
                    replyClickListener,
                    this.reactionsClickListener,
                    this.spanTextClickListener,
                    baseChatViewModel,
                    analyticsManager,
                    tagFinder,
                    imageManager,
                    numberFormatter,
                    storeManager,
                    chatManager,
                    router,
                    userManager,
                    serverConfig,
                    dateManager, this,
                    groupChatViewModel?.perCollaborator
                )
            }
        }
        binding.list.adapter = this.adapter
        // Paging happens only after the user drags. Reaching the top loads older messages once per
        // drag. Reaching the bottom clears the new-message button and loads newer ones, but only
        // when the room was opened on a specific message and the end has not been seen yet.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // A new drag re-enables paging and marks the user as no longer at the bottom.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userDraggedScroll = true
                    userReachedToBottom = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!userDraggedScroll) return
                // canScrollVertically(-1) is false at the top edge and canScrollVertically(1) is
                // false at the bottom edge.
                if (!recyclerView.canScrollVertically(-1)) {
                    userDraggedScroll = false
                    loadMessagesAbove()
                }

                if (!recyclerView.canScrollVertically(1)) {
                    userDraggedScroll = false
                    userReachedToBottom = true
                    binding.newMessageButton.clear()

                    if (baseChatViewModel.chatMessageId == null || stopLoadBottomMessages) return
                    loadMessagesBelow()
                }
            }
        })
    }

    /**
     * The list slides up from 100 px below its place with an overshoot, after a 500 ms delay and
     * over 500 ms.
     */
    private fun setIceBreakersAdapter(icebreakers: IceBreakersByRoomId) {
        binding.icebreakersRv.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.icebreakersRv.adapter =
            IceBreakersAdapter(icebreakers, this)

        val slideUpAnimation = ObjectAnimator.ofFloat(binding.icebreakersRv, "translationY", 100f, 0f).apply {
            interpolator = OvershootInterpolator()
            startDelay = 500
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                // The view becomes visible when the animation starts, not when it is built, so it
                // does not show at its final position during the start delay.
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    binding.icebreakersRv.visibility = View.VISIBLE
                }
            })
        }

        slideUpAnimation.start()
    }

    /**
     * Merges a page of messages according to addMessagesDirection, then resets the direction to 0.
     * A null page, or a single message equal to currentBottomChatMessage, marks the end of the
     * newer messages and hides the loader.
     */
    fun arrangeData(chatMessages: List<ChatMessage>?) {
        if (chatMessages == null) {
            stopLoadBottomMessages = true
            hideLoader()
            return
        }

        // The list is copied so that sorting and removing items never change the caller's list.
        val chatMessagesCopy: MutableList<ChatMessage> = ArrayList(chatMessages)

        if (chatMessagesCopy.size == 1) {
            if (baseChatViewModel.currentBottomChatMessage != null
                && chatMessagesCopy[0].id == baseChatViewModel.currentBottomChatMessage?.id
            ) {
                stopLoadBottomMessages = true
                hideLoader()
                return
            }
        }

        // Update the store with the returned data.
        storeManager.addMessages(chatMessagesCopy)
        // Increases by the page size whichever direction was loaded.
        numOfLoadedMessagesAbove += chatMessagesCopy.size
        when (addMessagesDirection) {
            // messages loaded below
            2 -> {
                addMessagesDirection = 0
                // The earliest message after sorting is the boundary row already on screen and is
                // dropped. For example, with 30 rows and a 5-message reply, 4 are appended and the
                // range (30, 4) is notified. A reply of fewer than 2 messages adds nothing.
                if (chatMessagesCopy.size < 2) return
                chatMessagesCopy.sortWith(messageCreatedAtComparator)
                chatMessagesCopy.removeAt(0)
                adapterMessages.addAll(chatMessagesCopy)
                adapter.notifyItemRangeInserted(
                    adapterMessages.size - chatMessagesCopy.size,
                    chatMessagesCopy.size
                )
            }
            // messages loaded above
            1 -> {
                addMessagesDirection = 0
                chatMessagesCopy.sortWith(messageCreatedAtComparator)
                // All but the newest message are kept, since the newest is treated as the current
                // top row. A 20-message reply inserts 19 at position 0, and subList's view is
                // copied by addAll.
                val subChatMessagesCopy: List<ChatMessage> =
                    chatMessagesCopy.subList(0, chatMessagesCopy.size - 1)
                val message: ChatMessage =
                    adapterMessages[0]
                // the personal chat header is removed before older messages are added on top
                if (message.isPersonalChatHeader) {
                    // The header is removed first so the older messages land above the real first
                    // message and not under the header.
                    adapterMessages.removeAt(0)
                    adapter.notifyItemRemoved(0)
                }
                adapterMessages.addAll(0, subChatMessagesCopy)
                adapter.notifyItemRangeInserted(
                    0,
                    subChatMessagesCopy.size
                )
            }
            else -> {
                // Full replace, used for the onStart load. The list is rebuilt sorted by createdAt
                // and marked as scrolled to the bottom. Personal rooms get a header row for the
                // other user inserted on top, after sorting, so it stays first.
                addMessagesDirection = 0
                userReachedToBottom = true
                adapterMessages.clear()
                adapterMessages.addAll(chatMessagesCopy)
                adapterMessages.sortWith(messageCreatedAtComparator)
                if (baseChatViewModel.getChatRoom()?.roomType == RoomType.PERSONAL) {
                    /* add personal chat header to top of chat */
                    val header = ChatMessage()
                    header.id = ""
                    header.isPersonalChatHeader = true
                    header.userId = baseChatViewModel.getChatRoom()?.otherUserId
                    adapterMessages.add(0, header)
                    hideLoader()
                }
                updateAdapter()
                // Runs after updateAdapter so the target row is already in the adapter when it is
                // searched for.
                goToRelevantMessage()
            }
        }
    }

    /**
     * A list that is already visible is not rebuilt or animated again.
     */
    private fun showIceBreakers(iceBreakers: IceBreakersByRoomId) {
        if (binding.icebreakersRv.visibility == View.VISIBLE) return
        setIceBreakersAdapter(iceBreakers)
    }

    /**
     * Sends the ice breaker text as a message, in both message and icebreakerMessage, tagged with
     * the analytics user type. It is sent only through the group view model, and the ice-breaker
     * row is hidden either way.
     */
    override fun onIceBreakerClicked(icebreaker: IceBreaker, isTriggeringUser: Boolean) {
        val chatMessage = ChatMessage()
        chatMessage.roomId = baseChatViewModel.getChatRoom()?.id
        chatMessage.message = icebreaker.text
        chatMessage.icebreakerMessage = icebreaker.text
        chatMessage.icebreakerUserType = buildAnalyticsUserTypeByRoom(isTriggeringUser)
        groupChatViewModel?.onUserClickedSendMessage(chatMessage)
        hideIcebreakersLayout()
    }

    /**
     * A room header type overrides the tap role. For example, a triggering user gets "Initiator",
     * but in a JOURNEY_INSIGHT_AUTHOR room the result is "activation_contributer" instead.
     */
    private fun buildAnalyticsUserTypeByRoom(isTriggeringUser: Boolean): String {
        var userType = if (isTriggeringUser) "Initiator" else "recipient"
        when (baseChatViewModel.getChatRoom()?.headerContent?.type) {
            ChatRoom.HeaderType.JOURNEY_INSIGHT_INVITED -> {
                userType = "activation_commenter"
            }
            ChatRoom.HeaderType.JOURNEY_INSIGHT_AUTHOR -> {
                userType = "activation_contributer"
            }
            else -> Unit
        }
        return userType
    }

    private fun hideIcebreakersLayout() {
        if (binding.icebreakersRv.visibility == View.VISIBLE) binding.icebreakersRv.visibility =
            View.GONE
    }

    override fun shouldOverrideActionBarTheme(): Boolean {
        return true
    }

    override fun onToolbarMenuReplyButtonClicked(position: Int) {
        replyClickListener.onReplyButtonClicked(position)
    }

    /**
     * In this screen every message, root messages included, may be deleted.
     */
    override fun canDeleteIfRootMsg(chatMessage: ChatMessage?): Boolean {
        return true
    }

    override fun getCanSendMedia(): Boolean {
        return canSendMedia
    }

    /**
     * Text messages go through watchlistKeyWords when isNeedCheckWatchlistKeyWords allows it, and
     * in that case the clear, tooltip and send steps run only from its callback. Messages with
     * media skip the check and run those steps at once, in the same order.
     */
    override fun sendChatMessage(
        chatMessage: ChatMessageWithExtrasToPost,
        isPendingApproval: Boolean
    ) {
        if (!chatMessage.isContainsMedia() && isNeedCheckWatchlistKeyWords()) {
            watchlistKeyWords(chatMessage) {
                clearChatBox()
                showPopUpGetUserToPrivateMessage()
                groupChatViewModel?.onUserClickedSendMessage(chatMessage, isPendingApproval)
            }
        } else {
            clearChatBox()
            showPopUpGetUserToPrivateMessage()
            groupChatViewModel?.onUserClickedSendMessage(chatMessage, isPendingApproval)
        }
    }

    /**
     * The message is kept in pendingMediaMessageData while the upload screen is open, and the
     * screen is started for a result with request code 2088.
     */
    override fun uploadMediaClicked(messageWithExtras: ChatMessageWithExtrasToPost) {
        analyticsManager.sendAnalyticsEvent(GroupChat.GroupChatClickMedia)
        pendingMediaMessageData = messageWithExtras
        startActivityForResult(UploadMediaActivity.getIntent(this), 2088)
    }

    companion object {
        private val TAG: String = "GroupChatRoomActivity"
        private const val NOT_FOUND = -1

        var CHAT_ROOM_REQUEST_CODE = 1005
        /**
         * Puts the room id under "chatroomId", and puts prePopulatedData under
         * "PRE_POPULATED_CHAT_DATA" only when it is non-null.
         */
        fun getIntent(
            context: Context?,
            chatRoomId: String?,
            prePopulatedData: PrePopulatedData? = null
        ): Intent {
            return Intent(context, GroupChatRoomActivity::class.java).apply {
                putExtra("chatroomId", chatRoomId)
                prePopulatedData?.let { putExtra("PRE_POPULATED_CHAT_DATA", it) }
            }
        }
    }
}

/** The room the chat shows, read as the screen's calls name it. */
private fun BaseChatViewModel.getChatRoom(): ChatRoom? = chatRoom
