/*
 * Three-argument Kotlin function that builds parts of a report and leave-group options UI from an
 * onSelect Function1 and an onDismiss Function0, picked by switchId. Branches 0, 2 and the default
 * draw rows and return Unit.INSTANCE. Branch 2 nests a new instance with switchId 3, so that
 * instance's default branch supplies the option rows. Branch 1 instead builds an x.c_2 value and
 * an effect, and returns the p1.p_2 modifier that onSelect produces from a supplier.
 */
package app.community.ui;

import app.chat6.ChatFlowJob;
import app.loyalty.ui.MilestoneStateSupplier;
import app.ui.options.OptionRows;
import app.ui.widgets.UiComponents;
import b1.d3_2;
import com.bralador.bralador.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import typography.SheetColors;
import app.selection.e0_2;
import x.m1_2;

public final class ReportOptionsLambda implements mr.n_2 {
    /**
     * Set to 1 by the two-argument constructor. The three-argument constructor accepts any value:
     * 0, 1 and 2 have their own branches and the rest reach the default.
     */
    public final int switchId;
    public final Function0 onDismiss;
    public final Function1 onSelect;

    public ReportOptionsLambda(Function0 function0, Function1 function1) {
        this.switchId = 1;
        this.onDismiss = function0;
        this.onSelect = function1;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        b1.g_2 empty = b1.n_2.a;
        switch (this.switchId) {
            case 0: {
                b1.t_2 composer = (b1.t_2) obj2;
                int intValue = (Integer) obj3;
                // The second argument to S is false only when intValue & 0x11 equals 16, e.g. 16
                // or 18, while 17 gives true.
                if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
                    Integer icon = R.drawable.ic_leave_group;
                    Integer iconDescription = R.string.content_description_leave_community_options_icon;
                    // The non-short-circuit | calls f for both functions every time. The action is
                    // rebuilt if either call reports true or P returns b1.n_2.a.
                    boolean changedArgs = composer.f(this.onSelect) | composer.f(this.onDismiss);
                    Object onClick = composer.P();
                    if (changedArgs || onClick == empty) {
                        // Tag 0 calls onSelect with false, then onDismiss.
                        onClick = new DismissThenRunAction(this.onSelect, this.onDismiss, 0);
                        composer.l0(onClick);
                    }
                    OptionRows.OptionRow(null, R.string.leaveGroup, icon, iconDescription, null, (Function0) onClick, composer, 0, 49);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                b1.t_2 composer = (b1.t_2) obj2;
                // This branch reads only the composer from obj2, ignores obj and obj3, and returns
                // a modifier instead of Unit.
                composer.a0(759876635);
                Object targetSlot = composer.P();
                if (targetSlot == empty) {
                    // When P yields b1.n_2.a, b1.j_2.p is applied to onDismiss and the result is
                    // stored through l0. Otherwise P's result is used as the target.
                    targetSlot = b1.j_2.p(this.onDismiss);
                    composer.l0(targetSlot);
                }
                d3_2 target = (d3_2) targetSlot;
                // Animated offset that starts at the current target value
                Object animatableSlot = composer.P();
                if (animatableSlot == empty) {
                    // Starts from the target's current a value, with e0_2.b as converter and
                    // e0_2.c as threshold.
                    long initial = ((v1.b_2) target.getValue()).a;
                    v1.b_2 initialOffset = new v1.b_2(initial);
                    m1_2 converter = e0_2.b;
                    long threshold = e0_2.c;
                    v1.b_2 thresholdOffset = new v1.b_2(threshold);
                    animatableSlot = new x.c_2(initialOffset, converter, thresholdOffset, 8);
                    composer.l0(animatableSlot);
                }
                x.c_2 animatable = (x.c_2) animatableSlot;
                // The key is the constant Unit.INSTANCE. ChatFlowJob is rebuilt only when h
                // reports the animatable changed or P yields b1.n_2.a.
                Unit key = Unit.INSTANCE;
                boolean changedAnimatable = composer.h(animatable);
                Object effect = composer.P();
                if (changedAnimatable || effect == empty) {
                    effect = new ChatFlowJob(target, animatable, null, 14);
                    composer.l0(effect);
                }
                b1.j_2.f(composer, key, (Function2) effect);
                x.k animationState = animatable.c;
                boolean changedState = composer.f(animationState);
                Object supplier = composer.P();
                if (changedState || supplier == empty) {
                    supplier = new MilestoneStateSupplier(animationState, 1);
                    composer.l0(supplier);
                }
                // onSelect maps the supplier to the modifier this branch returns. p(false) follows
                // it, matching the a0 call made at the start of the branch.
                p1.p_2 modifier = (p1.p_2) this.onSelect.invoke((Function0) supplier);
                composer.p(false);
                return modifier;
            }
            case 2: {
                b1.t_2 composer = (b1.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
                    // The nested instance gets tag 3, so its default branch draws the option rows
                    // inside the card under key -1527854845.
                    UiComponents.SectionCard(a.a_2.y(composer, R.string.report_message_question),
                            j1.j_2.c(-1527854845, new ReportOptionsLambda(this.onSelect, this.onDismiss, 3), composer), composer, 48);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                b1.t_2 composer = (b1.t_2) obj2;
                int intValue = (Integer) obj3;
                if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
                    String offensiveText = a.a_2.y(composer, R.string.offensive_or_inappropriate);
                    long textColor = SheetColors.optionText;
                    boolean changedOffensive = composer.f(this.onSelect);
                    Object onOffensive = composer.P();
                    // Each report option builds its own ChatHandler over onSelect, tagged 6, 7 and
                    // 8. Each handler is rebuilt when f reports onSelect changed.
                    if (changedOffensive || onOffensive == empty) {
                        onOffensive = new ChatHandler(this.onSelect, 6);
                        composer.l0(onOffensive);
                    }
                    UiComponents.TitleText(offensiveText, textColor, null, 0, (Function0) onOffensive, composer, 48, 12);
                    String irrelevantText = a.a_2.y(composer, R.string.irrelevant);
                    boolean changedIrrelevant = composer.f(this.onSelect);
                    Object onIrrelevant = composer.P();
                    if (changedIrrelevant || onIrrelevant == empty) {
                        onIrrelevant = new ChatHandler(this.onSelect, 7);
                        composer.l0(onIrrelevant);
                    }
                    UiComponents.TitleText(irrelevantText, textColor, null, 0, (Function0) onIrrelevant, composer, 48, 12);
                    String spamText = a.a_2.y(composer, R.string.spam);
                    boolean changedSpam = composer.f(this.onSelect);
                    Object onSpam = composer.P();
                    if (changedSpam || onSpam == empty) {
                        onSpam = new ChatHandler(this.onSelect, 8);
                        composer.l0(onSpam);
                    }
                    UiComponents.TitleText(spamText, textColor, null, 0, (Function0) onSpam, composer, 48, 12);
                    // Cancel calls onDismiss directly and passes 0L as its color instead of
                    // SheetColors.optionText.
                    UiComponents.TitleText(a.a_2.y(composer, R.string.cancel), 0L, null, 0, this.onDismiss, composer, 0, 14);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the Function1 first here, whereas the two-argument constructor takes the Function0
     * first.
     */
    public ReportOptionsLambda(Function1 function1, Function0 function0, int i) {
        this.switchId = i;
        this.onSelect = function1;
        this.onDismiss = function0;
    }
}
