/*
 * Wires the GoalsCheckupRepo for Koin on top of two other repositories, ContentFeedRepo and
 * SocialFeedRepo. SharedPrefsUtils and a Logger are added, and all four are resolved from the
 * invoking scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.repositories.ContentFeedRepo
import com.bralador.bralador.repositories.GoalsCheckupRepo
import com.bralador.bralador.repositories.GoalsCheckupRepoImpl
import com.bralador.bralador.repositories.SocialFeedRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoalsCheckupRepoFactory : Function2<Scope, ParametersHolder, GoalsCheckupRepo> {

    override fun invoke(single: Scope, it: ParametersHolder): GoalsCheckupRepo {
        // Two of these dependencies are themselves repositories, so resolving them runs their own
        // definitions first. Neither may depend back on GoalsCheckupRepo, or resolution never
        // ends.
        return GoalsCheckupRepoImpl(
            single.get<ContentFeedRepo>(),
            single.get<SocialFeedRepo>(),
            single.get<SharedPrefsUtils>(),
            single.get<Logger>()
        )
    }
}
