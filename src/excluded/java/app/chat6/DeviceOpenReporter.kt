package app.chat6

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.managers.server.chat.models.bodymodels.DeviceOpenRequest
import kotlinx.coroutines.CoroutineScope

class DeviceOpenReporter(
    private val application: BraladorApplication,
    private val deps: ServiceBundle,
    private val appsFlyerId: String
) {
    suspend fun CoroutineScope.report() {
        val log = deps.logger
        try {
            // Any failure, including from the advertising ID lookup, is only logged, and the
            // device open is then not reported.
            val advInfo = AdvertisingIdClient.getAdvertisingIdInfo(application)
            val adId = advInfo.id
            log.debug(com.bumptech.glide.c_2.s(this), "advertisingId = " + adId + ", appsFlayerUId = " + appsFlyerId)
            deps.api.reportDeviceAppOpened(DeviceOpenRequest(appsFlyerId, adId))
        } catch (e: Throwable) {
            log.error(com.bumptech.glide.c_2.s(this), "Failed to report device open", e)
        }
    }
}
