/*
 * Success state carrying the loaded progress steps. Equality and hash delegate to progressSteps,
 * so two instances with equal step data are equal. toString prints Success(progressSteps=...).
 */
package app.midezo.progress;

import app.progress.ProgressStepsUi;

public final class SuccessState extends ProgressState {

    public final ProgressStepsUi progressSteps;

    public SuccessState(ProgressStepsUi progressSteps) {
        this.progressSteps = progressSteps;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SuccessState)) {
                return false;
            }
            return this.progressSteps.equals(((SuccessState) obj).progressSteps);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.progressSteps.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(progressSteps=" + this.progressSteps + ")";
    }
}
