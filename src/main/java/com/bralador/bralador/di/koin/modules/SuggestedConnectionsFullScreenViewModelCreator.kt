package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SuggestedConnectionsFullScreenViewModelCreator: ((Scope, ParametersHolder) -> SuggestedConnectionsFullScreenViewModelImpl) {
    override fun invoke(scope: Scope, it: ParametersHolder): SuggestedConnectionsFullScreenViewModelImpl {
        // There are three positional parameters: type, then the life challenge id, then the goal id. Both
        // ids are Strings, so swapping them still resolves but loads the wrong suggestions.
        val type = it.component1<SuggestionsServerModel.Type>()
        val title = it.component2<String>()
        val subtitle = it.component3<String>()
        return SuggestedConnectionsFullScreenViewModelImpl(
            socialRepo = scope.get(),
            analyticsManager = scope.get(),
            type = type,
            lifeChallengeId = title,
            goalId = subtitle,
            logger = scope.get()
        )
    }
}
