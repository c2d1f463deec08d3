/*
 * Sends a progress step as an event named btn_action_scr_helper_cert, with screen helper_cert and
 * completed_parts given as text. Equality, hash and text form depend only on the step number.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;


public final class CertificationProgressStepEvent extends AbstractOnboardingEvent {
    public final int progressStep;

    /**
     * Static so it can build the map before super runs; step 3 yields screen=helper_cert,
     * completed_parts="3".
     */
    private static LinkedHashMap parametersFor(int progressStep) {
        LinkedHashMap parameters = kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "helper_cert"));
        parameters.put("completed_parts", String.valueOf(progressStep));
        return parameters;
    }

    public CertificationProgressStepEvent(int progressStep) {
        super("btn_action_scr_helper_cert", parametersFor(progressStep));
        this.progressStep = progressStep;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CertificationProgressStepEvent)) {
            return false;
        }
        return this.progressStep == ((CertificationProgressStepEvent) other).progressStep;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so two events with step 3 both hash to 3,
        // which matches equals.
        return Integer.hashCode(this.progressStep);
    }

    @Override
    public final String toString() {
        return "CertificationProgressStep(progressStep=" + this.progressStep + ")";
    }
}
