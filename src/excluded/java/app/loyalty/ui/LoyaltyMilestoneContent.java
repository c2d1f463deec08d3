/*
 * Draws a bordered loyalty milestone card from a MilestonesUiData and an upload callback. A
 * completion fraction and a completed flag are built from ProgressSupplier and stored until the
 * milestones check reports a change. The fraction feeds e_2.b and then the toggle. The flag picks
 * between a formatted progress subtitle and the raw one, shows or hides the completion animation,
 * and is inverted for the toggle. A full-width header row sits inside an outer column, with the
 * toggle below it.
 */
package app.loyalty.ui;

import app.animation.ImageAction;

import app.compose.lambdas.ComposeLambdaDispatcher;

import app.loyalty.progress.MilestonesUiData;

import app.ui.dimens.Dimens;

import app.util4.AppUtils;

import app.wiring.SwitchFunction;

import b1.a2_2;
import b1.d3_2;
import b1.e3_2;
import b1.g_2;
import b1.j_2;
import b1.n_2;
import b1.o_2;
import b1.t_2;

import cc.x_2;

import com.bumptech.glide.d_2;

import com.bralador.bralador.R;

import com.bralador.bralador.network.response.LoyaltyMilestone;

import e0.h2_2;
import e0.i2_2;
import e0.m2_2;
import e0.p1_2;
import e0.w_2;
import e0.y_2;

import k0.f_2;

import kotlin.jvm.functions.Function0;

import p1.m_2;
import p1.p_2;

import typography.AppColors;
import typography.TextStyles;

import app.lottie.i_2;
import app.lottie.q_2;
import app.lottie.r;

import x.e_2;

import y0.d4_2;
import y0.o4_2;
import y0.q4_2;

import z2.q0_2;

public abstract class LoyaltyMilestoneContent {
    public static final void LoyaltyMilestoneCard(MilestonesUiData milestones, Function0 uploadCta, o_2 composer, int i) {
        milestones.getClass();
        uploadCta.getClass();
        t_2 composerImpl = (t_2) composer;
        composerImpl.c0(-2029872319);
        // Each check adds one of two values to i: 4 or 2 for milestones, 32 or 16 for uploadCta.
        // For example, a true milestones check and a false uploadCta check on i = 0 give dirty =
        // 20.
        int dirty = i | (composerImpl.f(milestones) ? 4 : 2) | (composerImpl.h(uploadCta) ? 32 : 16);
        // Masking with 19 keeps the 1, 2 and 16 bits, so the second argument is false only when 2
        // and 16 are set and 1 is clear, as with both checks false on i = 0 (18). A false result
        // from S skips the body and calls V.
        if (composerImpl.S(dirty & 1, (dirty & 19) != 18)) {
            int dataBits = dirty & 14;
            // The 2, 4 and 8 bits equal exactly 4 only when the milestones check added 4 and i
            // carried neither 2 nor 8; only then, or when the stored value is emptyMarker, are
            // both cached values rebuilt.
            boolean progressChanged = dataBits == 4;
            Object cachedProgress = composerImpl.P();
            g_2 emptyMarker = n_2.a;
            if (progressChanged || cachedProgress == emptyMarker) {
                cachedProgress = j_2.p(new ProgressSupplier(milestones, 0));
                composerImpl.l0(cachedProgress);
            }
            // e_2.b receives the cached fraction, e.g. 0.75 for 3 of 4 milestones, and its result
            // is used only by the toggle's SwitchFunction.
            d3_2 animatedProgress = e_2.b(((Number) ((d3_2) cachedProgress).getValue()).floatValue(), null, null, composerImpl, 0, 30);
            boolean completedChanged = dataBits == 4;
            Object cachedCompleted = composerImpl.P();
            if (completedChanged || cachedCompleted == emptyMarker) {
                cachedCompleted = j_2.p(new ProgressSupplier(milestones, 1));
                composerImpl.l0(cachedCompleted);
            }
            // True when completed is at least total, so a zero total counts as complete; read
            // three times below.
            d3_2 isCompleted = (d3_2) cachedCompleted;
            q_2 compositionResult = d_2.N(new r(R.raw.animated_v), composerImpl);
            i_2 animationState = x_2.b((s9.i_2) compositionResult.getValue(), null, composerImpl, 1022);
            float borderWidth = Dimens.borderWidth;
            long borderColor = AppColors.border;
            float padding = Dimens.cardPadding;
            k0.e_2 shape = f_2.a(padding);
            m_2 modifier = m_2.a;
            p_2 cardModifier = e0.c_2.A(z.o_2.e(modifier, borderWidth, borderColor, shape), padding);
            // Outer card column
            e0.d_2 arrangement = e0.h_2.c;
            p1.f_2 columnAlignment = p1.c_2.y;
            y_2 columnPolicy = w_2.a(arrangement, columnAlignment, composerImpl, 0);
            int columnKey = Long.hashCode(composerImpl.T);
            j1.i_2 columnLocals = composerImpl.l();
            p_2 materializedColumn = p1.a_2.c(composerImpl, cardModifier);
            o2.g_2.q.getClass();
            o2.e_2 nodeFactory = o2.f_2.b;
            // The same node sequence repeats for the row and the text column: e0, then k with
            // nodeFactory when S is set or o0 otherwise, then policy, locals, key, init scope and
            // modifier.
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            o2.d_2 setMeasurePolicy = o2.f_2.f;
            j_2.B(composerImpl, columnPolicy, setMeasurePolicy);
            o2.d_2 setLocals = o2.f_2.e;
            j_2.B(composerImpl, columnLocals, setLocals);
            o2.d_2 setCompositeKey = o2.f_2.g;
            j_2.t(composerImpl, Integer.valueOf(columnKey), setCompositeKey);
            o2.c_2 initScope = o2.f_2.h;
            j_2.x(composerImpl, initScope);
            o2.d_2 setModifier = o2.f_2.d;
            j_2.B(composerImpl, materializedColumn, setModifier);
            // Header row with the texts and the completion animation
            p_2 rowModifier = m2_2.b(modifier, 1.0f);
            i2_2 rowPolicy = h2_2.a(e0.h_2.e, p1.c_2.w, composerImpl, 54);
            int rowKey = Long.hashCode(composerImpl.T);
            j1.i_2 rowLocals = composerImpl.l();
            p_2 materializedRow = p1.a_2.c(composerImpl, rowModifier);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            j_2.B(composerImpl, rowPolicy, setMeasurePolicy);
            j_2.B(composerImpl, rowLocals, setLocals);
            // e8.a_2.u takes the key, setCompositeKey and initScope in place of the separate j_2.t
            // and j_2.x calls used for the outer column.
            e8.a_2.u(rowKey, composerImpl, setCompositeKey, composerImpl, initScope);
            j_2.B(composerImpl, materializedRow, setModifier);
            // The constant 1.0 always passes this check, so the message is never raised; that
            // weight goes to the text column.
            if (!(1.0f > 0.0)) {
                f0.a_2.a("invalid weight; must be greater than zero");
            }
            p1_2 weightModifier = new p1_2(1.0f, false);
            // Title and subtitle column
            y_2 textColumnPolicy = w_2.a(arrangement, columnAlignment, composerImpl, 0);
            int textColumnKey = Long.hashCode(composerImpl.T);
            j1.i_2 textColumnLocals = composerImpl.l();
            p_2 materializedTextColumn = p1.a_2.c(composerImpl, weightModifier);
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            j_2.B(composerImpl, textColumnPolicy, setMeasurePolicy);
            j_2.B(composerImpl, textColumnLocals, setLocals);
            e8.a_2.u(textColumnKey, composerImpl, setCompositeKey, composerImpl, initScope);
            j_2.B(composerImpl, materializedTextColumn, setModifier);
            String title = milestones.title;
            String subtitle = milestones.subtitle;
            e3_2 typographyLocal = q4_2.a;
            q0_2 titleStyle = TextStyles.titleStyle((o4_2) composerImpl.j(typographyLocal));
            d4_2.b(title, null, AppColors.titleText, 0L, 0L, null, 0L, 2, false, 0, 0, titleStyle, composerImpl, 384, 384, 126970);
            if (subtitle == null) {
                composerImpl.a0(94053841);
                composerImpl.p(false);
            } else {
                composerImpl.a0(94053842);
                e0.c_2.g(composerImpl, m2_2.d(modifier, Dimens.subtitleSpacing));
                // When not completed, the subtitle becomes the placeholder string formatted with
                // completed, total and the original subtitle; when completed, the raw subtitle is
                // shown unchanged.
                if (((Boolean) isCompleted.getValue()).booleanValue()) {
                    composerImpl.a0(-1371780731);
                    composerImpl.p(false);
                } else {
                    composerImpl.a0(-1371689064);
                    subtitle = a.a_2.x(R.string.loyalty_milestone_subtitle_placeholder, new Object[]{milestones.completed, milestones.total, subtitle}, composerImpl);
                    composerImpl.p(false);
                }
                q0_2 subtitleStyle = TextStyles.subtitleStyle((o4_2) composerImpl.j(typographyLocal));
                d4_2.b(subtitle, null, AppColors.subtitleText, 0L, 0L, null, 0L, 2, false, 0, 0, subtitleStyle, composerImpl, 384, 384, 126970);
                composerImpl.p(false);
            }
            // Closes the text column; the two later p(true) calls close the header row and then
            // the outer column, in reverse order of opening.
            composerImpl.p(true);
            LoyaltyMilestone.Action action = milestones.action;
            if (action == null) {
                composerImpl.a0(-251071301);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-251071300);
                // The shift moves dirty's 16, 32 and 64 bits to 2^25 through 2^27, and the mask
                // keeps only those. A true uploadCta check (32) becomes 67108864, which is then
                // ORed with 196656.
                android.support.v4.media.session.b_2.g(action.getText(), m2_2.q(modifier), TextStyles.buttonStyle((o4_2) composerImpl.j(typographyLocal)), null, 0, Dimens.buttonPadding, 0.0f, false, uploadCta, composerImpl, ((dirty << 21) & 234881024) | 196656, 216);
                composerImpl.p(false);
            }
            // Completion animation, shown only once every milestone is done
            if (((Boolean) isCompleted.getValue()).booleanValue()) {
                composerImpl.a0(-250654164);
                s9.i_2 lottieComposition = (s9.i_2) compositionResult.getValue();
                boolean animationChanged = composerImpl.f(animationState);
                Object cachedProgressProvider = composerImpl.P();
                // The ImageAction over animationState is rebuilt when the check on animationState
                // returns true or nothing was stored yet; otherwise the stored instance is reused.
                if (animationChanged || cachedProgressProvider == emptyMarker) {
                    cachedProgressProvider = new ImageAction(animationState, 2);
                    composerImpl.l0(cachedProgressProvider);
                }
                com.bumptech.glide.c_2.b(lottieComposition, (Function0) cachedProgressProvider, m2_2.q(m2_2.d(modifier, 38)), composerImpl, 384);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-250332229);
                composerImpl.p(false);
            }
            composerImpl.p(true);
            // The toggle gets false once completed reaches total, and its content lambda wraps the
            // e_2.b result in SwitchFunction kind 12.
            AppUtils.drawToggleButton(null, !((Boolean) isCompleted.getValue()).booleanValue(), j1.j_2.c(-1993092917, new SwitchFunction(animatedProgress, 12), composerImpl), composerImpl, 384);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        a2_2 scope = composerImpl.t();
        if (scope != null) {
            // Captures milestones, uploadCta and the original i, not dirty, with kind 7.
            scope.d = new ComposeLambdaDispatcher(milestones, uploadCta, i, 7);
        }
    }
}
