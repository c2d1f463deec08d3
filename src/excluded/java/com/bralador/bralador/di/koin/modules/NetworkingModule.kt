/*
 * Registers the networking layer with Koin: a JSON converter, a call adapter factory, the server
 * config, HTTP interceptors, header and JWT token holders, and the per-feature service clients.
 * Most services are plain constructor calls. LifeChallengeService, ChatService and AuthService are
 * instead Retrofit interface proxies, built from a Retrofit instance that this module resolves
 * from the graph but does not declare itself. Nothing is built when the module loads. Each
 * definition runs when a consumer first asks for its type, and factory entries run again on every
 * request.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.json.JsonConverter
import com.bralador.bralador.managers.interfaces.HeaderProvider
import com.bralador.bralador.managers.server.auth.interfaces.AuthService
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore
import com.bralador.bralador.managers.server.base.ConnectivityInterceptor
import com.bralador.bralador.managers.server.base.HeaderInterceptor
import com.bralador.bralador.managers.server.base.LoginResponseInterceptor
import com.bralador.bralador.managers.server.base.calladapter.WCallAdapterFactory
import com.bralador.bralador.managers.server.buddyprogram.BuddyProgramService
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.feed.SocialFeedService
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.managers.server.life_challenge.interfaces.LifeChallengeService
import com.bralador.bralador.managers.server.notifications.NotificationService
import com.bralador.bralador.managers.server.user_journey.UserJourneyService
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.network.service.AnnouncementService
import com.bralador.bralador.network.service.AppQuestionnaireService
import com.bralador.bralador.network.service.ClientPopupService
import com.bralador.bralador.network.service.CommunityCategoriesService
import com.bralador.bralador.network.service.ConfigService
import com.bralador.bralador.network.service.ContentFeedService
import com.bralador.bralador.network.service.ContentPostsService
import com.bralador.bralador.network.service.HelpersFeedService
import com.bralador.bralador.network.service.HumanaService
import com.bralador.bralador.network.service.ZenneNiaService
import com.bralador.bralador.network.service.MyCommunitiesService
import com.bralador.bralador.network.service.PusherAuthService
import com.bralador.bralador.network.service.RecommendationsBarService
import com.bralador.bralador.network.service.SelfGrowthService
import com.bralador.bralador.network.service.UserService

import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Network-layer DI: JSON serialization, call adapter, server config, services and interceptors.
 */
val networkingModule: Module = module {

  // Because this is a factory, every injection gets a fresh JsonConverter, so consumers never
  // share converter state through Koin.
  factory{ JsonConverter() }

  // Koin calls getInstance only on the first resolution and then hands back that cached result for
  // the lifetime of the container.
  single<WCallAdapterFactory> { WCallAdapterFactory.getInstance() }

  single<ServerConfig> { ServerConfig.getInstance() }

  // With factory, Koin keeps no reference and calls getInstance on every injection, so whether
  // callers share one object depends entirely on getInstance.
  factory<ChatThreadService> { ChatThreadService.getInstance() }
  factory<ConnectivityInterceptor> { ConnectivityInterceptor.getInstance() }
  factory<NotificationService> { NotificationService() }
  factory<ConfigService> { ConfigService.getInstance() }

  factory<BraladorService> { BraladorService() }
  // get<Retrofit>() is resolved at injection time, and Koin throws if no loaded module provides
  // Retrofit. create then builds an annotation-driven proxy, a new one per injection.
  factory<LifeChallengeService> { get<Retrofit>().create(LifeChallengeService::class.java) }
  factory<UserJourneyService> { UserJourneyService() }
  factory<ChatService> { get<Retrofit>().create(ChatService::class.java) }
  factory<AuthService> { get<Retrofit>().create(AuthService::class.java) }
  factory<BuddyProgramService> { BuddyProgramService() }
  factory<SocialFeedService> { SocialFeedService() }
  factory<SelfGrowthService> { SelfGrowthService() }
  factory<ZenneNiaService> { ZenneNiaService() }
  factory<UserService> { UserService() }
  factory<PusherAuthService> { PusherAuthService() }
  factory<MyCommunitiesService> { MyCommunitiesService() }
  factory<CommunityCategoriesService> { CommunityCategoriesService() }
  factory<HumanaService> { HumanaService() }
  factory<AppQuestionnaireService> { AppQuestionnaireService() }
  factory<ClientPopupService> { ClientPopupService() }
  factory<ContentFeedService> { ContentFeedService() }
  factory<HelpersFeedService> { HelpersFeedService() }
  factory<AnnouncementService> { AnnouncementService() }
  factory<ContentPostsService> { ContentPostsService() }
  factory<RecommendationsBarService> { RecommendationsBarService() }

  // As singles, the header interceptor, header provider, token store and login response
  // interceptor are each created once per container, so all injections of a type share one
  // instance.
  single<HeaderInterceptor> { HeaderInterceptor.getInstance() }
  single<HeaderProvider> { HeaderProvider.getInstance() }
  single<JWTTokenStore> { JWTTokenStore.getInstance() }
  single<LoginResponseInterceptor> { LoginResponseInterceptor.getInstance() }

}
