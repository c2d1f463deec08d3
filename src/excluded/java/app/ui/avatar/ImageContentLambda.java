/*
 * Function2 that re-calls the image composable d_2.c with the modifier, label, error and
 * placeholder resources, content scale, alignment and load callback captured when the call was
 * first made. This is the same function the avatar uses to draw its image.
 */
package app.ui.avatar;

import b1.j_2;
import b1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m2.v0_2;

import p1.p_2;

public final class ImageContentLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final p1.d_2 $alignment;
    public final v0_2 $contentScale;
    public final Integer $errorRes;
    public final String $label;
    public final Function1 $onLoad;
    public final Integer $placeholderRes;
    public final p_2 act;

    public ImageContentLambda(p_2 modifier, String label, Integer errorRes, Integer placeholderRes, v0_2 contentScale, p1.d_2 alignment, Function1 onLoad, int changed, int defaultMask) {
        // The modifier is kept in the field named act and is passed first.
        this.act = modifier;
        this.$label = label;
        this.$errorRes = errorRes;
        this.$placeholderRes = placeholderRes;
        this.$contentScale = contentScale;
        this.$alignment = alignment;
        this.$onLoad = onLoad;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // Bit 1 is ORed into the captured changed flags and passed through j_2.E, while the
        // default mask goes on unchanged, so parameters left at their defaults keep their default
        // values.
        int changed = j_2.E(this.$$changed | 1);
        com.bumptech.glide.d_2.c(this.act, this.$label, this.$errorRes, this.$placeholderRes, this.$contentScale, this.$alignment, this.$onLoad, composer, changed, this.$$default);
        return Unit.a;
    }
}
