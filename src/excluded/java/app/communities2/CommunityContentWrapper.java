/*
 * A Compose restart lambda that redraws CommunityComponents.MenuItem with the modifier, click
 * callback and flags it captured, given a composer.
 */
package app.communities2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommunityContentWrapper implements Function2 {
    public final p1.p_2 modifier;
    public final Function0 onClick;
    public final int flags;
    public final int changedFlags;
    public final int defaultFlags;

    public CommunityContentWrapper(p1.p_2 modifier, Function0 onClick, int flags, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        b1.o_2 composer = (b1.o_2) composerArg;
        // Bit 0 is set on defaultFlags before b1.j_2.E turns it into the value passed on;
        // changedArg is not read, so each redraw rebuilds the value from the captured flags alone.
        int updatedChangedFlags = b1.j_2.E(defaultFlags | 1);
        CommunityComponents.MenuItem(modifier, onClick, flags, changedFlags, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
