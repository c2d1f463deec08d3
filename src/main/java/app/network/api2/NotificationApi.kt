package app.network.api2

import com.bralador.bralador.managers.server.chat.models.bodymodels.DeviceOpenRequest
import com.bralador.bralador.managers.server.notifications.MarkReadBody
import com.bralador.bralador.managers.server.notifications.TokenBody
import com.bralador.bralador.managers.server.users.models.NotificationBadgeResponse
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import retrofit2.Call as d_2
import retrofit2.Response as r0_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

interface NotificationApi {
    @f_2("/api/notification")
    fun getNotifications(@t_2("startIndex") startIndex: Int, @t_2("count") count: Int): d_2<List<PrivateNotification>>

    @o_2("/api/notification/markRead")
    fun markRead(@a_2 markReadBody: MarkReadBody): d_2<Void>

    @f_2("/api/notification/badges")
    suspend fun getBadges(): NotificationBadgeResponse

    /**
     * This path is also declared by reportTokenCall. This version suspends, and the other returns
     * d_2.
     */
    @o_2("/api/notification/reportToken")
    suspend fun reportToken(@a_2 body: TokenBody): r0_2<Any>

    @o_2("/api/notification/reportToken")
    fun reportTokenCall(@a_2 body: TokenBody): d_2<Void>

    @o_2("/api/notification/reportPushOpened")
    suspend fun reportPushOpened(@a_2 tokenBody: TokenBody): r0_2<Any>

    /**
     * Declared with no return type, so callers see no response body.
     */
    @o_2("/api/notification/markViewAll")
    suspend fun markAllViewed()

    @o_2("/api/userDevices/reportDeviceAppOpened")
    suspend fun reportDeviceAppOpened(@a_2 deviceOpenRequest: DeviceOpenRequest): r0_2<Any>
}
