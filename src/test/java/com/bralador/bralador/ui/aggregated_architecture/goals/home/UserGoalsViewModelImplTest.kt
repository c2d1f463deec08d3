/*
 * Tests UserGoalsViewModelImpl against a proxy LifeChallengeRepo. Its suspending fetch of selected
 * goals stays suspended until the test resumes it, and its live list of selected goals can be
 * replaced later. Proxy feeds give only g1 a working social feed and give every goal the same
 * content feed. A real GoalsCheckupRepoImpl counts new items off the main thread, so each test
 * polls the main looper until the expected counter shows. The expected list has one row per goal
 * that is not achieved, carrying its count, then one row folding the achieved goals, then the
 * button item.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.home

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupOption
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.network.response.ContentFeedResponse
import com.bralador.bralador.repositories.ContentFeedRepo
import com.bralador.bralador.repositories.GoalsCheckupRepoImpl
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.SocialFeedRepo
import com.bralador.bralador.repositories.model.SuggestionFeed
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsAchievedViewHolders.UserGoalsAchievedUiData
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsAdapterImpl.UserGoalsUiButton
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsAdapterImpl.UserGoalsUiData
import com.bralador.bralador.utils.Resource
import com.bralador.bralador.utils.Status
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** The home goals list counts each open goal's new check-up items; achieved goals fold into one row. */
@RunWith(RobolectricTestRunner::class)
class UserGoalsViewModelImplTest {

    /**
     * Every call on the proxy is answered by the lambda from the method name and arguments; null
     * args for a method without parameters become an empty array.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val gson = Gson()
    /**
     * g3 is ACHIEVED, so it is folded into the single achieved row with count 1. g2 has a null
     * option and is expected as NONE.
     */
    private val selected = listOf(
        SelectedGoal("g1", "Sleep", "ug1", "lc1", GoalCheckupOption.ON_MY_WAY, null),
        SelectedGoal("g2", "Run", "ug2", "lc1", null, null),
        SelectedGoal("g3", "Read", "ug3", "lc1", GoalCheckupOption.ACHIEVED, "Done"),
    )

    // The fetch of selected goals suspends until the test resumes it, as a network call would.
    private var pendingFetch: Continuation<Any?>? = null
    /**
     * Setting a new value later stands in for the user choosing more goals.
     */
    private val selectedLiveData = MutableLiveData(selected)
    private val lifeChallengeRepo = proxy<LifeChallengeRepo> { name, args ->
        when (name) {
            "getUserSelectedGoals" -> {
                // A suspend function called through a Java proxy gets its Continuation as the last
                // argument. Returning COROUTINE_SUSPENDED tells the caller it has suspended, and
                // the stored continuation lets the test resume it with a result.
                @Suppress("UNCHECKED_CAST")
                pendingFetch = args.last() as Continuation<Any?>
                COROUTINE_SUSPENDED
            }
            "getUserSelectedGoalsLiveData" -> selectedLiveData
            else -> null
        }
    }
    // Other suspend members answer at once: the value is returned in place of suspending.
    private val socialFeedRepo = proxy<SocialFeedRepo> { name, args ->
        if (name != "getSocialFeedForGoalsCheckup") null
        else if (args[0] == "g1") Resource(Status.SUCCESS, gson.fromJson(
            """{"suggestions":[{"isNew":true},{"isNew":false},{"isNew":true}]}""", SuggestionFeed::class.java), null)
        else Resource<SuggestionFeed>(Status.ERROR, null, "down")
    }
    /**
     * Every goal gets this feed, with one new item out of two.
     */
    private val contentFeedRepo = proxy<ContentFeedRepo> { name, _ ->
        if (name != "getContentFeedByGoalId") null
        else Resource(Status.SUCCESS, gson.fromJson(
            """{"contentItems":[{"isNew":true},{"isNew":false}]}""", ContentFeedResponse::class.java), null)
    }
    private val quiet = proxy<Logger> { _, _ -> null }
    private val analytics = proxy<AnalyticsManager> { _, _ -> null }

    @Test
    fun openGoalsShowTheirNewSocialAndContentItems() {
        // Each test builds its own check-up repo and preferences.
        val checkup = GoalsCheckupRepoImpl(contentFeedRepo, socialFeedRepo, SharedPrefsUtils(RuntimeEnvironment.getApplication(), quiet), quiet)
        val vm = UserGoalsViewModelImpl(lifeChallengeRepo, checkup, quiet, analytics, "u1")
        // By the next line the view model must already have called getUserSelectedGoals, since
        // otherwise pendingFetch is null and !! throws.
        vm.goals.observeForever { }
        // The success value becomes the return value of the suspended fetch.
        pendingFetch!!.resumeWith(Result.success(selected))

        // The count runs on the IO dispatcher; wait for the list that carries it.
        var tries = 0
        // Up to 200 passes of about 10 ms each. The loop ends early once g1 shows 3 and otherwise
        // gives up silently, leaving the assertion to report.
        while ((vm.goals.value?.firstOrNull() as? UserGoalsUiData)?.newItemsCounter != 3 && tries++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // g1: 2 new suggestions + 1 new content item; g2's social feed fails, so only its content counts.
        assertEquals(
            listOf(
                UserGoalsUiData("g1", "Sleep", GoalCheckupOption.ON_MY_WAY, null, 3),
                UserGoalsUiData("g2", "Run", GoalCheckupOption.NONE, null, 1),
                UserGoalsAchievedUiData(1),
                UserGoalsUiButton,
            ),
            vm.goals.value
        )
    }

    @Test
    fun aListChosenLaterIsCountedToo() {
        val checkup = GoalsCheckupRepoImpl(contentFeedRepo, socialFeedRepo, SharedPrefsUtils(RuntimeEnvironment.getApplication(), quiet), quiet)
        val vm = UserGoalsViewModelImpl(lifeChallengeRepo, checkup, quiet, analytics, "u1")
        vm.goals.observeForever { }
        pendingFetch!!.resumeWith(Result.success(selected))
        var tries = 0
        // Same wait as in the first test, so the added goal arrives after the first count is in
        // place.
        while ((vm.goals.value?.firstOrNull() as? UserGoalsUiData)?.newItemsCounter != 3 && tries++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // A goal chosen after the first count: its one new content item must be counted too.
        selectedLiveData.value = selected + SelectedGoal("g4", "Swim", "ug4", "lc1", null, null)
        tries = 0
        // g4 follows g1 and g2 at index 2, ahead of the achieved row and the button.
        while ((vm.goals.value?.getOrNull(2) as? UserGoalsUiData)?.newItemsCounter != 1 && tries++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(UserGoalsUiData("g4", "Swim", GoalCheckupOption.NONE, null, 1), vm.goals.value?.getOrNull(2))
    }
}
