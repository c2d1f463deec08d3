/*
 * Holds three unrelated two-argument callbacks around one MutableState, chosen by action. Action 0
 * composes an icon button whose click handler is a StateAction on that state and whose content is
 * an action-1 instance. Action 1 draws the show or hide password icon from the state's Boolean
 * value. Any other action takes two TimeSource rectangles and stores a PackedOffset in the state,
 * so the state must hold a Boolean for action 1 and accept a PackedOffset for the last case.
 */
package emailregistration;

import app.community.ui.StateAction;

import composable.ComposableLambdas;

import graphics.ColorDefaults;
import graphics.PackedOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import material.IconButtonComposable;
import material.IconComposable;

import resources.DateUtils2;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.MutableState;

import strings.FontMatcher;

import typography.AppColors;

import units.TimeSource;

public final class RegistrationFieldLambda implements Function2 {
    public final int action;
    public final MutableState passwordVisible;

    public RegistrationFieldLambda(MutableState passwordVisible, int action) {
        this.action = action;
        this.passwordVisible = passwordVisible;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int action = this.action;
        boolean z = false;
        MutableState passwordVisible = this.passwordVisible;
        switch (action) {
            case 0: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                boolean z_changed = (changed & 3) != 2 ? true : z;
                int group_changed = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(group_changed, z_changed)) {
                    Object rememberedValue = impl.rememberedValue();
                    // The click handler is remembered with no key, so it is built once on the
                    // first pass and reused afterwards, even if a later instance carries a
                    // different state object.
                    if (rememberedValue == ComposerCompanion.EMPTY) {
                        rememberedValue = new StateAction(passwordVisible, 1);
                        impl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    IconButtonComposable.iconButton(0x180006, impl, ComposableLambdas.lambda(-1574600232, new RegistrationFieldLambda(passwordVisible, 1), impl), onClick, null, null, null, false);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                boolean z_changed = (changed & 3) != 2;
                int group_changed = changed & 1;
                ComposerImpl impl2 = (ComposerImpl) composer;
                if (impl2.shouldExecute(group_changed, z_changed)) {
                    boolean isVisible = ((Boolean) passwordVisible.getValue()).booleanValue();
                    // true selects ic_password_show and false selects ic_password_hide; a null
                    // value throws NullPointerException when unboxed.
                    int iconRes = isVisible ? com.bralador.bralador.R.drawable.ic_password_show : com.bralador.bralador.R.drawable.ic_password_hide;
                    String contentDesc = FontMatcher.stringResource(impl2, com.bralador.bralador.R.string.content_description_password);
                    IconComposable.icon(DateUtils2.painterResource(iconRes, 0, impl2), contentDesc, null, AppColors.colors, impl2, 0xC08, 4);
                } else {
                    impl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                TimeSource localRect = (TimeSource) p0;
                TimeSource rect = (TimeSource) p1;
                // p0 is localRect and p1 is rect, and both are null-checked before any field is
                // read.
                localRect.getClass();
                rect.getClass();
                int rectLeft = rect.left;
                int rectBottom = rect.bottom;
                int rectRight = rect.right;
                int rectTop = rect.top;
                int localRight = localRect.right;
                int localTop = localRect.top;
                int localBottom = localRect.bottom;
                int localLeft = localRect.left;
                float dx = 1.0f;
                float dy = 1.0f;
                // Fraction of the rect's size at the middle of its overlap with localRect
                if (rectLeft < localRight) {
                    // Edge cases: a rect starting at or past localRect's right edge gives dx 0
                    // through the outer else, one ending at or before its left edge gives 1, and a
                    // zero-width rect gives 0.
                    if (rectRight <= localLeft) {
                        dx = 1.0f;
                    } else if (rect.width() != 0) {
                        // Example: rect left 0, right 100 and localRect left 50, right 150 overlap
                        // from 50 to 100, so (50 + 100) / 2 - 0 = 75 and dx = 75 / 100 = 0.75. The
                        // midpoint uses int division, so an odd sum is truncated before the float
                        // division.
                        dx = (float) ((Math.max(localLeft, rectLeft) + Math.min(localRight, rectRight)) / 2 - rectLeft) / rect.width();
                    } else {
                        dx = 0.0f;
                    }
                } else {
                    dx = 0.0f;
                }
                if (rectTop < localBottom) {
                    if (rectBottom <= localTop) {
                        dy = 1.0f;
                    } else if (rect.height() != 0) {
                        // The vertical fraction follows the same rules, with top and bottom in
                        // place of left and right.
                        dy = (float) ((Math.max(localTop, rectTop) + Math.min(localBottom, rectBottom)) / 2 - rectTop) / rect.height();
                    } else {
                        dy = 0.0f;
                    }
                } else {
                    dy = 0.0f;
                }
                // Both fractions are packed into one long and stored as a PackedOffset, replacing
                // whatever the state held.
                long packedValue = ColorDefaults.pack(dx, dy);
                passwordVisible.setValue(new PackedOffset(packedValue));
                return Unit.INSTANCE;
            }
        }
    }
}
