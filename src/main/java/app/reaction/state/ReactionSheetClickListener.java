/*
 * Click listener for a reaction bottom sheet, where one class serves several buttons chosen by
 * kind. Kind 0 dismisses the sheet, and every other kind passes a reaction name to selectReaction.
 */
package app.reaction.state;

import android.view.View;

import com.bralador.bralador.managers.server.chat.models.ReactionType;
import com.bralador.bralador.ui.aggregated_architecture.content.reaction.ReactionToUserBottomSheet;

public final class ReactionSheetClickListener implements View.OnClickListener {

    // 0 dismisses the sheet, the other kinds pick a reaction
    public final int kind;
    public final ReactionToUserBottomSheet sheet;

    public ReactionSheetClickListener(ReactionToUserBottomSheet sheet, int kind) {
        super();
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Allowing state loss lets the dismissal proceed even after the host has saved its
                // state.
                sheet.dismissAllowingStateLoss();
                return;
            case 1: {
                String reactionName = ReactionType.BEEN_THERE.getReactionName();
                sheet.selectReaction(reactionName);
                return;
            }
            case 2: {
                String reactionName = ReactionType.HEART.getReactionName();
                sheet.selectReaction(reactionName);
                return;
            }
            case 3: {
                String reactionName = ReactionType.LIGHT_BULB.getReactionName();
                sheet.selectReaction(reactionName);
                return;
            }
            // Every kind other than 0 to 3 lands here, so kinds 4 and 9 both select NONE.
            default: {
                String reactionName = ReactionType.NONE.getReactionName();
                sheet.selectReaction(reactionName);
                return;
            }
        }
    }
}
