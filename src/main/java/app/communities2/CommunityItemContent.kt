package app.communities2;

import app.community.CommunityCategories;

import b1.t_2;

import app.ui.dimens.Dimens;

import e0.g0_2;
import e0.m2_2;

import kotlin.Unit;

import m2.p0_2;

import typography.AppColors;
import theme.Palette;
import typography.TextStyles;

import y0.d4_2;
import y0.n0_2;
import y0.o4_2;
import y0.q4_2;

import z2.q0_2;

public final class CommunityItemContent implements CommunityCategories {
    public final int iconResId;
    public final int labelResId;

    public CommunityItemContent(int iconResId, int labelResId) {
        this.iconResId = iconResId;
        this.labelResId = labelResId;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        b1.o_2 composerBase = (b1.o_2) composerArg;
        int changed = (Integer) changedArg;
        // Mask 0x11 reads bits 0 and 4; the body may be skipped only when they give 16, as with
        // changed = 16 or 18.
        boolean shouldRender = (changed & 0x11) != 16;
        t_2 composer = (t_2) composerBase;
        if (composer.S(changed & 1, shouldRender)) {
            // Outer box filling the available space
            g0_2 fillMaxSize = m2_2.c;
            p0_2 boxPolicy = e0.p_2.d(p1.c_2.a, false);
            int keyHash = Long.hashCode(composer.T);
            j1.i_2 locals = composer.l();
            p1.p_2 boxModifier = p1.a_2.c(composer, fillMaxSize);
            o2.e_2 nodeFactory = o2.f_2.b;
            composer.e0();
            // The boolean field S, unlike the S method, selects creation through nodeFactory;
            // otherwise o0 is called. The label box below repeats this sequence.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            // Setters run in a fixed order: measure policy, locals, key hash, attach, then
            // modifier.
            o2.d_2 setMeasurePolicy = o2.f_2.f;
            b1.j_2.B(composer, boxPolicy, setMeasurePolicy);
            o2.d_2 setLocals = o2.f_2.e;
            b1.j_2.B(composer, locals, setLocals);
            Integer keyHashValue = keyHash;
            o2.d_2 setKeyHash = o2.f_2.g;
            b1.j_2.t(composer, keyHashValue, setKeyHash);
            o2.c_2 onAttach = o2.f_2.h;
            b1.j_2.x(composer, onAttach);
            o2.d_2 setModifier = o2.f_2.d;
            b1.j_2.B(composer, boxModifier, setModifier);
            b2.c_2 icon = xt.c_2.B(iconResId, 0, composer);
            // The icon's content description reuses labelResId, so it matches the visible label.
            String iconDescription = a.a_2.y(composer, labelResId);
            long tint = w1.s_2.g;
            float iconPadding = Dimens.iconPadding;
            p1.m_2 modifierCompanion = p1.m_2.a;
            // The mask 7 marks the first three paddings as defaulted, so only bottom padding
            // iconPadding applies, plus the fixed iconSize.
            p1.p_2 iconModifier = m2_2.i(e0.c_2.E(modifierCompanion, 0.0F, 0.0F, 0.0F, iconPadding, 7), CommunityComponents.iconSize);
            p1.h_2 iconAlignment = p1.c_2.e;
            e0.t_2 boxScope = e0.t_2.b;
            n0_2.a(icon, iconDescription, boxScope.e(iconModifier, iconAlignment), tint, composer, 3080, 0);
            // Label box with a translucent background
            p1.p_2 labelBoxModifier = boxScope.e(z.o_2.d(m2_2.d(m2_2.b(modifierCompanion, 1.0F), CommunityComponents.labelHeight), w1.s_2.b(0.7F, Palette.secondary), w1.z_2.b), p1.c_2.t);
            p0_2 labelPolicy = e0.p_2.d(p1.c_2.d, false);
            int labelKeyHash = Long.hashCode(composer.T);
            j1.i_2 labelLocals = composer.l();
            p1.p_2 labelModifier = p1.a_2.c(composer, labelBoxModifier);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            b1.j_2.B(composer, labelPolicy, setMeasurePolicy);
            b1.j_2.B(composer, labelLocals, setLocals);
            e8.a_2.u(labelKeyHash, composer, setKeyHash, composer, onAttach);
            b1.j_2.B(composer, labelModifier, setModifier);
            // The mask 14 marks paddings two to four as defaulted, so only the start padding
            // spacingLarge applies.
            p1.p_2 textModifier = e0.c_2.E(modifierCompanion, Dimens.spacingLarge, 0.0F, 0.0F, 0.0F, 14);
            String label = a.a_2.y(composer, labelResId);
            q0_2 textStyle = TextStyles.bold14((o4_2) composer.j(q4_2.a));
            d4_2.b(label, textModifier, AppColors.textColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 432, 0, 131064);
            // Closes the label box and then the outer box, one call for each e0 above, innermost
            // first.
            composer.p(true);
            composer.p(true);
        }
        else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
