/*
 * Gives Koin a constructor for BecomeHelperBoxViewModelImpl that ignores caller parameters and
 * takes the user repository, logger and analytics manager from the scope, so each call yields a
 * new instance wired to them.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecomeHelperBoxViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BecomeHelperBoxViewModelFactory : Function2<Scope, ParametersHolder, BecomeHelperBoxViewModelImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): BecomeHelperBoxViewModelImpl = BecomeHelperBoxViewModelImpl(
			scope.get(MyUserRepo::class, null, null),
			scope.get(Logger::class, null, null),
			scope.get(AnalyticsManager::class, null, null)
	)

}
