/*
 * Binds a group chat message from another member to its row, adding the sender's name, badge and
 * online indicator to what the base holder shows. Tapping a reaction in the row's selection view
 * toggles it on the server. If the bound message already has my reaction of that type it is
 * removed, otherwise it is added. Either way an analytics event is sent, and the server's updated
 * message goes to the update listener. bindView must run before any reaction tap, and a tap does
 * nothing unless the view model holds a chat room.
 */
package com.bralador.bralador.fragments.chat.chatroom.group;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseChatActivity;
import com.bralador.bralador.core.utils.Utils;
import com.bralador.bralador.events.MessageLongClickListener;
import com.bralador.bralador.events.SpanTextClickListener;
import com.bralador.bralador.fragments.chat.chatroom.base.BaseChatMessageViewHolder;
import com.bralador.bralador.fragments.chat.events.MessageUpdateListener;
import com.bralador.bralador.fragments.reactiones.ReactionsClickListener;
import com.bralador.bralador.fragments.replies.ReplyClickListener;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.analytics.base.v2.events.GroupChat;
import com.bralador.bralador.managers.analytics.base.v2.events.ThreadChat;
import com.bralador.bralador.managers.interfaces.ImageManager;
import com.bralador.bralador.managers.interfaces.NumberFormatter;
import com.bralador.bralador.managers.interfaces.Router;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.base.BaseCallback;
import com.bralador.bralador.managers.server.chat.ChatManager;
import com.bralador.bralador.managers.server.chat.interfaces.ChatService;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.ReactionType;
import com.bralador.bralador.managers.server.chat.models.bodymodels.ReactionBody;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;
import com.bralador.bralador.managers.server.interfaces.ServerConfig;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator;
import com.bralador.bralador.managers.tags.TagFinder;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import com.bralador.bralador.ui.views.reactions.ReactionSelectionView;
import com.bralador.bralador.utils.KotlinViewExtensionsKt;
import com.bralador.bralador.viewModels.BaseChatViewModel;

import retrofit2.Call;

public class GroupChatReceivedMessageViewHolder extends BaseChatMessageViewHolder {

    protected TextView userName;
    protected OnlineUserIndicatorView onlineIndicator;
    protected TextView badge;
    /**
     * Null when the layout has no view with this id, and both the constructor and bindView check
     * for that.
     */
    protected ReactionSelectionView reactionSelectionView;

    private BaseChatViewModel viewModel;
    private final NumberFormatter mNumberFormatter;
    private final ImageManager mImageManager;
    private AnalyticsManager mAnalyticsManager;
    private final StoreManager mStoreManager;
    private UserManager mUserManager;
    private final ChatManager mChatManager;
    private final Router mRouter;
    private final ServerConfig mServerConfig;
    private final PerCollaborator perCollaborator;
    /**
     * The message last passed to bindView, which the reaction handler reads for its id and to
     * choose between adding and removing.
     */
    private ChatMessage chatMessage;
    private InputFilter lengthInputFilter =
            (source, start, end, dest, dstart, dend) -> {
                if (source == null) {
                    return "";
                } else {
                    return Utils.firstXLetters(source.toString(), 20);
                }
            };

    public GroupChatReceivedMessageViewHolder(View itemView,
                                              SpanTextClickListener spanTextClickListener,
                                              MessageUpdateListener messageUpdateListener,
                                              ReactionsClickListener reactionsClickListener,
                                              ReplyClickListener replyClickListener,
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
                                              MessageLongClickListener longClickListener,
                                              PerCollaborator perCollaborator) {
        super(itemView,
                spanTextClickListener,
                reactionsClickListener,
                replyClickListener,
                tagFinder,
                numberFormatter,
                storeManager,
                chatManager,
                imageManager,
                longClickListener,
                null, null);
        this.perCollaborator = perCollaborator;

        this.viewModel = viewModel;
        this.mAnalyticsManager = analyticsManager;
        this.mImageManager = imageManager;
        this.mNumberFormatter = numberFormatter;
        this.mStoreManager = storeManager;
        this.mChatManager = chatManager;
        this.mRouter = router;
        this.mServerConfig = serverConfig;
        this.mUserManager = userManager;
        // These are looked up once per holder. userName and onlineIndicator are used in bindView
        // without a null check, so the layout must contain them.
        userName = (TextView) itemView.findViewById(R.id.userName);
        onlineIndicator = (OnlineUserIndicatorView) itemView.findViewById(R.id.userOnlineIndicator);
        badge = (TextView) itemView.findViewById(R.id.badge);
        reactionSelectionView = (ReactionSelectionView) itemView.findViewById(R.id.reactionsSelectionView);

        // The listener is attached once per holder rather than per bind, so it reads the current
        // message from the chatMessage field instead of capturing a bound value.
        if (reactionSelectionView != null) {
            reactionSelectionView.setReactionListener(reactionType -> {

                // Both are read at tap time. A missing room makes the tap do nothing, while a
                // missing thread only means the event is logged as a group chat event.
                final ChatRoom chatRoom = viewModel.getChatRoom();
                final ChatThread chatThread = viewModel.getChatThread();
                if (chatRoom != null) {
                    final ChatService service = mServerConfig.getChatService();
                    final ReactionBody body = new ReactionBody(reactionType, null, null);
                    // Starts as the add call and is swapped for the remove call when the message
                    // already has my reaction of this type, so tapping an active reaction turns it
                    // off.
                    Call<ChatMessage> callGetMessage = service.reactToMessage(this.chatMessage.getId(), body);
                    if (chatMessage.hasMyReaction(reactionType)) {
                        callGetMessage = service.removeReaction(this.chatMessage.getId(), body);
                        // Analytics are sent as soon as the request is chosen, before the server
                        // answers.
                        sendRemoveReactionAnalytics(reactionType, chatRoom, chatThread != null);
                    } else {
                        sendAddReactionAnalytics(reactionType, chatRoom, chatThread != null);
                    }
                    callGetMessage.enqueue(new BaseCallback<ChatMessage>() {
                        @Override
                        public void onSuccess(ChatMessage response) {
                            // Marks the returned message with the current user's banned status,
                            // then passes it on with the holder's adapter position as it stands
                            // when the response arrives.
                            response.changedWhileBanned = mUserManager.getCurrentUser().isBanned();
                            messageUpdateListener.onMessageUpdated(getAdapterPosition(), response);
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends the thread event when the tap came from a thread and the group event otherwise, naming
     * the reaction through its type's analytics name.
     */
    public void sendAddReactionAnalytics(ReactionType reactionType, ChatRoom chatRoom, Boolean isFromThread) {
        if (isFromThread) {
            mAnalyticsManager.sendAnalyticsEvent(new ThreadChat.ThreadChatAddReaction(reactionType.getAnalyticsName(reactionType), chatRoom.title, chatRoom.getId(), chatRoom.isParticipant));
        } else {
            mAnalyticsManager.sendAnalyticsEvent(new GroupChat.GroupChatAddReaction(reactionType.getAnalyticsName(reactionType), chatRoom.getId(), chatRoom.title, chatRoom.isParticipant));
        }
    }

    /**
     * Does the same as sendAddReactionAnalytics for removals, with the same choice between thread
     * and group.
     */
    public void sendRemoveReactionAnalytics(ReactionType reactionType, ChatRoom chatRoom, Boolean isFromThread) {
        if (isFromThread) {
            mAnalyticsManager.sendAnalyticsEvent(new ThreadChat.ThreadChatRemoveReaction(reactionType.getAnalyticsName(reactionType), chatRoom.getId(), chatRoom.title, chatRoom.isParticipant));
        } else {
            mAnalyticsManager.sendAnalyticsEvent(new GroupChat.GroupChatRemoveReaction(reactionType.getAnalyticsName(reactionType), chatRoom.getId(), chatRoom.title, chatRoom.isParticipant));
        }
    }

    /**
     * Runs the base binding with the message's own selected flag, then stores the message so later
     * reaction taps act on it. When the sender is null the name and badge are not set, but the
     * online indicator is still bound with the null user.
     */
    public void bindView(ChatMessage message, User user, String formattedCreatedAt) {

        super.bindView(message, message.isSelected, formattedCreatedAt);
        chatMessage = message;

        if (user != null) {
            userName.setText(user.getFullName());
            KotlinViewExtensionsKt.setUserBadge(badge, user);
        }
        onlineIndicator.bindUser(user, mUserManager.isMe(user), perCollaborator);
        // A new listener is set on each bind so it captures this bind's user, replacing the one
        // from the previous message.
        onlineIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip when the user is missing or has an invalid profile
                if (user != null && itemView.getContext() != null && !user.getInvalidProfile()) {
                    // The cast requires the row to be hosted in a BaseChatActivity, and any other
                    // context would throw ClassCastException.
                    mRouter.showOtherUserProfileActivity(user.getId(), (BaseChatActivity) itemView.getContext());
                }
            }
        });
        linkPreview.setBackgroundResource(R.drawable.background_link_preview_received);
        if (reactionSelectionView != null) {
            // Marks as active the reactions listed in the message's myReactions.
            reactionSelectionView.setActiveReactions(message.myReactions);
        }
    }

    /**
     * Hides the reply count, if the layout has one, after the base cleanup, so a reused row does
     * not show a count left from its previous message.
     */
    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if (replyCountView != null) {
            replyCountView.setVisibility(View.GONE);
        }
    }
}
