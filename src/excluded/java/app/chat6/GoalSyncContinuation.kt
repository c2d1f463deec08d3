package app.chat6

import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * For every selected goal, starts both count loaders in parallel and waits for them; a failure marks the goal's counts as -1.
 * Signals completion through the owner's live data.
 */
class GoalSyncContinuation(
    private val goals: List<SelectedGoal>?,
    private val owner: GoalsCheckupRepository,
) {

    /**
     * Goals are handled one after another; only the two loaders of a single goal overlap.
     */
    suspend fun run(scope: CoroutineScope) {
        val goalList = goals
        if (goalList == null) {
            // Posted for null goals too, so observers always get a completion signal.
            owner.unreadLiveData.postValue(true)
        } else {
            goalList.forEach { goal ->
                val done1 = scope.async { ContentCountLoader(owner, goal, 1).invoke() }
                val done0 = scope.async { ContentCountLoader(owner, goal, 0).invoke() }
                try {
                    // join() waits without rethrowing the loader's failure, so only done0.await()
                    // can bring an exception into the catch.
                    done1.join()
                    done0.await()
                } catch (e: Exception) {
                    owner.logger.error(
                        owner.tag,
                        "got exception while calling await with ${goal.goalId}",
                        e,
                    )
                    // -1 marks both counts of this goal as failed; the remaining goals still run.
                    owner.goalCheckedMap[goal.goalId] = -1
                    owner.goalStatusMap[goal.goalId] = -1
                }
            }
            owner.unreadLiveData.postValue(true)
        }
    }
}
