/*
 * Checks the per-user journey cache of the journey repository, using Retrofit's RxJava 2 adapter
 * against a local HTTP server. A single-user fetch for u1 fills the cache. A following batch for
 * u1 and u2 must then request u2 alone and merge cached and fetched journeys into one map keyed by
 * user id.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.user_journey.UserJourneyService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Journeys are cached per user: a batch asks the server only for the users it has not cached, and groups by user. */
class UserJourneyRepoImplTest {

    private val server = MockWebServer().apply { start() }

    private val repo = UserJourneyRepoImpl(
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(UserJourneyService::class.java)
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun batchFetchesOnlyUncachedUsers() {
        // Responses are served in queue order: this one answers the single-user call for u1, the
        // next one the batch.
        server.enqueue(MockResponse().setBody("""[{"id":"j1","userId":"u1"}]"""))
        // Both u2 journeys, j2 and j3, must land under the u2 key in their order.
        server.enqueue(MockResponse().setBody("""[{"id":"j2","userId":"u2"},{"id":"j3","userId":"u2"}]"""))

        assertEquals(listOf("j1"), repo.getUserJourneysSingle("u1").blockingGet().map { it.id })
        val byUser = repo.getUsersJourneysSingle(listOf("u1", "u2")).blockingGet()

        assertEquals(mapOf("u1" to listOf("j1"), "u2" to listOf("j2", "j3")), byUser.mapValues { (_, v) -> v.map { it.id } })
        // Consumes the single-user request without checking its path.
        server.takeRequest()
        // The batch names u2 alone because u1 is already cached.
        assertEquals("/api/userJourney?userIds%5B%5D=u2", server.takeRequest().path)
        assertEquals(2, server.requestCount)
    }
}
