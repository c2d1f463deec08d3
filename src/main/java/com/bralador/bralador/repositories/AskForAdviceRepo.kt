package com.bralador.bralador.repositories

import com.bralador.bralador.network.request.AskForAdviceRequest
import com.bralador.bralador.network.response.MyAskForAdviceResponse

import kotlinx.coroutines.flow.StateFlow

import retrofit2.Response

interface AskForAdviceRepo : BaseRepo {
    /**
     * State type is nested in AskForAdviceRepoImpl.
     */
    val postQuestionState: StateFlow<AskForAdviceRepoImpl.PostMessageState>
    /**
     * The raw Response is returned, so failed statuses don't throw.
     */
    suspend fun postAdvice(askForAdviceRequest: AskForAdviceRequest): Response<Any>
    suspend fun getMyAdviceRequests(): MyAskForAdviceResponse?
}
