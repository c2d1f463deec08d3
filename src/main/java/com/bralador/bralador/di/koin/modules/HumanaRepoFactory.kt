/*
 * Creates the HumanaRepo for Koin from the HumanaService, Gson and an Android Context, each
 * resolved from the invoking scope.
 */
package com.bralador.bralador.di.koin.modules

import android.content.Context
import com.google.gson.Gson
import com.bralador.bralador.network.service.HumanaService
import com.bralador.bralador.repositories.HumanaRepo
import com.bralador.bralador.repositories.HumanaRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HumanaRepoFactory : Function2<Scope, ParametersHolder, HumanaRepo> {

    override fun invoke(single: Scope, it: ParametersHolder): HumanaRepo {
        // Context is fetched with a plain get, so it comes from whatever Context definition the
        // graph holds rather than from androidApplication().
        return HumanaRepoImpl(
            single.get<HumanaService>(),
            single.get<Gson>(),
            single.get<Context>()
        )
    }
}
