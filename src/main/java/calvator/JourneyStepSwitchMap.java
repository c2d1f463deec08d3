/*
 * Maps JourneyStep.StepStatus ordinals to case numbers for branching: BEEN_THERE gives 1,
 * FOLLOWING gives 2, and any other status gives 0. A status missing at run time is skipped through
 * the NoSuchFieldError catch.
 */
package calvator;

import com.bralador.bralador.managers.server.user_journey.models.JourneyStep;

public abstract class JourneyStepSwitchMap {
    public static final int[] stepStatusOrdinals;

    static {
        final int[] iArr = new int[JourneyStep.StepStatus.values().length];
        try {
            iArr[JourneyStep.StepStatus.BEEN_THERE.ordinal()] = 1;
        } catch (final NoSuchFieldError e) {
        }
        try {
            iArr[JourneyStep.StepStatus.FOLLOWING.ordinal()] = 2;
        } catch (final NoSuchFieldError e) {
        }
        stepStatusOrdinals = iArr;
    }
}
