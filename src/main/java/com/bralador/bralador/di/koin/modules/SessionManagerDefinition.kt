/*
 * Koin factory that builds a SessionManager from ten scope dependencies: the
 * ForegroundStateService, the Logger, the ChatManager and seven repositories covering challenges,
 * journeys, mentor sessions, communities, both feeds and client popups.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.foreground.ForegroundStateService
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.repositories.ClientPopupsRepo
import com.bralador.bralador.repositories.HelpersFeedRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.repositories.SocialFeedRepo
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.utils.SessionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionManagerDefinition : Function2<Scope, ParametersHolder, SessionManager> {
  /**
   * Every argument is resolved eagerly with get, left to right, as the constructor's positional
   * order demands; if any of the ten types has no registered definition, building the
   * SessionManager fails with a Koin lookup exception.
   */
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): SessionManager = SessionManager(scope.get<ForegroundStateService>(), scope.get<Logger>(),
      scope.get<LifeChallengeRepo>(), scope.get<UserJourneyRepo>(), scope.get<ChatManager>(),
      scope.get<MentorsSessionsRepo>(), scope.get<MyCommunitiesRepo>(), scope.get<SocialFeedRepo>(),
      scope.get<HelpersFeedRepo>(), scope.get<ClientPopupsRepo>())
}
