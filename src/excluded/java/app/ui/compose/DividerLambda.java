/*
 * Defers a divider call until invoke supplies the composer, and uses variant to choose between two
 * drawing routines. The constructor used fixes the routine. The (modifier, thickness, color) order
 * sets variant 1 and reaches p2_2.g, while the (modifier, color, thickness) order sets variant 0
 * and reaches Components.Divider. Both branches pass the same stored values, with changedFlags
 * having its lowest bit set.
 */
package app.ui.compose;

import b1.j_2;
import b1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import p1.p_2;

import y0.p2_2;

public final class DividerLambda implements Function2 {
    /**
     * Only the constructors set this, to 0 or 1; any value other than 0 takes the default branch.
     */
    public final int variant;
    public final p_2 modifier;
    public final float thickness;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    public DividerLambda(p_2 modifier, float thickness, long color, int changedFlags, int defaultFlags) {
        variant = 1;
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                {
                    o_2 composerParam = (o_2) composer;
                    ((Integer) changed).getClass();
                    // Bit 0 is ORed into a copy on each call and the field is left untouched, so a
                    // stored 2 is passed as j_2.E(3).
                    int updatedFlags = j_2.E(changedFlags | 1);
                    Components.Divider(this.thickness, updatedFlags, defaultFlags, color, composerParam, modifier);
                    return Unit.INSTANCE;
                }
            default:
                {
                    o_2 composerParam = (o_2) composer;
                    ((Integer) changed).getClass();
                    int updatedFlags = j_2.E(changedFlags | 1);
                    p2_2.g(this.thickness, updatedFlags, defaultFlags, color, composerParam, modifier);
                    return Unit.INSTANCE;
                }
        }
    }

    public DividerLambda(p_2 modifier, long color, float thickness, int changedFlags, int defaultFlags) {
        variant = 0;
        this.modifier = modifier;
        this.color = color;
        this.thickness = thickness;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
