/*
 * ExperienceState that holds loaded challenge data and equals another SuccessState exactly when
 * their data objects are equal. data must be non-null, because equals and hashCode call it
 * directly.
 */
package app.onboarding.journey;

import app.dto.challenge.ChallengeDto;

public final class SuccessState extends ExperienceState {
    public final ChallengeDto data;

    public SuccessState(ChallengeDto data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SuccessState) {
                SuccessState other = (SuccessState) o;
                if (data.equals(other.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + data + ")";
    }
}
