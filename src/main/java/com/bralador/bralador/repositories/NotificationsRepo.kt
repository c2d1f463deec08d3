/*
 * Wraps NotificationService so callers get notification badges, mark-all-viewed and push-opened
 * reports as suspend functions run on the IO dispatcher, returning the service result directly.
 * Push-token reporting instead enqueues a Retrofit call and hands its outcome back through
 * LiveData. Call handles kept in fields let onCleared cancel any request still held when the
 * repository is cleared.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.notifications.NotificationService
import com.bralador.bralador.managers.server.notifications.TokenBody
import com.bralador.bralador.managers.server.users.models.NotificationBadgeResponse
import com.bralador.bralador.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

class NotificationsRepo(private val notificationService: NotificationService) : BaseRepo {

    /**
     * Nullable handles; onCleared cancels each one that is non-null.
     */
    private var badgesResponseCall: Call<NotificationBadgeResponse>? = null
    private var markAllResponseCall: Call<Void>? = null
    private var reportTokenCall: Call<Void>? = null

    suspend fun getNotificationsBadges(): NotificationBadgeResponse = withContext(Dispatchers.IO) {
        notificationService.getBadges()
    }

    suspend fun markViewAll(): Unit = withContext(Dispatchers.IO) {
        notificationService.markNotificationsViewed()
    }


    suspend fun reportPushOpened(token: TokenBody): Response<Any> = withContext(Dispatchers.IO) {
        notificationService.reportPushOpened(token)
    }

    /**
     * Each call creates its own LiveData, which stays empty until the callback posts either the
     * success or the error wrapper.
     */
    fun reportPushToken(token: TokenBody): MutableLiveData<ApiResponse<Void>> {
        val result: MutableLiveData<ApiResponse<Void>> = MutableLiveData()
        // Overwrites the field, so after several reports onCleared can cancel only the latest one.
        reportTokenCall = notificationService.reportToken(token)
        reportTokenCall?.enqueue(object : BaseCallback<Void>() {
            override fun onApiSuccess(apiResponse: ApiResponse.ApiSuccess<Void>) {
                super.onApiSuccess(apiResponse)
                result.postValue(apiResponse)
            }

            override fun onApiFailure(apiError: ApiResponse.ApiError<Void>) {
                super.onFailure(apiError.throwable)
                result.postValue(apiError)
            }
        })
        return result
    }

    override fun onCleared() {
        badgesResponseCall?.cancel()
        markAllResponseCall?.cancel()
        reportTokenCall?.cancel()
    }
}
