/*
 * Builds ProfileFeedbackViewModelImpl for one user, taking the user id from parameter index 0 and
 * the logger and users repository from the scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.viewModels.ProfileFeedbackViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileFeedbackViewModelFactory : Function2<Scope, ParametersHolder, ProfileFeedbackViewModelImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileFeedbackViewModelImpl {
			val userId: String = params.elementAt(0, String::class)
			// The dependencies are fetched into locals first and then passed in the constructor's
			// order: repository, logger, id.
			val logger: Logger = scope.get(Logger::class, null, null)
			val usersRepo: UsersRepo = scope.get(UsersRepo::class, null, null)
			return ProfileFeedbackViewModelImpl(usersRepo, logger, userId)
		}

}
