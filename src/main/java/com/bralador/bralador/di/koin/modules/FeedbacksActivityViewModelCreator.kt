/*
 * Builds a FeedbacksActivityViewModelImpl for Koin from two parameters supplied by the caller,
 * plus a logger, a users repository and the Android application taken from the scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.activities.FeedbacksActivity
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.viewModels.FeedbacksActivityViewModelImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedbacksActivityViewModelCreator :
    ((Scope, ParametersHolder) -> FeedbacksActivityViewModelImpl) {
    override fun invoke(scope: Scope, params: ParametersHolder): FeedbacksActivityViewModelImpl {
        // Parameters are positional: the user id String comes first, then the ReviewsInputData,
        // and Koin's typed lookup fails if they arrive in another order.
        val userId = params.component1<String>()
        val arguments = params.component2<FeedbacksActivity.ReviewsInputData>()
        val logger: Logger = scope.get()
        val usersRepo: UsersRepo = scope.get()
        val applicationContext = scope.androidApplication()

        // The constructor arguments are passed by position, so this order must follow the
        // constructor's.
        return FeedbacksActivityViewModelImpl(
            usersRepo,
            logger,
            applicationContext,
            userId,
            arguments
        )
    }

}
