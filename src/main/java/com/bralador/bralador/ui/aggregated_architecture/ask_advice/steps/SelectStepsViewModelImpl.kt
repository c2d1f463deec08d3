/*
 * Loads one life challenge by id and shows its steps as a toggleable list under a header row,
 * reporting views and selections to analytics. The init coroutine fills stepsUiItem and the room
 * fields, or emits Exit when no challenge id was passed in. onStepClick flips one step, replaces
 * the list and recomputes actionState from it. onDoneClick returns the selected step ids and needs
 * the room fields assigned by a successful load.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice.steps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.SelectStepsScreen
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SelectStepsViewModelImpl(
    private val lifeChallengeRepo: LifeChallengeRepo,
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager,
    private val lifeChallengeStepsUiData: SelectsStepsFragment.Companion.LifeChallengeStepsUiData?
) : BaseViewModel(), SelectStepsViewModel {
    private val logTag = "SelectStepsViewModelImpl"

    override val stepsUiItem: MutableLiveData<List<SelectStepsAdapter.StepItemUI>> = MutableLiveData()
    override val title: MutableLiveData<String> = MutableLiveData(lifeChallengeStepsUiData?.communityName ?: "")
    /**
     * Starts disabled and is only recomputed in onStepClick.
     */
    override val actionState: MutableLiveData<SelectStepsViewModel.ActionButtonState> = MutableLiveData(SelectStepsViewModel.ActionButtonState.Disabled)

    /**
     * Failures in the init coroutine, including from getLifeChallenge, are logged here instead of
     * propagating, so the list then stays unset.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        logger.e(logTag, "Failed to retrieve life challenge or my User Journeys", exception)
    }

    override val navigation: SingleLiveEvent<SelectStepsViewModel.NavigationTarget> = SingleLiveEvent()

    /**
     * Both are assigned only after the challenge loads, and onStepClick and onDoneClick read them,
     * so they must run after that load.
     */
    private lateinit var roomId : String
    private lateinit var roomName : String

    init {
        viewModelScope.launch(exceptionHandler) {
            analyticsManager.sendAnalyticsEvent(SelectStepsScreen.SelectStepsScreenViewed)
            val lifeChallengeId = lifeChallengeStepsUiData?.lifeChallengeId
            // Without input data there is nothing to load, so the screen is asked to exit and
            // stepsUiItem keeps no value.
            if (lifeChallengeStepsUiData == null || lifeChallengeId == null) {
                navigation.postValue(SelectStepsViewModel.NavigationTarget.Exit)
                return@launch
            }
            val challenge = lifeChallengeRepo.getLifeChallenge(lifeChallengeId)
            roomId = lifeChallengeStepsUiData.communityId
            roomName = lifeChallengeStepsUiData.communityName
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            stepsUiItem.value = convertToUiData(challenge)
        }
    }

    /**
     * Each step becomes an unselected Step, with a null id or title turned into an empty string,
     * and a Header is put at index 0. For example, steps A and B give [Header, A, B]. toSet
     * removes items equal to an earlier one while keeping order. Null steps give an empty list
     * with no header.
     */
    private fun convertToUiData(challenge: LifeChallengeItem): List<SelectStepsAdapter.StepItemUI> {
        return challenge.steps?.map {
            SelectStepsAdapter.StepItemUI.Step(
                SelectStepsAdapter.LifeChallengeUiStep(it.id ?: "", it.title ?: "", false)
            )
        }
            ?.toMutableList<SelectStepsAdapter.StepItemUI>()?.also {
                it.add(0, SelectStepsAdapter.StepItemUI.Header(challenge.title, challenge.coverImageUrl))
            }?.toSet()?.toList() ?: emptyList()
    }

    override fun onStepClick(data: SelectStepsAdapter.LifeChallengeUiStep, position: Int) {
        // position indexes the whole list, header included, so a header or out-of-type row returns
        // without change.
        val step = stepsUiItem.value?.get(position) as? SelectStepsAdapter.StepItemUI.Step ?: return
        val mutableList = stepsUiItem.value!!.toMutableList()
        val isSelected = !step.data.isSelected
        // A new list is built and assigned so observers receive a fresh instance.
        mutableList[position] = step.copy(
            data = SelectStepsAdapter.LifeChallengeUiStep(step.data.id, step.data.name, isSelected)
        )
        if (isSelected) {
            analyticsManager.sendAnalyticsEvent(SelectStepsScreen.SelectStepStepsScreen(
                roomId,
                roomName,
                data.id,
                position
            ))
        } else {
            analyticsManager.sendAnalyticsEvent(SelectStepsScreen.DeselectStepStepsScreen(
                roomId,
                roomName,
                data.id,
                position
            ))
        }
        stepsUiItem.value = mutableList

        stepsUiItem.value?.let { items ->
            actionState.value = items.firstOrNull {
                it is SelectStepsAdapter.StepItemUI.Step && it.data.isSelected
            }?.let {
                SelectStepsViewModel.ActionButtonState.Enabled
            } ?: SelectStepsViewModel.ActionButtonState.Disabled
        }
    }

    override fun onDoneClick(): List<String> {
        // Ids of selected steps, in list order.
        val result = stepsUiItem.value?.filter { item ->
            item is SelectStepsAdapter.StepItemUI.Step && item.data.isSelected
        }?.map {
            (it as SelectStepsAdapter.StepItemUI.Step).data.id
        } ?: listOf()
        // Finds the row of the last selected id, so with [Header, A, B] and B selected the index
        // is 2, since the header counts.
        val selectedStep = stepsUiItem.value?.lastOrNull {
            (it as SelectStepsAdapter.StepItemUI.Step).data.id == result.last()
        }

        val selectedStepIndex = if (selectedStep != null) {
            stepsUiItem.value?.indexOf(selectedStep) ?: 0
        } else {
            0
        }

        // The total count sent here includes the header row.
        analyticsManager.sendAnalyticsEvent(SelectStepsScreen.ClickDoneStepsScreen(
            roomId,
            roomName,
            result.size,
            stepsUiItem.value?.size ?: 0,
            selectedStepIndex
        ))
        return result
    }


}
