/*
 * Builds a fixed-size button through the passed composer: an outer box with a shaped background
 * and side padding holds a row with the label text followed by an icon from ic_introduce_button.
 * The caller's modifier goes on the outer box. Changes to modifier and text are folded into a
 * dirty flag word that picks which branch runs.
 */
package app.chat.intro;

import b1.a2_2;
import b1.j_2;
import b1.o_2;
import b1.t_2;

import com.bralador.bralador.R;

import e0.h2_2;
import e0.h_2;
import e0.i2_2;
import e0.m2_2;

import j1.i_2;

import k0.f_2;

import m2.p0_2;

import o2.e_2;

import p1.m_2;
import p1.p_2;

import t1.g_2;

import w1.z_2;

import y0.d4_2;
import y0.n0_2;
import y0.o4_2;
import y0.q4_2;

import z2.q0_2;

public abstract class IntroButton {

    /**
     * Fixed width of the inner label-and-icon row; buttonHeight gives its height the same way.
     */
    public static final float buttonWidth = 274;
    public static final float buttonHeight = 48;

    public static void IntroButtonContent(p_2 modifier, String text, o_2 composer, int changed) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(-1025466734);
        // Each parameter ORs one bit of a pair onto changed: modifier adds 4 if f(modifier) is
        // true, else 2; text adds 32, else 16.
        int dirty = changed | (composerImpl.f(modifier) ? 4 : 2) | (composerImpl.f(text) ? 32 : 16);
        // 0x13 masks bits 1, 2 and 16. The second argument is false only when bit 1 is clear and
        // both parameters took their low bit: changed 0 with f false twice gives 2|16 = 18.
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            composerImpl.X();
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
            }
            composerImpl.q();
            p_2 background = z.o_2.d(g_2.b(modifier, f_2.a(dp.b_2.f)), hp.c_2.a, z_2.b);
            float horizontalPadding = dp.g_2.m;
            p_2 padded = e0.c_2.C(background, horizontalPadding, 0.0F, 2);
            p0_2 boxMeasurePolicy = e0.p_2.d(p1.c_2.a, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            i_2 localMap = composerImpl.l();
            p_2 materialized = p1.a_2.c(composerImpl, padded);
            o2.g_2.q.getClass();
            e_2 constructor = o2.f_2.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.o0();
            }
            o2.d_2 setMeasurePolicy = o2.f_2.f;
            j_2.B(composerImpl, boxMeasurePolicy, setMeasurePolicy);
            o2.d_2 setLocalMap = o2.f_2.e;
            j_2.B(composerImpl, localMap, setLocalMap);
            Integer hashKey = compositeKeyHash;
            o2.d_2 setHash = o2.f_2.g;
            j_2.t(composerImpl, hashKey, setHash);
            o2.c_2 applyHash = o2.f_2.h;
            j_2.x(composerImpl, applyHash);
            o2.d_2 setModifier = o2.f_2.d;
            j_2.B(composerImpl, materialized, setModifier);

            // Row with the label and the trailing icon.
            p_2 rowModifier = m2_2.f(m2_2.n(m_2.a, buttonWidth, 0.0F, 2), buttonHeight, 2);
            p1.g_2 verticalAlignment = p1.c_2.w;
            i2_2 rowMeasurePolicy = h2_2.a(h_2.d, verticalAlignment, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            i_2 rowLocalMap = composerImpl.l();
            p_2 rowMaterialized = p1.a_2.c(composerImpl, rowModifier);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.o0();
            }
            j_2.B(composerImpl, rowMeasurePolicy, setMeasurePolicy);
            j_2.B(composerImpl, rowLocalMap, setLocalMap);
            // e8.a_2.u gets the same setHash and applyHash that the outer box passed to j_2.t and
            // j_2.x.
            e8.a_2.u(rowKeyHash, composerImpl, setHash, composerImpl, applyHash);
            j_2.B(composerImpl, rowMaterialized, setModifier);
            q0_2 textStyle = hp.e_2.f((o4_2) composerImpl.j(q4_2.a));
            long contentColor = hp.c_2.d;
            // dirty >> 3 & 0xe moves the text bits 16 and 32 down to 2 and 4; with dirty 32 the
            // flags become 4|0x180 = 388.
            d4_2.b(text, null, contentColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl,
                    dirty >> 3 & 0xe | 0x180, 0, 131066);
            float iconGap = dp.g_2.g;
            m_2 baseModifier = m_2.a;
            e0.c_2.g(composerImpl, m2_2.m(baseModifier, iconGap));
            // The icon receives the same contentColor as the label and reuses horizontalPadding in
            // its modifier.
            n0_2.a(xt.c_2.B(R.drawable.ic_introduce_button, 0, composerImpl), null, m2_2.d(baseModifier, horizontalPadding),
                    contentColor, composerImpl, 3512, 0);
            // One p(true) for each of the two e0() calls above.
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        // Reached on both branches; a non-null scope keeps the original arguments with the raw
        // changed value, not dirty.
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new a0.f_2(modifier, text, changed, 26);
        }
    }
}
