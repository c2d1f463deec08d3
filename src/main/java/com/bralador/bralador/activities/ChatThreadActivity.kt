/*
 * Shows one chat thread, a root message and its replies, in a RecyclerView, along with a reply
 * box, a mention tag list and a Follow/Following menu. onCreate checks that the layout has every
 * view it needs. It then calls handleIntent, which builds the shared chat view model from the room
 * id and restores the thread and message id. After that, the thread view model's LiveData and
 * StateFlows are wired to handlers, and a ThreadAdapter over the messages list is attached.
 * Replies go through sendReply, which may first screen the text against the community watchlist
 * and ask for confirmation before the send is launched. requestMessages asks for pages of replies
 * one at a time, and updateMessages removes replies by id while keeping the root.
 */
package com.bralador.bralador.activities

import analytics.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bralador.bralador.managers.server.interfaces.ServerConfig as ApiClient
import com.bralador.bralador.databinding.ActivityChatroomThreadBinding as ActivityBinding
import app.chat8.ChatMenuHandler
import app.theme2.BaseChatActivity
import app.chat2.ColorSpanFactory
import com.bralador.bralador.fragments.experiences.ThreadAdapter
import app.callbacks4.ChatThreadErrorHandler
import chatthread.ChatThreadEventHandler
import app.callbacks4.ChatThreadUpdateLambda as ChatThreadFlowCollector
import app.callbacks4.ChatThreadObserver
import com.google.android.material.snackbar.Snackbar
import com.bralador.bralador.R
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.fragments.chat.chatroom.TagsListFragment
import com.bralador.bralador.fragments.replies.ReplyBoxFragment
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.fragments.chat.chatroom.group.GroupChatJoinFragment
import com.bralador.bralador.network.response.CommunityWatchlist
import com.bralador.bralador.network.response.Prompt
import com.bralador.bralador.ui.aggregated_architecture.upload_media.UploadMediaActivity
import com.bralador.bralador.ui.views.NewMessageButton
import app.coroutines.ActionSuspendLambda
import app.coroutines.DispatchTask
import app.coroutines.FlowMapper
import app.dispatch3.TaggedDispatcher
import app.analytics.events.ThreadChatCameraButtonEvent
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.Observer
import app.common.ImageManager
import app.text2.MentionExtractor
import com.bralador.bralador.managers.interfaces.BaseRouter as FragmentNavigator
import app.chat6.NotificationHandler
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import com.bralador.bralador.fragments.reactiones.ReactionsClickListener
import com.bralador.bralador.managers.interfaces.Router
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.bralador.bralador.managers.server.chat.interfaces.ChatMessageQuery as MessagesQuery
import com.bralador.bralador.repositories.ChatRepo as MessageRepository
import com.bralador.bralador.repositories.ChatRepoImpl as MessageRepositoryImpl
import screens.ScreenObserver
import startup.StartupTask
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.asStateFlow
import app.dispatch2.SuspendTask
import com.bralador.bralador.utils.ColorPallete as SnackbarStyle
import com.bralador.bralador.utils.style
import app.parcelable.UploadingChatMessage
import app.chat7.ChatExceptionHandler
import com.bralador.bralador.viewModels.ChatThreadViewModelImpl as ChatRoomViewModel
import com.bralador.bralador.viewModels.BaseChatViewModelImpl as ChatViewModel
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.ui.views.dialogs.SafetyReminderDialog
import app.chat7.SuspendTaskRunner

class ChatThreadActivity : BaseChatActivity(), ChatMenuHandler, ChatBoxFragment.InteractionInterface,
    GroupChatJoinFragment.InteractionInterface {

    /**
     * While this is true, requestMessages launches nothing. No method in this class sets it.
     */
    var requestingMessages = false

    lateinit var binding: ActivityBinding

    private val mentionExtractor: MentionExtractor by inject()
    private val colorSpanFactory: ColorSpanFactory by inject()
    private val messageRepository: MessageRepository by inject()
    private val imageManager: ImageManager by inject()
    private val notificationHandler: NotificationHandler by inject()
    private val configRepo: ConfigRepo by inject()

    var canLoadMore: Boolean = true
    // The base's atBottom (read when a message arrives) follows this value.
    @set:JvmName("setIsAtBottom")
    var isAtBottom: Boolean = true
        set(value) { field = value; atBottom = value }

    // The thread view model is made for the room, thread and guest-writing flag in the extras.
    val chatRoomViewModel: ChatRoomViewModel by viewModel(parameters = {
        val extras = intent.extras
        parametersOf(extras?.getString("chatroomId"), extras?.getSerializable("chatThread"), extras?.getBoolean("FORCE_WRITE_AS_GUEST") ?: false)
    })

    val replyListener = TaggedDispatcher(this, 23)

    /** A tap on a reply's reactions opens the users who reacted, when it has any. */
    val mediaHandler = ReactionsClickListener { position ->
        val message = messages[position]
        if (message.reactionCountByType != null && message.reactionCountByType.total() > 0) {
            get<Router>().showReactingUsers(message, this)
        }
    }
    private val dateFormatter: DateManager by inject()
    val shouldShowUpButton: Boolean = true

    /**
     * A cached copy of the root message is used when present. Otherwise the message is loaded on
     * the IO dispatcher. An id that is not cached is recorded in the store's pending ids once,
     * never twice.
     */
    suspend fun fetchRootMessage(messageId: String?) {
        // The cast gives access to the repository's store manager for the cache lookup. It throws
        // ClassCastException if the injected ChatRepo is not a ChatRepoImpl.
        val messageSource = messageRepository as MessageRepositoryImpl
        val manager = messageSource.storeManager
        val cached: ChatMessage?
        if (messageId == null) {
            cached = null
        } else {
            cached = manager.getChatMessage(messageId)
        }
        val message = cached
            ?: withContext(Dispatchers.IO, SuspendTask<ChatMessage>(messageSource.chatService, messageId, manager, null, 2))
        val thread = (chatViewModel as ChatViewModel).chatThread
        // For a mock thread the root is flagged as the thread root and the new-message counter is
        // reset to 0. The root is then appended alone and the list refreshed, and no replies are
        // requested.
        if (thread?.isMock == true) {
            message.isThreadRoot = true
            binding.newMessageButton.newMessageCount.set(0)
            messages.add(message)
            refreshMessages()
            return
        }
        // For a real thread the root is not added here. Messages are requested with a query built
        // from the root's creation time and 20.
        requestMessages(MessagesQuery.between(message.createdAt, 20))
    }

    fun isBackEnabled(): Boolean {
        return shouldShowUpButton
    }

    override fun getPageName(): String {
        return "thread"
    }

    override val recyclerView: RecyclerView get() {
        return binding.list
    }

    override fun updateMessages(mIds: List<String>) {
        // If the message behind the open selection action mode is among the removed ids, the
        // action mode is finished first, so it does not keep acting on a row that is gone.
        val selection = this.actionCallback
        val selectedMessage = selection.message as ChatMessage?
        if (selectedMessage != null && mIds.contains(selectedMessage.getId()))
            (selection.actionMode as ActionMode?)?.finish()
        // Maps each list index to its message for every message whose id is in mIds, skipping the
        // thread root so it always stays. For example, with messages [root, r1, r2] and mIds [r1,
        // root], the map is {1: r1}.
        val remove =
            messages.withIndex().filter { mIds.contains(it.value.getId()) && !it.value.isThreadRoot }
                .associate { it.index to it.value }
        if (remove.isNotEmpty()) {
            selectedPosition = -1
            // Several removals use removeAll and a full refresh, because the indices in the map
            // shift after each removal. A single removal uses its own index for notifyItemRemoved.
            if (remove.size > 1) {
                messages.removeAll(remove.values)
                adapter.notifyDataSetChanged()
                return
            }
            messages.removeAt(remove.keys.first())
            adapter.notifyItemRemoved(remove.keys.first())
        }
    }

    override fun onJoinGroupChatSuccess(chatRoom: ChatRoom) {
        chatRoomViewModel.onJoinGroupChatSuccess(chatRoom)
    }

    /**
     * The event is tracked, and the message is stored on the activity before the upload screen is
     * started with request code 2088.
     */
    override fun onAttachMedia(uploadingMessage: UploadingChatMessage) {
        eventSender.track(ThreadChatCameraButtonEvent.INSTANCE)
        this.pendingAttachment = uploadingMessage
        val intent = Intent(this@ChatThreadActivity, UploadMediaActivity::class.java)
        startActivityForResult(intent, 2088)
    }

    /**
     * Marks the thread as followed, sets the reply target, and then either sends at once or first
     * screens the text against the community watchlist. A null chatThread returns without sending
     * anything.
     */
    override fun sendReply(uploadingMessage: UploadingChatMessage) {
        val room = (chatViewModel as ChatViewModel).chatThread ?: return
        // On a real thread the reply count is raised right away only when the watchlist check is
        // already done or no watchlist is configured. Otherwise counting waits for the success
        // block below. On a mock thread only the following flag is set.
        if (!room.isMock) {
            room.isFollowing = true
            if (uploadingMessage.watchlistChecked || configRepo.communityWatchlist == null) {
                room.replyCount++
                messageHelper.addThread(room)
            }
        } else
            (chatViewModel as ChatViewModel).chatThread?.isFollowing = true
        // Rebuilds the options menu so that Following replaces Follow now that isFollowing is
        // true.
        invalidateOptionsMenu()
        if (uploadingMessage.replyTo == null)
            // A reply without a target defaults to the thread's root message. The !! throws if the
            // thread view model has no root id.
            uploadingMessage.replyTo = chatRoomViewModel.thread.rootMessageId!!
        if (!uploadingMessage.watchlistChecked) {
            if (configRepo.communityWatchlist != null) {
                // The reply is counted only when it is sent.
                val success = {
                    if (!room.isMock) {
                        room.replyCount++
                        messageHelper.addThread(room)
                    }
                    DispatchTask(15, this, uploadingMessage).invoke()
                }
                val text: String = uploadingMessage.text
                var terms: Pair<Prompt, List<String>>? = null
                val r: CommunityWatchlist? = configRepo.communityWatchlist
                // A watchlist with no phrases leaves terms null, so success runs at once and no
                // dialog is shown.
                r?.takeIf { it.phrases.isNotEmpty() }?.let {
                    val list: List<String> = it.phrases
                    // Case-insensitive alternation of the watchlist terms, each matched as a whole word
                    var re = ""
                    // Each phrase is quoted literally and wrapped in word boundaries, with |
                    // between phrases. For example, phrases ["a b", "c"] give \b\Qa
                    // b\E\b|\b\Qc\E\b.
                    list.forEachIndexed { index, wspt ->
                        val escapedWord: String =
                            if (index < list.size - 1) "\\b" + Pattern.quote(wspt) + "\\b|" else "\\b" + Pattern.quote(wspt) + "\\b"
                        re += escapedWord
                    }
                    val p: Pattern =
                        Pattern.compile(re, Pattern.CASE_INSENSITIVE)
                    val m: Matcher = p.matcher(text)
                    val matchedWords = ArrayList<String>()
                    // Matches are collected in text order, as written in the text. For example, "C
                    // and a B" yields ["C", "a B"]. A phrase that occurs twice is collected twice.
                    while (m.find()) {
                        val word = m.group()
                        matchedWords.add(word)
                    }

                    if (matchedWords.isNotEmpty()) {
                        val wspt: Prompt = it.prompt
                        terms = Pair(wspt, matchedWords)
                    }
                }

                when (terms) {
                    null -> success.invoke()
                    else -> {
                        val wspt: Prompt = terms!!.first
                        val matchedWords: List<String> = terms!!.second
                        // success is handed to the dialog instead of being called here. On this
                        // path the count and the dispatch happen only when the dialog invokes it.
                        SafetyReminderDialog(
                            matchedWords,
                            this,
                            wspt.title,
                            wspt.message,
                            wspt.approveTitle,
                            true,
                            wspt.dismissTitle,
                            success
                        ).show()
                    }
                }
                // Returning here skips clearing the chat box and skips the launch below. On this
                // path the send goes only through the DispatchTask in success.
                return
            }
        }
        // The chat box text is cleared before the send is launched. The !! throws if the fragment
        // exists but has no binding.
        val frag = supportFragmentManager.findFragmentById(R.id.chatBox)
        if (frag != null) {
            val chatBoxBinding = (frag as ChatBoxFragment).binding!!
            chatBoxBinding.etChatBox.setText("")
        }
        val viewModel = chatRoomViewModel
        // The send runs in viewModelScope, which survives configuration changes. Its failures go
        // to ChatExceptionHandler.
        viewModel.viewModelScope.launch(
            ChatExceptionHandler(viewModel, 2),
            block = SuspendTaskRunner(uploadingMessage, viewModel, null, 0)
        )
    }

    override fun handleIntent(intent: Intent, savedInstanceState: Bundle?) {
        // A saved room id wins over the intent's, so a recreated activity keeps the room it had.
        val chatroomId =
            if (savedInstanceState != null) savedInstanceState.getString("chatroomId") else intent.getStringExtra(
                "chatroomId"
            )
        // chatViewModel must be assigned here before onCreate registers its observers and builds
        // the adapter, since both read it.
        this.chatViewModel =
            getViewModel<ChatViewModel>(parameters = { parametersOf(chatroomId, messageHelper) })

        // Each source drops this activity's observers before observing again. Calling handleIntent
        // more than once therefore leaves one observer per source, not several.
        with(chatViewModel as ChatViewModel) {
            this.localNavigation.removeObservers(this@ChatThreadActivity)
            this.localNavigation.observe(this@ChatThreadActivity, ScreenObserver(this@ChatThreadActivity, 4))
            this.generalNavigation.removeObservers(this@ChatThreadActivity)
            this.generalNavigation.observe(this@ChatThreadActivity, ChatThreadObserver(this@ChatThreadActivity, 1))
        }

        with(repository) {
            this.getConnectionAccepted().removeObservers(this@ChatThreadActivity)
            this.getConnectionAccepted().observe(this@ChatThreadActivity, ChatThreadObserver(this@ChatThreadActivity, 2))
            this.getMessageUpdated().removeObservers(this@ChatThreadActivity)
            this.getMessageUpdated().observe(this@ChatThreadActivity, ChatThreadObserver(this@ChatThreadActivity, 3))
        }
        // The tag list and reply box fragments are placed through the navigator, with the intent
        // extras passed on as their arguments.
        navigator.replaceFragmentIfNotPresent(
            supportFragmentManager,
            supportFragmentManager.beginTransaction(),
            TagsListFragment::class.java,
            R.id.tagsList,
            false,
            intent.extras
        )
        navigator.replaceFragmentIfNotPresent(
            supportFragmentManager,
            supportFragmentManager.beginTransaction(),
            ReplyBoxFragment::class.java,
            R.id.replyBox,
            false,
            intent.extras
        )
        // When restoring, the thread and message id are set only if they were saved, and the
        // return keeps the intent extras from being read. Without saved state both come from the
        // extras, and a message id that is not a String becomes null.
        if (savedInstanceState != null) {
            if (savedInstanceState.getSerializable("chatThread") != null) {
                val chatThread: ChatThread =
                    savedInstanceState.getSerializable("chatThread") as ChatThread
                (chatViewModel as ChatViewModel).chatThread = chatThread
            }
            if (savedInstanceState.getString("chatMessageId") != null) {
                (chatViewModel as ChatViewModel).chatMessageId = savedInstanceState.getString("chatMessageId")
            }
            return
        }
        (chatViewModel as ChatViewModel).chatThread = intent.extras?.get("chatThread") as ChatThread?
        val chatMessageId = intent.extras?.get("chatMessageId")
        (chatViewModel as ChatViewModel).chatMessageId = chatMessageId as? String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, and the resulting view becomes the content view
        // below.
        val view = layoutInflater.inflate(R.layout.activity_chatroom_thread, null, false)
        // missingId always holds the next view being checked. Each view found moves it on, so the
        // exception at the end names the first view that is absent.
        var missingId = R.id.chatBox
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.chatBox) != null) {
            missingId = R.id.endLiveSessionPlaceholder
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.endLiveSessionPlaceholder) != null) {
                missingId = R.id.icebreakersRv
                if (ViewBindings.findChildViewById<RecyclerView>(view, R.id.icebreakersRv) != null) {
                    missingId = R.id.list
                    val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
                    if (list != null) {
                        missingId = R.id.newMessageButton
                        val newMessageButton =
                            ViewBindings.findChildViewById<NewMessageButton>(view, R.id.newMessageButton)
                        if (newMessageButton != null) {
                            missingId = R.id.replyBox
                            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.replyBox) != null) {
                                val layout = view as RelativeLayout
                                missingId = R.id.tagsList
                                if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.tagsList) != null) {
                                    missingId = R.id.twoLinesToolbar
                                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.twoLinesToolbar) != null) {
                                        binding = ActivityBinding.bind(layout)
                                        setContentView(layout)
                                        // handleIntent has to run before the observers are
                                        // registered, because it assigns chatViewModel, which they
                                        // cast and read.
                                        handleIntent(intent, savedInstanceState)

                                        (chatViewModel as ChatViewModel).rootMessageRequested.observe(
                                            this, Observer(ChatThreadEventHandler(this, 0))
                                        )
                                        val viewModel = chatRoomViewModel
                                        viewModel.repliesLoaded.observe(
                                            this, Observer(ChatThreadEventHandler(this, 1))
                                        )
                                        viewModel.threadChanged.observe(this, ChatThreadObserver(this, 0))
                                        viewModel.scrollToBottom.observe(
                                            this, Observer(ChatThreadEventHandler(this, 2))
                                        )
                                        viewModel.infoMessage.observe(
                                            this, Observer(ChatThreadEventHandler(this, 3))
                                        )
                                        viewModel.errorMessage.observe(
                                            this, Observer(ChatThreadEventHandler(this, 4))
                                        )
                                        viewModel.loginRequired.observe(
                                            this, Observer(ChatThreadEventHandler(this, 5))
                                        )
                                        // Each StateFlow is collected only while the lifecycle is
                                        // at least STARTED. filterNotNull skips the null values,
                                        // so the collectors receive only non-null values.
                                        FlowMapper(
                                            viewModel.initialMessages.asStateFlow().flowWithLifecycle(lifecycle).filterNotNull(),
                                            ChatThreadFlowCollector(this, null, 0),
                                            3
                                        ).launchIn(lifecycle.coroutineScope)
                                        FlowMapper(
                                            chatRoomViewModel.olderMessages.asStateFlow().flowWithLifecycle(lifecycle).filterNotNull(),
                                            ChatThreadFlowCollector(this, null, 1),
                                            3
                                        ).launchIn(lifecycle.coroutineScope)
                                        FlowMapper(
                                            chatRoomViewModel.newerMessages.asStateFlow().flowWithLifecycle(lifecycle).filterNotNull(),
                                            ActionSuspendLambda(this, null, 6),
                                            3
                                        ).launchIn(lifecycle.coroutineScope)

                                        // The toolbar shows the thread title, with the room title
                                        // as the subtitle when the room is known.
                                        setSupportActionBar(findViewById<Toolbar>(R.id.twoLinesToolbar))
                                        supportActionBar?.setTitle(R.string.thread)
                                        (chatViewModel as ChatViewModel).chatRoom?.let { room ->
                                            supportActionBar?.setSubtitle(room.title)
                                        }
                                        supportActionBar?.setDisplayHomeAsUpEnabled(true)
                                        shouldScrollToEnd = true
                                        binding.list.layoutManager = LinearLayoutManager(this)
                                        // The adapter holds the same messages list that
                                        // fetchRootMessage and updateMessages change, so those
                                        // changes must be followed by the adapter's notify calls.
                                        adapter = ThreadAdapter(
                                            messages,
                                            replyListener,
                                            mediaHandler,
                                            fragmentNavigator,
                                            chatViewModel,
                                            get(),
                                            get(),
                                            get(),
                                            get(),
                                            messageHelper,
                                            repository,
                                            get(),
                                            get(),
                                            apiProvider,
                                            dateFormatter,
                                            this,
                                            intent.getStringExtra("MESSAGE_CONTEXT"),
                                            chatRoomViewModel.perCollaborator
                                        )
                                        binding.list.adapter = adapter
                                        binding.list.addOnScrollListener(ChatThreadScrollListener(this))
                                        // The startup task is launched last, after the list and
                                        // adapter exist. Its failures go to
                                        // ChatThreadErrorHandler.
                                        lifecycle.coroutineScope.launch(
                                            ChatThreadErrorHandler(this, 1),
                                            block = StartupTask(this, null, 8)
                                        )
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the checks above found no view. The resource name of missingId
        // identifies which one.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        this.menuInflater.inflate(R.menu.menu_chat_thread, menu)
        val followNavigation = menu.findItem(R.id.follow)
        val thread = (chatViewModel as ChatViewModel).chatThread
        // When the thread is known, exactly one of Follow and Following is visible, with its
        // coloured title. With no thread, both items keep their defaults from the menu file.
        if (thread != null) {
            val isFollowing = thread.isFollowing
            followNavigation.isVisible = !isFollowing
            followNavigation.title = colorSpanFactory.colorText(R.color.navigation_item_follow, R.string.follow)
            val item = menu.findItem(R.id.following)
            item.isVisible = isFollowing
            item.title = colorSpanFactory.colorText(R.color.navigation_item_following, R.string.following)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        hideKeyboard()

        when (item.itemId) {
            R.id.follow -> {
                val threadId: String? = (chatViewModel as ChatViewModel).chatThread?.getId()
                // A thread without an id consumes the click without making any request. The
                // server's answer is handled by ChatThreadCallback.
                apiProvider.chatThreadService.followThread(threadId ?: return true)
                    .enqueue(ChatThreadCallback(this, 0))
            }
            R.id.following -> {
                val threadId: String? = (chatViewModel as ChatViewModel).chatThread?.getId()
                apiProvider.chatThreadService.unfollowThread(threadId ?: return true)
                    .enqueue(ChatThreadCallback(this, 1))
            }
        }

        // Every item selection is reported as handled, whatever its id.
        return true
    }

    override fun onStop() {
        notificationHandler
        super.onStop()
    }

    fun onConnectivityChanged(connected: Boolean) {}

    /** The tag-search list shows under the chat box while the user types a mention. */
    override fun setSearchVisible(isVisible: Boolean) {
        binding.tagsList.visibility = if (isVisible) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** Replies in a thread may carry media (see onAttachMedia). */
    override fun isMediaUploadEnabled(): Boolean = true

    // The chat box asks its host under its own interface's names; the thread answers through its
    // menu handler's reply and attach calls (the enabled flag carries the pending-approval state,
    // which nothing reads yet).
    override fun getCanSendMedia(): Boolean = isMediaUploadEnabled()

    /**
     * A null message text becomes an empty string, and the pending-approval flag is carried into
     * the uploading message.
     */
    override fun sendChatMessage(chatMessage: ChatMessageWithExtrasToPost, isPendingApproval: Boolean) =
        sendReply(UploadingChatMessage(chatMessage, chatMessage.message.orEmpty(), isPendingApproval, null))

    /**
     * Media messages from the chat box are always built with pending approval set to false.
     */
    override fun uploadMediaClicked(messageWithExtras: ChatMessageWithExtrasToPost) =
        onAttachMedia(UploadingChatMessage(messageWithExtras, messageWithExtras.message.orEmpty(), false, null))

    fun showToast(message: String) {
        val toast =
            Snackbar.make(binding.rootLayout, message, Snackbar.LENGTH_LONG)
        // The snackbar gets the primary style, and its bottom margin dimension is truncated from a
        // float to whole pixels.
        toast.style(
            SnackbarStyle.PRIMARY,
            resources.getDimension(R.dimen.challenge_toast_bottom_margin).toInt()
        )
        toast.show()
    }

    fun requestMessages(query: MessagesQuery) {
        val thread = (chatViewModel as ChatViewModel).chatThread
        // A request needs a thread with a root id and no request in flight. Otherwise the call
        // returns without doing anything.
        if (thread != null) {
            val rootMessageId = thread.rootMessageId
            if (rootMessageId != null && !requestingMessages) {
                logger.debug(
                    "ChatThreadActivity",
                    "requesting chat messages for root message:$rootMessageId query:$query"
                )
                // The load is launched on the lifecycle scope, so it is cancelled when the
                // activity is destroyed. Its failures go to ChatThreadErrorHandler.
                lifecycle.coroutineScope.launch(
                    ChatThreadErrorHandler(this, 0),
                    block = SuspendTask(this, query, rootMessageId, null, 14)
                )
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * A local placeholder thread for a message that has no thread yet: rooted at the message,
         * in its room, created now, and marked as a mock until its first reply makes it real.
         */
        @JvmStatic
        fun createMockChatThread(message: ChatMessage, dateManager: DateManager): ChatThread {
            val thread = ChatThread()
            // The mock thread's id is the root message's id, so both ids are the same.
            thread.id = message.id
            thread.rootMessageId = message.id
            thread.roomId = message.roomId
            // The creation time comes from the date manager in the server's date format.
            thread.createdAt = dateManager.nowInServerDateFormat()
            thread.isMock = true
            return thread
        }
    }
}
