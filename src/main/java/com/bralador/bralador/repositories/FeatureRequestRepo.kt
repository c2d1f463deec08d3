/*
 * Sends a feedback message as a suspend call with an untyped, nullable result.
 */
package com.bralador.bralador.repositories

interface FeatureRequestRepo: BaseRepo {
    suspend fun sendFeedback(message: String) : Any?
}
