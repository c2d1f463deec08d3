/*
 * Composable content lambda that draws an avatar inside a box together with an animated online
 * indicator dot. On each pass it reads remembered values from the composer: the box width taken
 * from the scope's constraints, an inset that is 13 percent of that width, a target dot size that
 * changes with online, and a rounded shape. It builds the box modifier from optional badge, clip
 * and border steps. Then it emits a box node that holds either the image or the title drawn over
 * the placeholder brush. Last, it draws the dot aligned in the box, with its size animated between
 * zero and a quarter of the width.
 */
package app.ui.avatar;

import app.dispatch2.DispatchLambda;
import app.ui.dimens.Dimens;
import app.ui.modifiers.ShapeModifierLambda;
import app.ui.theme.AppColors;

import b1.d3_2;
import b1.g_2;
import b1.j_2;
import b1.o_2;
import b1.t_2;

import e0.g0_2;
import e0.m2_2;
import e0.v_2;

import fc.ModifierExtensions;

import j1.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l3.f_2;
import l3.m_2;

import m2.p0_2;

import mr.n_2;

import p1.p_2;

import p2.g1_2;

import w1.s_2;
import w1.z_2;

import z2.o0_2;

public final class AvatarWithIndicator implements n_2 {
    public final s_2 $badgeBrush;
    public final s_2 $borderBrush;
    public final l3.c_2 $density;
    public final String $imageUrl;
    public final boolean $online;
    public final int $padding;
    public final s_2 $placeholderBrush;
    public final int $size;
    public final String $title;

    public AvatarWithIndicator(boolean online, s_2 badgeBrush, s_2 borderBrush, l3.c_2 density, s_2 placeholderBrush, String title, String imageUrl, int size, int padding) {
        this.$online = online;
        this.$badgeBrush = badgeBrush;
        this.$borderBrush = borderBrush;
        this.$density = density;
        this.$placeholderBrush = placeholderBrush;
        this.$title = title;
        this.$imageUrl = imageUrl;
        this.$size = size;
        this.$padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        v_2 boxScope = (v_2) obj;
        o_2 composer = (o_2) obj2;
        int changed = (Integer) obj3;
        // When bits 1 and 2 of changed are both clear, the caller has not said whether boxScope
        // changed, so the composer is asked: 4 if it changed, 2 if not.
        if ((changed & 6) == 0) {
            changed |= ((t_2) composer).f(boxScope) ? 4 : 2;
        }
        // 0x13 keeps bits 16, 2 and 1; the value 18 means bits 16 and 2 only, and that case is
        // left to impl.S, which with the force bit decides whether to recompose or to skip with
        // impl.V.
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        t_2 impl = (t_2) composer;
        if (impl.S(forceFlag, shouldCompose)) {
            // Width of the avatar box, remembered once
            Object widthValue = impl.P();
            g_2 empty = b1.n_2.a;
            if (widthValue == empty) {
                // The largest width from the box constraints is turned into a float through
                // density.P, so the width below is measured once and then reused.
                int maxWidth = l3.a_2.h(boxScope.b);
                widthValue = $density.P(maxWidth);
                impl.l0(widthValue);
            }
            float width = ((Number) widthValue).floatValue();
            Object indicatorSizeValue = impl.P();
            if (indicatorSizeValue == empty) {
                // The inset is 13 percent of the width; for a width of 100 it is 13, and it is
                // used as padding for the box.
                f_2 indicatorSizeDp = new f_2(0.13F * width);
                impl.l0(indicatorSizeDp);
                indicatorSizeValue = indicatorSizeDp;
            }
            float indicatorSize = ((f_2) indicatorSizeValue).a;
            boolean online = $online;
            boolean onlineChanged = impl.g(online);
            Object targetSizeState = impl.P();
            // The target size is made again only when online changes; it is 25 for a width of 100
            // when online, and 0 when offline.
            if (onlineChanged || targetSizeState == empty) {
                targetSizeState = j_2.p(new IndicatorSizeLambda(width, online));
                impl.l0(targetSizeState);
            }
            // The dot size animates toward the target value instead of jumping, under the label
            // "onlineIndicatorSize".
            d3_2 animatedSize = x.e_2.a(((f_2) ((d3_2) targetSizeState).getValue()).a, null, "onlineIndicatorSize", impl, 384, 10);
            Object shapeValue = impl.P();
            if (shapeValue == empty) {
                k0.e_2 circleShape = k0.f_2.a;
                // The same corner, twice the width, is used on all four corners, so the shape is
                // fully rounded.
                k0.d_2 corner = new k0.d_2(width * 2);
                shapeValue = new k0.e_2(corner, corner, corner, corner);
                impl.l0(shapeValue);
            }
            k0.e_2 shape = (k0.e_2) shapeValue;
            g0_2 fillMax = m2_2.c;
            s_2 badgeBrush = this.$badgeBrush;
            boolean hasBadge = badgeBrush != null;
            boolean badgeChanged = impl.f(badgeBrush);
            Object badgeModifier = impl.P();
            if (badgeChanged || badgeModifier == empty) {
                badgeModifier = new ModifierLambda(badgeBrush, shape, 0);
                impl.l0(badgeModifier);
            }
            // The badge background is added only when a badge brush is given, and then
            // indicatorSize is passed for the first two padding arguments.
            p_2 paddedModifier = e0.c_2.E(ModifierExtensions.thenIf(fillMax, hasBadge, (Function1) badgeModifier), indicatorSize, indicatorSize, 0.0F, 0.0F, 12);
            boolean hasBadgeForClip = badgeBrush != null;
            Object clipModifier = impl.P();
            if (clipModifier == empty) {
                clipModifier = new ShapeModifierLambda(shape, 10);
                impl.l0(clipModifier);
            }
            p_2 clippedModifier = ModifierExtensions.thenIf(paddedModifier, hasBadgeForClip, (Function1) clipModifier);
            s_2 borderBrush = $borderBrush;
            boolean hasBorder = borderBrush != null;
            boolean borderChanged = impl.f(borderBrush);
            Object borderModifier = impl.P();
            if (borderChanged || borderModifier == empty) {
                borderModifier = new ModifierLambda(borderBrush, shape, 1);
                impl.l0(borderModifier);
            }
            // The border step is added only when a border brush is set, and it is made again only
            // when that brush changes.
            p_2 boxModifier = ModifierExtensions.thenIf(clippedModifier, hasBorder, (Function1) borderModifier);
            p0_2 measurePolicy = e0.p_2.d(p1.c_2.a, false);
            int compositeKeyHash = Long.hashCode(impl.T);
            i_2 locals = impl.l();
            p_2 materializedModifier = p1.a_2.c(impl, boxModifier);
            o2.e_2 nodeFactory = o2.f_2.b;
            impl.e0();
            // While the composer is inserting, a new node is created with the factory; otherwise
            // the existing node is reused, and the measure policy, locals, key hash and modifier
            // are then set on it.
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.o0();
            }
            j_2.B(impl, measurePolicy, o2.f_2.f);
            j_2.B(impl, locals, o2.f_2.e);
            j_2.t(impl, compositeKeyHash, o2.f_2.g);
            j_2.x(impl, o2.f_2.h);
            j_2.B(impl, materializedModifier, o2.f_2.d);
            s_2 placeholderBrush = $placeholderBrush;
            String title = $title;
            String imageUrl = this.$imageUrl;
            // Without an image url the title is drawn on the placeholder background
            boolean showTitle = placeholderBrush != null && title != null && title.length() != 0 && imageUrl == null;
            if (!showTitle) {
                impl.a0(1918369465);
                // Draws the image clipped to the shape, using the image url, size and padding.
                com.bumptech.glide.d_2.c(t1.g_2.b(fillMax, shape), imageUrl, $size, this.$padding, null, null, null, impl, 6, 228);
                impl.p(false);
            } else {
                impl.a0(1918675063);
                impl.p(false);
            }
            if (showTitle) {
                impl.a0(1918754950);
                d3.h_2 fontResolver = (d3.h_2) impl.j(g1_2.k);
                l3.c_2 localDensity = (l3.c_2) impl.j(g1_2.h);
                m_2 layoutDirection = (m_2) impl.j(g1_2.n);
                // The text measurer is made again only when the font resolver, density or layout
                // direction changes.
                boolean measurerChanged = impl.f(fontResolver) | impl.f(localDensity) | impl.d(layoutDirection.ordinal()) | impl.d(8);
                Object measurerValue = impl.P();
                if (measurerChanged || measurerValue == empty) {
                    measurerValue = new o0_2(fontResolver, localDensity, layoutDirection);
                    impl.l0(measurerValue);
                }
                o0_2 textMeasurer = (o0_2) measurerValue;
                p_2 titleModifier = z.o_2.d(t1.g_2.b(fillMax, shape), placeholderBrush.a, z_2.b);
                boolean drawChanged = impl.f(textMeasurer) | impl.f(title);
                Object drawBlock = impl.P();
                // The draw block is made again only when the measurer or the title changes, so the
                // title is not measured again on every pass.
                if (drawChanged || drawBlock == empty) {
                    drawBlock = new DispatchLambda(28, textMeasurer, title);
                    impl.l0(drawBlock);
                }
                z.o_2.a(titleModifier, (Function1) drawBlock, impl, 0);
                impl.p(false);
            } else {
                impl.a0(1919939863);
                impl.p(false);
            }
            // Closes the avatar node that was opened before, so the indicator below is drawn as a
            // sibling placed over it.
            impl.p(true);
            float currentIndicatorSize = ((f_2) animatedSize.getValue()).a;
            p_2 sizedModifier = m2_2.i(p1.m_2.a, currentIndicatorSize);
            p1.h_2 alignment = p1.c_2.u;
            p_2 alignedModifier = e0.t_2.b.e(sizedModifier, alignment);
            float spacing = Dimens.spacing;
            // The indicator is sized by the animated value and aligned in the box, with spacing as
            // end padding, a spacing-wide border in s_2.c and the online color; all of these use a
            // shape rounded to the current size.
            e0.p_2.a(z.o_2.d(e0.c_2.A(z.o_2.e(e0.c_2.E(alignedModifier, 0.0F, 0.0F, spacing, spacing, 3), spacing, s_2.c,
                    k0.f_2.a(((f_2) animatedSize.getValue()).a)), spacing), AppColors.onlineIndicator, k0.f_2.a(((f_2) animatedSize.getValue()).a)), impl, 0);
        } else {
            impl.V();
        }
        return Unit.a;
    }
}
