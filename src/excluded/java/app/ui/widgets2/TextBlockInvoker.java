/*
 * Stores the arguments for a text block and, each time it is invoked with a composer, passes them
 * with that composer to b_2.g, returning Unit. Every value except the composer is fixed at
 * construction.
 */
package app.ui.widgets2;

import b1.ComposeHelpers;
import b1.Composer;

import b2.IconImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import p1.Modifier2;

import z2.FontFamilyHolder;

public final class TextBlockInvoker implements Function2 {
    public final int changed;
    public final int defaults;
    public final IconImage icon;
    public final int iconSize;
    public final Function0 onClick;
    public final float paddingStart;
    public final float paddingTop;
    public final Modifier2 shape;
    public final FontFamilyHolder textStyle;
    public final String text;
    public final boolean textVertCentered;

    public TextBlockInvoker(String text, Modifier2 shape, FontFamilyHolder textStyle, IconImage icon, int iconSize, float paddingStart, float paddingTop, boolean textVertCentered, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.shape = shape;
        this.textStyle = textStyle;
        this.icon = icon;
        this.iconSize = iconSize;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.textVertCentered = textVertCentered;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on before updateChangedFlags, so a stored changed of 0 goes in as 1 and
        // 6 as 7; invoke's second argument is never read.
        int updatedChanged = ComposeHelpers.updateChangedFlags(this.changed | 1);
        // defaults is passed through exactly as stored, with no flag update applied.
        android.support.v4.media.session.b_2.g(this.text, this.shape, this.textStyle, this.icon, this.iconSize, this.paddingStart, this.paddingTop, this.textVertCentered, this.onClick, composer, updatedChanged, this.defaults);
        return Unit.a;
    }
}
