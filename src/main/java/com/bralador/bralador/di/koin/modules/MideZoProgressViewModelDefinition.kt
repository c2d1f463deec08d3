/*
 * Koin definition for MideZoProgressViewModelImpl. It fills the three constructor arguments with
 * scope lookups inferred from each parameter's type.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.activities.loyalty.MideZoProgressViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MideZoProgressViewModelDefinition : Function2<Scope,ParametersHolder, MideZoProgressViewModelImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MideZoProgressViewModelImpl(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
