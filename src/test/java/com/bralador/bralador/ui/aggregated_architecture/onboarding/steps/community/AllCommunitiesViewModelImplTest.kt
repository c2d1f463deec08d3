/*
 * Tests AllCommunitiesViewModelImpl with a JoinCommunityRepo whose onboarding call runs a lambda
 * supplied by each test, and an analytics proxy that records the first argument of each
 * sendAnalyticsEvent. After the main looper idles, a successful load must have sent exactly the
 * open-screen event and must publish Success with one CategoryCommunitiesDto per room in server
 * order. A load that throws must publish Error carrying the thrown exception.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.community

import android.os.Looper
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeOnBoarding
import com.bralador.bralador.network.response.FeedCategory
import com.bralador.bralador.network.response.FeedCategoryItem
import com.bralador.bralador.network.response.OnBoardingCommunitiesResponse
import com.bralador.bralador.repositories.JoinCommunityRepo
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.CategoryCommunitiesDto
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.community.AllCommunitiesViewModel.CommunitiesState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.lang.reflect.Proxy

/** The onboarding community step lists the offered rooms in server order, or ends in Error when the load fails. */
@RunWith(RobolectricTestRunner::class)
class AllCommunitiesViewModelImplTest {

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val events = mutableListOf<Any?>()
    /**
     * Keeps args[0] of each sendAnalyticsEvent call; every method answers null.
     */
    private val analytics = proxy<AnalyticsManager> { name, args ->
        if (name == "sendAnalyticsEvent") events += args[0]
        null
    }

    /**
     * Only getOnBoardingCommunities varies between tests; the other members return fixed empty
     * answers.
     */
    private fun repo(answer: () -> OnBoardingCommunitiesResponse) = object : JoinCommunityRepo {
        override suspend fun getOnBoardingCommunities() = answer()
        override suspend fun getFeedCategories(): List<FeedCategory>? = null
        override suspend fun getPromotedCategories(): List<FeedCategory> = emptyList()
        override fun onCleared() {}
    }

    @Test
    fun roomsBecomeCommunityRowsInServerOrder() {
        // The expected DTO reorders each room's fields and formats its member count: 950 becomes
        // "950 Members" and 25000 becomes "25K Members". The second room's null subtitle and image
        // stay null.
        val rooms = OnBoardingCommunitiesResponse(listOf(
            FeedCategoryItem("r1", "lc1", "Sleep better", "Nights", "img1", 950),
            FeedCategoryItem("r2", "lc2", "Run", null, null, 25000),
        ))
        val vm = AllCommunitiesViewModelImpl(repo { rooms }, analytics)
        // Runs the load posted to the main looper so the state is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>(EventTypeOnBoarding.OpenJoinCommunityScreen), events)
        assertEquals(
            CommunitiesState.Success(listOf(
                CategoryCommunitiesDto("r1", "img1", "Sleep better", "Nights", "950 Members", "lc1"),
                CategoryCommunitiesDto("r2", null, "Run", null, "25K Members", "lc2"),
            )),
            vm.getCommunityState().value
        )
    }

    @Test
    fun failedLoadEndsInError() {
        // The lambda throws from inside the suspend call, standing in for a failed network load.
        val vm = AllCommunitiesViewModelImpl(repo { throw IOException("offline") }, analytics)
        shadowOf(Looper.getMainLooper()).idle()

        val state = vm.getCommunityState().value
        // The check passes only if the state is Error and its errorType is the thrown IOException.
        assertTrue(state is CommunitiesState.Error && state.errorType is IOException)
    }
}
