/*
 * Computes an offset as an l3.f_2 from a message's reaction counts on each invoke. Kind 0 looks at
 * hearts alone; any other kind looks at hearts and light bulbs.
 */
package ui.community.message;

import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;

import app.ui.dimens.Dimens;

import kotlin.jvm.functions.Function0;

public final class ReactionCountsSupplier implements Function0 {
    public final int kind;
    public final ReactionCountByType counts;

    public ReactionCountsSupplier(ReactionCountByType reactionCountByType, int kind) {
        this.kind = kind;
        this.counts = reactionCountByType;
    }

    @Override
    public final Object invoke() {
        // The offset grows with the number of reaction kinds present.
        switch (this.kind) {
            case 0:
                // Example: heart 3 gives reactionOffset, and heart 0 gives 0.
                return new l3.f_2(this.counts.heart > 0 ? Dimens.reactionOffset : (float) 0);
            default:
                ReactionCountByType reactionCountByType = this.counts;
                int heart = reactionCountByType.heart;
                // Example: heart 2 with lightBulb 1 gives doubleReactionOffset, heart 0 with
                // lightBulb 4 gives reactionOffset, and both at 0 give 0.
                return new l3.f_2((heart <= 0 || reactionCountByType.lightBulb <= 0) ? (heart > 0 || reactionCountByType.lightBulb > 0) ? Dimens.reactionOffset : (float) 0 : Dimens.doubleReactionOffset);
        }
    }
}
