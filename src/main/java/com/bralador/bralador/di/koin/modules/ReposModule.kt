/*
 * Registers the app's repositories in a Koin module, so the container builds each one on demand.
 * Most entries are single: one instance is created on first lookup and then shared. The factory
 * entries yield a new instance per lookup; these are BuddyProgramRepo, the conversations boundary
 * callback and the definition objects near the end. Each get() resolves a constructor argument by
 * its expected type. Because the Impl classes are cast to their interface, consumers must ask for
 * the interface type. Declaration order carries no meaning, since a dependency is resolved only
 * when an instance is first requested.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.fragments.chat.conversations.ConversationsUiDataBoundaryCallback
import com.bralador.bralador.repositories.AppLaunchFireAndForgetServicesHelper
import com.bralador.bralador.repositories.BuddyProgramRepo
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.ConfigRepoImpl
import com.bralador.bralador.repositories.GoalsCheckupRepo
import com.bralador.bralador.repositories.JoinCommunityRepo
import com.bralador.bralador.repositories.JoinCommunityRepoImpl
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.LifeChallengeRepoImpl
import com.bralador.bralador.repositories.LiveTopicsRepo
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.repositories.MyCommunitiesRepoImpl
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.MyUserRepoImpl
import com.bralador.bralador.repositories.NotificationsRepo
import com.bralador.bralador.repositories.PusherAuthRepo
import com.bralador.bralador.repositories.SocialFeedRepo
import com.bralador.bralador.repositories.SocialFeedRepoImpl
import com.bralador.bralador.repositories.TopAudioRoomsRepo
import com.bralador.bralador.repositories.TopAudioRoomsRepoImpl
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepoImpl
import com.bralador.bralador.repositories.AskForAdviceRepo
import com.bralador.bralador.repositories.AskForAdviceRepoImpl
import com.bralador.bralador.network.service.AskForAdviceService
import access.ExpiredAccessManager
import app.access.LifecycleState
import chat5.ChatRepository
import com.bralador.bralador.billing.BillingRepo
import com.bralador.bralador.billing.BillingRepoImpl
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.AppPermissionsService
import com.bralador.bralador.network.service.BillingService
import com.bralador.bralador.repositories.AppPermissionsRepo
import com.bralador.bralador.repositories.AppPermissionsRepoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val reposModule = module {
    // The cast makes SocialFeedRepo the registered type, so a lookup of SocialFeedRepoImpl itself
    // would not match this definition; the other casts below work the same way.
    single { SocialFeedRepoImpl(get(), get()) as SocialFeedRepo }
    // androidContext() only resolves when Koin was started with an Android context; otherwise
    // building this repo fails.
    single { ConfigRepoImpl(get(), get(), get(), get(), androidContext()) as ConfigRepo }
    single { PusherAuthRepo(get(), get(), get(), get(), get()) }
    // The definition object is passed in place of a lambda, so the type it returns is what gets
    // registered as a singleton.
    single(definition = ChatRepoDefinition)
    single { MentorsSessionsRepoImpl(get(), get(), get(), get(), get()) as MentorsSessionsRepo }
    single { TopAudioRoomsRepoImpl(get(), get()) as TopAudioRoomsRepo }
    single { MyUserRepoImpl(get(), get(), get(), get(), get(), get()) as MyUserRepo }
    single { NotificationsRepo(get()) }
    single { MyCommunitiesRepoImpl(get(), get(), get(), get(), get(), get(), get()) as MyCommunitiesRepo }
    single(definition = ConversationsRepoDefinition)
    // The coroutine scope is supplied by the caller as the first parameter
    factory { (scope: CoroutineScope) ->
        ConversationsUiDataBoundaryCallback(get(), get(), get(), scope, get(), get(), get(), get())
    }
    single { AppLaunchFireAndForgetServicesHelper(get(), get()) }
    single { LifeChallengeRepoImpl(get(), get()) as LifeChallengeRepo }
    // The service is created here from the ServerConfig's serverConfig rather than injected, and
    // only once, when this singleton is first built.
    single { AskForAdviceRepoImpl(get<ServerConfig>().serverConfig.create(AskForAdviceService::class.java)) as AskForAdviceRepo }
    single { JoinCommunityRepoImpl(get()) as JoinCommunityRepo }
    // Every injection gets a separate BuddyProgramRepo, so these instances share no state through
    // the container.
    factory { BuddyProgramRepo(get()) }
    single { LiveTopicsRepo(get(), get()) }
    single(definition = UsersRepoDefinition)
    single(definition = GoalsCheckupRepoFactory)
    // The main screen's: the conversations' unread filter, and the expired-access check's state.
    single { ChatRepository() }
    // SupervisorJob stops one failed child coroutine from cancelling the rest of the scope, and
    // Dispatchers.Main runs them on the main thread. Nothing in this module cancels the scope, so
    // it lasts as long as the singleton. The fourth argument is the LiveData taken from the
    // LifecycleState singleton.
    single { ExpiredAccessManager(CoroutineScope(SupervisorJob() + Dispatchers.Main), get(), get(), get<LifecycleState>().liveData) }
    // The repositories built by definition objects of this package, which no module registered.
    factory(definition = AnnouncementRepoFactory)
    factory(definition = AppQuestionnaireRepoFactory)
    factory(definition = ClientPopupsRepoFactory)
    factory(definition = CollegesRepoDefinition)
    factory(definition = ContentFeedRepoFactory)
    factory(definition = ContentPostRepoFactory)
    factory(definition = CountriesRepoFactory)
    factory(definition = FeatureRequestRepoFactory)
    factory(definition = HelpersEnrollRepoFactory)
    factory(definition = HelpersFeedRepoFactory)
    factory(definition = HumanaRepoFactory)
    factory(definition = MyLoyaltyProgramRepoFactory)
    factory(definition = PreOnBoardingRepoDefinition)
    factory(definition = RecommendationsBarRepoFactory)
    factory(definition = UploadMediaRepoFactory)
    factory(definition = UserJourneyRepoDefinition)
    // Paid access: the store's purchases, verified by the server, and the feature locks that follow it.
    single { BillingRepoImpl(get(), get<ServerConfig>().serverConfig.create(BillingService::class.java), androidContext(), get(), get(), get()) as BillingRepo }
    // Same pattern: AppPermissionsService is created once from ServerConfig, and the remaining
    // argument comes from the container.
    single { AppPermissionsRepoImpl(get<ServerConfig>().serverConfig.create(AppPermissionsService::class.java), get()) as AppPermissionsRepo }
}
