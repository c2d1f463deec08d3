/*
 * Builds a lookup from StepStatus ordinal to switch case number once, when the class loads.
 */
package app.chat7;

import com.bralador.bralador.managers.server.user_journey.models.JourneyStep;

public abstract class JourneyStateMapping {
    // Maps StepStatus ordinals to the case numbers used by switches over StepStatus.
    public static final int[] $SwitchMap$com$bralador$bralador$managers$server$user_journey$models$JourneyStep$StepStatus;

    static {
        // Entries start at 0. FOLLOWING maps to 1, BEEN_THERE maps to 2, and any other status
        // stays 0.
        int[] ordinals = new int[JourneyStep.StepStatus.values().length];
        try {
            ordinals[JourneyStep.StepStatus.FOLLOWING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[JourneyStep.StepStatus.BEEN_THERE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bralador$bralador$managers$server$user_journey$models$JourneyStep$StepStatus = ordinals;
    }
}
