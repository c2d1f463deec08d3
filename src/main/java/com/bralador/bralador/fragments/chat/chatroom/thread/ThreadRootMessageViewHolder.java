/*
 * Binds the root message shown at the top of a thread view. It reuses the group received-message
 * binding, then hides reply controls and the bubble background. It also wires a header reaction
 * bar that sends reactions to the chat service directly. Each tap on the bar picks an add or a
 * remove request depending on whether the message already has that reaction. It logs a thread
 * analytics event, and on success hands the server's updated message both to
 * `messageUpdateListener` and to the view model.
 */
package com.bralador.bralador.fragments.chat.chatroom.thread;

import android.view.View;

import com.bralador.bralador.R;
import com.bralador.bralador.events.MessageLongClickListener;
import com.bralador.bralador.events.SpanTextClickListener;
import com.bralador.bralador.fragments.chat.chatroom.group.GroupChatReceivedMessageViewHolder;
import com.bralador.bralador.fragments.chat.events.MessageUpdateListener;
import com.bralador.bralador.fragments.reactiones.ReactionsClickListener;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.analytics.base.v2.events.ThreadChat;
import com.bralador.bralador.managers.interfaces.ImageManager;
import com.bralador.bralador.managers.interfaces.NumberFormatter;
import com.bralador.bralador.managers.interfaces.Router;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.base.BaseCallback;
import com.bralador.bralador.managers.server.chat.ChatManager;
import com.bralador.bralador.managers.server.chat.interfaces.ChatService;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.bodymodels.ReactionBody;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.interfaces.ServerConfig;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator;
import com.bralador.bralador.managers.tags.TagFinder;
import com.bralador.bralador.ui.views.reactions.ReactionSelectionViewThreadRoot;
import com.bralador.bralador.viewModels.BaseChatViewModel;

import retrofit2.Call;

public class ThreadRootMessageViewHolder extends GroupChatReceivedMessageViewHolder {

    /**
     * Header reaction bar found in the item view; `getReactionSelectionView` returns this same
     * view.
     */
    protected ReactionSelectionViewThreadRoot reactionSelectionViewThreadHeader;
    private final BaseChatViewModel viewModel;
    private AnalyticsManager mAnalyticsManager;
    private final UserManager mUserManager;
    private final ServerConfig mServerConfig;
    /**
     * Sent as the third field of every `ReactionBody` built by this holder.
     */
    private String messageContext;
    /**
     * Kept here as well as passed to the parent so the reaction callback can report the server's
     * updated message.
     */
    private MessageUpdateListener messageUpdateListener;

    public ThreadRootMessageViewHolder(View itemView,
                                       SpanTextClickListener clickListener,
                                       MessageUpdateListener messageUpdateListener,
                                       ReactionsClickListener reactionsClickListener,
                                       BaseChatViewModel viewModel,
                                       AnalyticsManager analyticsManager,
                                       TagFinder tagFinder,
                                       ImageManager imageManager,
                                       NumberFormatter numberFormatter,
                                       StoreManager storeManager,
                                       ChatManager chatManager,
                                       Router router,
                                       UserManager userManager,
                                       ServerConfig serverConfig,
                                       MessageLongClickListener messageLongClickListener, String messageContext,
                                       PerCollaborator myCorporateRole) {
        // The `null` argument is passed through unchanged to the group holder's constructor.
        super(itemView, clickListener, messageUpdateListener, reactionsClickListener,
                null, viewModel, analyticsManager, tagFinder, imageManager, numberFormatter,
                storeManager, chatManager, router, userManager, serverConfig, messageLongClickListener, myCorporateRole);
        this.messageUpdateListener = messageUpdateListener;
        this.messageContext = messageContext;
        this.viewModel = viewModel;
        this.mAnalyticsManager = analyticsManager;

        mUserManager = userManager;
        mServerConfig = serverConfig;

        reactionSelectionViewThreadHeader = itemView.findViewById(R.id.reactionsSelectionViewThreadHeader);
    }

    @Override
    public void bindView(ChatMessage chatMessage, User user, String filterLabel) {
        super.bindView(chatMessage, user, filterLabel);
        // The reply count view may be absent, so it is null-checked, while `replyButton` and
        // `layoutReplyCount` are assumed to exist.
        if (replyCountView != null) {
            replyCountView.setVisibility(View.GONE);
        }
        replyButton.setVisibility(View.GONE);

        messageLayout.setBackground(null);
        // For the current user's own root message the header reaction bar is hidden, but its
        // listener below is still set.
        if (mUserManager.isMe(user)) {
            getReactionSelectionView().setVisibility(View.GONE);
        }

        layoutReplyCount.setVisibility(View.GONE);

        // Marks the reactions the current user already has, so the bar reflects the bound message.
        reactionSelectionViewThreadHeader.setActiveReactions(chatMessage.myReactions);
        // The listener is replaced on every bind and captures this bind's `chatMessage`, so taps
        // always refer to the message currently shown.
        reactionSelectionViewThreadHeader.setReactionListener(type -> {
            ChatService chatApi = mServerConfig.getChatService();
            ReactionBody body = new ReactionBody(type, null, messageContext);
            Call<ChatMessage> call = chatApi.reactToMessage(chatMessage.getId(), body);
            ChatRoom room = viewModel.getChatRoom();
            // If the message already carries this reaction, the request is switched to a removal
            // using the same body; otherwise the add request built above is sent.
            if (chatMessage.hasMyReaction(type)) {
                call = chatApi.removeReaction(chatMessage.getId(), body);
                mAnalyticsManager.sendAnalyticsEvent(new ThreadChat.ThreadChatRemoveReaction(type.getAnalyticsName(type), room.getId(), room.title, room
                        .isParticipant));
            } else {
                mAnalyticsManager.sendAnalyticsEvent(new ThreadChat.ThreadChatAddReaction(type.getAnalyticsName(type), room.title, room.getId(), room
                        .isParticipant));
            }
            call.enqueue(new BaseCallback<ChatMessage>() {
                @Override
                public void onSuccess(ChatMessage response) {
                    // Stamps the returned message with whether the current user is banned at the
                    // moment the response arrives.
                    response.changedWhileBanned =
                            mUserManager.getCurrentUser().isBanned();
                    // `getAdapterPosition` is read at response time, so it reflects any moves
                    // since the tap and may be `NO_POSITION` if the item has since left the list.
                    messageUpdateListener.onMessageUpdated(getAdapterPosition(), response);
                    viewModel.onThreadRootMessageReacted(response);
                }
            });
        });
    }

    public ReactionSelectionViewThreadRoot getReactionSelectionView() {
        return reactionSelectionViewThreadHeader;
    }
}
