/*
 * Constructs ConversationsViewModelImpl from four scope bindings (conversations repository,
 * analytics manager, logger and pre-onboarding repository) and reads no caller parameters.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.viewModels.ConversationsViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConversationsViewModelFactory : Function2<Scope, ParametersHolder, ConversationsViewModelImpl> {
    /**
     * The lookups follow the constructor's order, and a dependency added to that constructor must
     * also be bound in Koin, or this lookup fails at runtime.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ConversationsViewModelImpl = ConversationsViewModelImpl(
			scope.get(ConversationsRepo::class, null, null),
			scope.get(AnalyticsManager::class, null, null),
			scope.get(Logger::class, null, null),
			scope.get(PreOnBoardingRepo::class, null, null)
	)

}
