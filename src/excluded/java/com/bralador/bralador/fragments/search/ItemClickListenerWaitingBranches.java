// Waiting branch of ItemClickListener (not compiled): the comment holder's toggle, whose
// ExpandableTextView has no refresh() in the first commit and whose comment list still waits. Kept
// verbatim; it goes back into ItemClickListener when the comments list builds.
package com.bralador.bralador.fragments.search;

import app.comments.CommentViewHolder;

final class ItemClickListenerWaitingBranches {
    public Object target;
    public int position;

    public final void onClick() {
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
