package app.onboarding.journey

import app.dto.challenge.ChallengeDetails

/**
 * State holding a list of challenge details; toString labels it OnChallengeLoadMoreSuccess.
 */
data class ChallengeLoadMoreSuccess(val data: List<ChallengeDetails>) : ExperienceState() {
    override fun toString(): String = "OnChallengeLoadMoreSuccess(data=$data)"
}
