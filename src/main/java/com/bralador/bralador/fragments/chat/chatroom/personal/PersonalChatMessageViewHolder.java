/*
 * Renders one text message in a one-to-one chat, on top of the shared binding done by the base
 * chat message holder. The constructor value `type` chooses between two layouts. A value of 0
 * means a received message: the bubble is placed at the left, uses the received backgrounds, shows
 * the message's action button, and always shows a heart that is either filled or outlined. Any
 * other value is treated as sent, and the heart then appears only when the message has at least
 * one heart reaction.
 */
package com.bralador.bralador.fragments.chat.chatroom.personal;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bralador.bralador.R;
import com.bralador.bralador.events.MessageLongClickListener;
import com.bralador.bralador.events.PersonalChatActionClickListener;
import com.bralador.bralador.events.PersonalChatLoveReactionClickListener;
import com.bralador.bralador.events.SpanTextClickListener;
import com.bralador.bralador.fragments.chat.chatroom.base.BaseChatMessageViewHolder;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.interfaces.ImageManager;
import com.bralador.bralador.managers.interfaces.NumberFormatter;
import com.bralador.bralador.managers.server.chat.ChatManager;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.tags.TagFinder;
import com.bralador.bralador.network.response.Action;

public class PersonalChatMessageViewHolder extends BaseChatMessageViewHolder {
    /**
     * Only this value of `type` selects the received layout; every other value takes the sent
     * branch of `bindView`.
     */
    private static final int TYPE_PERSONAL_CHAT_MESSAGE_RECEIVED = 0;

    /**
     * Fixed for the life of the holder, so an adapter needs a separate holder for each direction.
     */
    private int type;

    public PersonalChatMessageViewHolder(View itemView, SpanTextClickListener spanTextClickListener,
                                         int type, TagFinder tagFinder,
                                         NumberFormatter numberFormatter, StoreManager storeManager,
                                         ChatManager chatManager, ImageManager imageManager,
                                         MessageLongClickListener messageLongClickListener,
                                         PersonalChatLoveReactionClickListener heartClickListener,
                                         PersonalChatActionClickListener personalActionClickListener) {

        super(itemView, spanTextClickListener, null, null, tagFinder, numberFormatter,
                storeManager, chatManager, imageManager, messageLongClickListener, heartClickListener,
                personalActionClickListener);
        this.type = type;

    }

    /**
     * The base binding runs first, so the changes made here to layout, background and visibility
     * override whatever it set.
     */
    public void bindView(ChatMessageUI.TextMessage textMessage, String filterLabel) {
        ChatMessage chatMessage = textMessage.getMessage();
        super.bindView(chatMessage, textMessage.isSelected(), filterLabel);

        // The value comes from the message's total heart count, not from a per-user flag: a count
        // of 3 gives true and a count of 0 gives false.
        boolean isMessageLovedByCurrentUser = isMessageLoved(chatMessage.reactionCountByType.heart);

        if (type == TYPE_PERSONAL_CHAT_MESSAGE_RECEIVED) {
            // This cast assumes the bubble's parent is a `LinearLayout`; any other parent throws
            // `ClassCastException`.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageLayout.getLayoutParams();
            layoutParams.gravity = Gravity.LEFT;
            // Setting the params back is what makes the changed gravity take effect on the next
            // layout pass.
            messageLayout.setLayoutParams(layoutParams);

            messageLayout.setBackgroundResource(R.drawable.background_message_bubble_received);
            linkPreview.setBackgroundResource(R.drawable.background_link_preview_received);

            Action action = chatMessage.action;
            // Both outcomes set visibility, so a recycled holder never keeps the previous
            // message's action button.
            if (action != null) {
                personalAction.setVisibility(View.VISIBLE);
                personalAction.setText(action.getTitle());
            } else {
                personalAction.setVisibility(View.GONE);
            }

            // The heart view may be absent from some inflated layouts, so every use of it is
            // null-checked.
            if (heartReactionImage != null) {
                heartReactionImage.setVisibility(View.VISIBLE);

                if (isMessageLovedByCurrentUser) {
                    heartReactionImage.setImageResource(R.drawable.ic_personl_chat_heart_reaction_full);
                } else {
                    heartReactionImage.setImageResource(R.drawable.ic_personl_chat_heart_reaction_outline);
                }
            }
        } else {
            if (heartReactionImage != null) {
                if (isMessageLovedByCurrentUser) {
                    heartReactionImage.setVisibility(View.VISIBLE);
                    heartReactionImage.setImageResource(R.drawable.ic_personl_chat_heart_reaction_full);
                } else {
                    // On sent messages an unloved heart is removed from layout entirely, not just
                    // shown as an outline.
                    heartReactionImage.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A count of zero or a negative count both count as not loved.
     */
    private boolean isMessageLoved(int heartCount) {
        return heartCount > 0;
    }
}
