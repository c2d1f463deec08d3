/*
 * Drives a group chat list, choosing for each ChatMessage a received-message row or a sent-message
 * row from ChatManager.isSentMessage. Received rows get the full set of managers, the shared
 * messageUpdateListener and perCollaborator, while sent rows get a smaller set. Binding looks up
 * the sender in StoreManager, formats the time with DateManager, fills the row and refreshes its
 * reply preview. It also briefly selects the message whose id the hosting activity's view model
 * names. The adapter reads the caller's message list directly and edits its items in place when a
 * row reports an update.
 */
package com.bralador.bralador.fragments.experiences;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.GroupChatRoomActivity;
import com.bralador.bralador.base.BaseRecyclerViewAdapter;
import com.bralador.bralador.base.BaseViewHolder;
import com.bralador.bralador.events.MessageLongClickListener;
import com.bralador.bralador.events.SpanTextClickListener;
import com.bralador.bralador.fragments.chat.chatroom.base.BaseChatMessageViewHolder;
import com.bralador.bralador.fragments.chat.chatroom.group.GroupChatReceivedMessageViewHolder;
import com.bralador.bralador.fragments.chat.chatroom.group.GroupChatSentMessageViewHolder;
import com.bralador.bralador.fragments.chat.events.MessageUpdateListener;
import com.bralador.bralador.fragments.reactiones.ReactionsClickListener;
import com.bralador.bralador.fragments.replies.ReplyClickListener;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.interfaces.DateManager;
import com.bralador.bralador.managers.interfaces.ImageManager;
import com.bralador.bralador.managers.interfaces.NumberFormatter;
import com.bralador.bralador.managers.interfaces.Router;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.chat.ChatManager;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.interfaces.ServerConfig;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator;
import com.bralador.bralador.managers.tags.TagFinder;
import com.bralador.bralador.viewModels.BaseChatViewModel;

import java.util.List;

public class GroupChatAdapter extends BaseRecyclerViewAdapter<BaseViewHolder> {

    /**
     * This is the caller's own list, not a copy. messageUpdateListener edits its items in place,
     * so the caller sees those edits too.
     */
    private List<ChatMessage> adapterMessages;
    private ReplyClickListener replyClickListener;
    private SpanTextClickListener spanTextClickListener;
    private BaseChatViewModel mBaseChatViewModel;
    private AnalyticsManager mAnalyticsManager;
    private MessageUpdateListener messageUpdateListener;
    private final TagFinder mTagFinder;
    private final ImageManager mImageManager;
    private final NumberFormatter mNumberFormatter;
    private final StoreManager mStoreManager;
    private final ChatManager mChatManager;
    private final Router mRouter;
    private final UserManager mUserManager;
    private final ServerConfig mServerConfig;
    private ReactionsClickListener reactionsClickListener;
    private final DateManager mDateManager;
    private final MessageLongClickListener mMessageLongClickListener;
    /**
     * Stays false until the first highlight timer fires. Until then, each bind of the target
     * message selects it again. After that, no bind highlights anything for the life of this
     * adapter.
     */
    private boolean isHighlighted;
    private final PerCollaborator perCollaborator;

    public GroupChatAdapter(List<ChatMessage> messages,
                            ReplyClickListener replyClickListener,
                            ReactionsClickListener reactionsClickListener,
                            SpanTextClickListener spanTextClickListener,
                            BaseChatViewModel baseChatViewModel,
                            AnalyticsManager analyticsManager,
                            TagFinder tagFinder,
                            ImageManager imageManager,
                            NumberFormatter numberFormatter,
                            StoreManager storeManager,
                            ChatManager chatManager,
                            Router router,
                            UserManager userManager,
                            ServerConfig serverConfig,
                            DateManager dateManager,
                            MessageLongClickListener messageLongClickListener,
                            PerCollaborator perCollaborator) {
        this.perCollaborator = perCollaborator;
        isHighlighted = false;

        this.adapterMessages = messages;
        this.replyClickListener = replyClickListener;
        this.spanTextClickListener = spanTextClickListener;
        this.reactionsClickListener = reactionsClickListener;
        this.mBaseChatViewModel = baseChatViewModel;
        this.mAnalyticsManager = analyticsManager;
        this.mTagFinder = tagFinder;
        this.mImageManager = imageManager;
        this.mNumberFormatter = numberFormatter;
        this.mStoreManager = storeManager;
        this.mChatManager = chatManager;
        this.mRouter = router;
        this.mUserManager = userManager;
        this.mServerConfig = serverConfig;
        this.mDateManager = dateManager;
        this.mMessageLongClickListener = messageLongClickListener;

        // Rows call this with a position and a newer version of a message. The stored message is
        // updated from it with updateFrom rather than replaced, so every holder of that object
        // sees the change. Then only that row is redrawn, with the message as payload. Any
        // position below 0, such as -1, is ignored.
        messageUpdateListener = new MessageUpdateListener() {
            @Override
            public void onMessageUpdated(int position, ChatMessage chatMessage) {
                if (position > -1) {
                    ChatMessage message = adapterMessages.get(position);
                    message.updateFrom(chatMessage);
                    notifyItemChanged(position, message);
                }
            }
        };
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;

        // Values come from getItemViewType: 0 is a received row and 1 is a sent row. Any other
        // value also builds a sent row, but getItemViewType never returns one.
        switch (viewType) {
            case 0:

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_received_message,
                        parent,
                        false);

                // Only received rows get the update listener, view model, analytics, router, user
                // manager, server config and perCollaborator; sent rows take none of these.
                viewHolder = new GroupChatReceivedMessageViewHolder(view,
                        spanTextClickListener,
                        messageUpdateListener,
                        reactionsClickListener,
                        replyClickListener,
                        mBaseChatViewModel,
                        mAnalyticsManager,
                        mTagFinder,
                        mImageManager,
                        mNumberFormatter,
                        mStoreManager,
                        mChatManager,
                        mRouter,
                        mUserManager,
                        mServerConfig,
                        mMessageLongClickListener,
                        perCollaborator);

                break;

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_sent_message,
                        parent,
                        false);

                viewHolder = new GroupChatSentMessageViewHolder(view,
                        spanTextClickListener,
                        reactionsClickListener,
                        replyClickListener,
                        mTagFinder,
                        mNumberFormatter,
                        mStoreManager,
                        mChatManager,
                        mImageManager,
                        mMessageLongClickListener);

                break;

            default:

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_sent_message,
                        parent,
                        false);

                viewHolder = new GroupChatSentMessageViewHolder(view,
                        spanTextClickListener,
                        reactionsClickListener,
                        replyClickListener,
                        mTagFinder,
                        mNumberFormatter,
                        mStoreManager,
                        mChatManager,
                        mImageManager,
                        mMessageLongClickListener);

                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ChatMessage message = adapterMessages.get(position);
        // The sender comes from StoreManager by message.userId, not from the message itself.
        User user = mStoreManager.getUserById(message.userId);
        String createdAt = mDateManager.chatMessageDateFormatted(message.createdAt);
        // The type is computed again from the current message, and the casts below rely on it
        // matching the type this holder was created for.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 1:
                ((GroupChatSentMessageViewHolder) holder).bindView(message, user, createdAt);
                break;

            case 0:
                ((GroupChatReceivedMessageViewHolder) holder).bindView(message, user, createdAt);
                break;

            default:
                break;
        }

        ((BaseChatMessageViewHolder) holder).updateReplyView(message);

        // The hosting GroupChatRoomActivity's view model names a target message id; a row whose
        // message has that id is selected. holder.getContext() must be that activity, or the cast
        // throws ClassCastException. A null id skips the check, so no row is highlighted.
        if (((GroupChatRoomActivity) holder.getContext()).getBaseChatViewModel().getChatMessageId() != null
                && ((GroupChatRoomActivity) holder.getContext()).getBaseChatViewModel().getChatMessageId().equals(message.getId())
                && !isHighlighted) {
            holder.setSelected(true);

            // After 700 ms the flag is set first, so the redraw below binds the row without
            // selecting it again. The flag also stops every later bind from highlighting.
            holder.itemView.postDelayed(() -> {
                isHighlighted = true;
                holder.setSelected(false);
                // The message may have moved or been removed during the delay, so its index is
                // looked up again. If it is gone (-1), nothing is redrawn.
                int currentPosition = adapterMessages.indexOf(message);
                if (currentPosition > -1) notifyItemChanged(currentPosition);
            }, 700L);
        }
    }

    // 0: received message, 1: sent message
    @Override
    public int getItemViewType(int position) {
        ChatMessage message = adapterMessages.get(position);
        // Every message ChatManager does not report as sent is shown as a received row.
        if (mChatManager.isSentMessage(message)) {
            return 1;
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the caller's list, so items added there count here once a notify
        // call tells RecyclerView.
        return adapterMessages.size();
    }
}
