package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.social.readcontent.ContentFeedViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentFeedViewModelCreator : ((Scope, ParametersHolder) -> ContentFeedViewModelImpl) {
    override fun invoke(scope: Scope, data: ParametersHolder): ContentFeedViewModelImpl {
        // The goal id must be the first parameter. The repository, analytics, logger and deep link
        // helpers come from the scope.
        val userId = data.component1<String>()
        return ContentFeedViewModelImpl(
            contentRepo = scope.get(),
            analyticsManager = scope.get(),
            goalId = userId,
            logger = scope.get(),
            deepLinkUtils = scope.get()
        )
    }
}
