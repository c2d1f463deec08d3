/*
 * Holds the arguments of one MessageItemKt.ReactionButton call so invoke can compose the button
 * again with a new Composer. The stored arguments are the selected state, the icon and text
 * resources, the duration, the click handler and the flags.
 */
package ui.community.message;

import b1.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageRowInvoker implements Function2 {
    public final int changedFlags;
    public final long durationMs;
    public final int iconRes;
    public final Function0 onClick;
    public final boolean selected;
    public final int textRes;

    public MessageRowInvoker(boolean selected, int iconRes, int textRes, long durationMs, Function0 onClick, int changedFlags) {
        this.selected = selected;
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.durationMs = durationMs;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Stored flags 0 become 1 and flags 4 become 5, so the low bit is always set.
        int updatedFlags = b1.j_2.updateChangedFlags(this.changedFlags | 1);
        MessageItemKt.ReactionButton(this.selected, this.iconRes, this.textRes, this.durationMs, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
