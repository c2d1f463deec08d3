/*
 * Builds an AddGoalViewModelImpl for Koin, resolving its four collaborators from the scope it is
 * called with and ignoring any parameters the caller passes.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.ui.aggregated_architecture.goals.add.AddGoalViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddGoalDefinition: Function2<Scope, ParametersHolder, AddGoalViewModelImpl> {
    override fun invoke(scope: Scope, it: ParametersHolder): AddGoalViewModelImpl {
        // Every lookup passes no qualifier and no parameters, so each type needs a plain,
        // unqualified definition reachable from this scope; if one is missing, Koin throws when
        // the view model is created.
        return AddGoalViewModelImpl(
            scope.get<MyCommunitiesRepo>(MyCommunitiesRepo::class, null, null),
            scope.get<LifeChallengeRepo>(LifeChallengeRepo::class, null, null),
            scope.get<AnalyticsManager>(AnalyticsManager::class, null, null),
            scope.get<Logger>(Logger::class, null, null)
        )
    }
}
