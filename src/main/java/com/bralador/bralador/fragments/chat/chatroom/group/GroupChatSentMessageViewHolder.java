/*
 * Shows a group chat message through the base holder alone. It adds no sender name, badge or
 * online indicator, and it keeps the reply button hidden for the row's whole life.
 */
package com.bralador.bralador.fragments.chat.chatroom.group;

import android.view.View;

import com.bralador.bralador.events.MessageLongClickListener;
import com.bralador.bralador.events.SpanTextClickListener;
import com.bralador.bralador.fragments.chat.chatroom.base.BaseChatMessageViewHolder;
import com.bralador.bralador.fragments.reactiones.ReactionsClickListener;
import com.bralador.bralador.fragments.replies.ReplyClickListener;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.interfaces.ImageManager;
import com.bralador.bralador.managers.interfaces.NumberFormatter;
import com.bralador.bralador.managers.server.chat.ChatManager;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.tags.TagFinder;

public class GroupChatSentMessageViewHolder extends BaseChatMessageViewHolder {
    public GroupChatSentMessageViewHolder(View itemView,
                                          SpanTextClickListener spanTextClickListener,
                                          ReactionsClickListener reactionsClickListener,
                                          ReplyClickListener replyClickListener,
                                          TagFinder tagFinder,
                                          NumberFormatter numberFormatter,
                                          StoreManager storeManager,
                                          ChatManager chatManager,
                                          ImageManager imageManager,
                                          MessageLongClickListener longClickListener) {
        // Passes null for both trailing base arguments, as the received holder does.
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
        // Hidden once here rather than on each bind, and nothing in this class makes it visible
        // again.
        replyButton.setVisibility(View.GONE);
    }

    /**
     * Has the same signature as the received holder's bindView but ignores the user. Only the
     * message, its selected flag and the timestamp text reach the base.
     */
    public void bindView(ChatMessage message, User user, String formattedCreatedAt) {
        super.bindView(message, message.isSelected, formattedCreatedAt);
    }

}
