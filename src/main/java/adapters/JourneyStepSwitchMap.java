/*
 * Maps each StepStatus ordinal to an int case: BEEN_THERE to 1, FOLLOWING to 2, and any other
 * status to 0, so code can switch on plain ints. Each entry has its own try, so a status missing
 * at runtime leaves only its own slot at 0.
 */
package adapters;

import com.bralador.bralador.managers.server.user_journey.models.JourneyStep;

public abstract class JourneyStepSwitchMap {
	public static final int[] $SwitchMap$com$bralador$bralador$managers$server$user_journey$models$JourneyStep$StepStatus;

	static {
		int[] ordinals = new int[JourneyStep.StepStatus.values ().length];
		try {
			ordinals[JourneyStep.StepStatus.BEEN_THERE.ordinal ()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[JourneyStep.StepStatus.FOLLOWING.ordinal ()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$bralador$bralador$managers$server$user_journey$models$JourneyStep$StepStatus = ordinals;
	}
}
