/*
 * Creates the ClientPopupsRepo for Koin from a ClientPopupService looked up in the scope that
 * invokes it.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.network.service.ClientPopupService
import com.bralador.bralador.repositories.ClientPopupsRepo
import com.bralador.bralador.repositories.ClientPopupsRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClientPopupsRepoFactory : Function2<Scope, ParametersHolder, ClientPopupsRepo> {

    override fun invoke(single: Scope, it: ParametersHolder): ClientPopupsRepo {
        // A new ClientPopupsRepoImpl is built on every invoke; whether one instance is shared
        // depends on how the module registers this factory.
        return ClientPopupsRepoImpl(
            single.get<ClientPopupService>()
        )
    }
}
