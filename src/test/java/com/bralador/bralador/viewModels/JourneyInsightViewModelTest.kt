/*
 * Drives JourneyInsightViewModel against a MockWebServer through the real JourneyInsightRepo and a
 * Retrofit service. It checks both what the view model emits on its message-sent LiveData and the
 * JSON body the server received. setUp swaps the Application's Koin container for one holding a
 * quiet Logger and a no-op ToastManager. It also starts the server before any view model is built,
 * because viewModel() reads the server's URL. Each test enqueues its response before sending so
 * that the single request receives it, and awaitSent then pumps the main looper until the LiveData
 * has emitted.
 */
package com.bralador.bralador.viewModels

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.managers.interfaces.ToastManager
import com.bralador.bralador.managers.server.interfaces.JourneyInsightService
import com.bralador.bralador.repositories.JourneyInsightRepo
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A sent insight echoes its text once the server accepts it; a refused one gives null. */
@RunWith(RobolectricTestRunner::class)
class JourneyInsightViewModelTest {

    /**
     * Toast manager that drops every message, so the code under test can show toasts or snackbars
     * with no UI effect.
     */
    private object QuietToasts : ToastManager {
        override fun showToast(message: String?) {}
        override fun showToast(resourceId: Int) {}
        override fun showToast(message: String?, duration: Int) {}
        override fun showErrorSnackBar(bindingRoot: View, errorMessage: String) {}
        override fun showDebugToast(message: String?) {}
    }

    private val server = MockWebServer()

    @Before
    fun setUp() {
        stopKoin() // the Application has started its own container
        startKoin { modules(module { single<Logger> { QuietLogger }; single<ToastManager> { QuietToasts } }) }
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
        stopKoin()
    }

    private fun viewModel(): JourneyInsightViewModel {
        val main = Handler(Looper.getMainLooper())
        // The callback executor posts each Retrofit callback onto the main looper, which
        // Robolectric keeps paused, so a response is delivered only when awaitSent idles that
        // looper.
        val service = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { main.post(it) }
            .build()
            .create(JourneyInsightService::class.java)
        // These ids are what the request bodies are checked against: the contribution test expects
        // step1 and lc1, and the respond test expects insight1.
        return JourneyInsightViewModel(JourneyInsightRepo(service), "step1", "insight1", "lc1", true)
    }

    /**
     * Registers an observer, then alternately drains the main looper and sleeps 10 ms while OkHttp
     * runs the call on its own thread, for at most 5 s. It returns every value seen, or an empty
     * list on timeout, so a stuck call fails an assertion instead of hanging the test.
     */
    private fun awaitSent(vm: JourneyInsightViewModel): List<String?> {
        val seen = mutableListOf<String?>()
        vm.observeMessageSentLiveData().observeForever { seen += it }
        val end = System.currentTimeMillis() + 5000
        while (seen.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return seen
    }

    @Test
    fun acceptedContributionEchoesText() {
        server.enqueue(MockResponse().setBody("{\"id\":\"i9\",\"content\":\"hello\"}"))
        val vm = viewModel()
        vm.sendContributeMessage("hello", "DONE")

        assertEquals(listOf<String?>("hello"), awaitSent(vm))
        // takeRequest blocks until a request arrives, but awaitSent has already seen the reply, so
        // the request is here and this returns at once.
        val request = server.takeRequest()
        assertEquals("/api/journeyInsight", request.path)
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        assertEquals("step1", body["stepId"].asString)
        assertEquals("lc1", body["lifeChallengeId"].asString)
        assertEquals("hello", body["content"].asString)
    }

    @Test
    fun refusedResponseGivesNull() {
        // A 400 with an error body: the test expects exactly one emission and that it is null, so
        // a refused send still reaches the observer.
        server.enqueue(MockResponse().setResponseCode(400).setBody("{\"error\":\"no\"}"))
        val vm = viewModel()
        vm.sendRespondMessage("thanks", "DONE")

        val seen = awaitSent(vm)
        assertEquals(1, seen.size)
        assertNull(seen[0])
        val body = JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject
        assertEquals("insight1", body["journeyInsightId"].asString)
        assertTrue(body.has("response"))
    }
}
