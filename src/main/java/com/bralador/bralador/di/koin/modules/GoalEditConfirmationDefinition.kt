/*
 * Builds a GoalEditConfirmationViewModelImpl from three caller-supplied values (goal text, goal id
 * and a future-vision flag) plus four services from the Koin scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.delete.GoalEditConfirmationViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoalEditConfirmationDefinition:
    Function2<@ParameterName(name = "\$this\$viewModel") Scope, @ParameterName(name = "it") ParametersHolder, GoalEditConfirmationViewModelImpl> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GoalEditConfirmationViewModelImpl {
        // Index 0 is read as the text and index 1 as the id. Both are Strings, so a caller that
        // swaps them gets no type error, only the wrong values.
        val goalText = params.elementAt<String>(0, String::class)
        val goalId = params.elementAt<String>(1, String::class)
        // Index 2 must be a Boolean, and Koin throws if fewer than three values were passed or if
        // any type differs.
        val isFutureVision = params.elementAt<Boolean>(2, Boolean::class)
        return GoalEditConfirmationViewModelImpl(
            scope.get<LifeChallengeRepo>(LifeChallengeRepo::class, null, null),
            scope.get<MyUserRepo>(MyUserRepo::class, null, null),
            scope.get<Logger>(Logger::class, null, null),
            scope.get<AnalyticsManager>(AnalyticsManager::class, null, null),
            goalText,
            goalId,
            isFutureVision
        )
    }
}
