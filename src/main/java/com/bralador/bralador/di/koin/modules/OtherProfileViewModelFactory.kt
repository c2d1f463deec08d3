/*
 * Creates OtherProfileViewModelImpl for one user's profile: the user id comes from the caller's
 * first parameter, and nine other dependencies (the users, my-user, journey, life-challenge,
 * config and pre-onboarding repositories, the store manager, logger and analytics manager) are
 * resolved from the scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OtherProfileViewModelFactory : Function2<Scope, ParametersHolder, OtherProfileViewModelImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): OtherProfileViewModelImpl {
			// The id is read as a String, so the caller must pass it at index 0.
			val userId: String = params.elementAt(0, String::class)
			// The id sits seventh in the argument list, after the store manager and before the
			// logger, to match the constructor.
			return OtherProfileViewModelImpl(
					scope.get(UsersRepo::class, null, null),
					scope.get(MyUserRepo::class, null, null),
					scope.get(UserJourneyRepo::class, null, null),
					scope.get(LifeChallengeRepo::class, null, null),
					scope.get(ConfigRepo::class, null, null),
					scope.get(StoreManager::class, null, null),
					userId,
					scope.get(Logger::class, null, null),
					scope.get(AnalyticsManager::class, null, null),
					scope.get(PreOnBoardingRepo::class, null, null)
			)
		}

}
