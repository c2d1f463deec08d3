/*
 * Creates a GoalsCheckupAchievedViewModelImpl for the goal the caller passes, wiring in goal,
 * user, analytics and logging services from the Koin scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupAchievedViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoalsCheckupAchievedDefinition:
    Function2<@ParameterName(name = "\$this\$viewModel") Scope, @ParameterName(name = "it") ParametersHolder, GoalsCheckupAchievedViewModelImpl> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GoalsCheckupAchievedViewModelImpl {
        // The SelectedGoal must be the first parameter, and elementAt throws if it is absent or of
        // another type. The screen therefore has to pass it when requesting the view model.
        val goal = params.elementAt<SelectedGoal>(0, SelectedGoal::class)
        return GoalsCheckupAchievedViewModelImpl(
            scope.get<LifeChallengeRepo>(LifeChallengeRepo::class, null, null),
            scope.get<MyUserRepo>(MyUserRepo::class, null, null),
            scope.get<AnalyticsManager>(AnalyticsManager::class, null, null),
            scope.get<Logger>(Logger::class, null, null),
            goal
        )
    }
}
