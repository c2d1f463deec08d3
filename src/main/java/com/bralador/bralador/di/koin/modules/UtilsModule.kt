/*
 * Registers Koin bindings for chat, formatting, logging, preferences, tagging, auth, deep-link and
 * timeline helpers. A factory binding builds a new object on every request, while a single binding
 * builds one object on first request and shares it afterwards. Koin resolves dependencies only
 * when a binding is requested, so declaration order inside the module does not matter. For
 * example, TagManager uses TagFinder and Logger uses CrashlyticsCustomLogger, though both are
 * declared further down. The action-mode callback is the only binding here that takes parameters
 * from its caller.
 */
package com.bralador.bralador.di.koin.modules

import android.app.Activity
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.google.gson.Gson
import com.bralador.bralador.base.v2.PrivateMessageActionModeCallback
import com.bralador.bralador.core.json.JsonConverter
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.core.logger.LoggerImpl
import com.bralador.bralador.core.preference.sharedpreferences.SharedPreferencesFactory
import com.bralador.bralador.core.preference.sharedpreferences.SharedPreferencesFactoryImpl
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI
import com.bralador.bralador.fragments.chat.chatroom.personal.PersonalChatHeaderDataCreator
import com.bralador.bralador.fragments.chat.chatroom.personal.PersonalChatHeaderDataCreatorImpl
import com.bralador.bralador.managers.ThreadManagerImpl
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.date_format.DateFormatManager
import com.bralador.bralador.managers.diimpls.NumberFormatImpl
import com.bralador.bralador.managers.diimpls.ToastManagerImpl
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.NumberFormatter
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.interfaces.ThreadManager
import com.bralador.bralador.managers.interfaces.ToastManager
import com.bralador.bralador.managers.interfaces.UploadImageManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.logger.CrashlyticsCustomLogger
import com.bralador.bralador.managers.server.auth.interfaces.AuthService
import com.bralador.bralador.managers.server.auth.social_authflows.CustomTokenAuthFlow
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.bralador.UploadImageManagerImpl
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.managers.store.impls.MapCachingStrategyFactory
import com.bralador.bralador.managers.tags.TagFinder
import com.bralador.bralador.managers.tags.TagFinderImpl
import com.bralador.bralador.managers.tags.TagManager
import com.bralador.bralador.managers.tags.TagManagerImpl
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.ui.aggregated_architecture.journey.UpdateTimelineCoordinator
import com.bralador.bralador.ui.aggregated_architecture.journey.UpdateTimelineCoordinatorImpl
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.util.ZenneNiaUiMapper
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.util.ZenneNiaUiMapperImpl
import com.bralador.bralador.ui.views.ReportMessageDialog
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.utils.deeplink.DeepLinkUtilsImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val utilsModule = module {
    // Callers must pass exactly five parameters in this order (getCreationParameters): activity,
    // position-and-message pair, delete callback, report listener, action-mode-destroyed callback.
    // Koin matches them by position, so a reordered or missing value fails when the callback is
    // created.
    factory<PrivateMessageActionModeCallback> { (context: Activity, passedParam : Pair<Int, ChatMessageUI>, deleteMessage: () -> Unit,reportedMessageTypeListener: ReportMessageDialog.ReportedMessageTypeListener,onActionModeDestroy: (ChatMessageUI, Int)-> Unit)
    ->
        val (position , message) = passedParam
        // The pair supplies the position and the message, so Pair(3, msg) gives position 3. The
        // user manager, chat manager and config repo come from the container, not from the caller.
        PrivateMessageActionModeCallback(
            get<UserManager>(),
            get<ChatManager>(),
            activity = context,
            chatMessage = message,
            reportedMessageListener = reportedMessageTypeListener,
            deleteMessageListener = deleteMessage,
            onActionModeDestroy = onActionModeDestroy,
            position = position,
            configRepo = get<ConfigRepo>()
        )
    }

    // A new creator is built for each request, so it keeps no state between chat screens. It is
    // given the Android context Koin was started with.
    factory<PersonalChatHeaderDataCreator> {
        PersonalChatHeaderDataCreatorImpl(
            context = androidContext(),
            lifeChallengeRepo = get<LifeChallengeRepo>(),
            userRepo = get<MyUserRepo>(),
            conversationRepo = get<ConversationsRepo>(),
            logger = get()
        )
    }

    // This binding has no dependencies and returns a fresh mapper on every request.
    factory<ZenneNiaUiMapper> { ZenneNiaUiMapperImpl() }

    // A single binding, so every caller shares one formatter for the life of the Koin container.
    single<NumberFormatter> { NumberFormatImpl() }

    /**
     * Following are Helper classes
     */

    single<SharedPrefsUtils> { SharedPrefsUtils(context = androidContext(), logger = get()) }

    // Each request calls the shared factory again with the same file name and MODE_PRIVATE.
    // MODE_PRIVATE keeps the file readable only by this app.
    factory<SharedPreferences> {
        get<SharedPreferencesFactory>().getSharedPreferences(
            androidContext(),
            "Preferences",
            MODE_PRIVATE
        )
    }
 
    // A new upload manager wraps the BraladorService binding on every request.
    factory <UploadImageManager> { UploadImageManagerImpl(get <BraladorService>()) }

    // Both the Logger and the crash logger are singles, so every Logger consumer writes through
    // the same crash logger instance.
    single <Logger>{ LoggerImpl(get<CrashlyticsCustomLogger>()) }
    single { CrashlyticsCustomLogger() }

    // Each request asks JsonConverter for its Gson. Whether callers get the same Gson object
    // depends on the converter.
    factory <Gson> { get<JsonConverter>().getGson() }

    // A fresh caching-strategy factory is returned on every request.
    factory<MapCachingStrategyFactory> { MapCachingStrategyFactory() }

    // A new date manager is built per request from the application context.
    factory<DateManager> { DateFormatManager(androidContext()) }

    // The last three constructor arguments are resolved by their parameter types.
    factory<ToastManager> { ToastManagerImpl(androidContext(),get(),get(),get()) }

    // TagManager is a single but TagFinder is a factory. The manager keeps the one finder it got
    // at creation, while other consumers each get a new finder.
    single<TagManager> { TagManagerImpl(get<AnalyticsManager>(),get<TagFinder>()) }
    factory<TagFinder> { TagFinderImpl() }

    // A new auth flow is built for each request from the router, the auth service and the logger.
    factory<CustomTokenAuthFlow> {
        CustomTokenAuthFlow(
            router = get<Router>(),
            authService = get<AuthService>(),
            logger = get(),
        )
    }

    single<SharedPreferencesFactory> { SharedPreferencesFactoryImpl() }

    // One ThreadManager is shared, built with the application context.
    single<ThreadManager> { ThreadManagerImpl(androidContext()) }

    // As a single, this object holds the router, services and repos it resolved on first request
    // for the container's lifetime. The last three arguments are resolved by their parameter
    // types.
    single<DeepLinkUtils> {
        DeepLinkUtilsImpl(
            androidContext(),
            get<Router>(),
            get<ChatThreadService>(),
            get<MyUserRepo>(),
            get<StoreManager>(),
            get<ConversationsRepo>(),
            get<PreOnBoardingRepo>(),
            get<UsersRepo>(),
            get(),
            get(),
            get(),
        )
    }

    // androidApplication() needs Koin to have been started with an Android context, or resolution
    // fails.
    factory<UpdateTimelineCoordinator> {
        UpdateTimelineCoordinatorImpl(
            application = androidApplication(),
            logger = get()
        )
    }

}
