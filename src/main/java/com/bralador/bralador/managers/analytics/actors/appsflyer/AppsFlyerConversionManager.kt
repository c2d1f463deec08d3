/*
 * Turns AppsFlyer attribution callbacks into deep links that the app keeps for later. App-open
 * attributions become a deep link through DeepLinkUtils. On successful conversion data, any short
 * link is persisted first. An onboarding-room link is then stored only for a first, non-organic
 * launch with a parseable room ID. Missing or mistyped fields make the helpers return null or
 * false instead of failing the callback.
 */
package com.bralador.bralador.managers.analytics.actors.appsflyer

import com.appsflyer.AppsFlyerConversionListener
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.utils.deeplink.DeepLinkUtils

class AppsFlyerConversionManager(
    private val logger: Logger,
    private val deepLinkUtils: DeepLinkUtils,
) {

    private val TAG = AppsFlyerConversionManager::class.java.simpleName

    /**
     * AppsFlyer invokes these callbacks, and the listener keeps no state between them.
     */
    val conversionListener = object : AppsFlyerConversionListener {
        override fun onAppOpenAttribution(attributes: MutableMap<String, String>) {
            logger.d(TAG, "onAppOpenAttribution attributes: $attributes")
            val deepLink = deepLinkUtils.from(attributes)

            logger.d(TAG, "onAppOpenAttribution deepLink: $deepLink")
            // Only a non-null result of from() is saved; otherwise the attribution is only logged.
            deepLink?.let { deepLinkUtils.saveDeepLinkFromExternalLink(it) }
        }

        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
            logger.d(TAG, "onConversionDataSuccess: $conversionData")
            // The short link is persisted before the first-launch check below, so later launches
            // that report a short link also store it.
            getShortLink(conversionData)?.let {
                logger.d(TAG, "save the apps flayer short link : $it")
                deepLinkUtils.persistCampaignDeepLink(it) }

            // Both conditions must hold: for example, is_first_launch true with af_status
            // "Organic" returns here, and so does a missing is_first_launch.
            if (!isFirstTimeLaunch(conversionData) || !isNotOrganicInstall(conversionData)) return

            val conversionActionType = getConversionActionType(conversionData)
            when (conversionActionType) {
                ConversionActionType.ON_BOARDING_ROOM -> {
                    // A missing or non-String room_id makes the cast throw; runCatching turns that
                    // into null and the callback ends without persisting anything.
                    val roomId = runCatching { getRoomId(conversionData) }.getOrNull() ?: return
                    val conversionDeepLinkData = ConversionDeepLinkData.OnBoardingRoom(roomId)
                    deepLinkUtils.persistConversionDeepLinkData(conversionDeepLinkData)
                }
                else -> {}
            }
        }

        override fun onConversionDataFail(error: String) {
            logger.e(TAG, "onConversionDataFail : $error")
        }

        override fun onAttributionFailure(error: String) {
            logger.e(TAG, "onAttributionFailure : $error")
        }
    }

    /**
     * This throws when room_id is missing or not a String, and the caller catches it.
     */
    private fun getRoomId(conversionData: MutableMap<String, Any>) = (conversionData[ROOM_ID] as String)

    // Returns null when the conversion type is missing or unknown
    private fun getConversionActionType(conversionData: MutableMap<String, Any>): ConversionActionType? = try {
        // A missing key makes the cast throw, and an unknown value makes from() throw; the catch
        // turns both into null.
        val strValue = conversionData[CONVERSION_TYPE] as String
        ConversionActionType.from(strValue)
    } catch (err: Throwable) {
        logger.w(TAG, "Failed to parse ConversionActionType", err)
        null
    }

    // Returns null when the short link is missing or not a string
    private fun getShortLink(conversionData: MutableMap<String, Any>): String? = try {
        // A safe cast gives null for a missing key or a value of another type.
        conversionData[SHORT_LINK] as? String
    } catch (err: Throwable) {
        logger.w(TAG, "getShortLink: Failed to parse ConversionActionType", err)
        null
    }

    /**
     * The comparison is exact and case-sensitive: only the String "Non-organic" counts, and a
     * missing or non-String value gives false.
     */
    private fun isNotOrganicInstall(conversionData: MutableMap<String, Any>) = (conversionData[INSTALL_TYPE] as? String == NON_ORGANIC)

    /**
     * Only a Boolean true passes; the String "true" or a missing key gives false.
     */
    private fun isFirstTimeLaunch(conversionData: MutableMap<String, Any>) = (conversionData[IS_FIRST_LAUNCH] as? Boolean == true)

    companion object {
        // Keys and the expected value read from the AppsFlyer conversion data map.
        private const val IS_FIRST_LAUNCH = "is_first_launch"
        private const val INSTALL_TYPE = "af_status"
        private const val NON_ORGANIC = "Non-organic"
        private const val CONVERSION_TYPE = "conversion_type"
        private const val ROOM_ID = "room_id"
        private const val SHORT_LINK = "shortlink"
    }
}
