/*
 * Wraps the user's text in a SubmitFeatureRequestRequest and passes it to BraladorService after
 * logging it; no state is kept between calls.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.network.request.SubmitFeatureRequestRequest

/**
 * Sends the user's feature request text, with no images, to the contact-us endpoint.
 */
class FeatureRequestRepoImpl(
    private val logger: Logger,
    private val braladorService: BraladorService
) : FeatureRequestRepo {

    private val logTag = "FeatureRequestRepoImpl"

    override suspend fun sendFeedback(message: String): Any? {
        logger.d(logTag, "Sending feedback with message $message")
        // The service's result is returned untyped and as received, and any exception from the
        // call reaches the caller.
        return braladorService.submitFeatureRequest(SubmitFeatureRequestRequest(request = message))
    }

    /**
     * Nothing is held, so there is nothing to release.
     */
    override fun onCleared() {}
}
