/*
 * One click handler whose action is chosen by a type code fixed when the adapter creates a row.
 * Code 0 reports a HEART reaction and code 1 a LIGHT_BULB reaction for the clicked comment's id.
 * Code 2 and any other code report a click on the comment's user. Each case fetches the comment
 * from the adapter's differ at the holder's current binding position, so the item matches where
 * the row is when it is clicked, not where it was when created.
 */
package app.comments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.managers.server.chat.models.ReactionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReactionClickListener implements Function1<View, Unit> {
    public final int type;
    public final CommentViewHolder holder;
    public final CommentsAdapter adapter;

    public ReactionClickListener(CommentViewHolder holder, CommentsAdapter adapter, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(View view) {
        view.getClass();
        // NO_POSITION (-1) means the holder has no valid binding position, for example while its
        // item is being removed. The click is then ignored rather than indexing the list with -1.
        if (this.holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return Unit.INSTANCE;
        }
        switch (type) {
            case 0: {
                // The listener receives the comment's id and the reaction type rather than the
                // item itself, along with the position.
                holder.listener.onReactionClicked(((CommentUiData) adapter.differ.getCurrentList().get(this.holder.getBindingAdapterPosition())).getId(), ReactionType.HEART, this.holder.getBindingAdapterPosition());
                break;
            }
            case 1: {
                holder.listener.onReactionClicked(((CommentUiData) adapter.differ.getCurrentList().get(this.holder.getBindingAdapterPosition())).getId(), ReactionType.LIGHT_BULB, this.holder.getBindingAdapterPosition());
                break;
            }
            case 2: {
                // The user passed on comes from the item and may be null for a comment without a
                // user, since the adapter only hides the user row in that case.
                holder.listener.onUserClicked(((CommentUiData) adapter.differ.getCurrentList().get(this.holder.getBindingAdapterPosition())).getUser(), this.holder.getBindingAdapterPosition());
                break;
            }
            default: {
                holder.listener.onUserClicked(((CommentUiData) adapter.differ.getCurrentList().get(this.holder.getBindingAdapterPosition())).getUser(), this.holder.getBindingAdapterPosition());
            }
        }
        return Unit.INSTANCE;
    }
}
