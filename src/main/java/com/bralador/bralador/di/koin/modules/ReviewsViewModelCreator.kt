/*
 * Builds a ReviewsViewModelImpl for Koin from one scope dependency and two positional call
 * parameters.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.reviews.ReviewsViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReviewsViewModelCreator: ((Scope, ParametersHolder) -> ReviewsViewModelImpl) {
    override fun invoke(scope: Scope, params: ParametersHolder): ReviewsViewModelImpl {
        val mentorId = params.component1<String>()
        // Arguments are positional here, and the type of the second call parameter is inferred
        // from the constructor's third slot.
        return ReviewsViewModelImpl(
            scope.get(),
            mentorId,
            params.component2()
        )
    }
}
