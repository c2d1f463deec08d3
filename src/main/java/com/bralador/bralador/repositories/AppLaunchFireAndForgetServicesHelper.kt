/*
 * Reports a device open to NotificationService in the background, without making the caller wait.
 * reportDeviceOpen starts a coroutine on the IO dispatcher, reads the advertising ID through
 * Google Play services, and sends it with appsFlayerUId in a DeviceOpenRequest; any failure is
 * only logged.
 */
package com.bralador.bralador.repositories

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.chat.models.bodymodels.DeviceOpenRequest
import com.bralador.bralador.managers.server.notifications.NotificationService
import com.bralador.bralador.utils.getLogTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppLaunchFireAndForgetServicesHelper(
    private val notificationService: NotificationService,
    private val logger: Logger
) {

    fun reportDeviceOpen(context: Context, appsFlayerUId: String?) {
        // A fresh CoroutineScope is not tied to any caller's lifecycle, so the report keeps
        // running after the caller goes away, and nothing is returned to await or cancel.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // getAdvertisingIdInfo blocks and must not run on the main thread, and it throws
                // when Play services cannot supply an ID.
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                val advertisingId = info.id
                logger.d(getLogTag(this),
                    "advertisingId = $advertisingId, appsFlayerUId = $appsFlayerUId")
                val deviceOpenData = DeviceOpenRequest(appsFlayerUId, advertisingId)
                notificationService.reportDeviceAppOpened(deviceOpenData)
            } catch (t: Throwable) {
                logger.e(getLogTag(this), "Failed to report device open", t)
            }
        }
    }
}
