/*
 * Value object pairing a step position with its original and current StepStatus. equals, hashCode
 * and toString cover all three fields, and only currentState can change after construction.
 */
package app.chat7;

import com.bralador.bralador.managers.server.user_journey.models.JourneyStep;

public final class StepStateTracker {
    public final int position;
    public final JourneyStep.StepStatus originalState;
    /**
     * This field can change, and it feeds equals and hashCode. Changing it on an object already in
     * a hash-based collection leaves the object stored under its old hash.
     */
    public JourneyStep.StepStatus currentState;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StepStateTracker)) {
            return false;
        }
        StepStateTracker stepStateTracker = (StepStateTracker) obj;
        // Enum constants compare with ==, so identity equality here is the same as value equality.
        return this.position == stepStateTracker.position && this.originalState == stepStateTracker.originalState && this.currentState == stepStateTracker.currentState;
    }

    public int hashCode() {
        // Combines the fields as ((position hash × 31) + originalState hash) × 31 + currentState
        // hash. For example, with hashes 1, 10 and 20 this gives (31 + 10) × 31 + 20 = 1291. A
        // null status throws NullPointerException.
        return (((Integer.hashCode(this.position) * 31) + this.originalState.hashCode()) * 31) + this.currentState.hashCode();
    }

    public String toString() {
        JourneyStep.StepStatus stepStatus2 = this.currentState;
        return "StepStateTracker(position=" + this.position + ", originalState=" + this.originalState + ", currentState=" + stepStatus2 + ")";
    }

    public StepStateTracker(int position, JourneyStep.StepStatus stepStatus, JourneyStep.StepStatus stepStatus2) {
        this.position = position;
        this.originalState = stepStatus;
        this.currentState = stepStatus2;
    }
}
