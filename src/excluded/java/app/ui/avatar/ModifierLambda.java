/*
 * Modifier step used by the avatar box, with its mode chosen by $$dirty. Mode 0 adds a background
 * of the color clipped to the shape; any other value adds a bordered frame.
 */
package app.ui.avatar;

import app.ui.dimens.Dimens;

import kotlin.jvm.functions.Function1;

import p1.p_2;

import w1.s_2;

import z.o_2;

public final class ModifierLambda implements Function1 {
    public final int $$dirty;
    public final s_2 $badgeStrokeColor;
    public final k0.e_2 $shape;

    public ModifierLambda(s_2 color, k0.e_2 shape, int i) {
        this.$$dirty = i;
        this.$badgeStrokeColor = color;
        this.$shape = shape;
    }

    @Override
    public final Object invoke(Object obj) {
        p_2 modifier = (p_2) obj;
        switch ($$dirty) {
            case 0:
                return o_2.d(modifier, this.$badgeStrokeColor.a, this.$shape);
            default:
                // Padding by spacing is added first, then a border 2 wide in the shape, then 2
                // more padding inside so the content sits within the stroke.
                p_2 paddedModifier = e0.c_2.A(modifier, Dimens.spacing);
                float borderWidth = 2;
                return e0.c_2.A(o_2.e(paddedModifier, borderWidth, this.$badgeStrokeColor.a, this.$shape), borderWidth);
        }
    }
}
