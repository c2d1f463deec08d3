/*
 * Row kinds of the reaction user list, each tied to the layout resource that getLayout returns for
 * inflating that row.
 */
package app.reactions;

import com.bralador.bralador.R;

public enum ReactionItemType {

    Header(R.layout.list_item_header_reaction_user),
    User(R.layout.list_item_reaction_user);

    private int layout;

    ReactionItemType(int layout) {
        this.layout = layout;
    }

    public int getLayout() {
        return layout;
    }
}
