/*
 * Builds the MyLoyaltyProgramRepo for Koin from SelfGrowthService, SharedPrefsUtils, the
 * MyUserRepo repository and a Logger. All four are resolved from the invoking scope and passed in
 * constructor order.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.network.service.SelfGrowthService
import com.bralador.bralador.repositories.MyLoyaltyProgramRepo
import com.bralador.bralador.repositories.MyLoyaltyProgramRepoImpl
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyLoyaltyProgramRepoFactory : Function2<Scope, ParametersHolder, MyLoyaltyProgramRepo> {

    override fun invoke(single: Scope, it: ParametersHolder): MyLoyaltyProgramRepo {
        // MyUserRepo is built through its own definition during this call. That definition must
        // not itself require MyLoyaltyProgramRepo, or resolution loops.
        return MyLoyaltyProgramRepoImpl(
            single.get<SelfGrowthService>(),
            single.get<SharedPrefsUtils>(),
            single.get<MyUserRepo>(),
            single.get<Logger>(),
        )
    }
}
