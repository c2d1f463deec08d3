/*
 * Tests the add-goals view model with proxy repositories whose suspend members return their value
 * directly, so nothing really suspends. The user already has goal g2, so of three offered goals
 * only g1 and g3 are listed. The test then reports one checked item against a cap of 2, triggers
 * the over-cap error, and saves. The save arguments are captured and the view model must navigate
 * with success.
 */
package com.bralador.bralador.viewModels

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.user_journey.models.Goal
import com.bralador.bralador.managers.server.user_journey.models.GoalsData
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.adapters.GoalsAdapter.UiItem.GoalItem
import com.bralador.bralador.ui.views.InputData
import com.bralador.bralador.viewModels.GoalsViewModel.BtnState
import com.bralador.bralador.viewModels.GoalsViewModel.ErrorData
import com.bralador.bralador.viewModels.GoalsViewModel.NavigationTarget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The add-goals screen offers only goals not yet chosen, caps the selection and saves the checked ids. */
@RunWith(RobolectricTestRunner::class)
class GoalsViewModelImplTest {

    /**
     * Leading three arguments of each saveMyUserGoals call. A suspend member also gets its
     * Continuation last, and take(3) leaves it out.
     */
    private val saved = mutableListOf<List<Any?>>()

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    // Suspend members answer at once: the value is returned in place of suspending.
    private val lifeChallengeRepo = proxy<LifeChallengeRepo> { name, args ->
        when (name) {
            "getUserSelectedGoals" -> listOf(SelectedGoal("g2", "Sleep", "ug2", "lc1", null, null))
            "getLifeChallenge" -> LifeChallengeItem(id = "lc1", title = "Health")
            "saveMyUserGoals" -> { saved.add(args.take(3)); emptyList<SelectedGoal>() }
            else -> null
        }
    }
    /**
     * LiveData already holding user u1, whose id becomes the second save argument.
     */
    private val myUserRepo = proxy<MyUserRepo> { name, _ ->
        if (name == "getMyUser") MutableLiveData(User(id = "u1")) else null
    }
    private val quiet = proxy<Logger> { _, _ -> null }
    private val analytics = proxy<AnalyticsManager> { _, _ -> null }
    /**
     * Every config call answers null.
     */
    private val configRepo = proxy<ConfigRepo> { _, _ -> null }

    /**
     * Goal with the given id and a title built from it. The other fields are fixed.
     */
    private fun goal(id: String) = Goal(0, id, "Goal $id", emptyList())

    @Test
    fun offersUnchosenGoalsCapsTheSelectionAndSavesCheckedIds() {
        // The 2 is the cap. It reappears in the toolbar's InputData and in the not-allowed error.
        val data = GoalsData(mutableListOf(goal("g1"), goal("g2"), goal("g3")), "lc1", 2, false)
        val vm = GoalsViewModelImpl(data, lifeChallengeRepo, myUserRepo, configRepo, analytics, quiet, false)
        // Drains the looper so the work started at construction posts listData, toolbar data and
        // button state.
        shadowOf(Looper.getMainLooper()).idle()

        // g2 is already the user's goal: two headers, then g1 and g3 only.
        val list = vm.listData.value!!
        assertEquals(listOf("g1", "g3"), list.data.filterIsInstance<GoalItem>().map { it.goal.id })
        assertEquals(InputData(0, 2), vm.toolbarTargetViewData.value)
        assertEquals(BtnState.Disabled, vm.btnState.value)

        val g1 = GoalItem(goal("g1"), checked = true)
        // One checked item under a cap of 2 enables the button and moves the toolbar from
        // InputData(0, 2) to InputData(1, 2).
        vm.onCheckedItemsCountUpdate(mapOf("g1" to g1), 2, g1)
        assertEquals(BtnState.Enabled, vm.btnState.value)
        assertEquals(InputData(1, 2), vm.toolbarTargetViewData.value)

        vm.onSelectedMoreItemsThanAllowed()
        assertEquals(ErrorData.NotAllowedMoreItemsError(2), vm.error.value)

        vm.onDoneClick()
        // Drains the looper so the save launched by onDoneClick runs before saved is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Outside onboarding the save is the add-goal flow.
        assertEquals(listOf(listOf("g1"), "u1", true), saved.single())
        // The screen finishes with success once the save returns.
        assertEquals(NavigationTarget.Finish(success = true), vm.localNavigation.value)
    }
}
