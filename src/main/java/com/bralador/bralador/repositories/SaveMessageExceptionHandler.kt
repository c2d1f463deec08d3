/*
 * Coroutine exception handler for message saving that only logs failures through the chat
 * repository's logger and does not rethrow them.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller supplies the key, and coroutines look this element up by that key as their exception
 * handler.
 */
class SaveMessageExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val repo: ChatRepoImpl
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repo.logger.e(repo.getLogTag(), "Failed to save message in DB", exception)
    }
}
