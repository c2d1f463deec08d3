/*
 * Koin definition that builds a PreOnBoardingRepo from a BraladorService, SharedPrefsUtils and
 * Logger resolved from the scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.PreOnBoardingRepoImpl
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Uses the same BraladorService, SharedPrefsUtils and Logger definitions as the chat repo. params is
 * ignored.
 */
internal object PreOnBoardingRepoDefinition : Function2<Scope, ParametersHolder, PreOnBoardingRepo> {
    /**
     * scope.get resolves each type by its Koin definition and throws if none is declared. The
     * three results are passed to PreOnBoardingRepoImpl positionally, in the order of its
     * constructor.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PreOnBoardingRepo {
        return PreOnBoardingRepoImpl(
            scope.get<BraladorService>(),
            scope.get<SharedPrefsUtils>(),
            scope.get<Logger>()
        )
    }
}
