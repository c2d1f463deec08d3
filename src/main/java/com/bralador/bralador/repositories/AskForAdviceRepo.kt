/*
 * Contract for the ask-for-advice feature: posting a question, exposing the posting progress as a
 * StateFlow, and reading the user's own requests, with the cache key and expiry that the
 * implementation uses.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.network.request.AskForAdviceRequest
import com.bralador.bralador.network.response.MyAskForAdviceResponse

import kotlinx.coroutines.flow.StateFlow

import retrofit2.Response

/**
 * The cache key and expiry that AskForAdviceRepoImpl uses.
 */
internal const val MY_ADVICES_RESPONSE_ID = "MY_ADVICES_RESPONSE_ID"
internal const val EXPIRY_TIME_CACHE = 60000L

interface AskForAdviceRepo : BaseRepo {
    /**
     * The current state of posting a question, using the state type defined in
     * AskForAdviceRepoImpl.
     */
    val postQuestionState: StateFlow<AskForAdviceRepoImpl.PostMessageState>
    suspend fun postAdvice(askForAdviceRequest: AskForAdviceRequest): Response<Any>
    /**
     * Nullable, so callers must handle the case where no response is available.
     */
    suspend fun getMyAdviceRequests(): MyAskForAdviceResponse?
}
