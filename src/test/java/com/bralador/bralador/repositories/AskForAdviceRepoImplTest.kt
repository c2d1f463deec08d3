/*
 * Runs AskForAdviceRepoImpl against a MockWebServer through a real Retrofit service with Gson
 * conversion. Canned responses are queued in the order the repository will request them. One test
 * checks that repeated reads of my advice requests come from the cache and that a post drops it;
 * the other checks that a failed post resets the post state to Init.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.network.request.AskForAdviceRequest
import com.bralador.bralador.network.service.AskForAdviceService
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** My advice requests are served from the cache until a new question is posted. */
@RunWith(RobolectricTestRunner::class)
class AskForAdviceRepoImplTest {

    private val server = MockWebServer().apply { start() }

    private val repo = AskForAdviceRepoImpl(
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AskForAdviceService::class.java)
    )

    @After
    fun stop() = server.shutdown()

    /**
     * For titles a and b, the body is an askForAdviceRequests array of two objects: the first has
     * id and title a, the second has id and title b.
     */
    private fun requests(vararg titles: String) = MockResponse().setBody(
        titles.joinToString(",", """{"askForAdviceRequests":[""", "]}") { """{"id":"$it","title":"$it"}""" })

    @Test
    fun postingDropsTheCachedList() = runBlocking {
        // Three responses serve three calls: the first read, the post (which gets the empty
        // object), and the read after the post. The second read must come from the cache, or it
        // would take the post's response.
        server.enqueue(requests("a"))
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(requests("a", "b"))

        assertEquals(listOf("a"), repo.getMyAdviceRequests()!!.askForAdviceRequests.map { it.title })
        assertEquals(listOf("a"), repo.getMyAdviceRequests()!!.askForAdviceRequests.map { it.title })
        repo.postAdvice(AskForAdviceRequest("room", "b", null, null))

        assertEquals(listOf("a", "b"), repo.getMyAdviceRequests()!!.askForAdviceRequests.map { it.title })
        assertEquals(3, server.requestCount)
    }

    @Test
    fun failedPostLeavesNoSendInProgress() = runBlocking {
        // Every queued response drops the connection; three are queued so that each attempt the
        // post may make, up to three, fails. runCatching absorbs the failure.
        repeat(3) { server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)) }

        runCatching { repo.postAdvice(AskForAdviceRequest("room", "b", null, null)) }

        assertEquals(AskForAdviceRepoImpl.PostMessageState.Init, repo.postQuestionState.value)
    }
}
