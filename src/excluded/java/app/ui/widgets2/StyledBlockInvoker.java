/*
 * Captures the arguments for a styled block and replays them: each invoke casts its first argument
 * to a Composer and forwards every stored value, that composer and two flag ints to q0_2.e, then
 * returns Unit. Because all values are fixed at construction, repeated invokes pass identical
 * arguments apart from the composer.
 */
package app.ui.widgets2;

import b1.ComposeHelpers;
import b1.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import p1.Modifier2;

import z2.FontFamilyHolder;

public final class StyledBlockInvoker implements Function2 {
    /**
     * Passed through updateChangedFlags as the last argument on each invoke, after the fixed
     * constant that goes through the same call.
     */
    public final int changed;
    public final long backgroundColor;
    public final long color;
    public final Function2 content;
    public final FontFamilyHolder contentStyle;
    public final float elevation;
    public final Function0 onClick;
    public final float paddingEnd;
    public final float paddingStart;
    public final float paddingTop;
    public final Modifier2 shape;
    public final String text;

    public StyledBlockInvoker(String text, Modifier2 shape, long color, float elevation, long backgroundColor, FontFamilyHolder contentStyle, Function2 content, float paddingStart, float paddingTop, float paddingEnd, Function0 onClick, int ignoredFlags, int changed) {
        this.text = text;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.backgroundColor = backgroundColor;
        this.contentStyle = contentStyle;
        this.content = content;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come only from the constant and the stored changed value; invoke's second
        // argument is unboxed and plays no part in them.
        androidx.room.q0_2.e(this.text, this.shape, this.color, this.elevation, this.backgroundColor, this.contentStyle, this.content, this.paddingStart, this.paddingTop, this.paddingEnd, this.onClick, composer, ComposeHelpers.updateChangedFlags(920128513), ComposeHelpers.updateChangedFlags(this.changed));
        return Unit.a;
    }
}
