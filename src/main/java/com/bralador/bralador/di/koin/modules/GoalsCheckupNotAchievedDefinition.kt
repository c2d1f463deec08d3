/*
 * Builds a GoalsCheckupNotAchievedViewModelImpl, the widest of these definitions. Seven services
 * come from the Koin scope, including the social feed, content feed and goals checkup
 * repositories, and one DisplayOptions value comes from the caller.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.repositories.ContentFeedRepo
import com.bralador.bralador.repositories.GoalsCheckupRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.SocialFeedRepo
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoalsCheckupNotAchievedDefinition:
    Function2<@ParameterName(name = "\$this\$viewModel") Scope, @ParameterName(name = "it") ParametersHolder, GoalsCheckupNotAchievedViewModelImpl> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GoalsCheckupNotAchievedViewModelImpl {
        // This follows the same contract as the plain checkup definition: DisplayOptions sit at
        // index 0, and elementAt throws if the value is missing or of another type.
        val displayOptions = params.elementAt<DisplayOptions>(0, DisplayOptions::class)
        // All seven lookups are unqualified. If any type lacks a definition, Koin throws and none
        // of the later arguments are resolved.
        return GoalsCheckupNotAchievedViewModelImpl(
            scope.get<AnalyticsManager>(AnalyticsManager::class, null, null),
            scope.get<Logger>(Logger::class, null, null),
            scope.get<SocialFeedRepo>(SocialFeedRepo::class, null, null),
            scope.get<ContentFeedRepo>(ContentFeedRepo::class, null, null),
            scope.get<GoalsCheckupRepo>(GoalsCheckupRepo::class, null, null),
            scope.get<LifeChallengeRepo>(LifeChallengeRepo::class, null, null),
            scope.get<MyUserRepo>(MyUserRepo::class, null, null),
            displayOptions
        )
    }
}
