/*
 * Builds BecameHelperViewModelImpl for Koin. Each of its three constructor arguments is taken from
 * the scope by that parameter's type, and the passed parameters are ignored.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecameHelperViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BecameHelperViewModelDefinition : Function2<Scope,ParametersHolder, BecameHelperViewModelImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = BecameHelperViewModelImpl(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
