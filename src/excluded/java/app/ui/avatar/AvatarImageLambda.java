/*
 * Function2 that re-calls the composable function c_2.a with the eleven values captured when the
 * call was first made. invoke gets the composer as its first argument and ignores the second, then
 * returns Unit.
 */
package app.ui.avatar;

import b1.j_2;
import b1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import p1.p_2;

import w1.s_2;

public final class AvatarImageLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $badgeImage;
    public final s_2 $badgeStrokeColor;
    public final s_2 $backgroundColor;
    public final String $contentDescription;
    public final p_2 $modifier;
    public final boolean $online;
    public final s_2 $strokeColor;
    public final String $title;
    public final int $width;

    public AvatarImageLambda(p_2 modifier, String contentDescription, int width, int badgeImage, s_2 backgroundColor, s_2 strokeColor, s_2 badgeStrokeColor, String title, boolean online, int changed, int defaultMask) {
        this.$modifier = modifier;
        this.$contentDescription = contentDescription;
        this.$width = width;
        this.$badgeImage = badgeImage;
        this.$backgroundColor = backgroundColor;
        this.$strokeColor = strokeColor;
        this.$badgeStrokeColor = badgeStrokeColor;
        this.$title = title;
        this.$online = online;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // ORs bit 1 into the captured changed flags and passes the result through j_2.E before the
        // call; the default mask is passed on unchanged, so parameters that were left at their
        // defaults stay that way.
        int changed = j_2.E(this.$$changed | 1);
        // The arguments must keep this exact order, because they are passed by position to c_2.a.
        com.bumptech.glide.c_2.a(this.$modifier, this.$contentDescription, this.$width, this.$badgeImage, this.$backgroundColor, this.$strokeColor, this.$badgeStrokeColor, this.$title, this.$online, composer, changed, this.$$default);
        return Unit.a;
    }
}
