/*
 * Maps the notification endpoints onto Retrofit methods. These cover paged fetching of private
 * notifications, badge counts, view and read marking, push-token reporting, and reports of push or
 * app opens. Some calls return a Call the caller must run, while others suspend.
 */
package com.bralador.bralador.managers.server.notifications

import com.bralador.bralador.managers.server.chat.models.bodymodels.DeviceOpenRequest
import com.bralador.bralador.managers.server.users.models.NotificationBadgeResponse
import com.bralador.bralador.managers.server.users.models.PrivateNotification

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationService {

    /**
     * Paged fetch: startIndex is the offset of the first notification and count is the page size,
     * so startIndex=20 with count=20 asks for the third page of 20.
     */
    @GET("/api/notification")
    fun getNotifications(
        @Query("startIndex") startIndex: Int,
        @Query("count") count: Int
    ): Call<List<PrivateNotification>>

    @GET("/api/notification/badges")
    suspend fun getBadges(): NotificationBadgeResponse

    /**
     * With no return type, the response body is discarded and a non-2xx status throws.
     */
    @POST("/api/notification/markViewAll")
    suspend fun markNotificationsViewed()

    /**
     * Call<Void> sends nothing until the caller executes or enqueues it; the response body is
     * ignored.
     */
    @POST("/api/notification/markRead")
    fun markNotificationsRead(@Body markReadBody: MarkReadBody): Call<Void>

    @POST("/api/notification/reportToken")
    fun reportToken(@Body body: TokenBody): Call<Void>

    /**
     * Returns the raw Response, so HTTP error statuses reach the caller instead of being thrown.
     */
    @POST("/api/notification/reportPushOpened")
    suspend fun reportPushOpened(@Body tokenBody: TokenBody): Response<Any>

    @POST("/api/userDevices/reportDeviceAppOpened")
    suspend fun reportDeviceAppOpened(@Body deviceOpenRequest: DeviceOpenRequest): Response<Any>
}
