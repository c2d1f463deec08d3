/*
 * Handles taps on the heart image and on the personal action button of a message row. It acts only
 * when the row is a received text message at a valid adapter position. Both paths read the message
 * from a copy of the adapter differ's current list, redraw the row, and reach the chat view model
 * through the host activity. Type 0 flips the heart count locally and passes the new state and the
 * message id to a launch in the view model's scope. Any other type sends the message's deep link
 * through a launch and posts the parsed destination as an event.
 */
package app.chat.holders;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.room.m0_2;

import com.bralador.bralador.activities.PersonalChatRoomActivity;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;
import com.bralador.bralador.network.response.Action;

import java.util.ArrayList;
import java.util.List;

import app.chat9.ChatAdapter;
import app.chat9.ChatMessageItem;
import app.chat9.ChatRoomHost;
import app.chat9.MessageViewType;

import app.chat7.ChatErrorHandler;
import app.chat7.ChatViewModel;
import app.chat7.SendChatLinkCoroutine;

import app.deeplink.BaseParcelable;
import app.deeplink.DeepLinkNavigator;

import chat.destinations.ChatUpdateEvent;

import coroutines.CoroutineLauncher;

public final class MessageButtonClickListener implements View.OnClickListener {
    /**
     * 0 is the heart toggle and any other value is the action button; the holder passes 0 for the
     * heart and 1 for the button.
     */
    public final int type;
    public final MessageViewHolder holder;
    public final ChatAdapter listener;

    public MessageButtonClickListener(MessageViewHolder holder, ChatAdapter listener, int i) {
        this.type = i;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MessageViewHolder messageViewHolder = this.holder;
                if (messageViewHolder.getAdapterPosition() != -1) {
                    int adapterPosition = messageViewHolder.getAdapterPosition();
                    ChatAdapter adapter = this.listener;
                    // Taps on rows of any other view type do nothing.
                    if (adapter.getItemViewType(adapterPosition) == MessageViewType.TEXT_MESSAGE_RECEIVED.getIntValue()) {
                        List items = adapter.differ.currentList;
                        // getClass() here and in the lines below only checks for null: it throws
                        // NullPointerException when the value is null.
                        items.getClass();
                        // The position indexes the list as the adapter currently shows it, so the
                        // item is the one the user tapped.
                        Object obj = new ArrayList<>(items).get(adapterPosition);
                        obj.getClass();
                        ChatMessage chatMessage = ((ChatMessageItem) obj).message;
                        // Toggle the heart locally, then send the new state
                        ReactionCountByType countByType = chatMessage.reactionCountByType;
                        int h = countByType.heart;
                        // Any positive count becomes 0 and zero becomes 1, so the heart works as
                        // an on/off flag rather than a tally: heart 3 gives h2 = 0 and isHeart
                        // false, while heart 0 gives h2 = 1 and isHeart true. reactionCountByType
                        // must be non-null here.
                        int h2 = h > 0 ? 0 : 1;
                        countByType.heart = h2;
                        boolean isHeart = h > 0 ? false : true;
                        // The row is redrawn from the changed model before the request starts, so
                        // the heart changes at once without waiting for the server.
                        adapter.notifyItemChanged(adapterPosition);
                        ChatRoomHost host = adapter.host;
                        String messageId = chatMessage.getMessageId();
                        messageId.getClass();
                        // The adapter's host must be a PersonalChatRoomActivity; the cast throws
                        // ClassCastException for any other host.
                        PersonalChatRoomActivity personalChatRoomActivity = (PersonalChatRoomActivity) host;
                        personalChatRoomActivity.getClass();
                        ChatViewModel chatViewModel = (ChatViewModel) personalChatRoomActivity.getViewModel();
                        chatViewModel.getClass();
                        // The launch runs in the view model's scope, so it ends with the view
                        // model, and it reports errors to a ChatErrorHandler; isHeart and the
                        // message id are handed to it.
                        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel), new ChatErrorHandler(chatViewModel, 7), null, new m0_2(isHeart, chatViewModel, messageId, null, 7), 2);
                    }
                }
                break;
            }
            default: {
                MessageViewHolder messageViewHolder = this.holder;
                if (messageViewHolder.getAdapterPosition() != -1) {
                    int adapterPosition = messageViewHolder.getAdapterPosition();
                    ChatAdapter adapter = this.listener;
                    if (adapter.getItemViewType(adapterPosition) == MessageViewType.TEXT_MESSAGE_RECEIVED.getIntValue()) {
                        List items = adapter.differ.currentList;
                        items.getClass();
                        Object obj = new ArrayList<>(items).get(adapterPosition);
                        obj.getClass();
                        ChatMessage chatMessage = ((ChatMessageItem) obj).message;
                        // The row is redrawn even when the message turns out to have no action or
                        // deep link.
                        adapter.notifyItemChanged(adapterPosition);
                        ChatRoomHost host = adapter.host;
                        chatMessage.getMessageId().getClass();
                        Action action = chatMessage.action;
                        PersonalChatRoomActivity personalChatRoomActivity = (PersonalChatRoomActivity) host;
                        personalChatRoomActivity.getClass();
                        ChatViewModel chatViewModel = (ChatViewModel) personalChatRoomActivity.getViewModel();
                        chatViewModel.getClass();
                        // Nothing is sent or posted unless the message carries an action with a
                        // non-null deep link.
                        if (action != null) {
                            String button = action.getDeepLink();
                            if (button != null) {
                                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel), new ChatErrorHandler(chatViewModel, 5), null, new SendChatLinkCoroutine(button, chatViewModel, null, 1), 2);
                                // The same deep link string is both sent by the launch above and
                                // parsed into a destination, which is posted on actionEvents as a
                                // ChatUpdateEvent.
                                BaseParcelable uri = ((DeepLinkNavigator) chatViewModel.threadResolver).parseDeepLink(button);
                                chatViewModel.actionEvents.postEvent(new ChatUpdateEvent(uri));
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
