/*
 * Constructs JoinCommunityViewModelImpl for Koin from the join-community and my-communities
 * repositories, the analytics manager and the logger, all resolved from the scope, while ignoring
 * caller parameters.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.repositories.JoinCommunityRepo
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.viewModels.JoinCommunityViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object JoinCommunityViewModelFactory : Function2<Scope, ParametersHolder, JoinCommunityViewModelImpl> {
    /**
     * Each lookup passes no qualifier, so Koin uses the default binding for each type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): JoinCommunityViewModelImpl = JoinCommunityViewModelImpl(
			scope.get(JoinCommunityRepo::class, null, null),
			scope.get(MyCommunitiesRepo::class, null, null),
			scope.get(AnalyticsManager::class, null, null),
			scope.get(Logger::class, null, null)
	)

}
