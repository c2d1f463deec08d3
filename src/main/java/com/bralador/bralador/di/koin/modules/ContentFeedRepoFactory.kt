/*
 * Builds the ContentFeedRepo for Koin. It pulls a ContentFeedService and a Logger from the
 * invoking scope and passes them to the implementation by position.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.network.service.ContentFeedService
import com.bralador.bralador.repositories.ContentFeedRepo
import com.bralador.bralador.repositories.ContentFeedRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentFeedRepoFactory : Function2<Scope, ParametersHolder, ContentFeedRepo> {
    override fun invoke(single: Scope, it: ParametersHolder): ContentFeedRepo {
        // Arguments resolve left to right, so a missing ContentFeedService fails before the Logger
        // is looked up.
        return ContentFeedRepoImpl(
            single.get<ContentFeedService>(),
            single.get<Logger>(),
        )
    }
}
