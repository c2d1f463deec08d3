/*
 * Bundles a flag with either a callback or an r0_2 state into a two-argument callable that takes a
 * composer and a change mask, and picks one of four rendering branches by kind. Kinds 0 and 1
 * build their own content under a guard derived from the mask. Kind 2 forwards to
 * OnboardingScreens.ComposeButton, and any other kind forwards to t0_2.h with the r0_2 state. The
 * first constructor always gives kind 2 and the third always gives kind 3, so kinds 0 and 1 can
 * only come from the second constructor.
 */
package app.tagusers;

import app.callbacks.ClickLambda;
import app.ui.dimens.Dimens;
import typography.AppColors;
import app.style.TextColors;
import typography.TextStyles;
import ui.community.OnboardingScreens;

import b1.n_2;
import b1.o_2;
import b1.t_2;

import com.bralador.bralador.R;

import e0.m2_2;
import e0.w_2;
import e0.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l0.t0_2;

import p1.m_2;
import p1.p_2;

import app.selection.r0_2;

import y0.d4_2;
import y0.o4_2;
import y0.q4_2;

import z2.q0_2;

public final class ActionLambda implements Function2 {
    /**
     * Selects the branch in invoke; every value other than 0, 1 and 2 takes the default branch,
     * which casts content to r0_2.
     */
    public final int kind;
    /**
     * Holds a Function0 for kinds 0 to 2 and an r0_2 for the default branch; invoke casts it
     * without checking, so a content type that does not match kind throws ClassCastException.
     */
    public final Object content;
    public final boolean enabled;

    /**
     * The changed argument is unused; this constructor always yields kind 2, the ComposeButton
     * branch.
     */
    public ActionLambda(boolean enabled, Function0 onClick, int changed) {
        this.kind = 2;
        this.enabled = enabled;
        this.content = onClick;
    }

    /**
     * Only constructor that takes kind from its caller; marker is unused and only makes this
     * signature differ from the first constructor's.
     */
    public ActionLambda(boolean enabled, Function0 onClick, int kind, byte marker) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = onClick;
    }

    /**
     * The changed argument is unused; kind 3 is handled by the default branch in invoke.
     */
    public ActionLambda(r0_2 state, boolean enabled, int changed) {
        this.kind = 3;
        this.content = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        m_2 base = m_2.a;
        boolean enabled = this.enabled;
        Object content = this.content;
        switch (kind) {
            case 0: {
                Function0 onClick = (Function0) content;
                o_2 composer = (o_2) composerArg;
                int changed = (Integer) changedArg;
                // shouldCompose is false only when the low two bits are exactly 2, e.g. changed 6
                // gives false while 0, 1 or 3 give true; bit 0 goes separately to S as forceFlag.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                t_2 composerImpl = (t_2) composer;
                if (composerImpl.S(forceFlag, shouldCompose)) {
                    // Uses | rather than || so both g and f are called on every pass; the result
                    // is true if either call returns true.
                    boolean invalid = composerImpl.g(enabled) | composerImpl.f(onClick);
                    Object clickHandler = composerImpl.P();
                    // A new ClickLambda is built and stored through l0 only when invalid is true
                    // or P returned the n_2.a marker; otherwise the handler returned by P is
                    // reused.
                    if (invalid || clickHandler == n_2.a) {
                        clickHandler = new ClickLambda(enabled, onClick, 2);
                        composerImpl.l0(clickHandler);
                    }
                    p_2 clickable = z.o_2.i(base, true, null, (Function0) clickHandler, 14);
                    String label = a.a_2.y(composerImpl, R.string.action_done);
                    q0_2 style = TextStyles.bold16((o4_2) composerImpl.j(q4_2.a));
                    // The text colour follows enabled: TextColors.textPrimary when true and
                    // AppColors.textSecondary when false.
                    d4_2.b(label, clickable, enabled ? TextColors.textPrimary : AppColors.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131064);
                } else {
                    composerImpl.V();
                }
                return Unit.a;
            }
            case 1: {
                Function0 onClick = (Function0) content;
                o_2 composer = (o_2) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                t_2 composerImpl = (t_2) composer;
                if (composerImpl.S(forceFlag, shouldCompose)) {
                    y_2 columnMeasurePolicy = w_2.a(e0.h_2.c, p1.c_2.y, composerImpl, 0);
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    j1.i_2 localMap = composerImpl.l();
                    p_2 materialized = p1.a_2.c(composerImpl, base);
                    o2.e_2 factory = o2.f_2.b;
                    // Same node setup as in SearchPeopleContent: e0, then k(factory) when the S
                    // field is true or o0 otherwise, then five j_2 calls, with p(true) after the
                    // children.
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.o0();
                    }
                    b1.j_2.B(composerImpl, columnMeasurePolicy, o2.f_2.f);
                    b1.j_2.B(composerImpl, localMap, o2.f_2.e);
                    b1.j_2.t(composerImpl, compositeKeyHash, o2.f_2.g);
                    b1.j_2.x(composerImpl, o2.f_2.h);
                    b1.j_2.B(composerImpl, materialized, o2.f_2.d);
                    e0.c_2.g(composerImpl, m2_2.d(base, Dimens.spacingMedium));
                    // Passes this.enabled and onClick to the button call, so the flag and callback
                    // this object was built with also drive this button.
                    android.support.v4.media.session.b_2.g(a.a_2.y(composerImpl,
                            R.string.loyalty_get_your_badge_label), m2_2.b(base, 1.0F), null,
                            null, 0, 0.0F, 0.0F, this.enabled, onClick, composerImpl, 48, 124);
                    composerImpl.p(true);
                } else {
                    composerImpl.V();
                }
                return Unit.a;
            }
            case 2: {
                Function0 onClick = (Function0) content;
                o_2 composer = (o_2) composerArg;
                // changedArg is ignored and b1.j_2.E(1) is passed as the mask; the default branch
                // does the same.
                OnboardingScreens.ComposeButton(enabled, onClick, composer, b1.j_2.E(1));
                return Unit.a;
            }
            default: {
                r0_2 state = (r0_2) content;
                o_2 composer = (o_2) composerArg;
                t0_2.h(state, enabled, composer, b1.j_2.E(1));
                return Unit.a;
            }
        }
    }
}
