/*
 * Creates JaldaZaViewModelImpl from a caller-supplied session id, followed by five dependencies
 * resolved from the Koin scope by type.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object JaldaZaViewModelDefinition : Function2<Scope, ParametersHolder, JaldaZaViewModelImpl> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): JaldaZaViewModelImpl {
        // The session id has to be passed as the first parameter, and it must be a String, when
        // this view model is requested.
        val sessionId = parameters.elementAt<String>(0, String::class)
        return JaldaZaViewModelImpl(
            sessionId,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
