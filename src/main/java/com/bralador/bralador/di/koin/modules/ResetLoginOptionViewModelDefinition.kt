/*
 * Creates ResetLoginOptionViewModelImpl for Koin. It resolves both constructor arguments from the
 * scope by their parameter types and ignores any passed parameters.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.welcomeflow.reset.ResetLoginOptionViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResetLoginOptionViewModelDefinition : Function2<Scope, ParametersHolder, ResetLoginOptionViewModelImpl> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = ResetLoginOptionViewModelImpl(
        scope.get(),
        scope.get()
    )

}
