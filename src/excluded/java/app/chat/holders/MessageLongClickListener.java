/*
 * Forwards a long press on a message row's views to an IntCallback, passing the holder's current
 * adapter position.
 */
package app.chat.holders;

import android.view.View;

import app.callbacks5.IntCallback;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final MessageViewHolder holder;
    public final IntCallback listener;

    public MessageLongClickListener(MessageViewHolder holder, IntCallback listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final boolean onLongClick(View view) {
        listener.onItemSelected(holder.getAdapterPosition());
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
