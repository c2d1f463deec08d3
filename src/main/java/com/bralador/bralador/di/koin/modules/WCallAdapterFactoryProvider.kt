/*
 * Builds a WCallAdapterFactory for Koin from the ThreadManager and Logger resolved out of the same
 * scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.interfaces.ThreadManager
import com.bralador.bralador.managers.server.base.calladapter.WCallAdapterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WCallAdapterFactoryProvider : Function2<Scope, ParametersHolder, WCallAdapterFactory> {
    /**
     * Both must be resolvable in this scope; the constructor takes ThreadManager first, then
     * Logger.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WCallAdapterFactory =
            WCallAdapterFactory(
                    scope.get<ThreadManager>(),
                    scope.get<Logger>()
            )
}
