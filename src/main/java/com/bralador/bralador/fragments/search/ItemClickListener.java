package com.bralador.bralador.fragments.search;

import android.view.View;

/**
 * Click listener shared by two lists. Kind 0 selects an autocomplete row. Any other kind treats
 * the target as a comment holder and toggles the clicked position (that branch waits in
 * ItemClickListenerWaitingBranches.java: the comment view has no refresh).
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
                // The comment holder's toggle waits in ItemClickListenerWaitingBranches.java.
                return;
        }
    }
}
