/*
 * Maps PlanType and SignupType ordinals to case numbers for switch statements. Each array is sized
 * to its enum's values, and unlisted constants stay 0. A NoSuchFieldError for a missing constant
 * is swallowed so the other entries still fill; for example, PREMIUM's ordinal slot holds 1.
 */
package app.ui.welcome;

import registration.PlanType;

import app.api.SignupType;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$registration$PlanType;
    public static final int[] $SwitchMap$registration$SignupType;

    static {
        int[] planTypes = new int[PlanType.values().length];
        try {
            planTypes[PlanType.PREMIUM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            planTypes[PlanType.VOUCHER_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$registration$PlanType = planTypes;
        int[] signupTypes = new int[SignupType.values().length];
        try {
            signupTypes[SignupType.DIRECT_SIGNUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            signupTypes[SignupType.INSURANCE_SIGNUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$registration$SignupType = signupTypes;
    }
}
