/*
 * Koin definition that creates ResetConfirmViewModelImpl with one dependency from the scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.welcomeflow.reset.ResetConfirmViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Internal, so only code in this module can reference it.
 */
internal object ResetConfirmViewModelDefinition : Function2<Scope, ParametersHolder, ResetConfirmViewModelImpl> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) =
            ResetConfirmViewModelImpl(
                    scope.get()
            )

}
