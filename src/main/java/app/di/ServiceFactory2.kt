/*
 * Builds one dependency object per call for Koin, choosing what to build by the integer fixed when
 * the factory is created. Koin calls invoke with a scope, and each branch either pulls its
 * constructor arguments from that scope by class or builds the object from the Android context.
 * Repositories share scope-provided collaborators such as PusherManager, DateManager and Logger.
 * The parameters holder is never read.
 */
package app.di

import app.feature.CommunityFlowLauncher
import app.mediapicker.MediaPicker
import validation.ValidationProvider
import com.bralador.bralador.db.room.HeaderMessagesDao
import com.bralador.bralador.db.room.TextMessagesDao
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.repositories.ChatRepoImpl
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.network.service.InstantChatService
import com.bralador.bralador.network.service.UserService
import com.bralador.bralador.repositories.InstantChatRepoImpl
import com.bralador.bralador.repositories.MyUserRepoImpl
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.sockets.PusherManager
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import logging.LogFacade
import org.koin.core.parameter.ParametersHolder
import com.google.gson.Gson
import org.koin.core.scope.Scope
import app.startup.CurrentUserChecker
import app.feature.ContextHolder
import app.network.api.UserApi
import app.chat6.GoalsRepository
import app.chat6.RegistrationRepository
import app.chat6.ServiceBundle
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidApplication
import app.network.api.ChatRoomApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Dependency definition whose created instance is selected by [index].
 */
class ServiceFactory2(
    @JvmField val index: Int
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each lookup passes no qualifier and no parameters, so each argument comes from the scope's
     * unqualified definition for that class.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The index is fixed at construction, so one factory always yields the same kind of
        // object; for example, index 7 yields InstantChatRepoImpl, while index 5 reaches the else
        // branch and throws IllegalStateException.
        return when (index) {
            // The eleven lookups are positional, so their order must match ChatRepoImpl's
            // constructor parameters.
            0 -> ChatRepoImpl(
                scope.get(ChatService::class, null, null),
                scope.get(ChatThreadService::class, null, null),
                scope.get(UserService::class, null, null),
                scope.get(BraladorService::class, null, null),
                scope.get(StoreManager::class, null, null),
                scope.get(TextMessagesDao::class, null, null),
                scope.get(HeaderMessagesDao::class, null, null),
                scope.get(DateManager::class, null, null),
                scope.get(PusherManager::class, null, null),
                scope.get(SharedPrefsUtils::class, null, null),
                scope.get(Logger::class, null, null)
            )
            // PusherManager is resolved from the same scope that also serves indices 0 and 12.
            7 -> InstantChatRepoImpl(
                scope.get(InstantChatService::class, null, null),
                scope.get(PusherManager::class, null, null)
            )
            // UserService, Logger, PusherManager and DateManager are the same lookups used at
            // index 0, just in a different order.
            12 -> MyUserRepoImpl(
                scope.get(UsersRepo::class, null, null),
                scope.get(UserManager::class, null, null),
                scope.get(UserService::class, null, null),
                scope.get(Logger::class, null, null),
                scope.get(PusherManager::class, null, null),
                scope.get(DateManager::class, null, null)
            )
            17 -> ContextHolder(scope.androidContext())
            // ValidationProvider comes from the scope's definition for that type, not from a new
            // instance built here.
            18 -> MediaPicker(
                scope.androidContext(),
                scope.get(ValidationProvider::class, null, null)
            )
            19 -> ValidationProvider(scope.androidContext())
            20 -> CommunityFlowLauncher()
            // The cast throws if the lookup returns null or another type.
            21 -> scope.androidContext().getSystemService("clipboard") as ClipboardManager
            22 -> {
                // Scope on the main dispatcher whose children fail independently
                val mainDispatcher = Dispatchers.Main
                // Nothing here cancels this job, so whoever receives the scope controls its
                // lifetime.
                val job = SupervisorJob()
                CoroutineScope(mainDispatcher + job)
            }
            else -> throw IllegalStateException("ServiceFactory2 definition $index waits in src/excluded/java/app/di/ServiceFactory2WaitingBranches.kt")
        }
    }
}
