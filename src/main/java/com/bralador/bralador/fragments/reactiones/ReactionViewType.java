/*
 * Maps each kind of reaction-list row, header or user, to the layout resource inflated for it.
 */
package com.bralador.bralador.fragments.reactiones;

import com.bralador.bralador.R;

public enum ReactionViewType {
    Header(R.layout.list_item_header_reaction_user),
    User(R.layout.list_item_reaction_user);

    private int layout;

    ReactionViewType(int layout) {
        this.layout = layout;
    }

    public int getLayout() {
        return layout;
    }
}
