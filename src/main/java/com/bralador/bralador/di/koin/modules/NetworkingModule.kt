/*
 * Declares the networking module as a flat list of registrations, each handing Koin a separately
 * named definition, so this body holds no construction logic. JvmName fixes the Java-facing class
 * as NetworkingModuleKt even if the file is renamed.
 */
@file:JvmName("NetworkingModuleKt")

package com.bralador.bralador.di.koin.modules

import org.koin.core.module.Module
import org.koin.dsl.module

val networkingModule: Module = module {
    // Each argument is a Koin definition taking a Scope receiver and parameters. factory reruns it
    // on every get, while single runs it once per container.
    factory(definition = JsonConverterProvider)
    single(definition = WCallAdapterFactoryProvider)
    factory(definition = UserJourneyServiceProvider)
    factory(definition = ChatServiceProvider)
    factory(definition = AuthServiceProvider)
    factory(definition = BuddyProgramServiceProvider)
    factory(definition = SocialFeedServiceProvider)
    factory(definition = SelfGrowthServiceProvider)
    factory(definition = ZenneNiaServiceProvider)
    factory(definition = UserServiceProvider)
    factory(definition = PusherAuthServiceProvider)
    factory(definition = MyCommunitiesServiceProvider)
    factory(definition = CommunityCategoriesServiceProvider)
    factory(definition = HumanaServiceProvider)
    factory(definition = AppQuestionnaireServiceProvider)
    factory(definition = ClientPopupServiceProvider)
    // Merged from the networking module declared twice under this name (NetworkingModule.kt): the
    // server config, its interceptors and the services read from it.
    single(definition = ServerConfigSingle)
    factory(definition = ChatThreadServiceFactory)
    factory(definition = ConnectivityInterceptorFactory)
    factory(definition = NotificationServiceFactory)
    factory(definition = ConfigServiceFactory)
    // These two are passed as function references rather than values, so each must be a function
    // whose signature fits Koin's definition type.
    factory(definition = ::BraladorServiceFactory)
    factory(definition = ::LifeChallengeServiceFactory)
    factory(definition = ContentFeedServiceFactory)
    factory(definition = HelpersFeedServiceFactory)
    factory(definition = AnnouncementServiceFactory)
    factory(definition = ContentPostsServiceFactory)
    factory(definition = RecommendationsBarServiceFactory)
    // Koin creates these lazily on first request, not at module load.
    single(definition = HeaderInterceptorSingle)
    single(definition = HeaderProviderSingle)
    single(definition = JWTTokenStoreSingle)
    single(definition = LoginResponseInterceptorSingle)
}
