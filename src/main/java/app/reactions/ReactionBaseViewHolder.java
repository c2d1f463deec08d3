/*
 * Base holder for reaction list rows. Both binding hooks default to doing nothing, so a subclass
 * overrides only the binding for its own row data.
 */
package app.reactions;

import android.view.View;

import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;
import com.bralador.bralador.managers.server.chat.models.ReactionUser;

import app.theme2.BaseViewHolder;

public abstract class ReactionBaseViewHolder extends BaseViewHolder {

    public ReactionBaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bindCounts(ReactionCountByType data) {
    }

    public void bindUser(ReactionUser user) {
    }
}
