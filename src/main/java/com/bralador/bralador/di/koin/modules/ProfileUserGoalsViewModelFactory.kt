/*
 * Creates ProfileUserGoalsViewModelImpl from three dependencies resolved from the scope, plus two
 * values the caller supplies: a String at parameter index zero and a Boolean at index one.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileUserGoalsViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileUserGoalsViewModelFactory : (Scope, ParametersHolder) -> ProfileUserGoalsViewModelImpl {

    override fun invoke(scope: Scope, params: ParametersHolder): ProfileUserGoalsViewModelImpl =
        ProfileUserGoalsViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            params.elementAt(0, String::class),
            params.elementAt(1, Boolean::class)
        )
}
