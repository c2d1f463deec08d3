/*
 * Builds a LocationEditConfirmationViewModelImpl around the LocationInfo passed as the sole Koin
 * parameter, resolving only the user repository and logger from the scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.aggregated_architecture.location.delete.LocationEditConfirmationViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocationEditConfirmationViewModelFactory :
    (Scope, ParametersHolder) -> LocationEditConfirmationViewModelImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): LocationEditConfirmationViewModelImpl {
        // The explicit LocationInfo type on the val lets elementAt infer its type argument; the
        // location must be passed at index 0.
        val location: LocationInfo = params.elementAt(0, LocationInfo::class)

        val userRepo : MyUserRepo = scope.get()
        val logger : Logger = scope.get()

        return LocationEditConfirmationViewModelImpl(
            myUserRepo = userRepo,
            logger = logger,
            locationInfo = location
        )
    }
}
