/*
 * Gives Koin a HelpersEnrollRepo backed by SelfGrowthService. MyLoyaltyProgramRepoFactory resolves
 * the same service type, so both repositories draw on whichever SelfGrowthService definition the
 * graph holds.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.network.service.SelfGrowthService
import com.bralador.bralador.repositories.HelpersEnrollRepo
import com.bralador.bralador.repositories.HelpersEnrollRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HelpersEnrollRepoFactory : Function2<Scope, ParametersHolder, HelpersEnrollRepo> {
    override fun invoke(single: Scope, it: ParametersHolder): HelpersEnrollRepo {
        return HelpersEnrollRepoImpl(
            single.get<SelfGrowthService>()
        )
    }
}
