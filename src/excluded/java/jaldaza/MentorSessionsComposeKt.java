/*
 * Compose functions for the mentor sessions home screen. MentorSessionsScreen reads the current
 * value of the sessions flow through b1.j_2.l and passes it, cast to List, to MentorSessionsList.
 * MentorSessionsList calls AppUtils.Header and then a lazy list whose item builder is a remembered
 * w1_2 holding the list, the formatter and the callback. SessionDetails builds one session card,
 * and LiveSessionSection and LiveSinceLabel build two badges. Each function opens with c0 under
 * its own key, computes a dirty mask from its parameters, picks between content and V, and, when
 * t() returns a scope, stores in scope.d a lambda built from its arguments.
 */
package jaldaza;

import a.FontMatcher;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.w1_2;

import app.binding.RecomposeLambda;
import app.cards.SessionCardContent;
import app.community.ui.ComposeContentLambda;
import app.community.ui.ComposeScreenLambda;
import app.coroutines.ComposableUpdater;
import app.feature.TimeSpanUnit;
import app.feed.SessionUI;
import app.support2.AppUtils;
import app.ui.dimens.Dimens;
import app.utils.DateUtils2;
import app.wiring.SwitchFunction;

import flow.i1_2;

import b1.a2_2;
import b1.o_2;
import b1.t_2;

import com.bralador.bralador.R;

import e0.h2_2;
import e0.i2_2;
import e0.m2_2;
import e0.w_2;

import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import mr.n_2;

import org.joda.time.DateTime;

import p1.m_2;
import p1.p_2;

import typography.LiveColors;
import typography.Palette;
import typography.SurfaceColors;
import typography.TextStyles;

import util.date.DateFormatter;

import y0.d4_2;
import y0.o4_2;
import y0.p2_2;
import y0.q4_2;

import z2.q0_2;

public abstract class MentorSessionsComposeKt {
    /**
     * SessionDetails passes this value, together with its modifier, to m2_2.m.
     */
    public static final float CONTENT_WIDTH = (float) 318;

    public static final void LiveSessionSection(p_2 modifier, o_2 composer, int changed) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(-1511352953);
        // The only parameter is the modifier, which takes no dirty bit, so the test uses the raw
        // flags with mask 3 and value 2.
        if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
            p_2 padding = z.o_2.d(modifier, LiveColors.badgeBackground, k0.f_2.a(14));
            e0.t_2 arrangement = e0.h_2.a;
            float f10 = Dimens.paddingSmall;
            i2_2 measurePolicy = h2_2.a(new e0.f_2(f10, new ComposableUpdater(11)), p1.c_2.w, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.T);
            j1.i_2 reference = composerImpl.l();
            p_2 modifier$1 = p1.a_2.c(composerImpl, padding);
            o2.g_2.q.getClass();
            o2.e_2 factory = o2.f_2.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.o0();
            }
            b1.j_2.B(composerImpl, measurePolicy, o2.f_2.f);
            b1.j_2.B(composerImpl, reference, o2.f_2.e);
            b1.j_2.t(composerImpl, hashCode, o2.f_2.g);
            b1.j_2.x(composerImpl, o2.f_2.h);
            b1.j_2.B(composerImpl, modifier$1, o2.f_2.d);
            float f11 = Dimens.paddingMedium;
            m_2 companion = m_2.a;
            // The icon gets medium padding at the start and small padding above and below; the
            // text further down gets medium padding at the end instead.
            p_2 padding2 = e0.c_2.E(companion, f11, f10, 0.0F, f10, 4);
            z.o_2.b(DateUtils2.painterOf(R.drawable.ic_live, 0, composerImpl), FontMatcher.stringOf(composerImpl, R.string.coaching_session_home_live_session), padding2, null, m2.h_2.a, 0.0f, null, composerImpl, 24584, 104);
            e0.c_2.g(composerImpl, m2_2.m(companion, f10));
            p_2 padding3 = e0.c_2.E(companion, 0.0F, f10, f11, f10, 1);
            d4_2.b(FontMatcher.stringOf(composerImpl, R.string.live_session), padding3, LiveColors.badgeText, 0L, 0L, null, 0L, 0, false, 0, 0,
                    TextStyles.regular12((o4_2) composerImpl.j(q4_2.a)), composerImpl, 384, 0, 131064);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            // The stored lambda keeps the original modifier and changed, not values computed
            // above.
            scope.d = new SwitchFunction(modifier, changed, 13);
        }
    }

    public static final void LiveSinceLabel(Date date, p_2 modifier, o_2 composer, int changed) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(1360351258);
        // Only the date adds dirty bits (4 or 2); the modifier contributes none. Mask 19 is 16|2|1
        // and 18 is 16|2.
        int dirty = (composerImpl.h(date) ? 4 : 2) | changed;
        if (composerImpl.S(dirty & 1, (dirty & 19) != 18)) {
            Object[] objArr = new Object[1];
            // timeUntil returns a Pair whose a is cast to TimeSpanUnit and whose b is read as an
            // int. formatTimeSpan turns them into the single format argument for
            // mentor_session_adapter_live_in.
            Pair timeUntil = DateUtils2.timeUntil(new DateTime(date));
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            objArr[0] = DateUtils2.formatTimeSpan(context, (TimeSpanUnit) timeUntil.a, ((Number) timeUntil.b).intValue());
            String string = FontMatcher.formattedStringOf(R.string.mentor_session_adapter_live_in, objArr, composerImpl);
            p_2 padding = z.o_2.d(modifier, Palette.liveInBackground, k0.f_2.a(14));
            float f10 = Dimens.paddingMedium;
            float f11 = Dimens.paddingSmall;
            p_2 padding2 = e0.c_2.D(padding, f10, f11, f10, f11);
            long textColor = Palette.liveInText;
            q0_2 regular12 = TextStyles.regular12((o4_2) composerImpl.j(q4_2.a));
            d4_2.b(string, padding2, textColor, 0L, 0L, new k3.k(6), 0L, 0, false, 0, 0, regular12, composerImpl, 384, 0, 130040);
        } else {
            composerImpl.V();
        }
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new RecomposeLambda(date, modifier, changed, 13);
        }
    }

    public static final void SessionDetails(SessionUI sessionUI, DateFormatter dateFormatter, p_2 modifier, n_2 onSessionClicked, o_2 composer, int changed) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(-1637125385);
        // Four parameter slots: session 4/2 via h, formatter 32/16 via f, modifier 256/128 via f,
        // callback 2048/1024 via h.
        int dirty = (composerImpl.h(sessionUI) ? 4 : 2) | changed | (composerImpl.f(dateFormatter) ? 32 : 16) | (composerImpl.f(modifier) ? 256 : 128) | (composerImpl.h(onSessionClicked) ? 2048 : 1024);
        // 1171 is 1024|128|16|2|1 and 1170 is 1024|128|16|2, so the test fails only when every
        // slot carries its low value and bit 1 is clear.
        if (composerImpl.S(dirty & 1, (dirty & 1171) != 1170)) {
            p_2 flexible = m2_2.m(modifier, CONTENT_WIDTH);
            k0.e_2 shape = k0.f_2.a;
            // One k0.c_2(2) instance is shared by all four corners of the shape passed to p2_2.b.
            k0.c_2 corner = new k0.c_2(2);
            // The card body is a SessionCardContent with id 3 holding the callback, session and
            // formatter, wrapped by j1.j_2.c under a fixed key.
            p2_2.b(flexible, new k0.e_2(corner, corner, corner, corner), p2_2.h(SurfaceColors.card, composerImpl), null,
                    j1.j_2.c(1347031657, new SessionCardContent(onSessionClicked, sessionUI, dateFormatter, 3), composerImpl), composerImpl, 196608, 24);
        } else {
            composerImpl.V();
        }
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ComposeContentLambda(sessionUI, dateFormatter, modifier, onSessionClicked, changed, 8);
        }
    }

    public static final void MentorSessionsList(List list, n_2 onSessionClicked, DateFormatter dateFormatter, p_2 modifier, o_2 composer, int changed) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(-856936940);
        // The modifier is always treated as defaulted (0xc00).
        int dirty = changed | (composerImpl.h(list) ? 4 : 2) | (composerImpl.h(onSessionClicked) ? 32 : 16) | (composerImpl.f(dateFormatter) ? 256 : 128) | 0xc00;
        p_2 usedModifier;
        if (composerImpl.S(dirty & 1, (dirty & 1171) != 1170)) {
            e0.y_2 columnScope = w_2.a(e0.h_2.c, p1.c_2.y, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            j1.i_2 reference = composerImpl.l();
            m_2 companion = m_2.a;
            p_2 modifier$1 = p1.a_2.c(composerImpl, companion);
            o2.g_2.q.getClass();
            o2.e_2 factory = o2.f_2.b;
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.o0();
            }
            b1.j_2.B(composerImpl, columnScope, o2.f_2.f);
            b1.j_2.B(composerImpl, reference, o2.f_2.e);
            b1.j_2.t(composerImpl, hashCode, o2.f_2.g);
            b1.j_2.x(composerImpl, o2.f_2.h);
            b1.j_2.B(composerImpl, modifier$1, o2.f_2.d);
            AppUtils.Header(SurfaceColors.toolbar, FontMatcher.stringOf(composerImpl, R.string.mentors_home_title), composerImpl, 6);
            p_2 padding = e0.c_2.E(companion, 0.0F, Dimens.listTopPadding, 0.0F, Dimens.listBottomPadding, 5);
            e0.f_2 vertical = e0.h_2.g(Dimens.listItemSpacing);
            e0.c2_2 contentPadding = e0.c_2.d(2);
            // The w1_2 is rebuilt when the formatter slot equals 256 (f returned true), when
            // h(list) is true, or when the callback slot equals 32. 0x380 is 512|256|128 and 0x70
            // is 64|32|16.
            boolean invalid = ((dirty & 0x380) == 256) | composerImpl.h(list) | ((dirty & 0x70) == 32);
            Object remembered = composerImpl.P();
            // Comparing with b1.n_2.a also catches the first pass, when P has nothing stored yet.
            if (invalid || remembered == b1.n_2.a) {
                remembered = new w1_2(list, dateFormatter, onSessionClicked);
                composerImpl.l0(remembered);
            }
            DateUtils2.LazyList(padding, null, contentPadding, vertical, null, null, false, null, (Function1) remembered, composerImpl, 24966, 490);
            composerImpl.p(true);
            // In the content branch the scope lambda gets m_2.a instead of the caller's modifier,
            // and the modifier argument is never read there. Only the else branch forwards the
            // original value.
            usedModifier = companion;
        } else {
            composerImpl.V();
            usedModifier = modifier;
        }
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ComposeContentLambda(list, onSessionClicked, dateFormatter, usedModifier, changed, 7);
        }
    }

    public static final void MentorSessionsScreen(i1_2 sessionsFlow, n_2 onSessionClicked, DateFormatter dateFormatter, o_2 composer, int changed) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(757402925);
        int dirty = (composerImpl.h(sessionsFlow) ? 4 : 2) | changed | (composerImpl.h(onSessionClicked) ? 32 : 16) | (composerImpl.f(dateFormatter) ? 256 : 128);
        if (composerImpl.S(dirty & 1, (dirty & 147) != 146)) {
            // dirty & 14 passes the flow's slot bits to b1.j_2.l. dirty & 0x3f0 (bits 16 to 512)
            // forwards the callback and formatter slots unchanged, because MentorSessionsList
            // keeps them at the same positions. The null modifier is not read in that function's
            // content branch.
            MentorSessionsComposeKt.MentorSessionsList((List) b1.j_2.l(sessionsFlow, composerImpl, dirty & 14).getValue(), onSessionClicked, dateFormatter, null, composerImpl, dirty & 0x3f0);
        } else {
            composerImpl.V();
        }
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ComposeScreenLambda(sessionsFlow, onSessionClicked, dateFormatter, changed, 10);
        }
    }
}
