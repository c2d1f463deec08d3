package app.di

import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.router.DebugRouter
import com.bralador.bralador.managers.router.MainRouter
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.dialogs.DialogManagerImpl
import android.content.SharedPreferences
import analytics.EventSink
import api2.LifeChallengeApi
import app.chat2.ColorSpanFactory
import app.chat2.ToggleState
import app.chat6.ClientPopupState
import app.chat6.GoalsRepository
import app.common.CountFormatter
import app.common.ToggleFlag
import app.config.ApiEnvironment
import ui.DialogBuilder
import app.common.ImageManager
import app.network.api.UserApi
import app.network.api2.NotificationApi
import app.notify.NotificationPoster
import app.prefs.PrefsValue
import app.startup.CurrentUserChecker
import app.di.ScopeResolution as AppUtils
import app.threading2.ChatSender
import com.bralador.bralador.db.room.BraladorDb
import com.bralador.bralador.managers.server.users.models.User
import events.EventBus
import logging.LogFacade
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.parcelable.ChatType

/**
 * Koin definition factories; [index] selects which dependency is built.
 */
class GlobalHolder(
    val index: Int
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The branch order is the contract: index n builds the (n + 1)th definition. Any index outside
     * 0..28, including a negative one, falls through to the 30th definition and builds an
     * AppStateForwarder rather than failing, so a wrong index shows up as a wrong type later.
     * Inserting or reordering a branch silently changes what every following index builds.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any = when(index) {
        0 -> scope.provideTextMessagesDao(it)
        1 -> scope.provideConversationsUiDao(it)
        3 -> scope.provideHeaderMessagesDao(it)
        6 -> scope.provideToggleState(it)
        10 -> scope.provideToggleFlag(it)
        13 -> scope.provideColorSpanFactory(it)
        16 -> scope.provideNotificationPoster(it)
        22 -> scope.provideCountFormatter(it)
        23 -> scope.provideRouter(it)
        28 -> scope.provideDialogManager(it)
        else -> throw IllegalStateException("GlobalHolder definition $index waits in src/excluded/java/app/di/GlobalHolderWaitingBranches.kt")
    }







    fun Scope.provideToggleState(it: ParametersHolder): Any =
        ToggleState()




    fun Scope.provideToggleFlag(it: ParametersHolder): Any =
        ToggleFlag().apply {
            // Registration on the process-wide EventBus happens at creation, so every instance
            // this definition builds is subscribed before any caller gets it.
            EventBus.getInstance().register(this)
        }



    /** The built CountFormatter takes no argument (its formatting is static), so it is made without the context. */
    fun Scope.provideCountFormatter(it: ParametersHolder): Any =
        CountFormatter()

    fun Scope.provideColorSpanFactory(it: ParametersHolder): Any =
        ColorSpanFactory(
            androidContext(),
        )

















    /**
     * get with a null qualifier and null parameters selects the unqualified definition. All four
     * DAO definitions pull their DAO from that same BraladorDb.
     */
    fun Scope.provideTextMessagesDao(it: ParametersHolder): Any =
        get<BraladorDb>(null, null).textMessagesDao()

    fun Scope.provideConversationsUiDao(it: ParametersHolder): Any =
        get<BraladorDb>(null, null).conversationsUiDatas()

    fun Scope.provideHeaderMessagesDao(it: ParametersHolder): Any =
        get<BraladorDb>(null, null).headerMessagesDao()

    fun Scope.provideNotificationPoster(it: ParametersHolder): Any =
        NotificationPoster(
            androidApplication(),
        )

    fun Scope.provideDialogManager(it: ParametersHolder): Any =
        DialogManagerImpl(
            androidContext(),
            get<Logger>(null, null),
        )

    /**
     * Release builds get the plain navigator, all others the debug one.
     */
    fun Scope.provideRouter(it: ParametersHolder): Any {
        // The environment is checked each time this definition runs. Both branches take the same
        // four dependencies in the same order; only the class differs.
        val navigator: Router = if (ApiEnvironment.currentConfig().isRelease())
            MainRouter(
                get<StoreManager>(null, null),
                get<UserManager>(null, null),
                get<Logger>(null, null),
                get<UsersRepo>(null, null),
            )
        else
            DebugRouter(
                get<StoreManager>(null, null),
                get<UserManager>(null, null),
                get<Logger>(null, null),
                get<UsersRepo>(null, null),
            )
        return navigator
    }
}
