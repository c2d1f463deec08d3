package app.bridalix;

import app.community.ui.DelegateAction;
import app.community.ui.RecomposeAction;

import app.ui.dimens.Dimens;

import b1.a2_2;
import b1.j_2;
import b1.n_2;
import b1.o_2;
import b1.t_2;

import com.bralador.bralador.R;

import e0.h2_2;
import e0.h_2;
import e0.i2_2;
import e0.m2_2;
import e0.p1_2;
import e0.w_2;
import e0.y_2;

import headers.SectionHeaders;

import kotlin.jvm.functions.Function0;

import modifiers.ModifierExtensions;

import o2.d_2;
import o2.e_2;
import o2.f_2;
import o2.g_2;

import p1.c_2;
import p1.m_2;
import p1.p_2;

import resources.Painters;

import strings.Strings;

import typography.AppColors;
import typography.TextStyles;
import typography.TypographyTokens;

import w1.s_2;

import y0.d4_2;
import y0.n0_2;
import y0.o4_2;
import y0.q4_2;

import z2.q0_2;

/**
 * Builds the community events calendar section: a title above a rounded, clickable row with an
 * icon, a label and an arrow.
 */
public abstract class BridaLixCalendarComponents {
    public static final float iconSize;

    static {
        // Edge length of the calendar icon only. The arrow icon is not sized by it.
        iconSize = 30;
    }

    public static final void showCalendarCard(Function0 function, o_2 composer, int changed) {
        function.getClass();
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(1973701954);
        // Bit 4 is set when h(function) is true and bit 2 otherwise, merged with the caller's
        // bits. With changed 0 this gives 4 or 2. A lone 2 makes (dirty & 3) != 2 false.
        int dirty = (composerImpl.h(function) ? 4 : 2) | changed;
        if (composerImpl.S(dirty & 1, (dirty & 3) != 2)) {
            // Passes only bits 1 to 3. calendarCardContent ORs in its own 4 or 2 from h(function).
            calendarCardContent(function, composerImpl, dirty & 0xe);
        } else {
            composerImpl.V();
        }
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            // Stores a RecomposeAction with the caller's original changed value, not dirty. The id
            // is 5 here and 6 in calendarCardContent.
            scope.d = new RecomposeAction(function, changed, 5);
        }
    }

    public static final void calendarCardContent(Function0 function, o_2 composer, int changed) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(1484443231);
        int dirty = (composerImpl.h(function) ? 4 : 2) | changed;
        if (composerImpl.S(dirty & 1, (dirty & 3) != 2)) {
            m_2 modifier = m_2.a;
            p_2 fullWidth = m2_2.b(modifier, 1.0F);
            // Outer column holding the section title and the card
            y_2 columnPolicy = w_2.a(h_2.c, c_2.y, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            j1.i_2 columnLocals = composerImpl.l();
            p_2 columnModifier = p1.a_2.c(composerImpl, fullWidth);
            g_2.q.getClass();
            e_2 nodeFactory = f_2.b;
            // Node setup runs the setters in order: measure policy, locals, key hash, modifier.
            // The row below repeats this with the same setters and nodeFactory.
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            d_2 setMeasurePolicy = f_2.f;
            j_2.B(composerImpl, columnPolicy, setMeasurePolicy);
            d_2 setLocals = f_2.e;
            j_2.B(composerImpl, columnLocals, setLocals);
            Integer columnKey = columnKeyHash;
            d_2 setKeyHash = f_2.g;
            j_2.t(composerImpl, columnKey, setKeyHash);
            o2.c_2 applyKeyHash = f_2.h;
            j_2.x(composerImpl, applyKeyHash);
            d_2 setModifier = f_2.d;
            j_2.B(composerImpl, columnModifier, setModifier);
            SectionHeaders.sectionTitle(TypographyTokens.titleStyle, Strings.get(composerImpl, R.string.home_community_calendar), composerImpl, 6);
            float horizontalPadding = Dimens.paddingHorizontal;
            p_2 paddedModifier = e0.c_2.C(modifier, horizontalPadding, 0.0F, 2);
            float spacing = Dimens.spacingMedium;
            // Outside the card, spacingMedium is the top gap and spacingBottom the bottom gap.
            // spacingMedium also separates the icon from the label.
            p_2 cardPadding = e0.c_2.E(paddedModifier, 0.0F, spacing, 0.0F, Dimens.spacingBottom, 5);
            long background = AppColors.cardBackground;
            float cornerRadius = Dimens.cornerRadius;
            // Both calls get the same k0.f_2.a shape built from cornerRadius.
            p_2 cardModifier = t1.g_2.b(z.o_2.d(cardPadding, background, k0.f_2.a(cornerRadius)), k0.f_2.a(cornerRadius));
            // True only when bits 1 to 3 of dirty equal 4. Then a new DelegateAction replaces the
            // stored slot value, as it also does when the slot holds n_2.a.
            boolean functionChanged = (dirty & 0xe) == 4;
            Object onClick = composerImpl.P();
            if (functionChanged || onClick == n_2.a) {
                onClick = new DelegateAction(12, function);
                composerImpl.l0(onClick);
            }
            p_2 rowModifier = e0.c_2.B(ModifierExtensions.clickable(cardModifier, (Function0) onClick), horizontalPadding, Dimens.paddingVertical);
            // Card row: icon, label and arrow
            i2_2 rowPolicy = h2_2.a(h_2.e, c_2.w, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            j1.i_2 rowLocals = composerImpl.l();
            p_2 rowMaterialized = p1.a_2.c(composerImpl, rowModifier);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            j_2.B(composerImpl, rowPolicy, setMeasurePolicy);
            j_2.B(composerImpl, rowLocals, setLocals);
            // Takes the same setKeyHash and applyKeyHash that the column passed to t and x.
            e8.a_2.u(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            j_2.B(composerImpl, rowMaterialized, setModifier);
            b2.c_2 calendarIcon = Painters.load(R.drawable.ic_events_calendar, 0, composerImpl);
            p_2 iconModifier = m2_2.i(modifier, iconSize);
            n0_2.a(calendarIcon, Strings.get(composerImpl, R.string.content_description_icon_community_events_calendar), iconModifier, s_2.g, composerImpl, 3464,
                    0);
            e0.c_2.g(composerImpl, m2_2.m(modifier, spacing));
            String label = Strings.get(composerImpl, R.string.home_community_events_schedule);
            if (!(1.0F > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            p1_2 weight = new p1_2(1.0F, true);
            q0_2 textStyle = TextStyles.bodyStyle((o4_2) composerImpl.j(q4_2.a));
            d4_2.b(label, weight, AppColors.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 384, 0, 131064);
            b2.c_2 arrowIcon = Painters.load(R.drawable.ic_profile_right_arrow, 0, composerImpl);
            p_2 arrowModifier = e0.c_2.E(modifier, Dimens.spacingSmall, 0.0F, 0.0F, 0.0F, 14);
            n0_2.a(arrowIcon, Strings.get(composerImpl, R.string.content_description_icon_community_events_calendar), arrowModifier, AppColors.iconTint, composerImpl,
                    3464, 0);
            // One p(true) for each e0 call above: the row first, then the column.
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new RecomposeAction(function, changed, 6);
        }
    }
}
