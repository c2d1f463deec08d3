/*
 * Builds a UserGoalsViewModelImpl for Koin from four scope dependencies and one caller parameter.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserGoalsViewModelCreator: ((Scope, ParametersHolder) -> UserGoalsViewModelImpl) {
    override fun invoke(scope: Scope, data: ParametersHolder): UserGoalsViewModelImpl {
        // The first positional parameter must be a String, and it is passed on as the user id.
        val key = data.component1<String>()
        return UserGoalsViewModelImpl(
            lifeChallengeRepo = scope.get(),
            goalsCheckupRepo = scope.get(),
            logger = scope.get(),
            analyticsManager = scope.get(),
            userId = key
        )
    }
}
