/*
 * Sends two kinds of journey-insight POST requests through a JourneyInsightService and hands each
 * result back as LiveData. Each public method builds a Gson JsonObject body with a private
 * builder, stores the Retrofit Call in a field, enqueues it, and returns a fresh MutableLiveData
 * that the callback later fills with the success or error ApiResponse. Each field keeps only the
 * most recent call of its kind, so onCleared cancels at most one request per kind.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.interfaces.JourneyInsightService
import com.bralador.bralador.network.ApiResponse
import com.bralador.bralador.network.response.JourneyInsightResponse

import retrofit2.Call

class JourneyInsightRepo(
    private val mJourneyInsightService: JourneyInsightService
) : BaseRepo {
    private val TAG = JourneyInsightRepo::class.java.simpleName

    private var mPostNewInsightCall: Call<JourneyInsightResponse>? = null
    private var mPostInsightRespondCall: Call<Void>? = null

    /**
     * Cancels whichever calls were started; a null field means that kind of request was never
     * made.
     */
    override fun onCleared() {
        mPostInsightRespondCall?.cancel()
        mPostNewInsightCall?.cancel()
    }

    fun postJourneyInsightRespond(
        insightId: String,
        response: String,
        stepStatus: String
    ): MutableLiveData<ApiResponse<Void>> {
        // A new LiveData per call keeps results of separate requests apart; it starts empty and
        // gets exactly one value when the callback fires.
        val data = MutableLiveData<ApiResponse<Void>>()

        val requestBody = buildInsightRespondData(insightId, response, stepStatus)
        mPostInsightRespondCall = mJourneyInsightService.postJourneyInsightRespond(requestBody)
        mPostInsightRespondCall?.enqueue(object : BaseCallback<Void>() {
            override fun onApiFailure(apiError: ApiResponse.ApiError<Void>) {
                super.onFailure(apiError.throwable)
                // Retrofit on Android runs callbacks on the main thread, so the value can be set
                // directly rather than posted.
                data.value = apiError
            }

            override fun onApiSuccess(apiResponse: ApiResponse.ApiSuccess<Void>) {
                super.onApiSuccess(apiResponse)
                data.value = apiResponse
            }
        })

        return data
    }

    fun postJourneyInsight(
        insightId: String,
        lifeChallengeId: String,
        content: String,
        stepStatus: String
    ): MutableLiveData<ApiResponse<JourneyInsightResponse>> {
        val data = MutableLiveData<ApiResponse<JourneyInsightResponse>>()

        // The insightId argument is sent as the body's stepId field.
        val requestBody = buildNewInsightData(insightId, lifeChallengeId, content, stepStatus)
        mPostNewInsightCall = mJourneyInsightService.postJourneyInsight(requestBody)
        mPostNewInsightCall?.enqueue(object : BaseCallback<JourneyInsightResponse>() {
            override fun onApiFailure(apiError: ApiResponse.ApiError<JourneyInsightResponse>) {
                super.onFailure(apiError.throwable)
                data.value = apiError
            }

            override fun onApiSuccess(apiResponse: ApiResponse.ApiSuccess<JourneyInsightResponse>) {
                super.onApiSuccess(apiResponse)
                data.value = apiResponse
            }
        })

        return data
    }

    /**
     * Builds the body with the keys journeyInsightId, response and stepStatus, taking each value
     * unchanged from the arguments.
     */
    private fun buildInsightRespondData(
        insightId: String,
        response: String,
        stepStatus: String
    ): JsonObject {
        val requestBody = JsonObject()

        requestBody.addProperty("journeyInsightId", insightId)
        requestBody.addProperty("response", response)
        requestBody.addProperty("stepStatus", stepStatus)

        return requestBody
    }

    private fun buildNewInsightData(
        stepId: String,
        lifeChallengeId: String,
        content: String,
        stepStatus: String

    ): JsonObject {
        val requestBody = JsonObject()

        requestBody.addProperty("stepId", stepId)
        requestBody.addProperty("lifeChallengeId", lifeChallengeId)
        requestBody.addProperty("content", content)
        requestBody.addProperty("stepStatus", stepStatus)

        return requestBody
    }
}
