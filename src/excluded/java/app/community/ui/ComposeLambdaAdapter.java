/*
 * Routes a two-argument Kotlin function call to one of four fixed UI calls, picked by switchId.
 * Each call gets the stored flag, the two stored objects cast to the types that call expects, the
 * first invoke argument cast to b1.o_2, and b1.j_2.E of code with its lowest bit set.
 */
package app.community.ui;

import app.analytics4.AnalyticsViews;
import app.util4.ToggleUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import sections.ModifierExtensions;
import app.selection.r0_2;

public final class ComposeLambdaAdapter implements Function2 {
    /**
     * 0, 1 and 2 have their own branches. Any other value, such as 3 or -1, reaches the default
     * branch.
     */
    public final int switchId;
    /**
     * Held as Object so one class can serve every branch. It is cast only inside invoke, so a
     * wrong type stored here fails there with ClassCastException, not at construction.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * ORed with 1 before use, so code 4 becomes 5 while 5 stays 5.
     */
    public final int code;

    public ComposeLambdaAdapter(p1.p_2 modifier, Function0 function0, boolean z, int i) {
        this.switchId = 2;
        this.first = modifier;
        this.second = function0;
        this.flag = z;
        this.code = i;
    }

    /**
     * The second argument is cast to Integer and unboxed, so a null there throws
     * NullPointerException before any target is called.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0: {
                final Function1 function1 = (Function1) this.first;
                final Function0 function0 = (Function0) this.second;
                final b1.o_2 composer = (b1.o_2) obj;
                ((Integer) obj2).intValue();
                CommunityComponents.ExpandableSheet1(this.flag, function1, function0, composer, b1.j_2.E(1 | this.code));
                return Unit.INSTANCE;
            }
            case 1: {
                p1.p_2 modifier = (p1.p_2) this.first;
                j1.e_2 composableLambda = (j1.e_2) this.second;
                ((Integer) obj2).intValue();
                ToggleUtils.drawToggleButton(modifier, this.flag, composableLambda, (b1.o_2) obj, b1.j_2.E(1 | this.code));
                return Unit.INSTANCE;
            }
            case 2: {
                p1.p_2 modifier = (p1.p_2) this.first;
                ((Integer) obj2).intValue();
                ModifierExtensions.ActionButton(modifier, (Function0) this.second, this.flag, (b1.o_2) obj, b1.j_2.E(1 | this.code));
                return Unit.INSTANCE;
            }
            default: {
                k3.j_2 content = (k3.j_2) this.first;
                r0_2 state = (r0_2) this.second;
                ((Integer) obj2).intValue();
                AnalyticsViews.TrackedContent(this.flag, content, state, (b1.o_2) obj, b1.j_2.E(1 | this.code));
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeLambdaAdapter(p1.p_2 modifier, boolean z, j1.e_2 composableLambda, int i) {
        this.switchId = 1;
        this.first = modifier;
        this.flag = z;
        this.second = composableLambda;
        this.code = i;
    }

    /**
     * In this form i2 sets the branch. With 0, first must be a Function1 and second a Function0
     * for ExpandableSheet1. Any value above 2 expects a k3.j_2 and an r0_2 for TrackedContent.
     */
    public ComposeLambdaAdapter(boolean z, Object obj, Object obj2, int i, int i2) {
        this.switchId = i2;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
        this.code = i;
    }
}
