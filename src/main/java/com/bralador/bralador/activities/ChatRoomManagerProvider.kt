/*
 * Adapts a Koin scope lookup into a () -> ChatRoomManager<*> supplier; it keeps no instance, so
 * each invoke repeats the lookup with the same owner, qualifier and parameters.
 */
package com.bralador.bralador.activities

import android.content.ComponentCallbacks
import com.bralador.bralador.managers.interfaces.ChatRoomManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves a ChatRoomManager from the owner's Koin scope on each call
class ChatRoomManagerProvider(
        private val owner: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: (() -> ParametersHolder)? = null
) : () -> ChatRoomManager<*> {
    /**
     * getKoinScope is Koin internal API, hence the opt-in.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ChatRoomManager<*> =
            owner.getKoinScope().get(ChatRoomManager::class, qualifier, parameters)
}
