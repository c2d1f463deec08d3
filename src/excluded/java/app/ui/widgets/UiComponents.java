package app.ui.widgets;

import app.compose.lambdas.ComposeLambdaDispatcher;
import app.compose.lambdas.RecomposeAction;
import app.community.ui.DelegateAction;
import app.coroutines.ComposableUpdater;
import app.ui.dimens.Dimens;

import b1.Composer;
import b1.ComposerImpl;
import b1.a2_2;
import b1.e3_2;
import b1.n_2;

import e0.m2_2;
import e0.w_2;
import e0.y_2;

import j1.i_2;
import j1.j_2;

import k0.f_2;

import kotlin.jvm.functions.Function0;

import modifiers.ModifierExtensions;

import p1.m_2;
import p1.p_2;

import typography.TextStyles;

import y0.d4_2;
import y0.j3_2;
import y0.o1_2;
import y0.o4_2;
import y0.q4_2;
import y0.v_2;
import y0.x_2;

import z2.q0_2;

public abstract class UiComponents
{
    public static final j1.e_2 defaultContent;

    static
    {
        // Built once in the static initializer and shared by every ActionButton call.
        ComposableUpdater updater = new ComposableUpdater(13);
        defaultContent = new j1.e_2(updater, false, -1435973283);
    }

    public static final void ActionButton(Function0 onClick, j3_2 sheetState,
        j1.e_2 content, Composer composer, int changed)
    {
        // Passing null for onClick or sheetState throws NullPointerException here.
        onClick.getClass();
        sheetState.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.c0(-401767950);
        int dirty;
        // Each argument has a 3-bit slot: onClick 0x6, sheetState 0x30, content 0x180. An empty
        // slot gets the higher value (4, 32, 256) when the composer check is true, else the lower
        // (2, 16, 128).
        if ((changed & 6) == 0)
        {
            dirty = (($composer.h(onClick) ? 4 : 2)) | changed;
        }
        else
        {
            dirty = changed;
        }
        if ((changed & 0x30) == 0)
        {
            dirty |= $composer.f(sheetState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0)
        {
            dirty |= $composer.h(content) ? 256 : 128;
        }
        // 147 keeps bit 0 plus the low bit of each slot; it equals 146 only when all slots hold
        // their lower value and bit 0 is clear.
        if ($composer.S(dirty & 1, (dirty & 147) != 146))
        {
            float sheetSpacing = Dimens.sheetSpacing;
            k0.e_2 contentPadding = f_2.c(0.0F, 0.0F, 12);
            e3_2 localColors = x_2.a;
            long contentColor = ((v_2) $composer.j(localColors)).n;
            long containerColor = ((v_2) $composer.j(localColors)).n;
            j1.e_2 modalContent = j_2.c(-1864201392, new ModalLambda(content, 0), $composer);
            // The onClick slot stays in place; << 3 moves the sheetState slot to bits 7 to 9, so
            // 0x20 becomes 0x100.
            o1_2.a(onClick, null, sheetState, 0.0F, false, contentPadding, containerColor, contentColor, 0.0F, 0L,
                defaultContent, null, null, modalContent, $composer, dirty & 0xe | dirty << 3 & 0x380);
        }
        else
        {
            $composer.V();
        }
        a2_2 endRestartGroup = $composer.t();
        if (endRestartGroup != null)
        {
            // The restart action keeps the caller's original changed value, not dirty.
            endRestartGroup.d = new RecomposeAction(onClick, sheetState, content,
                changed, 2);
        }
    }

    /**
     * Bit value 2 in stateFlags means color is taken from the theme.
     */
    public static final void TitleText(String label, long color, q0_2 textStyle,
        int maxLines, Function0 onClick, Composer composer, int changed, int stateFlags)
    {
        label.getClass();
        onClick.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.c0(1663325525);

        // Unlike the other slots, the label slot is recomputed even when the caller already filled
        // it.
        int i = changed | (($composer.f(label) ? 4 : 2));
        if ((changed & 0x30) == 0)
        {
            i |= (stateFlags & 2) == 0 && $composer.e(color) ? 32 : 16;
        }
        // 0x480 writes the lower value into the textStyle (0x80) and maxLines (0x400) slots.
        i = i | 0x480;
        i = i | (($composer.h(onClick) ? 16384 : 8192));
        q0_2 textStyle_2;
        // 9363 keeps bit 0 and the low bit of all five slots; 9362 means every slot holds its
        // lower value.
        if ($composer.S(i & 1, (i & 9363) != 9362))
        {
            $composer.X();
            int dirty;
            if ((changed & 1) != 0 && !$composer.B())
            {
                $composer.V();
                textStyle_2 = textStyle;
                // ~0x1f80 clears the textStyle and maxLines slots, and ~0x70 clears the color slot
                // when color is defaulted.
                dirty = ((stateFlags & 2) != 0 ? i & ~0x70 : i) & ~0x1f80;
            }
            else
            {
                // Default arguments are resolved from the theme
                if ((stateFlags & 2) != 0)
                {
                    color = ((v_2) $composer.j(x_2.a)).o;
                    i = i & ~0x70;
                }
                textStyle_2 = TextStyles.bold16((o4_2) $composer.j(q4_2.a));
                dirty = i & ~0x1f80;
                // In this branch the caller's textStyle and maxLines are always replaced, with
                // bold16 and 3.
                maxLines = 3;
            }
            $composer.q();
            p_2 clipped = t1.g_2.b(m2_2.b(m_2.a, 1.0F), f_2.a);
            // The DelegateAction is rebuilt when the onClick slot holds 16384 or the stored value
            // is n_2.a; otherwise the stored one is reused.
            boolean inputChanged = (0xe000 & dirty) == 16384;
            Object currentValue = $composer.P();
            if (inputChanged || currentValue == n_2.a)
            {
                currentValue = new DelegateAction(13, onClick);
                $composer.l0(currentValue);
            }
            d4_2.b(label, e0.c_2.A(ModifierExtensions.clickable(clipped, (Function0) currentValue), Dimens.textPadding),
                color, 0L, 0L, new k3.k(maxLines), 0L, 0, false, 0, 0, textStyle_2, $composer,
                dirty & 0xe | dirty << 3 & 0x380, 0, 130040);
        }
        else
        {
            $composer.V();
            textStyle_2 = textStyle;
        }

        a2_2 endRestartGroup = $composer.t();
        if (endRestartGroup != null)
        {
            endRestartGroup.d = new TitleTextCallback(label, color,
                textStyle_2, maxLines, onClick, changed, stateFlags);
        }
    }

    public static final void SectionCard(String title, j1.e_2 content,
        Composer composer, int changed)
    {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.c0(-1172770519);
        // Only the title slot is computed; 19 also takes bit 4 straight from the caller's flags.
        int push = changed | (($composer.f(title) ? 4 : 2));
        if ($composer.S(push & 1, (push & 19) != 18))
        {
            m_2 modifierCompanion = m_2.a;
            p_2 cardModifier = e0.c_2.A(m2_2.b(modifierCompanion, 1.0F), Dimens.cardPadding);
            p1.f_2 horizontal = p1.c_2.z;
            e0.t_2 arrangement = e0.h_2.a;
            y_2 measurePolicy = w_2.a(e0.h_2.g(Dimens.itemSpacing), horizontal, $composer, 54);
            int compositeKeyHash = Long.hashCode($composer.T);
            i_2 currentCompositionLocals = $composer.l();
            p_2 modifier = p1.a_2.c($composer, cardModifier);
            o2.g_2.q.getClass();
            o2.e_2 nodeFactory = o2.f_2.b;
            $composer.e0();
            if ($composer.S)
            {
                $composer.k(nodeFactory);
            }
            else
            {
                $composer.o0();
            }
            b1.j_2.B($composer, measurePolicy, o2.f_2.f);
            b1.j_2.B($composer, currentCompositionLocals, o2.f_2.e);
            b1.j_2.t($composer, compositeKeyHash, o2.f_2.g);
            b1.j_2.x($composer, o2.f_2.h);
            b1.j_2.B($composer, modifier, o2.f_2.d);
            if (title != null)
            {
                $composer.a0(-2102392123);
                p_2 titleModifier = m2_2.b(modifierCompanion, 1.0F);
                q0_2 textStyle = TextStyles.bold18((o4_2) $composer.j(q4_2.a));
                // The title slot passes through and the second slot is fixed at 0x30.
                d4_2.b(title, titleModifier, ((v_2) $composer.j(x_2.a)).o, 0L, 0L, new k3.k(3), 0L, 0, false, 0, 0,
                    textStyle, $composer, push & 0xe | 0x30, 0, 130040);
                e0.c_2.g($composer, m2_2.d(modifierCompanion, Dimens.textPadding));
                $composer.p(false);
            }
            else
            {
                $composer.a0(-2102055773);
                $composer.p(false);
            }
            // content always gets a new SectionScope and flags 48.
            content.invoke(new SectionScope(), $composer, Integer.valueOf(48));
            $composer.p(true);
        }
        else
        {
            $composer.V();
        }
        a2_2 endRestartGroup = $composer.t();
        if (endRestartGroup != null)
        {
            endRestartGroup.d = new ComposeLambdaDispatcher(title, content, changed, 8);
        }
    }
}
