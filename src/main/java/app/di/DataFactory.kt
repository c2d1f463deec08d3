/*
 * Builds Koin dependencies for the data repositories in the same way as CoreFactory. Each
 * DataFactory instance holds one index, and invoke builds the matching repository implementation
 * from services, loggers and managers that it resolves in the given scope. The parameters Koin
 * passes in are never read. Any index other than 10, 15, 18, 19, 20 or 21 reaches the else branch
 * and throws IllegalStateException, naming that index.
 */
package app.di

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.network.service.ZenneNiaService
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.managers.server.feed.SocialFeedService
import com.bralador.bralador.network.service.AppQuestionnaireService
import com.bralador.bralador.network.service.ClientPopupService
import com.bralador.bralador.network.service.RecommendationsBarService
import com.bralador.bralador.repositories.AppQuestionnaireRepoImpl
import com.bralador.bralador.repositories.ClientPopupsRepoImpl
import com.bralador.bralador.repositories.ContentPostRepoImpl
import com.bralador.bralador.repositories.SocialFeedRepoImpl
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepoImpl
import com.bralador.bralador.repositories.recommendations_bar.RecommendationsBarRepoImpl
import android.content.Context
import app.network.api.AppQuestionnaireApi
import app.network.api.BuddyProgramApi
import app.network.api.ClientInteractionApi
import app.network.api.ClientPopupApi
import app.network.api.ContentFeedApi
import app.network.api.HelperFeedApi
import app.network.api.ZenneNiaApi
import app.network.api.RecommendationsBarApi
import app.network.api.SurveyApi
import com.google.gson.Gson
import com.bralador.bralador.managers.server.feed.SocialFeedApi
import com.bralador.bralador.network.service.ContentPostsService
import logging.LogFacade
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.GeneralPreferences
import app.chat6.ClientPopupState
import app.chat6.ContentFeedRepository
import app.chat6.TaggedRepository

/** Dependency definitions, the one built is chosen by [kind]. */
class DataFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Each branch resolves its dependencies at call time, so a repository can only be built when
     * every type it asks for is bound in this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        10 -> SocialFeedRepoImpl(
            scope.get<SocialFeedService>(),
            scope.get<Logger>()
        )
        15 -> ClientPopupsRepoImpl(scope.get<ClientPopupService>())
        18 -> {
            val zenneNiaApi = scope.get<ZenneNiaService>()
            val logger = scope.get<Logger>()
            val liveUpdatesManager = scope.get<PusherManager>()
            val sessionManager = scope.get<StoreManager>()
            val blockListSync = scope.get<ChatRepo>()
            // The locals are resolved in line order, but the constructor takes them in a different
            // order: service, PusherManager, ChatRepo, Logger, StoreManager. Keep that order if
            // you reorder the lines above.
            MentorsSessionsRepoImpl(zenneNiaApi, liveUpdatesManager, blockListSync, logger, sessionManager)
        }
        19 -> AppQuestionnaireRepoImpl(scope.get<AppQuestionnaireService>())
        20 -> ContentPostRepoImpl(scope.get<ContentPostsService>())
        // Like index 18, this repository asks the scope for a PusherManager, so the two get the
        // same instance only if that binding yields a shared object.
        21 -> RecommendationsBarRepoImpl(
            scope.get<RecommendationsBarService>(),
            scope.get<PusherManager>(),
            scope.get<Logger>()
        )
        else -> throw IllegalStateException("DataFactory definition $kind waits in src/excluded/java/app/di/DataFactoryWaitingBranches.kt")
    }
}
