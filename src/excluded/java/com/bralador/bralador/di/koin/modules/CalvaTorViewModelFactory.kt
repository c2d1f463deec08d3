package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.viewModels.CalvaTorViewModel
import com.bralador.bralador.viewModels.CalvaTorViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CalvaTorViewModelFactory :
    (Scope, ParametersHolder) -> CalvaTorViewModelImpl {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CalvaTorViewModelImpl {
        // Parameter indices: 0 hashtag flag, 1 pin, 2 title, 3 journeyItem, 4 isOptional. Title
        // and journeyItem may be null; the others are read as non-null.
        val shouldHandeHashtags = params.elementAt<Boolean>(0)
        val pin = params.elementAt<String>(1)
        val title = params.elementAt<String?>(2)
        val journeyItem = params.elementAt<CalvaTorViewModel.UserJourneyItem?>(3)
        val isOptional = params.elementAt<Boolean>(4)


        // Named arguments let each scope.get() infer its type from the matching constructor
        // parameter, so the order here is free.
        return CalvaTorViewModelImpl(
            configRepo = scope.get(),
            lifeChallengeRepo = scope.get(),
            logger = scope.get(),
            userJourneyRepo = scope.get(),
            analyticsManager = scope.get(),
            storeManager = scope.get(),
            myCommunitiesRepo = scope.get(),
            mentorsSessionsRepo = scope.get(),
            feedRepo = scope.get(),
            userManager = scope.get(),
            shouldHandelHashtags = shouldHandeHashtags,
            pin = pin,
            title = title,
            journeyItem = journeyItem,
            isOptional = isOptional

        )
    }
}
