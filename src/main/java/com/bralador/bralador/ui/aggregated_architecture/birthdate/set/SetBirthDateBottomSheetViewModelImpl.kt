/*
 * Builds a birth date from the picker's fields and saves it through MyUserRepo. At construction,
 * viewState is set to Init with a date one day before dateManager's current time. A save switches
 * viewState to Loading, stores the date and then emits Exit. Any failure is logged, reported
 * through errorToast and also emits Exit.
 */
package com.bralador.bralador.ui.aggregated_architecture.birthdate.set

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import org.joda.time.DateTime

class SetBirthDateBottomSheetViewModelImpl(
    private val myUserRepo: MyUserRepo,
    private val dateManager: DateManager,
    val logger: Logger,
) : BaseViewModel(), SetBirthDateBottomSheetViewModel {

    val logTag = this::class.java.simpleName

    override val navigation: SingleLiveEvent<SetBirthDateBottomSheetViewModel.NavigationAction> =
        SingleLiveEvent()
    override val errorToast: SingleLiveEvent<String> = SingleLiveEvent()
    override val viewState: MutableLiveData<SetBirthDateBottomSheetViewModel.ViewState> =
        MutableLiveData()

    init {
        viewState.value = getInitialViewState()
    }

    private fun getInitialViewState(): SetBirthDateBottomSheetViewModel.ViewState {
        // For example, if dateManager.now() gives 10 March, the picker opens on 9 March.
        val date = dateManager.now().minusDays(1).toDate()

        return SetBirthDateBottomSheetViewModel.ViewState.Init(
            date
        )
    }

    override fun onSaveDateClicked(dayOfMonth: Int, month: Int, year: Int) {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Failed to save date", exception)
            errorToast.value = exception.localizedMessage
            navigation.value = SetBirthDateBottomSheetViewModel.NavigationAction.Exit
        }
        viewModelScope.launch(exceptionHandler) {
            viewState.value = SetBirthDateBottomSheetViewModel.ViewState.Loading

            // Year, month and day replace those of the current DateTime, which keeps its time of
            // day. Joda-Time months are 1-based, and a day that does not exist in that month
            // throws, which the exception handler reports.
            val date =
                DateTime.now()
                    .withYear(year)
                    .withMonthOfYear(month)
                    .withDayOfMonth(dayOfMonth)
                    .toDate()

            myUserRepo.updateBirthday(date)

            navigation.value = SetBirthDateBottomSheetViewModel.NavigationAction.Exit
        }
    }

}
