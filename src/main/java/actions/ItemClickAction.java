package actions;

import android.view.View;

import app.comments.CommentUiData;
import app.comments.CommentViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A click on a comment row's reactions summary (kind 1, the only kind built): the row's listener
 * shows who reacted to the comment.
 */
public final class ItemClickAction implements Function1<View, Unit> {
    public final CommentViewHolder holder;
    public final CommentUiData item;
    public final int position;
    public final int kind;

    public ItemClickAction(CommentViewHolder holder, CommentUiData item, int position, int kind) {
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        holder.listener.onAllReactionClicked(item.getId(), item.getReactionsCountByType(), position);
        return Unit.INSTANCE;
    }
}
