/*
 * Retrofit endpoints for notifications, badge counts, push tokens and device-open reports. Methods
 * that return Call send nothing until the caller runs execute or enqueue. The suspend methods send
 * their request when they are called from a coroutine.
 */
package app.network.api2

import com.bralador.bralador.managers.server.chat.models.bodymodels.DeviceOpenRequest
import com.bralador.bralador.managers.server.notifications.MarkReadBody
import com.bralador.bralador.managers.server.notifications.TokenBody
import com.bralador.bralador.managers.server.users.models.NotificationBadgeResponse
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationApi {
    /**
     * Pages through notifications by position: startIndex is the first item to return and count is
     * the page size.
     */
    @GET("/api/notification")
    fun getNotifications(@Query("startIndex") startIndex: Int, @Query("count") count: Int): Call<List<PrivateNotification>>

    @POST("/api/notification/markRead")
    fun markRead(@Body markReadBody: MarkReadBody): Call<Void>

    @GET("/api/notification/badges")
    suspend fun getBadges(): NotificationBadgeResponse

    /**
     * This path is also declared by reportTokenCall. This version suspends, and the other returns
     * Call.
     */
    @POST("/api/notification/reportToken")
    suspend fun reportToken(@Body body: TokenBody): Response<Any>

    @POST("/api/notification/reportToken")
    fun reportTokenCall(@Body body: TokenBody): Call<Void>

    @POST("/api/notification/reportPushOpened")
    suspend fun reportPushOpened(@Body tokenBody: TokenBody): Response<Any>

    /**
     * Declares no return type, so the response body is not read.
     */
    @POST("/api/notification/markViewAll")
    suspend fun markAllViewed()

    /**
     * Lives under /api/userDevices rather than the notification path, even though it is grouped
     * here.
     */
    @POST("/api/userDevices/reportDeviceAppOpened")
    suspend fun reportDeviceAppOpened(@Body deviceOpenRequest: DeviceOpenRequest): Response<Any>
}
