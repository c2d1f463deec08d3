/*
 * Produces MyProfileViewModelImpl for Koin by resolving eight scope bindings: the user, journey,
 * life-challenge, config and helper-enrollment repositories, plus the logger, deep-link utilities
 * and analytics manager. It reads nothing from the parameters holder, so callers pass no
 * parameters.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.HelpersEnrollRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.ui.aggregated_architecture.profile.my.MyProfileViewModelImpl
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyProfileViewModelFactory : Function2<Scope, ParametersHolder, MyProfileViewModelImpl> {
    /**
     * Every dependency comes from the scope without a qualifier, and a missing binding for any of
     * these types makes Koin fail the call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MyProfileViewModelImpl = MyProfileViewModelImpl(
			scope.get(MyUserRepo::class, null, null),
			scope.get(UserJourneyRepo::class, null, null),
			scope.get(LifeChallengeRepo::class, null, null),
			scope.get(Logger::class, null, null),
			scope.get(ConfigRepo::class, null, null),
			scope.get(HelpersEnrollRepo::class, null, null),
			scope.get(DeepLinkUtils::class, null, null),
			scope.get(AnalyticsManager::class, null, null)
	)

}
