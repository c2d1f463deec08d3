/*
 * Builds a CalvaTorViewModelImpl from five positional Koin parameters plus ten dependencies taken
 * from the scope. Each parameter is read into a local and then handed to a differently named
 * constructor argument, so the index-to-argument mapping below is what callers must follow.
 */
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
        // Parameter indices: 0 editable flag, 1 context the screen opens from, 2 life challenge id,
        // 3 journeyItem, 4 goal filter flag. journeyItem may be null; the others are read as non-null.
        val shouldHandeHashtags = params.elementAt<Boolean>(0, Boolean::class)
        val pin = params.elementAt<String>(1, String::class)
        val title = params.elementAt<String>(2, String::class)
        // Reading with a nullable type lets a null passed at index 3 reach userJourney unchanged.
        val journeyItem = params.elementAt<CalvaTorViewModel.UserJourneyItem?>(3, CalvaTorViewModel.UserJourneyItem::class)
        val isOptional = params.elementAt<Boolean>(4, Boolean::class)


        // Each bare scope.get() takes its type from the named constructor parameter it fills, so
        // changing a parameter's type changes which definition is resolved.
        return CalvaTorViewModelImpl(
            configRepo = scope.get(),
            lifeChallengeRepo = scope.get(),
            logger = scope.get(),
            mUserJourneyRepo = scope.get(),
            mAnalyticsManager = scope.get(),
            mStore = scope.get(),
            myCommunitiesRepo = scope.get(),
            mentorsSessionsRepo = scope.get(),
            socialFeedRepo = scope.get(),
            mUserManager = scope.get(),
            mIsEditable = shouldHandeHashtags,
            mFromContext = pin,
            lifeChallengeId = title,
            userJourney = journeyItem,
            filterGoals = isOptional

        )
    }
}
