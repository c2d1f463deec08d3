/*
 * Lazily supplies a value tied to a reaction bottom sheet. invoke switches on kind: it either
 * looks up a CurrentUserChecker through EventParams.get, or returns the sheet itself.
 */
package app.reaction.state;

import app.startup.CurrentUserChecker;
import events.EventParams;

import com.bralador.bralador.ui.aggregated_architecture.content.reaction.ReactionToUserBottomSheet;

import kotlin.jvm.functions.Function0;

public final class ReactionSheetProvider implements Function0 {

    // 0 resolves the current user checker from the sheet's scope, other kinds return the sheet
    public final int kind;
    public final ReactionToUserBottomSheet sheet;

    public ReactionSheetProvider(ReactionToUserBottomSheet sheet, int kind) {
        super();
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        // Each call repeats the lookup, because nothing is cached here; the lookup result is
        // returned as is, without a cast.
        switch (kind) {
            case 0:
                return EventParams.get(CurrentUserChecker.class, android.support.v4.media.session.b_2.w(this.sheet), null, null);
            default:
                return this.sheet;
        }
    }
}
