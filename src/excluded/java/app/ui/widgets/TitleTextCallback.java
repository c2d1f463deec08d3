/*
 * Captures every argument of one UiComponents.TitleText call and replays them each time it is
 * invoked with a composer, so the same text can be drawn again with identical inputs.
 */
package app.ui.widgets;

import b1.Composer;
import b1.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import z2.q0_2;

/**
 * Restarts {@link UiComponents#TitleText} with the same arguments on recomposition.
 */
public final class TitleTextCallback implements Function2
{
    public final String label;
    public final long color;
    public final q0_2 textStyle;
    public final int maxLines;
    public final Function0 onClick;
    /**
     * Changed bits of the original call; invoke ORs in 1 before forwarding them.
     */
    public final int changedFlags;
    /**
     * Passed to TitleText unchanged on each replay.
     */
    public final int stateFlags;

    public TitleTextCallback(String label, long color, q0_2 textStyle, int maxLines,
        Function0 onClick, int changedFlags, int stateFlags)
    {
        this.label = label;
        this.color = color;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.stateFlags = stateFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1)
    {
        int changed;
        Composer $composer = (Composer) arg0;
        int intValue = (Integer) arg1;
        // Bit 1 is always forced on, so flags 6 become 7, and the result of j_2.E is what
        // TitleText receives.
        changed = j_2.E(this.changedFlags | 1);
        UiComponents.TitleText(this.label, this.color, this.textStyle, this.maxLines,
            this.onClick, $composer, changed, this.stateFlags);
        return Unit.a;
    }
}
