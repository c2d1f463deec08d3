/*
 * Contract for reading, creating and updating user journey steps. The current user's journeys use
 * suspend functions, while lookups for other users return RxJava Single values.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsRequest
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponseV2
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsUpdateRequest
import io.reactivex.Single

interface UserJourneyRepo {
  suspend fun getMyUserJourneys(): List<JourneyStepsResponse>
  /**
   * Creating a journey and updating one both return the V2 response, while the read methods return
   * JourneyStepsResponse lists.
   */
  suspend fun setUserJourney(journeyStepsRequest: JourneyStepsRequest): JourneyStepsResponseV2

  suspend fun updateUserJourney(
    journeyId: String,
    journeyStepsRequest: JourneyStepsUpdateRequest
  ): JourneyStepsResponseV2

  /**
   * One Single covers all the given ids and yields a map from String keys to journey lists.
   */
  fun getUsersJourneysSingle(userIds: List<String>): Single<Map<String, List<JourneyStepsResponse>>>
  fun getUserJourneysSingle(userId: String): Single<List<JourneyStepsResponse>>
  /**
   * Declared here because this interface has no BaseRepo supertype.
   */
  fun onCleared()
}
