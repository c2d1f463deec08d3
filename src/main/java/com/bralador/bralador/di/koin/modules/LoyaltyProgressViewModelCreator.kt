/*
 * Builds a LoyaltyProgressViewModelImpl for Koin by resolving all seven of its dependencies from
 * the scope; the ParametersHolder is never read.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.viewModels.LoyaltyProgressViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoyaltyProgressViewModelCreator: ((Scope, ParametersHolder) -> LoyaltyProgressViewModelImpl) {
    override fun invoke(scope: Scope, it: ParametersHolder): LoyaltyProgressViewModelImpl {
        // Named arguments let each scope.get() infer its type from the matching constructor
        // parameter, so these lines can be reordered safely.
        return LoyaltyProgressViewModelImpl(
            loyaltyProgramRepo = scope.get(),
            logger = scope.get(),
            analyticsManager = scope.get(),
            notificationManager = scope.get(),
            imageManager = scope.get(),
            myUserRepo = scope.get(),
            configRepo = scope.get()
        )
    }
}
