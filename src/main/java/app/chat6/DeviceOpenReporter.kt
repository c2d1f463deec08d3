/*
 * Reports that the app was opened on this device, sending the given appsFlyerId together with the
 * advertising id read from Google Play services. The class is a suspend function taking a
 * CoroutineScope, so an instance can be handed straight to launch; invoke simply delegates to the
 * report extension.
 */
package app.chat6

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.managers.server.chat.models.bodymodels.DeviceOpenRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeviceOpenReporter(
    private val application: BraladorApplication,
    private val deps: ServiceBundle,
    private val appsFlyerId: String
) : suspend (CoroutineScope) -> Unit {
    // The start-up hands the block to launch with no continuation yet.
    constructor(application: BraladorApplication, deps: ServiceBundle, appsFlyerId: String, completion: Continuation<*>?) :
        this(application, deps, appsFlyerId)

    override suspend fun invoke(scope: CoroutineScope) = scope.report()

    suspend fun CoroutineScope.report() {
        val log = deps.logger
        try {
            // Any error from the advertising id lookup or from the api call is caught below and
            // only logged, so the launching coroutine does not fail.
            val advInfo = AdvertisingIdClient.getAdvertisingIdInfo(application)
            val adId = advInfo.id
            // Inside this extension, this refers to the CoroutineScope receiver, so the log tag is
            // the scope's runtime class name.
            log.debug(this.javaClass.simpleName, "advertisingId = " + adId + ", appsFlayerUId = " + appsFlyerId)
            deps.api.reportDeviceAppOpened(DeviceOpenRequest(appsFlyerId, adId))
        } catch (e: Throwable) {
            log.error(this.javaClass.simpleName, "Failed to report device open", e)
        }
    }
}
