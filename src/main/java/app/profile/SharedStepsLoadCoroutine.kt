package app.profile

import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the shown user's communities (journeys) beside the viewer's and counts, per community,
 * the steps both users hold with the same status (been there or following). Shared communities
 * come first, then the ones with more shared steps. Publishes the list to viewModel.communities
 * and the total to viewModel.sharedStepsCounter.
 */
internal class SharedStepsLoadCoroutine(
    private val viewModel: OtherProfileViewModel,
    private val userId: String,
    private val myUserId: String,
) {
    suspend fun run() {
        val (journeysByUserId, summaries) = withContext(Dispatchers.IO) {
            viewModel.profileRepository.getUsersJourneysSingle(listOf(userId, myUserId)).blockingGet() to
                viewModel.lifeChallengeRepo.getLifeChallengeSummariesSingle().blockingGet()
        }
        val myStepsByCommunity = journeysByUserId[myUserId]?.associate { it.lifeChallengeId to it.steps }
        var totalSharedSteps = 0
        val communities = (journeysByUserId[userId] ?: listOf()).map { otherJourney ->
            val mySteps = myStepsByCommunity?.get(otherJourney.lifeChallengeId)
            var shared = 0
            mySteps?.forEach { myStep ->
                val otherStep = otherJourney.steps.find { it.stepId == myStep.stepId && it.status == myStep.status }
                if (otherStep?.status == JourneyStep.StepStatus.BEEN_THERE.type ||
                    otherStep?.status == JourneyStep.StepStatus.FOLLOWING.type
                ) shared++
            }
            totalSharedSteps += shared
            val summary = summaries.find { it.id == otherJourney.lifeChallengeId }
            CommunityProfileUiData(summary?.id ?: "", summary?.title ?: "", summary?.coverImageUrl ?: "", shared, mySteps != null)
        }.sortedWith(compareBy<CommunityProfileUiData>({ it.isSharedCommunity }, { it.sharedStepsCounter })).reversed()
        viewModel.sharedStepsCounter.postValue(totalSharedSteps)
        viewModel.communities.postValue(communities)
    }
}
