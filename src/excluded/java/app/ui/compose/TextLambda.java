/*
 * Wraps a string as a two-argument function that draws it through d4_2.b once a composer is
 * supplied. The variant given to the constructor picks between a styled form and a plain form. In
 * both forms, the flag bits passed to composerImpl.S decide whether to draw, and when it returns
 * false composerImpl.V is called instead. Each call returns Unit.
 */
package app.ui.compose;

import b1.o_2;
import b1.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import typography.AppColors;
import typography.TextStyles;

import y0.d4_2;
import y0.o4_2;
import y0.q4_2;

import z2.q0_2;

public final class TextLambda implements Function2 {
    public final int variant;
    public final String text;

    public TextLambda(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                {
                    o_2 composerParam = (o_2) composer;
                    int flags = (Integer) changed;
                    // Only the low two bits count here: a value of 2 gives false, while 0, 1 and 3
                    // give true. Bit 0 is also passed on separately as forceFlag.
                    boolean shouldCompose = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    t_2 composerImpl = (t_2) composerParam;
                    if (composerImpl.S(forceFlag, shouldCompose)) {
                        String value = this.text;
                        // In this branch null text is shown as an empty string, drawn with the
                        // placeholder color and a body style read from the composer.
                        String shown = value == null ? "" : value;
                        q0_2 bodyStyle = TextStyles.body((o4_2) composerImpl.j(q4_2.a));
                        d4_2.b(shown, null, AppColors.placeholder, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                                composerImpl, 384, 0, 131066);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    o_2 composerParam = (o_2) composer;
                    int flags = (Integer) changed;
                    boolean shouldCompose = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    t_2 composerImpl = (t_2) composerParam;
                    if (composerImpl.S(forceFlag, shouldCompose)) {
                        // Unlike variant 0, the text is passed as is, even when it is null, and no
                        // color or style is set.
                        d4_2.b(this.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0,
                                262142);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
