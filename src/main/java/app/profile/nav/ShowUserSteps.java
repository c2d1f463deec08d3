/*
 * Navigation event pairing a LifeChallengeItem with a UserJourneyItem and compared by value on
 * both.
 */
package app.profile.nav;

import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem;

import app.chat7.UserJourneyItem;

public final class ShowUserSteps extends ProfileEvent {
    @org.jetbrains.annotations.NotNull()
    public final LifeChallengeItem lifeChallenge;
    @org.jetbrains.annotations.NotNull()
    public final UserJourneyItem userJourney;
    
    /**
     * Callers must pass two non-null objects, because equals and hashCode call methods on both
     * fields.
     */
    public ShowUserSteps(@org.jetbrains.annotations.NotNull()
    LifeChallengeItem lifeChallenge, @org.jetbrains.annotations.NotNull()
    UserJourneyItem userJourney) {
        super();
        this.lifeChallenge = lifeChallenge;
        this.userJourney = userJourney;
    }

    /**
     * Matches only another ShowUserSteps whose lifeChallenge and userJourney are both equal; a
     * difference in either gives false.
     */
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this != o) {
            if (o instanceof ShowUserSteps) {
                ShowUserSteps other = (ShowUserSteps) o;
                if (lifeChallenge.equals(other.lifeChallenge) && userJourney.equals(other.userJourney)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes the lifeChallenge hash times 31 plus the userJourney hash: hashes 2 and 5 give 2 *
     * 31 + 5 = 67, and swapping them gives 5 * 31 + 2 = 157.
     */
    @java.lang.Override()
    public final int hashCode() {
        int lifeChallengeHash = lifeChallenge.hashCode() * 31;
        return userJourney.hashCode() + lifeChallengeHash;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return "ShowUserSteps(lifeChallenge=" + lifeChallenge + ", userJourney=" + userJourney + ")";
    }
}
