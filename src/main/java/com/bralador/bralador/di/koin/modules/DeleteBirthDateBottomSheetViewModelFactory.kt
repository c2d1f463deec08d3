/*
 * Creates DeleteBirthDateBottomSheetViewModelImpl from two dependencies that the Koin scope
 * resolves by the constructor's parameter types. Any injection parameters the caller passes are
 * ignored.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.birthdate.delete.DeleteBirthDateBottomSheetViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteBirthDateBottomSheetViewModelFactory : (Scope, ParametersHolder) -> DeleteBirthDateBottomSheetViewModelImpl {

    override fun invoke(scope: Scope, it: ParametersHolder): DeleteBirthDateBottomSheetViewModelImpl =
        DeleteBirthDateBottomSheetViewModelImpl(
            scope.get(),
            scope.get(),
        )
}
