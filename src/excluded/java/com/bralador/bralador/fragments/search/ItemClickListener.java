package com.bralador.bralador.fragments.search;

import android.view.View;

import app.comments.CommentViewHolder;

/**
 * Click listener shared by two lists. Kind 0 selects an autocomplete row. Any other kind treats
 * the target as a comment holder and toggles the clicked position.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public ItemClickListener(Object val, int num, int i) {
        this.kind = i;
        this.target = val;
        this.position = num;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SearchAutoCompleteAdapter) target).selectItem(this.position);
                return;
            default:
                // toggles this position in the expanded set
                CommentViewHolder commentViewHolder = (CommentViewHolder) target;
                if (commentViewHolder.expandedItems.contains(Integer.valueOf(this.position))) {
                    // Boxing keeps the call on remove(Object), so a List drops the value rather
                    // than the element at that index.
                    commentViewHolder.expandedItems.remove(Integer.valueOf(this.position));
                } else {
                    commentViewHolder.expandedItems.add(Integer.valueOf(this.position));
                }
                // Refreshed after every toggle so the view matches the new expanded set.
                commentViewHolder.commentView.refresh();
                return;
        }
    }
}
