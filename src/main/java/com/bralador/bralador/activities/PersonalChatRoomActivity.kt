/*
 * Runs a one-to-one chat screen on PersonalChatViewModel. onCreate builds the toolbar header and
 * the message list with its scroll tracking, then observes the view model. Messages feed the
 * adapter and mark the room read, and the bottom view type swaps the fragment under the list.
 * Further streams drive ice breakers, the helper rating prompt, toolbar data, the menu, navigation
 * and errors. Actions from the chat box, the adapter and the ice breakers come back through the
 * implemented interfaces and go to the view model. Sending and ice breakers are first checked
 * against the write permission from AppPermissionsRepo.
 */
package com.bralador.bralador.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsManager
import app.analytics.events.ViewConvGatePrivateChat
import app.callbacks4.ChatRoomAction
import app.theme2.BaseActivity
import com.bralador.bralador.R
import com.bralador.bralador.billing.BillingRepo
import com.bralador.bralador.base.v2.PrivateMessageActionModeCallback
import com.bralador.bralador.core.utils.openCustomTabIntent
import com.bralador.bralador.databinding.ActivityPersonalChatroomBinding
import com.bralador.bralador.events.OnIceBreakerClickedListener
import com.bralador.bralador.events.SpanTextClickListener
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.fragments.chat.chatroom.PersonalChatRoomToolbarCustomView
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI
import com.bralador.bralador.fragments.chat.chatroom.personal.DeclinePersonalMessageDialog
import com.bralador.bralador.fragments.chat.chatroom.personal.PersonalChatJoinFragment
import com.bralador.bralador.fragments.chat.chatroom.personal.PersonalChatMessageAdapter
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.activities.loyalty.LoyaltyProgressActivity
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaActivity
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreaker
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.network.response.Action
import com.bralador.bralador.repositories.AppPermissionsRepo
import com.bralador.bralador.ui.adapters.IceBreakersAdapter
import com.bralador.bralador.ui.aggregated_architecture.personal_chat.dialog.UnlockOneOnOneMessagingDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import com.bralador.bralador.ui.views.ReportMessageDialog
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.PersonalChatViewModel
import com.bralador.bralador.viewModels.PersonalChatViewModelImpl
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A one-to-one conversation, opened with its room id in the chatroomId extra; optional text to
 * pre-fill travels under PRE_POPULATED_CHAT_DATA and a message to scroll to under chatMessageId.
 * The messages come from [PersonalChatViewModel]; the bottom holds the chat box, or the join
 * screen while the other user's request waits for an answer.
 */
class PersonalChatRoomActivity : BaseActivity(), ChatBoxFragment.InteractionInterface,
    PersonalChatMessageAdapter.InteractionInterface, SpanTextClickListener, OnIceBreakerClickedListener {

    lateinit var binding: ActivityPersonalChatroomBinding

    /**
     * The three extras go to the view model in this order. The message id and the pre-populated
     * data are null when the intent lacks them.
     */
    val viewModel: PersonalChatViewModel by viewModel<PersonalChatViewModelImpl> {
        parametersOf(
            intent.getStringExtra(CHAT_ROOM_ID),
            intent.getStringExtra(CHAT_MESSAGE_ID),
            intent.getParcelableExtra<PrePopulatedData>(PRE_POPULATED_CHAT_DATA)
        )
    }

    /**
     * Resolved from Koin on first use. This activity is passed for both parameters because it
     * implements the adapter's interaction interface.
     */
    val adapter: PersonalChatMessageAdapter by lazy { get { parametersOf(this, this) } }

    /** The long-press actions of the selected message, while they show. */
    var actionMode: ActionMode? = null
        /**
         * Only this activity starts and ends the action mode.
         */
        private set
    /**
     * Set when the user starts dragging and cleared once the list reaches its bottom. It is handed
     * to the adapter with each message update.
     */
    private var userDraggedScroll = false
    /**
     * Filled from menuData and read each time the options menu is rebuilt.
     */
    private var showBlockUser = false
    /** The membership's lock on writing in personal rooms (systemLocks.personalRooms.canWrite). */
    private var canWrite = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalChatroomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The header: the other user's name, picture, presence, flag and helper badge; a tap on the
        // name or the picture opens their profile.
        val header = PersonalChatRoomToolbarCustomView(get(), this) { viewModel.onOtherUserProfileClick() }
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            customView = header
        }

        // The scroll listener below reuses this layoutManager to find the first visible row.
        val layoutManager = LinearLayoutManager(this)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) userDraggedScroll = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolled back to the top: the page before the oldest loaded message.
                if (dy < 0 && layoutManager.findFirstVisibleItemPosition() == 0) loadMessagesAbove()
                // canScrollVertically(1) being false means the list is at its bottom. There the
                // drag flag resets and the new-message button is cleared.
                if (!recyclerView.canScrollVertically(1)) {
                    userDraggedScroll = false
                    onNewMessagesRead()
                }
            }
        })
        // Clears the badge, then jumps to the last item, which holds the newest message.
        binding.newMessageButton.setOnClickListener {
            onNewMessagesRead()
            binding.list.scrollToPosition(adapter.itemCount - 1)
        }

        // The adapter gets the current drag flag along with the new list.
        viewModel.messages.observe(this) {
            adapter.onMessagesChanged(it, userDraggedScroll)
            // The room is known once its messages show; what shows has been read.
            viewModel.onMarkChatRoomRead()
        }
        // Only a change of fragment class swaps anything, because showBottom returns early when
        // that class already fills chatBox.
        viewModel.bottomViewType.observe(this) { type ->
            when (type) {
                PersonalChatViewModel.BottomViewType.Join -> showBottom(PersonalChatJoinFragment::class.java)
                PersonalChatViewModel.BottomViewType.Input -> showBottom(ChatBoxFragment::class.java)
                null -> {}
            }
        }
        // A new conversation offers its ice breakers above the chat box until one is sent.
        binding.icebreakersRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewModel.iceBreakers.observe(this) { iceBreakers ->
            val offered = iceBreakers != null && iceBreakers.iceBreakers.isNotEmpty()
            // A fresh adapter is made on every update, and the adapter is removed when nothing is
            // offered.
            binding.icebreakersRv.adapter = if (offered) IceBreakersAdapter(iceBreakers, this) else null
            binding.icebreakersRv.visibility = if (offered) View.VISIBLE else View.GONE
        }
        // Rating a helper: the server's prompt shows once enough messages are exchanged; a star
        // rating is posted and thanked for (as the first commit's RatingBarListener), the close
        // icon dismisses it.
        lifecycleScope.launch {
            // The collection runs in lifecycleScope for the activity's lifetime. Any state other
            // than Visible hides the prompt.
            viewModel.rateHelperFlow.collect { state ->
                binding.pcaRateContainer.visibility = if (state is PersonalChatViewModel.RateState.Visible) View.VISIBLE else View.GONE
                if (state is PersonalChatViewModel.RateState.Visible) binding.pcaTv.text = getString(R.string.rate_helper_prompt, state.helperName)
            }
        }
        binding.pcaRatingBar.setOnRatingBarChangeListener { _, rating, _ ->
            binding.pcaRateContainer.visibility = View.GONE
            // The rating is rounded up to a whole star. For example, 3.5 is posted as 4.
            viewModel.postRateReview(Math.ceil(rating.toDouble()).toInt())
            AlertDialog.Builder(this).setTitle(R.string.thank_you).setMessage(R.string.thank_you_body)
                .setPositiveButton(R.string.got_it_action_button_text, null).show()
        }
        // The prompt is hidden on screen first, then the dismissal is reported.
        binding.pcaDismiss.setOnClickListener {
            binding.pcaRateContainer.visibility = View.GONE
            viewModel.postDismissed()
        }
        // Every header field is set from each toolbarData. collaborationType goes through the view
        // model's mapping only when it is non-null.
        viewModel.toolbarData.observe(this) {
            supportActionBar?.title = it.title
            header.setTitleText(it.title)
            header.setImage(it.imageUrl)
            header.setFlagged(it.isFlagged)
            header.setCollaborationType(it.collaborationType?.let(viewModel::getCollaborationValues))
            header.setOnlineIndicatorVisibility(it.onlineIndicatorVisibility)
            header.setBuddyHelperLabel(it.buddyHelperBadgeStyle)
        }
        // The menu is invalidated so that onCreateOptionsMenu reads the new flag.
        viewModel.menuData.observe(this) {
            showBlockUser = it.showBlockUser
            invalidateOptionsMenu()
        }
        viewModel.localNavigation.observe(this) { target -> onLocalNavigation(target) }
        viewModel.generalNavigation.observe(this) { target -> onGeneralNavigation(target) }
        // The membership's locks come with the billing state, which nothing loaded yet otherwise.
        get<AppPermissionsRepo>().canWriteInConversation.observe(this) { canWrite = it }
        // Launched in lifecycleScope, so the call is bound to this activity's lifetime.
        lifecycleScope.launch { get<BillingRepo>().initiate() }
        // Null or empty messages show nothing.
        viewModel.error.observe(this) { message ->
            if (!message.isNullOrEmpty()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Nothing more is requested once the view model reports the root message reached. The oldest
     * loaded text message is the anchor, so non-text items above it are skipped. The scroll
     * listener may call this on every upward scroll while the top row is visible.
     */
    private fun loadMessagesAbove() {
        if (viewModel.reachedRootMessage.value == true) return
        val top = viewModel.messages.value
            ?.filterIsInstance<ChatMessageUI.TextMessage>()?.firstOrNull()?.message ?: return
        viewModel.onLoadMessagesAbove(top)
    }

    private fun showBottom(boxFragment: Class<out Fragment>) {
        // Comparing classes keeps the existing fragment when the same type is posted again.
        if (supportFragmentManager.findFragmentById(R.id.chatBox)?.javaClass == boxFragment) return
        // The intent extras become the fragment's arguments. commitNowAllowingStateLoss applies
        // the change at once, even after the state is saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.chatBox, boxFragment, intent.extras)
            .commitNowAllowingStateLoss()
    }

    private fun onLocalNavigation(target: PersonalChatViewModel.NavigationTarget?) {
        when (target) {
            is PersonalChatViewModel.NavigationTarget.Finish -> finish()
            is PersonalChatViewModel.NavigationTarget.DeclineConfirmationDialog ->
                DeclinePersonalMessageDialog().apply {
                    // The chat room travels as a Serializable under the key chatroom.
                    arguments = Bundle().apply { putSerializable("chatroom", target.chatRoom) }
                }.show(supportFragmentManager, DeclinePersonalMessageDialog::class.java.simpleName)
            is PersonalChatViewModel.NavigationTarget.OtherUserProfile ->
                startActivity(OtherProfileActivity.getIntent(this, target.userId))
            null -> {}
        }
    }

    private fun onGeneralNavigation(target: GeneralNavigationTarget) {
        // Each target starts its matching screen. MainScreen also closes this chat, PersonalChat
        // opens another instance of this screen, and unlisted targets are ignored.
        when (target) {
            is GeneralNavigationTarget.MainScreen -> {
                startActivity(MainNavActivity.createIntent(this, navigateToTab = target.tab))
                finish()
            }
            is GeneralNavigationTarget.PersonalChat ->
                startActivity(getIntent(this, target.chatRoomId, target.prePopulatedData))
            is GeneralNavigationTarget.GroupChat -> get<Router>().showGroupChatRoom(target.chatRoomId, this)
            is GeneralNavigationTarget.WebPage -> openCustomTabIntent(target.url)
            is GeneralNavigationTarget.NavigateToDeepLink ->
                get<DeepLinkUtils>().navigate(target.deepLink, lifecycleScope, this)
            is GeneralNavigationTarget.ThreadChat -> get<Router>().showChatThread(
                target.chatThread, target.messageId, target.messageDate, this, target.prePopulatedData
            )
            is GeneralNavigationTarget.JoinCommunity -> startActivity(JoinCommunityActivity.getIntent(this))
            is GeneralNavigationTarget.JoinZenneNiaScreen -> startActivity(JoinZenneNiaActivity.getIntent(this))
            is GeneralNavigationTarget.LoyaltyScreen -> startActivity(LoyaltyProgressActivity.createIntent(this))
            is GeneralNavigationTarget.MentorsSessionInfoScreen ->
                startActivity(JaldaZaActivity.getIntent(this, target.sessionId))
            else -> {}
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat_personal, menu)
        // Only the block item's visibility changes here; the other items are as the menu resource
        // defines them.
        menu.findItem(R.id.menu_block_user).isVisible = showBlockUser
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home finishes the activity rather than navigating up.
            android.R.id.home -> finish()
            R.id.menu_block_user -> viewModel.onMenuBlockUserClick()
            R.id.menu_report_user -> viewModel.onMenuReportClicked()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    // region Chat box

    override fun getCanSendMedia(): Boolean = viewModel.canSendMedia

    override fun sendChatMessage(chatMessage: ChatMessageWithExtrasToPost, isPendingApproval: Boolean) {
        // In a locked conversation the unlock offer shows and nothing is posted.
        if (!canWrite) return showUnlockMessaging()
        // The adapter's current item count is passed along with the message.
        viewModel.onUserClickedSendMessage(chatMessage, adapter.itemCount)
        (supportFragmentManager.findFragmentById(R.id.chatBox) as? ChatBoxFragment)?.clearChatBox()
    }

    /**
     * Only the camera click is reported to the view model.
     */
    override fun uploadMediaClicked(messageWithExtras: ChatMessageWithExtrasToPost) {
        viewModel.onCameraClick()
    }

    // endregion

    /**
     * Where the membership locks writing, the unlock offer shows instead of the send: its button
     * opens the loyalty programme, its close icon reports the dismissal (ChatRoomAction 1 and 2).
     */
    private fun showUnlockMessaging() {
        @Suppress("UNCHECKED_CAST")
        (analyticsLazy as Lazy<AnalyticsManager>).value.logEventWithProperties(ViewConvGatePrivateChat.INSTANCE)
        // Logs the gate view before the offer shows.
        UnlockOneOnOneMessagingDialogFragment(ChatRoomAction(this, 1), ChatRoomAction(this, 2))
            .show(supportFragmentManager, "UnlockOneOnOneMessagingDialogFragment")
    }

    // region Message list

    override fun onNewMessagesRead() {
        // Resets the badge counter and hides the button. This is called at the list's bottom and
        // from the button itself.
        binding.newMessageButton.newMessageCount.set(0)
        binding.newMessageButton.visibility = View.GONE
    }

    override fun onNewUnreadMessagesArrived() {
        // Called by the adapter through its interaction interface, and increments the badge each
        // time.
        binding.newMessageButton.incrementAndShow()
    }

    override fun onMessageSelected(selectedMessage: ChatMessageUI, position: Int) {
        // Any earlier action mode is finished first, so only one message is selected at a time.
        viewModel.onLongClick()
        actionMode?.finish()
        // The callback comes from Koin with delete and report handlers bound to this message and
        // position.
        val callback: PrivateMessageActionModeCallback = get {
            PrivateMessageActionModeCallback.getCreationParameters(
                this, position, selectedMessage,
                { viewModel.onMessageDeleteConfirmed(selectedMessage, position) },
                ReportMessageDialog.ReportedMessageTypeListener { type -> viewModel.onReportMessage(type, selectedMessage) },
                adapter.onActionModeDestroy,
            )
        }
        actionMode = startSupportActionMode(callback)
    }

    override fun onMessageUnselected() {
        // The field is cleared after finishing, so a later selection starts clean.
        actionMode?.finish()
        actionMode = null
    }

    override fun onHeartReactionClicked(chatMessageId: String, addNewHeartReaction: Boolean) {
        viewModel.onHeartReactionClicked(chatMessageId, addNewHeartReaction)
    }

    override fun onActionButtonClicked(chatMessageId: String, actionData: Action?) {
        // A click without action data reaches the view model as nothing.
        viewModel.onActionButtonClicked(chatMessageId, actionData ?: return)
    }

    override fun onIceBreakerClicked(icebreaker: IceBreaker, isTriggeringUser: Boolean) {
        if (!canWrite) return showUnlockMessaging()
        // The row hides at once, before the view model handles the send.
        binding.icebreakersRv.visibility = View.GONE
        viewModel.onIceBreakerClicked(icebreaker, isTriggeringUser)
    }

    /**
     * Tag taps do nothing on this screen.
     */
    override fun onTagClicked(tag: String) {}

    override fun onUrlClicked(url: String) {
        viewModel.onUrlClicked(url)
    }

    // endregion

    companion object {
        const val CHAT_ROOM_ID = "chatroomId"
        const val PRE_POPULATED_CHAT_DATA = "PRE_POPULATED_CHAT_DATA"
        const val CHAT_MESSAGE_ID = "chatMessageId"

        /**
         * conversationId is required. The other extras are added only when given.
         */
        fun getIntent(
            context: Context,
            conversationId: String,
            prePopulatedData: PrePopulatedData? = null,
            messageId: String? = null
        ): Intent = Intent(context, PersonalChatRoomActivity::class.java).apply {
            putExtra(CHAT_ROOM_ID, conversationId)
            prePopulatedData?.let { putExtra(PRE_POPULATED_CHAT_DATA, it) }
            messageId?.let { putExtra(CHAT_MESSAGE_ID, it) }
        }
    }
}
