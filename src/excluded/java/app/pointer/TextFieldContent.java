/*
 * A Function2 callback that redraws a text field by passing every stored argument, plus the
 * composer it receives, to FeedDao.drawTextField and then returning Unit. The kind field picks a
 * switch branch, but both branches make the same call with the same derived flags, so every kind
 * value behaves alike.
 */
package app.pointer;

import b1.o_2;
import b1.j_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p1.p_2;

import app.analytics4.FeedDao;

import z2.q0_2;

public final class TextFieldContent implements Function2 {
    public final int kind;
    public final String label;
    public final p_2 style;
    public final List items;
    public final q0_2 fontSpec;
    public final long timeout;
    public final q0_2 secondFontSpec;
    public final long secondTimeout;
    public final int maxLines;
    public final boolean singleLine;
    public final boolean readOnly;
    public final boolean enabledFlag;
    public final Function1 onValueChange;
    public final Function1 onFocus;
    public final Function1 onAction;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * The constructor takes 18 arguments and kind is the last of them. The three changed-flag ints
     * are kept so each redraw repeats the original call's flags.
     */
    public TextFieldContent(String label, p_2 style, List items, q0_2 fontSpec, long timeout, q0_2 secondFontSpec, long secondTimeout, int maxLines, boolean singleLine, boolean readOnly, boolean enabledFlag, Function1 onValueChange, Function1 onFocus, Function1 onAction, int changedFlags, int changedFlags2, int changedFlags3, int kind) {
        this.kind = kind;
        this.label = label;
        this.style = style;
        this.items = items;
        this.fontSpec = fontSpec;
        this.timeout = timeout;
        this.secondFontSpec = secondFontSpec;
        this.secondTimeout = secondTimeout;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.enabledFlag = enabledFlag;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object input, Object id) {
        int kind = this.kind;
        // The first argument must be an o_2, or the cast throws ClassCastException.
        o_2 composer = (o_2) input;
        switch (kind) {
            case 0: {
                ((Integer) id).intValue();
                // The first mask gets its lowest bit set before j_2.E, so 6 becomes 7 and 7 stays
                // 7. The second mask goes through j_2.E without that bit, and the third is passed
                // to drawTextField as stored.
                int styleFlags = j_2.E(this.changedFlags | 1);
                int itemsFlags = j_2.E(this.changedFlags2);
                FeedDao.drawTextField(this.label, this.style, this.items, this.fontSpec, this.timeout, this.secondFontSpec, this.secondTimeout, this.maxLines, this.singleLine, this.readOnly, this.enabledFlag, this.onValueChange, this.onFocus, this.onAction, composer, styleFlags, itemsFlags, this.changedFlags3);
                return Unit.a;
            }

            default: {
                ((Integer) id).intValue();
                // The derivation is the same as in case 0, so this branch gives the same arguments
                // for any kind.
                int styleFlags = j_2.E(this.changedFlags | 1);
                int itemsFlags = j_2.E(this.changedFlags2);
                FeedDao.drawTextField(this.label, this.style, this.items, this.fontSpec, this.timeout, this.secondFontSpec, this.secondTimeout, this.maxLines, this.singleLine, this.readOnly, this.enabledFlag, this.onValueChange, this.onFocus, this.onAction, composer, styleFlags, itemsFlags, this.changedFlags3);
                return Unit.a;
            }
        }
    }
}
