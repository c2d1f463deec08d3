/*
 * Puts a real Retrofit client for LifeChallengeApi in front of a MockWebServer and hands it, with
 * an inert GoalsCheckupRepo, to GoalsRepository. The server replays the queued responses in order,
 * so the test fixes the sequence 500, first body, second body and then counts how many of them
 * fetchGoals used. A request count of 2 after three calls means the third call never reached the
 * server.
 */
package app.chat6

import api2.LifeChallengeApi
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.repositories.GoalsCheckupRepo
import com.bralador.bralador.utils.Status
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Goals are cached per check-up id; a failed fetch is not cached, so the next call asks the server again. */
@RunWith(RobolectricTestRunner::class)
class GoalsRepositoryTest {

    /**
     * Started as soon as the instance is built, so server.url("/") is valid when repo's Retrofit
     * base URL is set just below.
     */
    private val server = MockWebServer().apply { start() }

    private val repo = GoalsRepository(
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LifeChallengeApi::class.java),
        object : GoalsCheckupRepo {
            // Inert stubs: the test checks only the status, the data and the requests of
            // fetchGoals, not unread bookkeeping.
            override fun setNewAddedGoalsUnreadItems(goals: List<SelectedGoal>) {}
            override fun getGoalsCheckupUnreadCounter() = throw UnsupportedOperationException()
            override suspend fun calculateSocialAndContentUnreadItems(goals: List<SelectedGoal>?) {}
            override fun getNumberOfNewItemsByGoalId(goalId: String) = 0
            override fun getUnreadCounterSocialFeedByGoalId(goalId: String) = 0
            override fun getUnreadCounterContentFeedByGoalId(goalId: String) = 0
            override fun reportReadSocialFeedByGoalId(goalId: String) {}
            override fun reportReadContentFeedByGoalId(goalId: String) {}
            override fun setNotAchievedScreenSeenByGoalId(goalId: String) {}
            override fun isNotAchievedScreenSeenByGoalId(goalId: String) = false
        }
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun failureIsRetriedAndSuccessIsServedFromCache() = runBlocking {
        // Queue order matters: the 500 answers the first call and the "lc1" body the second; the
        // "refetched" body would be taken only if the third call went to the server.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("""{"goals":[],"lifeChallengeId":"lc1"}"""))
        server.enqueue(MockResponse().setBody("""{"goals":[],"lifeChallengeId":"refetched"}"""))

        assertEquals(Status.ERROR, repo.fetchGoals("lc1").status)
        val fetched = repo.fetchGoals("lc1")
        val cached = repo.fetchGoals("lc1")

        assertEquals(Status.SUCCESS, fetched.status)
        // cached shows "lc1", not "refetched", so the third call reused the stored success.
        assertEquals("lc1", cached.data?.lifeChallengeId)
        // takeRequest returns the oldest recorded request, the one that got the 500, so this
        // checks the path built from the id.
        assertEquals("/api/life-challenge/goals/lc1", server.takeRequest().path)
        // Two requests for three calls: the failure plus the first success.
        assertEquals(2, server.requestCount)
    }
}
