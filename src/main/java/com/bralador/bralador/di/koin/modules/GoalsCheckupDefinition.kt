/*
 * Creates a GoalsCheckupViewModelImpl from DisplayOptions supplied by the caller, together with
 * goal, user, analytics and logging services from the Koin scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoalsCheckupDefinition:
    Function2<@ParameterName(name = "\$this\$viewModel") Scope, @ParameterName(name = "it") ParametersHolder, GoalsCheckupViewModelImpl> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GoalsCheckupViewModelImpl {
        // DisplayOptions are read from index 0 only, and any extra parameters are ignored. A
        // missing or mistyped first value makes elementAt throw.
        val displayOptions = params.elementAt<DisplayOptions>(0, DisplayOptions::class)
        // The services resolve left to right, each from its unqualified definition, before the
        // constructor runs.
        return GoalsCheckupViewModelImpl(
            scope.get<LifeChallengeRepo>(LifeChallengeRepo::class, null, null),
            scope.get<MyUserRepo>(MyUserRepo::class, null, null),
            scope.get<AnalyticsManager>(AnalyticsManager::class, null, null),
            scope.get<Logger>(Logger::class, null, null),
            displayOptions
        )
    }
}
