package reactions;

import android.view.View;

import com.bralador.bralador.managers.server.chat.models.ReactionType;
import com.bralador.bralador.ui.views.reactions.ReactionSelectionViewThreadRoot;

/**
 * Uses the same index-to-reaction mapping as ReactionClickListener, but for a
 * ReactionSelectionViewThreadRoot. option is fixed at construction.
 */
public final class ThreadRootReactionClickListener implements View.OnClickListener {
    public final int option;
    public final ReactionSelectionViewThreadRoot root;

    public ThreadRootReactionClickListener(ReactionSelectionViewThreadRoot reactionSelectionViewThreadRoot, int option) {
        this.option = option;
        this.root = reactionSelectionViewThreadRoot;
    }

    // Cases come in pairs that select the same reaction.
    @Override
    public final void onClick(View view) {
        // For example, option 3 selects BEEN_THERE, and any option below 0 or above 4 falls to LIGHT_BULB.
        // root.listener is read on each click and must be non-null by then.
        switch (this.option) {
            case 0:
                this.root.listener.onReactionSelected(ReactionType.HEART);
                return;
            case 1:
                this.root.listener.onReactionSelected(ReactionType.HEART);
                return;
            case 2:
                this.root.listener.onReactionSelected(ReactionType.BEEN_THERE);
                return;
            case 3:
                this.root.listener.onReactionSelected(ReactionType.BEEN_THERE);
                return;
            case 4:
                this.root.listener.onReactionSelected(ReactionType.LIGHT_BULB);
                return;
            default:
                this.root.listener.onReactionSelected(ReactionType.LIGHT_BULB);
                return;
        }
    }
}
