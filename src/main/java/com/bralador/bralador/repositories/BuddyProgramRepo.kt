/*
 * Sends buddy-program requests through BuddyProgramService and hands each outcome back in a new
 * MutableLiveData that holds an ApiResponse success or error. Each public method builds its
 * request, stores the Retrofit Call in a field, enqueues it, and returns the LiveData at once; the
 * value arrives later from the callback. onCleared cancels whichever stored calls exist, so the
 * owner should call it on teardown.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.buddyprogram.BuddyProgramService
import com.bralador.bralador.managers.server.buddyprogram.SuggestedHelperResponse
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.ApiResponse
import retrofit2.Call

/**
 * Fixed count passed to getSuggestedHelpers together with a literal 0, so every suggested-helper
 * request sends the same two values.
 */
private const val ITEMS_TO_LOAD_FROM_SERVER = 20

class BuddyProgramRepo(private val buddyProgramService: BuddyProgramService) {
    /**
     * Each field holds only the latest call of its kind, because calling the same method again
     * replaces it, and onCleared can cancel only that newest one.
     */
    private var mSuggestedHelperCall: Call<SuggestedHelperResponse>? = null
    private var mPairHelperCall: Call<User>? = null
    private var mEnrollHelperCall: Call<User>? = null

    fun onCleared() {
        mSuggestedHelperCall?.cancel()
        mPairHelperCall?.cancel()
        mEnrollHelperCall?.cancel()
    }

    /**
     * The returned LiveData stays empty until the callback sets either the ApiSuccess or the
     * ApiError.
     */
    fun getSuggestedHelper(lifeChallengeIds: Array<String>): MutableLiveData<ApiResponse<SuggestedHelperResponse>> {
        val result = MutableLiveData<ApiResponse<SuggestedHelperResponse>>()

        mSuggestedHelperCall = buddyProgramService.getSuggestedHelpers(ITEMS_TO_LOAD_FROM_SERVER, 0, lifeChallengeIds)
        mSuggestedHelperCall?.enqueue(object : BaseCallback<SuggestedHelperResponse>() {
            override fun onApiSuccess(apiResponse: ApiResponse.ApiSuccess<SuggestedHelperResponse>) {
                super.onApiSuccess(apiResponse)
                // Setting value directly depends on Retrofit's default Android behavior of running
                // enqueue callbacks on the main thread, since setValue throws when called from
                // another thread.
                result.value = apiResponse
            }

            override fun onApiFailure(apiError: ApiResponse.ApiError<SuggestedHelperResponse>) {
                super.onFailure(apiError.throwable)
                result.value = apiError
            }
        })

        return result
    }

    fun pairWithHelper(userId: String, lifeChallengeIds: Array<String>, introduction: String, isFromOnBoarding: Boolean) : MutableLiveData<ApiResponse<User>> {
        val result = MutableLiveData<ApiResponse<User>>()

        val pairedData = buildPairedHelperData(userId, lifeChallengeIds, introduction, isFromOnBoarding)
        mPairHelperCall = buddyProgramService.pairWithHelper(pairedData)
        mPairHelperCall?.enqueue(object : BaseCallback<User>() {
            override fun onApiSuccess(apiResponse: ApiResponse.ApiSuccess<User>) {
                super.onApiSuccess(apiResponse)
                result.value = apiResponse
            }

            override fun onApiFailure(apiError: ApiResponse.ApiError<User>) {
                super.onFailure(apiError.throwable)
                result.value = apiError
            }
        })

        return result
    }

    fun enrollHelper(introduction: String): MutableLiveData<ApiResponse<User>> {
        val result = MutableLiveData<ApiResponse<User>>()

        // Unlike pairing, enrollment sends only {"introduction": ...} with no user id or life
        // challenges.
        val body = JsonObject()
        body.addProperty("introduction", introduction)

        mEnrollHelperCall = buddyProgramService.enrollHelper(body)
        mEnrollHelperCall?.enqueue(object: BaseCallback<User>() {
            override fun onApiSuccess(apiResponse: ApiResponse.ApiSuccess<User>) {
                super.onApiSuccess(apiResponse)
                result.value = apiResponse
            }

            override fun onApiFailure(apiError: ApiResponse.ApiError<User>) {
                super.onFailure(apiError.throwable)
                result.value = apiError
            }
        })

        return result
    }

    /**
     * For userId "u1", ids ["a","b"], introduction "hi" and isFromOnBoarding true, this builds
     * {"userId":"u1","enrollmentData":{"lifeChallengeIds":["a","b"],"introduction":"hi","source":"ONBOARDING"}}.
     * An empty ids array still sends an empty JSON array.
     */
    private fun buildPairedHelperData(
        userId: String,
        lifeChallengeIds: Array<String>,
        introduction: String,
        isFromOnBoarding: Boolean
    ): JsonObject {
        val body = JsonObject()
        body.addProperty("userId", userId)

        val enrollmentData = JsonObject()
        val lifeChallengeIdsJson = JsonArray()

        for (id in lifeChallengeIds) {
            lifeChallengeIdsJson.add(id)
        }

        // Only two source values are possible: ONBOARDING when the flag is true, FEED otherwise.
        val source = if (isFromOnBoarding) {
            "ONBOARDING"
        } else {
            "FEED"
        }

        enrollmentData.add("lifeChallengeIds", lifeChallengeIdsJson)
        enrollmentData.addProperty("introduction", introduction)
        enrollmentData.addProperty("source", source)
        body.add("enrollmentData", enrollmentData)

        return body
    }
}
