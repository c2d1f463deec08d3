/*
 * Assembles MainNavViewModelImpl from eleven scope bindings covering push and in-app
 * notifications, sockets, analytics, config, communities, dialogs, logging, the current user,
 * shared preferences and deep links. The only value the caller supplies is a boolean flag, read
 * from parameter index 0 and passed last.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.PopUpDialogsManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.NotificationsRepo
import com.bralador.bralador.repositories.PushNotificationManager
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.MainNavViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainNavViewModelFactory : Function2<Scope, ParametersHolder, MainNavViewModelImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): MainNavViewModelImpl {
			// elementAt reads only the parameters holder and never the scope, so a request without
			// this flag cannot be satisfied.
			val isForDeepLinking: Boolean = params.elementAt(0, Boolean::class)
			// The scope lookups run in argument order before the constructor is called, so a
			// missing binding fails here before any view model exists.
			return MainNavViewModelImpl(
					scope.get(PushNotificationManager::class, null, null),
					scope.get(NotificationsRepo::class, null, null),
					scope.get(PusherManager::class, null, null),
					scope.get(AnalyticsManager::class, null, null),
					scope.get(ConfigRepo::class, null, null),
					scope.get(MyCommunitiesRepo::class, null, null),
					scope.get(PopUpDialogsManager::class, null, null),
					scope.get(Logger::class, null, null),
					scope.get(MyUserRepo::class, null, null),
					scope.get(SharedPrefsUtils::class, null, null),
					scope.get(DeepLinkUtils::class, null, null),
					isForDeepLinking
			)
		}

}
