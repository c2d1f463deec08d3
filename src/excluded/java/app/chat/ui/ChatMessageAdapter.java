/*
 * Shows chat messages in a RecyclerView and picks one of three row kinds for each message: thread
 * roots, messages the current user sent, and received messages. Each holder is built from the
 * collaborators passed to the constructor. Each bind first fills the row through its holder, then
 * applies rules common to all rows: a reply preview, a reply count outside the thread screen, and
 * a delayed step for deleted messages. Row kinds come from getItemViewType, so onCreateViewHolder
 * and onBindViewHolder must agree with it on the numbers 0, 1 and 3.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import analytics.EventSink;

import app.callbacks.ReactionMessageHolder;
import app.callbacks3.CallbackDispatcher;
import app.callbacks5.StringCallback;
import app.chat.presenters.ChatThreadPresenter;
import app.chat.presenters.SentMessageHolder;
import app.chat.holders.MessageViewHolder;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.viewModels.BaseChatViewModel;
import app.common.CountFormatter;
import app.common.ImageManager;
import app.dispatch3.TaggedDispatcher;
import com.bralador.bralador.managers.server.interfaces.ServerConfig;
import app.handlers.MultiCallbackHandler;
import app.startup.CurrentUserChecker;
import app.text.format.StringFormatter;
import app.text2.MentionExtractor;
import com.bralador.bralador.managers.interfaces.BaseRouter;
import app.theme2.BaseRecyclerAdapter;
import app.theme2.BaseViewHolder;
import app.theme2.ChatActionListener;
import util.date.DateFormatStyle;
import util.date.DateFormatter;
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator;


import runnables.MessageBindRunnable;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.ChatThreadActivity;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.ui.views.replies.ReplyMessageView;

import java.util.ArrayList;
import java.util.List;

public final class ChatMessageAdapter extends BaseRecyclerAdapter {

    public final ChatThreadActivity activity;
    public final StoreManager chatRepository;
    public final ImageManager replyCountFormatter;
    public final CallbackDispatcher mediaLoader;
    public final CurrentUserChecker cacheManager;
    public final ServerConfig navigationHelper;
    public final ImageManager threadUiHelper;
    public final MentionExtractor currentUserProvider;
    public final TaggedDispatcher chatHelper;
    public final BaseChatViewModel dateFormatter;
    public final DateFormatter timestampFormatter;
    /**
     * Stored as passed in and read on every call; positions index straight into it, and each
     * element must be a ChatMessage.
     */
    public final List messages;
    public final EventSink eventTracker;
    public final StringCallback messageActions;
    public final PerCollaborator replyHelper;
    public final BaseRouter threadStateStore;
    /**
     * Passed only to thread-root holders.
     */
    public final String threadId;
    public final com.bralador.bralador.managers.server.chat.ChatManager messageVisibilityChecker;
    public final MultiCallbackHandler clickHandler;

    public ChatMessageAdapter(ArrayList list, TaggedDispatcher chatHelper, CallbackDispatcher mediaLoader, ChatActionListener messageActions, BaseChatViewModel dateFormatter, EventSink eventTracker, MentionExtractor currentUserProvider, ImageManager threadUiHelper, ImageManager replyCountFormatter, StoreManager chatRepository, com.bralador.bralador.managers.server.chat.ChatManager messageVisibilityChecker, BaseRouter threadStateStore, CurrentUserChecker cacheManager, ServerConfig navigationHelper, DateFormatter timestampFormatter, ChatThreadActivity activity, String str, PerCollaborator replyHelper) {
        this.replyHelper = replyHelper;
        this.messages = list;
        this.chatHelper = chatHelper;
        this.mediaLoader = mediaLoader;
        this.messageActions = messageActions;
        this.dateFormatter = dateFormatter;
        this.eventTracker = eventTracker;
        this.currentUserProvider = currentUserProvider;
        this.threadUiHelper = threadUiHelper;
        this.replyCountFormatter = replyCountFormatter;
        this.chatRepository = chatRepository;
        this.messageVisibilityChecker = messageVisibilityChecker;
        this.threadStateStore = threadStateStore;
        this.cacheManager = cacheManager;
        this.navigationHelper = navigationHelper;
        this.timestampFormatter = timestampFormatter;
        this.activity = activity;
        this.threadId = str;
        // Shared by the received and thread-root holders; sent holders do not get it.
        this.clickHandler = new MultiCallbackHandler(this, 17);
    }

    /**
     * Type 0 gets the received layout with ChatThreadPresenter, type 3 the thread-root layout with
     * ReactionMessageHolder, and type 1 or any other value the sent layout with SentMessageHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (i == 0) {
            View itemView = StringFormatter.inflate(parent, R.layout.list_item_group_chat_received_message, parent, false);
            return new ChatThreadPresenter(itemView, this.messageActions, this.clickHandler, this.mediaLoader, this.chatHelper, this.dateFormatter, this.eventTracker, this.currentUserProvider, this.threadUiHelper, this.replyCountFormatter, this.chatRepository, this.messageVisibilityChecker, this.threadStateStore, this.cacheManager, this.navigationHelper, this.activity, this.replyHelper);
        }
        if (i != 1) {
            if (i != 3) {
                View inflate = StringFormatter.inflate(parent, R.layout.list_item_group_chat_sent_message, parent, false);
                ImageManager imageManager = this.threadUiHelper;
                com.bralador.bralador.managers.server.chat.ChatManager messageTypeChecker = this.messageVisibilityChecker;
                StringCallback stringCallback = this.messageActions;
                return new SentMessageHolder(inflate, stringCallback, this.mediaLoader, this.chatHelper, this.currentUserProvider, this.replyCountFormatter, this.chatRepository, messageTypeChecker, imageManager, this.activity);
            }
            View itemView2 = StringFormatter.inflate(parent, R.layout.list_item_thread_root_message, parent, false);
            return new ReactionMessageHolder(itemView2, this.messageActions, this.clickHandler, this.mediaLoader, this.dateFormatter, this.eventTracker, this.currentUserProvider, this.threadUiHelper, this.replyCountFormatter, this.chatRepository, this.messageVisibilityChecker, this.threadStateStore, this.cacheManager, this.navigationHelper, this.activity, this.threadId, this.replyHelper);
        }
        View inflate2 = StringFormatter.inflate(parent, R.layout.list_item_group_chat_sent_message, parent, false);
        ImageManager imageManager2 = this.threadUiHelper;
        com.bralador.bralador.managers.server.chat.ChatManager messageTypeChecker2 = this.messageVisibilityChecker;
        StringCallback stringCallback2 = this.messageActions;
        return new SentMessageHolder(inflate2, stringCallback2, this.mediaLoader, this.chatHelper, this.currentUserProvider, this.replyCountFormatter, this.chatRepository, messageTypeChecker2, imageManager2, this.activity);
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final int getItemViewType(int i) {
        ChatMessage chatMessage = (ChatMessage) this.messages.get(i);
        // The thread-root check comes first, so a thread root the current user sent gets type 3,
        // not 1. Any other message is 1 when isSentMessage says so, and 0 otherwise.
        return chatMessage.isThreadRoot ? 3 : this.messageVisibilityChecker.isSentMessage(chatMessage) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        ChatMessage chatMessage = (ChatMessage) this.messages.get(i);
        User user = this.chatRepository.getUserById(chatMessage.userId);
        String rawTs = chatMessage.createdAt;
        // Formatted once in the chat-message style and passed to whichever holder binds the row.
        String formattedTime = DateFormatter.formatRelativeTime(DateFormatStyle.CHAT_MESSAGE, rawTs);
        int itemViewType = getItemViewType(i);
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType == 3) {
                    ((ReactionMessageHolder) baseViewHolder).bind(chatMessage, user, formattedTime);
                }
            } else {
                final SentMessageHolder sentMessageHolder = (SentMessageHolder) baseViewHolder;
                // Sent rows get the pinned flag in place of the author.
                sentMessageHolder.bindMessage(chatMessage, chatMessage.isPinned, formattedTime);
            }
        } else {
            ((ChatThreadPresenter) baseViewHolder).bind(chatMessage, user, formattedTime);
        }
        // Every holder must be a MessageViewHolder, since every row passes through this cast for
        // the shared reply handling.
        MessageViewHolder messageViewHolder = (MessageViewHolder) baseViewHolder;
        View replyCountLayout = messageViewHolder.replyCountLayout;
        View messageLayout = messageViewHolder.messageLayout;
        StoreManager chatManager = messageViewHolder.chatRepository;
        View messageLayoutParent = messageViewHolder.messageLayoutParent;
        ReplyMessageView replyToView = messageViewHolder.replyToView;
        // Holders are recycled, so the preview is hidden (8 is View.GONE) and both minimum widths
        // are reset before deciding again for this message. Without this, a row could keep an
        // earlier message's preview.
        if (replyToView != null) {
            replyToView.setVisibility(8);
            if (messageLayoutParent != null) {
                messageLayout.setMinimumWidth(0);
                messageLayoutParent.setMinimumWidth(0);
            }
        }
        // The same reset applies to the reply count.
        if (replyCountLayout != null) {
            replyCountLayout.setVisibility(8);
        }
        if (chatMessage.replyTo != null) {
            // May be null when the thread is not in the store; the preview is then always shown
            // and no reply count appears.
            ChatThread chatThread = chatManager.getChatThreadById(chatMessage.threadId);
            // Inside a thread screen the reply preview is hidden for replies to the thread's root message.
            if (!(messageViewHolder.itemView.getContext() instanceof ChatThreadActivity) || chatThread == null
                    || !chatMessage.replyTo.equals(chatThread.rootMessageId)) {
                // 0 is View.VISIBLE. The preview and the larger minimum widths are set together,
                // and the reset above undoes both.
                replyToView.setVisibility(0);
                if (messageLayoutParent != null) {
                    messageLayout.setMinimumWidth(1000);
                    messageLayoutParent.setMinimumWidth(1000);
                }
                String replyTo = chatMessage.replyTo;
                ChatMessage chatMessage2;
                if (replyTo == null) {
                    chatMessage2 = null;
                } else {
                    // A parent message that is not cached yet is remembered as pending by the
                    // store, which fetches it with its next refresh.
                    chatMessage2 = chatManager.getChatMessage(replyTo);
                }
                if (chatMessage2 != null) {
                    User user2 = chatManager.getUserById(chatMessage2.userId);
                    // An author missing from the store shows as an empty name.
                    replyToView.bind(chatMessage2, user2 != null ? user2.getDisplayName() : "");
                    // The reply count appears only outside ChatThreadActivity and only when the
                    // thread has at least one reply. Because this check sits inside the one above,
                    // the parent message must also be in the store.
                    if (chatThread != null && !(messageViewHolder.itemView.getContext() instanceof ChatThreadActivity)
                            && chatThread.replyCount > 0) {
                        Context context = messageViewHolder.itemView.getContext();
                        int replyCount = chatThread.replyCount;
                        // Example: a replyCount of 1 picks the singular format and 12 picks the
                        // plural one. The number is passed through CountFormatter, and the second
                        // format argument is an empty string.
                        int formatRes = replyCount == 1 ? R.string.reply_count_singular_format
                                : R.string.reply_count_plural_format;
                        String text = context.getResources().getString(formatRes, CountFormatter.formatCount(replyCount), "");
                        messageViewHolder.replyCountLabel.setText(text);
                        replyCountLayout.setVisibility(0);
                    }
                }
            }
        }
        // Deleted messages are highlighted at once; after 1000 ms, MessageBindRunnable receives
        // the adapter, the message, the holder and this bind's position.
        if (chatMessage.isDeleted) {
            baseViewHolder.setHighlighted(true);
            final ChatMessage chatMessage3 = chatMessage;
            final BaseViewHolder baseViewHolder2 = baseViewHolder;
            final int i3 = i;
            baseViewHolder.itemView.postDelayed(new MessageBindRunnable(this, chatMessage3, baseViewHolder2, i3), 1000L);
        }
    }
}
