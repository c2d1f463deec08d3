/*
 * Tests ContentFeedRepoImpl against a hand-written ContentFeedService that records each goal
 * fetched and each content reported viewed. The fetch list shows when a goal's feed came from the
 * cache, that a failed fetch is not kept, and that onCleared empties the cache. The view list
 * shows that repeated views of one content are sent once.
 */
package com.bralador.bralador.repositories

import android.os.Bundle
import com.bralador.bralador.core.logger.QuietLogger
import com.bralador.bralador.network.response.ContentFeedInteractedRequest
import com.bralador.bralador.network.response.ContentFeedResponse
import com.bralador.bralador.network.service.ContentFeedService
import com.bralador.bralador.utils.Status
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** The content feed of a goal is cached per goal; a failed fetch is not cached; views are reported once. */
@RunWith(RobolectricTestRunner::class)
class ContentFeedRepoImplTest {

    /**
     * failNext makes only the next fetch throw, then resets itself, so the retry succeeds.
     */
    private class FakeService : ContentFeedService {
        val fetched = mutableListOf<String>()
        val viewed = mutableListOf<String>()
        var failNext = false

        override suspend fun getContentFeed(goalId: String): ContentFeedResponse {
            fetched += goalId
            if (failNext) { failNext = false; throw IllegalStateException("HTTP 500") }
            return ContentFeedResponse(title = "feed of $goalId")
        }

        override suspend fun markViewed(request: ContentFeedInteractedRequest): Response<Any> {
            viewed += request.contentId
            return Response.success(Any())
        }

        override suspend fun markClicked(request: ContentFeedInteractedRequest): Response<Any> =
            Response.success(Any())
    }

    @Test
    fun feedIsCachedPerGoalAndFailureIsRetried() = runBlocking {
        val service = FakeService()
        val repo = ContentFeedRepoImpl(service, QuietLogger)

        // The failed fetch is still recorded, so g1 appears twice in fetched: once failed and once
        // successful.
        service.failNext = true
        assertEquals(Status.ERROR, repo.getContentFeedByGoalId("g1").status)

        val first = repo.getContentFeedByGoalId("g1")
        assertEquals(Status.SUCCESS, first.status)
        assertEquals("feed of g1", first.data?.title)
        // This third g1 read adds no entry to fetched, so it came from the cache.
        assertEquals("feed of g1", repo.getContentFeedByGoalId("g1").data?.title)
        assertEquals("feed of g2", repo.getContentFeedByGoalId("g2").data?.title)
        assertEquals(listOf("g1", "g1", "g2"), service.fetched)

        // After onCleared the next g1 read fetches again, adding a fourth entry.
        repo.onCleared()
        repo.getContentFeedByGoalId("g1")
        assertEquals(listOf("g1", "g1", "g2", "g1"), service.fetched)
    }

    @Test
    fun viewIsReportedOncePerContent() = runBlocking {
        val service = FakeService()
        val repo = ContentFeedRepoImpl(service, QuietLogger)
        // c1 twice and c2 once: only the first view of each content reaches markViewed.
        repo.reportViewed("c1")
        repo.reportViewed("c1")
        repo.reportViewed("c2")
        assertEquals(listOf("c1", "c2"), service.viewed)
    }
}
