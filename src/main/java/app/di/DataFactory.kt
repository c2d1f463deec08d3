package app.di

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
     * Each instance builds one definition, chosen by kind. Any kind not matched below, including
     * negatives and values above 28, builds TaggedRepository.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        else -> throw IllegalStateException("DataFactory definition $kind waits in src/excluded/java/app/di/DataFactoryWaitingBranches.kt")
    }
}
