/*
 * Turns taps on a message row's reply controls into dispatcher calls that use the holder's current
 * adapter position. The holder wires type 0 to the reply button, which asks for a reply, and types
 * 1 and 2 to the reply count view and the quoted-reply view, which both ask to scroll to that
 * message.
 */
package app.chat.holders;

import android.view.View;

import androidx.recyclerview.widget.u1_2;

import app.dispatch3.TaggedDispatcher;

public final class MessageActionClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 replies, and every other value scrolls to the message.
     */
    public final int type;
    public final MessageViewHolder holder;
    public final TaggedDispatcher listener;

    public MessageActionClickListener(MessageViewHolder holder, TaggedDispatcher listener, int i) {
        this.type = i;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                u1_2 messageViewHolder = this.holder;
                // A position of -1 means the holder is not bound to an item at the moment, so the
                // tap is dropped instead of being sent with an invalid index.
                if (messageViewHolder.getAdapterPosition() > -1) {
                    int adapterPosition = messageViewHolder.getAdapterPosition();
                    TaggedDispatcher idCallback = this.listener;
                    idCallback.replyToMessage(adapterPosition);
                    return;
                }
                return;
            }
            case 1: {
                u1_2 messageViewHolder = this.holder;
                if (messageViewHolder.getAdapterPosition() > -1) {
                    int adapterPosition = messageViewHolder.getAdapterPosition();
                    TaggedDispatcher idCallback = this.listener;
                    idCallback.scrollToMessage(adapterPosition);
                    return;
                }
                return;
            }
            // Type 2 and any unknown type end up here and behave exactly like type 1.
            default: {
                u1_2 messageViewHolder = this.holder;
                if (messageViewHolder.getAdapterPosition() > -1) {
                    int adapterPosition = messageViewHolder.getAdapterPosition();
                    TaggedDispatcher idCallback = this.listener;
                    idCallback.scrollToMessage(adapterPosition);
                    return;
                }
            }
        }
    }
}
