/*
 * Captures every argument of a Components.LabeledButton call so that the call can be repeated
 * later as a two-argument Kotlin function. The constructor only stores the values. invoke takes a
 * composer and a boxed Integer, then calls LabeledButton again with the stored fields, the
 * composer cast to o_2, and changedFlags with its lowest bit set.
 */
package app.ui.compose;

import b1.j_2;
import b1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import p1.p_2;

import z2.q0_2;

public final class ContentLambda implements Function2 {

    public final boolean showDivider;
    /**
     * Kept as given and never changed by invoke, which sets bit 0 only on a copy before each call,
     * so a stored 4 is sent as j_2.E(5).
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean enabled;
    public final long color;
    public final p_2 modifier;
    public final q0_2 textStyle;
    public final Function2 trailingContent;
    public final Function2 leadingContent;
    public final int textAlign;
    public final Function0 onClick;
    public final String text;

    public ContentLambda(p_2 modifier, String text, int textAlign, q0_2 textStyle, long color,
                         boolean enabled, Function0 onClick, Function2 trailingContent, Function2 leadingContent,
                         boolean showDivider, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.textAlign = textAlign;
        this.textStyle = textStyle;
        this.color = color;
        this.enabled = enabled;
        this.onClick = onClick;
        this.trailingContent = trailingContent;
        this.leadingContent = leadingContent;
        this.showDivider = showDivider;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        Components.LabeledButton(this.modifier, this.text, this.textAlign, this.textStyle, this.color,
                this.enabled, this.onClick, this.trailingContent, this.leadingContent, this.showDivider, (o_2) composer,
                j_2.E(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
