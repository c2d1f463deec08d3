/*
 * Lets code receive a NotificationDisplayManager through a () -> NotificationDisplayManager
 * function, deferring the Koin lookup until invoke and resolving against whatever scope the owner
 * reports at that moment.
 */
package com.bralador.bralador.activities

import android.content.ComponentCallbacks
import com.bralador.bralador.managers.notifications.NotificationDisplayManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves a NotificationDisplayManager from the owner's Koin scope on each call
class NotificationDisplayManagerProvider(
        private val owner: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: (() -> ParametersHolder)? = null
) : () -> NotificationDisplayManager {
    /**
     * Koin's get throws rather than returning null when no matching definition is registered.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): NotificationDisplayManager =
            owner.getKoinScope().get(NotificationDisplayManager::class, qualifier, parameters)
}
