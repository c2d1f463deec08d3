/*
 * Produces a ContentPostRepo for Koin around the ContentPostsService resolved from the calling
 * scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.network.service.ContentPostsService
import com.bralador.bralador.repositories.ContentPostRepo
import com.bralador.bralador.repositories.ContentPostRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentPostRepoFactory : Function2<Scope, ParametersHolder, ContentPostRepo> {

    override fun invoke(single: Scope, it: ParametersHolder): ContentPostRepo {
        // Koin throws here if the graph lacks a ContentPostsService definition, so the
        // implementation is never built without one.
        return ContentPostRepoImpl(
            single.get<ContentPostsService>()
        )
    }
}
