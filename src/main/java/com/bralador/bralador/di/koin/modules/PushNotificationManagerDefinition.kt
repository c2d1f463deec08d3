/*
 * Koin factory that binds PushNotificationManager to PushNotificationManagerImpl. It pulls eight
 * dependencies from the scope, in constructor order: Logger, Android context, PusherManager,
 * UserManager, UsersRepo, StoreManager, DeepLinkUtils and ImageManager. None of them is wrapped in
 * lazy, so all are resolved eagerly when the manager is built, unlike the deferred lookups in the
 * authorizer and PusherManager definitions.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.repositories.PushNotificationManager
import com.bralador.bralador.repositories.PushNotificationManagerImpl
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PushNotificationManagerDefinition : Function2<Scope, ParametersHolder,
    PushNotificationManager> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PushNotificationManager =
      PushNotificationManagerImpl(scope.get<Logger>(), scope.androidContext(),
          scope.get<PusherManager>(), scope.get<UserManager>(), scope.get<UsersRepo>(),
          scope.get<StoreManager>(), scope.get<DeepLinkUtils>(), scope.get<ImageManager>())
}
