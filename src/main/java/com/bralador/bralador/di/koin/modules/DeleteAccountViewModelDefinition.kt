/*
 * Koin factory that creates DeleteAccountViewModelImpl from the scope alone.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.activities.delete.DeleteAccountViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeleteAccountViewModelDefinition : Function2<Scope, ParametersHolder, DeleteAccountViewModelImpl> {
    /**
     * Each of the seven get() calls infers its type from the matching constructor parameter, so
     * every one of those types needs a definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DeleteAccountViewModelImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
