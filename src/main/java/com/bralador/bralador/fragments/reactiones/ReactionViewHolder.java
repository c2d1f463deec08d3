/*
 * Base holder for reaction list rows. It gives a no-op bindView for each model type, so a caller
 * can bind either model to any holder, and each subclass overrides only the form that matches its
 * row.
 */
package com.bralador.bralador.fragments.reactiones;

import android.view.View;

import com.bralador.bralador.base.BaseViewHolder;
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;
import com.bralador.bralador.managers.server.chat.models.ReactionUser;

public abstract class ReactionViewHolder extends BaseViewHolder {
    public ReactionViewHolder(View itemView) {
        super(itemView);
    }

    public void bindView(ReactionCountByType reactionCountByType) {
        //Do nothing
    }

    public void bindView(ReactionUser reactionUser) {
        //Do nothing
    }
}
