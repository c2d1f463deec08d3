/*
 * Stores the arguments of MessageItemKt.ReactionsRow so the row can be composed again later.
 * invoke takes a Composer and an Integer and calls ReactionsRow with the stored values.
 */
package ui.community.message;

import b1.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageActionsInvoker implements Function2 {
    public final boolean canReact;
    public final Function1 onReactionSelected;
    public final boolean isOwn;
    public final boolean hasReactions;

    public MessageActionsInvoker(boolean hasReactions, boolean canReact, boolean isOwn, Function1 onReactionSelected, int defaultFlags) {
        this.hasReactions = hasReactions;
        this.canReact = canReact;
        this.isOwn = isOwn;
        this.onReactionSelected = onReactionSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Unlike the row invokers, no stored flags are mixed in; 1 is passed on its own.
        int updatedFlags = b1.j_2.updateChangedFlags(1);
        MessageItemKt.ReactionsRow(this.hasReactions, this.canReact, this.isOwn, this.onReactionSelected, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
