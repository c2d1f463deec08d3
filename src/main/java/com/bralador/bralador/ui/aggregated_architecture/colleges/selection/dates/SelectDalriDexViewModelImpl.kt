/*
 * Holds the start and end years for one college chosen earlier and saves them to the user's
 * profile. A click on a year field emits a YearSelection target whose bounds depend on the other
 * field, so a start year cannot pass the end year and the reverse. The picker's answer is written
 * back through onFromYearSelected or onUntilYearSelected. onSaveClick builds a UserCollegeInfo
 * from whatever is set, with null for a missing year, and sends it through the repository in
 * viewModelScope. It emits Exit on success, while a failure goes to errorToast and an error layout
 * state.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.R
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.users.models.CollegeInfo
import com.bralador.bralador.managers.server.users.models.UserCollegeInfo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker.YearPickerBottomSheetFragment
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseAndroidViewModel
import com.bralador.bralador.viewModels.BaseViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SelectDalriDexViewModelImpl(
    private val myUserRepo: MyUserRepo,
    private val logger: Logger,
    application: Application,
    private val dateManager : DateManager,
    private val selectedCollege : CollegeInfo
) : BaseAndroidViewModel(application), SelectDalriDexViewModel {

    // Toolbar
    override val toolBarTitle = MutableLiveData<String>()

    // Controls
    override val yearFrom = MutableLiveData<Int?>()
    override val yearUntil = MutableLiveData<Int?>()

    // Errors
    override val errorToast: SingleLiveEvent<String> = SingleLiveEvent()

    // Navigation
    override val navigationTarget: SingleLiveEvent<SelectDalriDexViewModel.NavigationTarget> =
        SingleLiveEvent()

    init {
        // The title is fixed at construction from the college passed in.
        toolBarTitle.value = selectedCollege.name
    }

    private val context: Context = getApplication<Application>()

    /**
     * Read once at construction, so this value does not move if the screen outlives the year.
     */
    private val currentYear = dateManager.now().year().get()
    /**
     * Lowest selectable year, used by both pickers when no start year bounds them.
     */
    private val minYear = 1948

    override fun onSaveClick() {
        // Returning the CoroutineExceptionHandler key makes this object act as the handler for the
        // launched block, so any throw there lands in handleException.
        viewModelScope.launch(object : CoroutineExceptionHandler {
            override val key: CoroutineContext.Key<*>
                get() = CoroutineExceptionHandler

            override fun handleException(
                context: CoroutineContext,
                exception: Throwable
            ) {
                logger.e(LOG_TAG, "Failed to update college info", exception)
                errorToast.value = exception.localizedMessage
                // A failed save leaves the screen open in an error state, because the Exit step
                // below is never reached.
                _layoutState.value = BaseViewModel.LayoutState.Error(
                    BaseViewModel.ErrorType.THROWABLE(
                        exception
                    )
                )
            }
        }) {
            _layoutState.value = BaseViewModel.LayoutState.Loading
            val newCollegeInfo = UserCollegeInfo(
                name = selectedCollege.name,
                from = yearFrom.value,
                to = yearUntil.value
            )
            // Exit is emitted only after this update returns without throwing.
            myUserRepo.updateMyCollegeInfo(newCollegeInfo)
            navigationTarget.value = SelectDalriDexViewModel.NavigationTarget.Exit
        }
    }

    override fun onFromYearSelected(year: Int) {
        // Stored as given with no range check; ordering relies on the bounds sent in the picker
        // params.
        yearFrom.value = year
    }

    override fun onUntilYearSelected(year: Int) {
        yearUntil.value = year
    }

    override fun onFromYearClick() {
        val minYear = this.minYear
        // With the end year at 2010 the start range is 1948 to 2010, and 2009 is preselected when
        // no start year is set.
        val maxYear = yearUntil.value ?: currentYear
        navigationTarget.value = SelectDalriDexViewModel.NavigationTarget.YearSelection(
            YearPickerBottomSheetFragment.InputParams(
                title = context.getString(R.string.date_from),
                buttonText = context.getString(R.string.btn_set_year),
                selectionType = YearPickerBottomSheetFragment.YearPickerType.COLLEGE_YEAR_START,
                minYear = minYear,
                maxYear = maxYear,
                selectedYear = yearFrom.value ?: maxYear - 1
            )
        )
    }

    override fun onUntilYearClick() {
        // The end year cannot precede the chosen start year. With start 2005 the range is 2005 to
        // the current year. The chosen end year is preselected, else the start year, else none.
        val minYear = yearFrom.value ?: this.minYear
        // The end year always stops at the current year, whatever start year is chosen.
        val maxYear = currentYear
        navigationTarget.value = SelectDalriDexViewModel.NavigationTarget.YearSelection(
            YearPickerBottomSheetFragment.InputParams(
                title = context.getString(R.string.date_until),
                buttonText = context.getString(R.string.btn_set_year),
                selectionType = YearPickerBottomSheetFragment.YearPickerType.COLLEGE_YEAR_END,
                minYear = minYear,
                maxYear = maxYear,
                selectedYear = yearUntil.value ?: yearFrom.value
            )
        )
    }

    /**
     * Tag used when logging a failed save.
     */
    override val LOG_TAG = "SelectDalriDexViewModelImpl"
}
