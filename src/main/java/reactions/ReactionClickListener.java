/*
 * Turns a click on one option of a reaction picker into a call to onReactionSelected on the picker
 * view's listener field, passing a fixed ReactionType. The option index is stored at construction
 * and read on every click, so each instance stands for exactly one option.
 */
package reactions;

import android.view.View;

import com.bralador.bralador.managers.server.chat.models.ReactionType;
import com.bralador.bralador.ui.views.reactions.ReactionSelectionView;

/**
 * Handles clicks on one option of a ReactionSelectionView. option chooses the reaction and is fixed at
 * construction.
 */
public final class ReactionClickListener implements View.OnClickListener {
    public final int option;
    public final ReactionSelectionView view;

    public ReactionClickListener(ReactionSelectionView reactionSelectionView, int option) {
        this.option = option;
        this.view = reactionSelectionView;
    }

    // Cases come in pairs that select the same reaction.
    @Override
    public final void onClick(View view2) {
        // For example, option 1 selects HEART and option 4 selects LIGHT_BULB. Any value outside 0
        // to 4, including a negative one, falls to default and also selects LIGHT_BULB.
        // view.listener is read on each click, so it must be non-null by the time a click arrives.
        switch (this.option) {
            case 0:
                this.view.listener.onReactionSelected(ReactionType.HEART);
                return;
            case 1:
                this.view.listener.onReactionSelected(ReactionType.HEART);
                return;
            case 2:
                this.view.listener.onReactionSelected(ReactionType.BEEN_THERE);
                return;
            case 3:
                this.view.listener.onReactionSelected(ReactionType.BEEN_THERE);
                return;
            case 4:
                this.view.listener.onReactionSelected(ReactionType.LIGHT_BULB);
                return;
            default:
                this.view.listener.onReactionSelected(ReactionType.LIGHT_BULB);
                return;
        }
    }
}
