/*
 * Saves the selected goals and reports progress as a run of states emitted through the view model:
 * a start state first, then either a failure when no user is loaded, or an analytics event, the
 * save by goal ids, a success or home-tab deep-link state, and RoomSurvey last.
 */
package app.goals2

import app.analytics.events.SaveGoalsButtonTapped
import app.deeplink.MainScreen
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.managers.server.user_journey.models.Goal
import com.bralador.bralador.managers.server.users.models.User
import java.io.IOException
import kotlinx.coroutines.delay

suspend fun goalsSaveLambda(
    viewModel: GoalsViewModel,
    goals: List<Goal>
) {
    viewModel.emitState(DGGEndArgs())
    // A null user ends the save here with GoalsFailure, before any analytics event or save call.
    val user = viewModel.dispatcher.userLiveData.value as User? ?: run {
        viewModel.emitState(GoalsFailure(IOException("Some thing went wrong")))
        return
    }
    viewModel.store.logEventWithProperties(
        SaveGoalsButtonTapped(
            goals.size,
            "onboarding"
        )
    )
    viewModel.coordinator.saveGoals(goals.map { it.id }, false, user.id)
    viewModel.goalsData?.let {
        viewModel.emitState(GoalsSaveSuccess(it.isHasSurvey, it.deepLink, it.survey, it.typeformScreenData))
    } ?: run {
        viewModel.emitState(DeepLinkState(MainScreen(MainNavActivity.MainTab.HOME)))
    }
    // RoomSurvey is emitted 100 ms after the result state.
    delay(100L)
    viewModel.emitState(RoomSurvey)
}
