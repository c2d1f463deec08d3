/*
 * Shows a personal chat as a RecyclerView list of text messages and header rows, backed by an
 * AsyncListDiffer that holds the current list. onMessagesChanged submits a new list, and the
 * differ computes the changes off the main thread before calling the adapter's notify methods. A
 * registered data observer reacts to inserts: it either scrolls to the bottom or reports unread
 * messages, depending on the userDraggedScroll flag stored with the latest submission.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the mapping from item
 * type to holder class, because binding casts holders without checking. Long-click, heart and
 * action callbacks change items in place, track one selected position and forward events through
 * InteractionInterface.
 */
package com.bralador.bralador.fragments.chat.chatroom.personal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.events.MessageLongClickListener
import com.bralador.bralador.events.PersonalChatActionClickListener
import com.bralador.bralador.events.PersonalChatLoveReactionClickListener
import com.bralador.bralador.events.SpanTextClickListener
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.interfaces.NumberFormatter
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.managers.tags.TagFinder
import com.bralador.bralador.network.response.Action
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Most constructor dependencies go straight to the message view holders; dateManager is used only
 * here, to format timestamps at bind time.
 */
class PersonalChatMessageAdapter(
    private val spanTextClickListener: SpanTextClickListener,
    private val tagFinder: TagFinder,
    private val numberFormatter: NumberFormatter,
    private val storeManager: StoreManager,
    private val chatManager: ChatManager,
    private val dateManager: DateManager,
    private val imageManager: ImageManager,
    private val interactionInterface: InteractionInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    MessageLongClickListener,
    PersonalChatLoveReactionClickListener,
    PersonalChatActionClickListener {

    companion object {
        /**
         * Valid adapter positions are 0 or greater, so -1 can mean that no message is selected.
         */
        private const val UNSELECTED = -1
        const val HEADER_ID = "123"
        const val HEADER_DATE: Long = -1
    }

    /**
     * AdapterListUpdateCallback turns each computed diff into notifyItemRange* calls on this
     * adapter, which is what fires the observer registered in init.
     */
    private val dataHelper: AsyncListDiffer<ChatMessageUI> = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(MyPersonalMessagesItemDiffUtilCallback()).build()
    )

    /**
     * Set only in onAttachedToRecyclerView; the insert observer reads it, so an insert before
     * attachment would throw UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Copied from the latest onMessagesChanged call and read by the insert observer when that
     * list's diff is dispatched.
     */
    private var userDraggedScroll = false
    /**
     * Position of the single selected message, or UNSELECTED; used to clear the old selection when
     * another message is long-clicked.
     */
    private var lastSelectedItemPosition = UNSELECTED

    interface InteractionInterface {
        fun onNewMessagesRead()
        fun onNewUnreadMessagesArrived()
        fun onMessageSelected(selectedMessage: ChatMessageUI, position: Int)
        fun onMessageUnselected()
        fun onHeartReactionClicked(chatMessageId: String, addNewHeartReaction: Boolean)
        fun onActionButtonClicked(chatMessageId: String, actionData: Action?)
    }

    init {
        registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // The lock here is the anonymous observer object, not the adapter.
                synchronized(this) {
                    val data = dataHelper.currentList
                    val msgCount = data.size

                    // An insert ending at the last index means messages were appended at the
                    // bottom. If the user has scrolled away, the UI is told of unread messages
                    // instead of being moved.
                    if ((positionStart + itemCount == msgCount)) {
                        if (data.isNotEmpty() && userDraggedScroll) {
                            interactionInterface.onNewUnreadMessagesArrived()
                        }
                    }

                    // This runs for any insert while the user has not dragged, including inserts
                    // at the top. With one item the list jumps there without animation; with more
                    // it smooth-scrolls to the last index, msgCount - 1.
                    if (msgCount >= 1 && !userDraggedScroll) {
                        // Posting defers the scroll until the RecyclerView has processed the
                        // insert, so the target position exists in its layout.
                        recyclerView.post {
                            if (msgCount == 1) recyclerView.scrollToPosition(msgCount - 1)
                            else recyclerView.smoothScrollToPosition(msgCount - 1)
                        }
                    }
                }
            }
        })
    }

    /**
     * Passed to whoever ends the selection action mode; it clears the message's flag and the
     * tracked position, then rebinds the row so the highlight disappears.
     */
    val onActionModeDestroy: (ChatMessageUI, Int) -> Unit = { message, position ->
        message.isSelected = false
        lastSelectedItemPosition = UNSELECTED
        notifyItemChanged(position)
    }

    /**
     * The flag is stored before submitList because the differ dispatches the insert callbacks
     * later, and the observer reads the flag at that time.
     */
    fun onMessagesChanged(newItems: List<ChatMessageUI>, userDraggedScroll: Boolean) {
        this.userDraggedScroll = userDraggedScroll
        dataHelper.submitList(newItems)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The int from getItemViewType is converted back to a ViewType; each branch builds the
        // holder class that onBindViewHolder casts to for the same item type.
        return when (ViewType.valueOf(viewType)) {
            ViewType.TEXT_MESSAGE_SENT -> {
                createMessageSentViewHolder(parent)
            }
            ViewType.TEXT_MESSAGE_RECEIVED -> {
                createMessageReceivedViewHolder(parent)
            }
            ViewType.HEADER_CONNECTION_STATUS -> {
                createHeaderConnectionStatusViewHolder(parent)
            }
            ViewType.HEADER_GOALS -> {
                createHeaderGoalsViewHolder(parent)
            }
            ViewType.HEADER_TEXT_ONLY -> {
                createHeaderTextViewHolder(parent)
            }
            ViewType.HEADER_INTRODUCTION -> {
                createHeaderIntroductionViewHolder(parent)
            }
        }
    }

    private fun createHeaderGoalsViewHolder(parent: ViewGroup): PersonalChatGoalsViewHolder {
        return PersonalChatGoalsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_personal_chat_goals_header, parent, false)
        )
    }

    private fun createHeaderConnectionStatusViewHolder(parent: ViewGroup): PersonalChatConnectionStatusViewHolder {
        return PersonalChatConnectionStatusViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_personal_chat_connection_status_header, parent, false)
        )
    }

    private fun createHeaderTextViewHolder(parent: ViewGroup): PersonalChatTextHeaderViewHolder {
        return PersonalChatTextHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_personal_chat_text_header, parent, false)
        )
    }

    private fun createHeaderIntroductionViewHolder(parent: ViewGroup): PersonalChatIntroductionHeaderViewHolder {
        return PersonalChatIntroductionHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_personal_chat_introduction_header, parent, false),
            spanTextClickListener
        )
    }

    /**
     * Sent and received holders differ only in layout and in the integer argument (1 here, 0
     * below); the adapter itself is passed three times, matching the three listener interfaces it
     * implements.
     */
    private fun createMessageSentViewHolder(parent: ViewGroup): PersonalChatMessageViewHolder {
        return PersonalChatMessageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_personal_chat_sent, parent, false),
            spanTextClickListener, 1, tagFinder, numberFormatter, storeManager, chatManager, imageManager,
            this, this, this
        )
    }

    private fun createMessageReceivedViewHolder(parent: ViewGroup): PersonalChatMessageViewHolder {
        return PersonalChatMessageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_personal_chat_received, parent, false),
            spanTextClickListener, 0, tagFinder, numberFormatter, storeManager, chatManager, imageManager,
            this, this,this
        )
    }

    /**
     * The unchecked casts hold because getItemViewType chose the holder type from the same item at
     * the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataHelper.currentList[position]

        when (item) {
            is ChatMessageUI.TextMessage -> {
                val timeStamp = dateManager.chatMessageDateFormatted(item.message.createdAt)
                (holder as PersonalChatMessageViewHolder).bindView(item, timeStamp)
            }
            is ChatMessageUI.HeaderMessage -> {
                when (val content = item.content) {
                    is ChatHeaderData.ChatConnectionStatus -> {
                        (holder as PersonalChatConnectionStatusViewHolder).bindView(content)
                    }
                    is ChatHeaderData.Goals -> {
                        (holder as PersonalChatGoalsViewHolder).bindView(content)
                    }
                    is ChatHeaderData.TextHeader -> {
                        (holder as PersonalChatTextHeaderViewHolder).bindView(content)
                    }
                    is ChatHeaderData.IntroductionHeader -> {
                        (holder as PersonalChatIntroductionHeaderViewHolder).bindView(content)
                    }
                }
            }
        }
    }

    /**
     * Sent or received is decided by chatManager.isSentMessage for each message; header subtypes
     * map one-to-one to ViewType values.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataHelper.currentList[position]
        return when (item) {
            is ChatMessageUI.TextMessage -> {
                if (chatManager.isSentMessage(item.message)) {
                    ViewType.TEXT_MESSAGE_SENT.intValue
                } else {
                    ViewType.TEXT_MESSAGE_RECEIVED.intValue
                }
            }
            is ChatMessageUI.HeaderMessage -> {
                when (item.content) {
                    is ChatHeaderData.ChatConnectionStatus -> {
                        ViewType.HEADER_CONNECTION_STATUS.intValue
                    }
                    is ChatHeaderData.Goals -> {
                        ViewType.HEADER_GOALS.intValue
                    }
                    is ChatHeaderData.TextHeader -> {
                        ViewType.HEADER_TEXT_ONLY.intValue
                    }
                    is ChatHeaderData.IntroductionHeader -> {
                        ViewType.HEADER_INTRODUCTION.intValue
                    }
                }
            }
        }
    }

    /**
     * Reads the differ's current snapshot on the Default dispatcher and returns the first message,
     * skipping one leading header. Examples: [Header, Text A, …] gives A; [Header] or [Header,
     * Header] gives null; [] gives null.
     */
    suspend fun getTopChatMessageItem() = withContext(Dispatchers.Default) {
        if (dataHelper.currentList.size == 0) return@withContext null

        val item = dataHelper.currentList[0]
        when (item) {
            is ChatMessageUI.HeaderMessage -> {
                if (dataHelper.currentList.size <= 1) return@withContext null

                val chatItem = dataHelper.currentList[1]
                return@withContext if (chatItem is ChatMessageUI.TextMessage) {
                    chatItem.message
                } else {
                    null
                }
            }
            is ChatMessageUI.TextMessage -> {
                return@withContext item.message
            }
        }

    }

    /**
     * Looks only at the last item. If that item is a header, the result is null even when messages
     * come before it.
     */
    suspend fun getBottomChatMessageItem() = withContext(Dispatchers.Default) {
        if (dataHelper.currentList.size == 0) return@withContext null

        val chatItem = dataHelper.currentList[dataHelper.currentList.size - 1]
        return@withContext if (chatItem is ChatMessageUI.TextMessage) {
            chatItem.message
        } else {
            null
        }
    }

    override fun onMessageLongClick(position: Int) {
        // toMutableList copies the list but not its elements, so changing isSelected below changes
        // the items the differ holds. The write-back at the end only affects the copy.
        val mutableDataList = dataHelper.currentList.toMutableList()

        // Only selectable messages can be long clicked
        if (!mutableDataList[position].selectable) {
            return
        }

        // Deselect last selected element
        if (lastSelectedItemPosition != UNSELECTED) {
            if (position != lastSelectedItemPosition) {
                val lastSelectedMessage = mutableDataList[lastSelectedItemPosition]
                lastSelectedMessage.isSelected = false
                notifyItemChanged(lastSelectedItemPosition)
            }
        }

        val clickedItem = mutableDataList[position]

        // Select or unselect
        if (!clickedItem.isSelected) {
            clickedItem.isSelected = true

            lastSelectedItemPosition = position
            // The host receives the same item object that is now flagged selected, together with
            // its position.
            interactionInterface.onMessageSelected(clickedItem, position)
        } else {
            clickedItem.isSelected = false

            lastSelectedItemPosition = UNSELECTED
            interactionInterface.onMessageUnselected()
        }

        mutableDataList[position] = clickedItem

        notifyItemChanged(position)
    }

    /**
     * Reusing getItemViewType guarantees the item is a received TextMessage, so the cast below
     * cannot fail.
     */
    override fun onHeartClicked(position: Int) {
        // Only received messages can be loved
        if (getItemViewType(position) != ViewType.TEXT_MESSAGE_RECEIVED.intValue) {
            return
        }

        val mutableDataList = dataHelper.currentList.toMutableList()
        val item = mutableDataList[position] as ChatMessageUI.TextMessage

        // Toggle the heart reaction and send click event to UI
        val addNewHeartReaction = item.message.reactionCountByType.heart <= 0
        item.message.reactionCountByType.heart = if (addNewHeartReaction) 1 else 0
        // The local count is changed and the row rebound before the host is notified, so the UI
        // shows the new state right away.
        notifyItemChanged(position)
        interactionInterface.onHeartReactionClicked(item.message.id, addNewHeartReaction)
    }

    override fun onActionClicked(position: Int) {
        // Action clicks are handled only for received text messages, using the same type check as
        // the heart reaction.
        if (getItemViewType(position) != ViewType.TEXT_MESSAGE_RECEIVED.intValue) {
            return
        }

        val mutableDataList = dataHelper.currentList.toMutableList()
        val item = mutableDataList[position] as ChatMessageUI.TextMessage

        // Send click event to UI
        notifyItemChanged(position)
        interactionInterface.onActionButtonClicked(item.message.id, item.message.action)
    }

    /**
     * The count comes from the differ's snapshot, which changes only when a submitted list's diff
     * has been applied.
     */
    override fun getItemCount() = dataHelper.currentList.size
}
