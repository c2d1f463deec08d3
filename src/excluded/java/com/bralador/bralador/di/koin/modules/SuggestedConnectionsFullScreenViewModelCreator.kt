package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SuggestedConnectionsFullScreenViewModelCreator: ((Scope, ParametersHolder) -> SuggestedConnectionsFullScreenViewModelImpl) {
    override fun invoke(scope: Scope, it: ParametersHolder): SuggestedConnectionsFullScreenViewModelImpl {
        // There are three positional parameters: type, then title, then subtitle. Title and
        // subtitle are both Strings, so swapping them still resolves but shows the wrong text.
        val type = it.component1<SuggestionsServerModel.Type>()
        val title = it.component2<String>()
        val subtitle = it.component3<String>()
        return SuggestedConnectionsFullScreenViewModelImpl(
            socialFeedRepo = scope.get(),
            analyticsManager = scope.get(),
            type = type,
            title = title,
            subtitle = subtitle,
            logger = scope.get()
        )
    }
}
