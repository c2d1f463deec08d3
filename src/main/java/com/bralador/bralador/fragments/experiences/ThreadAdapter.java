/*
 * Drives a thread view of chat messages with three row types: the thread's root message, sent
 * messages and received messages. Each message becomes a root row if isThreadRoot is set,
 * otherwise a sent row if ChatManager reports it as sent, otherwise a received row. Binding looks
 * up the sender, formats the time, fills the row and refreshes its reply preview. Highlighting is
 * driven by a flag on each message: a flagged message is selected for one second, then its flag is
 * cleared and its row redrawn. Root and received rows share messageUpdateListener and
 * perCollaborator, and root rows alone also get messageContext.
 */
package com.bralador.bralador.fragments.experiences;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseRecyclerViewAdapter;
import com.bralador.bralador.base.BaseViewHolder;
import com.bralador.bralador.events.MessageLongClickListener;
import com.bralador.bralador.events.SpanTextClickListener;
import com.bralador.bralador.fragments.chat.chatroom.base.BaseChatMessageViewHolder;
import com.bralador.bralador.fragments.chat.chatroom.group.GroupChatReceivedMessageViewHolder;
import com.bralador.bralador.fragments.chat.chatroom.group.GroupChatSentMessageViewHolder;
import com.bralador.bralador.fragments.chat.chatroom.thread.ThreadRootMessageViewHolder;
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

public class ThreadAdapter extends BaseRecyclerViewAdapter<BaseViewHolder> {

    private final PerCollaborator perCollaborator;
    private final MessageLongClickListener mMessageLongClickListener;
    /**
     * This is the caller's own list, not a copy. Messages in it are changed in place by
     * messageUpdateListener and by clearing isHighlighted.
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
    /**
     * Passed unchanged to root-message rows only; no other row type receives it.
     */
    private String messageContext;

    public ThreadAdapter(List<ChatMessage> messages,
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
                         String messageContext,
                         PerCollaborator perCollaborator) {
        this.perCollaborator = perCollaborator;
        this.adapterMessages = messages;
        this.replyClickListener = replyClickListener;
        this.spanTextClickListener = spanTextClickListener;
        this.reactionsClickListener = reactionsClickListener;
        this.messageContext = messageContext;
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

        // The stored message takes the new fields through updateFrom instead of being replaced,
        // and only its row is redrawn, with the message as payload. Any position below 0 is
        // ignored. Both received rows and the root row are given this listener.
        messageUpdateListener = (position, chatMessage) -> {
            if (position > -1) {
                ChatMessage message = adapterMessages.get(position);
                message.updateFrom(chatMessage);
                notifyItemChanged(position, message);
            }
        };
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;

        // Values follow getItemViewType: 0 is received, 1 is sent and 3 is the thread root. No
        // value 2 is ever produced, and any value without a case falls back to a sent row.
        switch (viewType) {
            case 0:

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_received_message,
                        parent,
                        false);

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

            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_thread_root_message,
                        parent,
                        false);

                // Unlike received rows, root rows get messageContext but no replyClickListener.
                viewHolder = new ThreadRootMessageViewHolder(view,
                        spanTextClickListener,
                        messageUpdateListener,
                        reactionsClickListener,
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
                        messageContext,
                        perCollaborator);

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
        // The type is taken from the message again, and the casts below rely on it matching the
        // type this holder was created for.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 1:
                ((GroupChatSentMessageViewHolder) holder).bindView(message, user, createdAt);
                break;

            case 0:
                ((GroupChatReceivedMessageViewHolder) holder).bindView(message, user, createdAt);
                break;

            case 3:
                ((ThreadRootMessageViewHolder) holder).bindView(message, user, createdAt);
                break;

            default:
                break;
        }

        ((BaseChatMessageViewHolder) holder).updateReplyView(message);

        // The highlight flag lives on the message, not on the row, so it follows the message
        // through recycling. Any bind before the timer fires selects the row again and posts
        // another timer.
        if (message.isHighlighted) {
            holder.setSelected(true);

            // After 1000 ms the flag is cleared first, so the redraw binds the row unselected. The
            // message's index is looked up again because it may have moved or been removed. The
            // holder is deselected directly only if it still sits at that index, since a recycled
            // holder may now show another message.
            holder.itemView.postDelayed(() -> {
                message.isHighlighted = false;
                int currentPosition = adapterMessages.indexOf(message);
                if (currentPosition > -1) {
                    if (holder.getAdapterPosition() == currentPosition) {
                        holder.setSelected(false);
                    }
                    notifyItemChanged(currentPosition);
                }
            }, 1000L);
        }
    }

    // 0: received message, 1: sent message, 3: thread root message
    @Override
    public int getItemViewType(int position) {
        ChatMessage message = adapterMessages.get(position);
        // The root check comes first, so a root message is shown as a root row even when
        // ChatManager counts it as sent.
        if (message.isThreadRoot) {
            return 3;
        }

        // Every message that is neither a root nor reported as sent by ChatManager is shown as a
        // received row.
        if (mChatManager.isSentMessage(message)) {
            return 1;
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        return adapterMessages.size();
    }
}
