/*
 * Holds a list of journey step responses and a short-lived cache of JourneyAction values keyed by
 * string. The cache holds up to 30 entries, and each expires after 5 seconds.
 */
package app.chat6

import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponseV2
import com.bralador.bralador.utils.TimedCache as LruTimedCache
import com.bralador.bralador.managers.server.user_journey.UserJourneyService as ChatApi

internal class JourneyStepsCache(val api: ChatApi) {

    internal val rateLimiter = LruTimedCache<String, JourneyAction>(
        maxSize = 30,
        expiryTimeInMillis = 5 * 1000L, // 5 seconds
    )

    internal var journeySteps = ArrayList<JourneyStepsResponse>(listOf())

    internal fun replaceStep(v2: JourneyStepsResponseV2) {
        // If no journey has the V2 response's id, the list stays unchanged.
        val currentJourney = journeySteps.find { item -> item.id == v2.journey.id } ?: return
        // The item comes from the list itself, so indexOf finds it and the replacement happens at
        // its first equal position.
        val journeyIndex = journeySteps.indexOf(currentJourney)
        if (journeyIndex > -1) {
            journeySteps[journeyIndex] = v2.journey
        }
    }

}
