/*
 * Builds GoalsCheckupNotAchievedViewModelImpl over proxy repositories with canned feeds and a real
 * GoalsCheckupRepoImpl that stores its state in SharedPrefsUtils. session() creates a fresh
 * check-up repo and computes the unread counts for the one goal before any screen exists. screen()
 * builds the view model over that repo and keeps listData observed. The test reads each option's
 * counter, clicks the first option to check navigation and its counter reset, and then opens a
 * second session over the same preferences to see whether the achieved row still counts as first
 * seen.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.checkup

import android.os.Looper
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.managers.server.user_journey.models.Goal
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds.CHAT_WITH_USER_WITH_GOALS
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds.POSTS
import com.bralador.bralador.managers.server.user_journey.models.QuestionerOption
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.network.response.ContentFeedResponse
import com.bralador.bralador.repositories.ContentFeedRepo
import com.bralador.bralador.repositories.GoalsCheckupRepoImpl
import com.bralador.bralador.repositories.SocialFeedRepo
import com.bralador.bralador.repositories.model.SuggestionFeed
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedViewModel.GoalOptionUiData.Achieved
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedViewModel.GoalOptionUiData.Option
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedViewModel.NavigationTarget
import com.bralador.bralador.utils.Resource
import com.bralador.bralador.utils.Status
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The "how to achieve" screen of a goal shows the check-up counts of new items per option; opening
 * an option marks it read, and the achieved row counts as first seen only in the session before the
 * screen was ever shown.
 */
@RunWith(RobolectricTestRunner::class)
class GoalsCheckupNotAchievedViewModelImplTest {

    /**
     * Every call on the proxy is answered by the lambda from the method name and arguments; Java
     * passes null args for a method without parameters, so it becomes an empty array.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val gson = Gson()
    private val goal = SelectedGoal("g1", "Sleep", "ug1", "lc1", null, null)
    private val options = DisplayOptions(
        listOf(QuestionerOption(CHAT_WITH_USER_WITH_GOALS, "Chat", "#111111"), QuestionerOption(POSTS, "Read", "#222222")),
        "How?", goal, Goal(2, "g1", "Sleep", emptyList()), null
    )
    /**
     * Only this method answers; the Resource is returned directly as the suspend call's result.
     * Two of the three suggestions are new, which gives the chat option its count of 2.
     */
    private val socialFeedRepo = proxy<SocialFeedRepo> { name, _ ->
        if (name != "getSocialFeedForGoalsCheckup") null
        else Resource(Status.SUCCESS, gson.fromJson(
            """{"suggestions":[{"isNew":true},{"isNew":false},{"isNew":true}]}""", SuggestionFeed::class.java), null)
    }
    /**
     * One of the two content items is new, which gives the read option its count of 1.
     */
    private val contentFeedRepo = proxy<ContentFeedRepo> { name, _ ->
        if (name != "getContentFeedByGoalId") null
        else Resource(Status.SUCCESS, gson.fromJson(
            """{"contentItems":[{"isNew":true},{"isNew":false}]}""", ContentFeedResponse::class.java), null)
    }
    private val quiet = proxy<Logger> { _, _ -> null }
    /**
     * A single preferences object serves every session() in this test, so a flag one screen stores
     * is visible to a later session.
     */
    private val prefs = SharedPrefsUtils(RuntimeEnvironment.getApplication(), quiet)

    /**
     * runBlocking makes the counts finish before the repo is handed to a screen.
     */
    private fun session() = GoalsCheckupRepoImpl(contentFeedRepo, socialFeedRepo, prefs, quiet).also {
        runBlocking { it.calculateSocialAndContentUnreadItems(listOf(goal)) }
    }

    /**
     * The two unnamed proxies take their interfaces from the constructor's parameter types, and
     * each answers null. observeForever keeps listData active without a lifecycle owner.
     */
    private fun screen(repo: GoalsCheckupRepoImpl) = GoalsCheckupNotAchievedViewModelImpl(
        proxy<AnalyticsManager> { _, _ -> null }, quiet, socialFeedRepo, contentFeedRepo, repo,
        proxy { _, _ -> null }, proxy { _, _ -> null }, options
    ).also { it.listData.observeForever { } }

    @Test
    fun countsShowUntilReadAndAchievedIsNewOnlyInTheFirstSession() {
        val first = screen(session())
        // Lets the view model's main-thread work publish listData before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf(Option(CHAT_WITH_USER_WITH_GOALS, "Chat", "#111111", 2), Option(POSTS, "Read", "#222222", 1),
                Achieved(achievedCount = 2, isFirstTimeInSession = true)),
            first.listData.value
        )

        // Index 0 is the chat option, whose expected target is the social component for goal g1.
        first.onCheckedItemClick(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NavigationTarget.SocialComponent("g1"), first.localNavigation.value)
        // The opened chat option now shows -1, while the unopened read option keeps its 1.
        assertEquals(listOf(-1, 1), first.listData.value!!.filterIsInstance<Option>().map { it.newItemsCounter })

        // A later session reads the flag the first screen stored.
        val later = screen(session())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Achieved(achievedCount = 2, isFirstTimeInSession = false), later.listData.value!!.last())
    }
}
