/*
 * Declares the contract for a screen that picks the start and end years of study at a college and
 * then saves them. The view observes the LiveData fields, reports clicks and chosen years through
 * the action methods, and reacts to each navigationTarget value by opening a year picker or
 * closing the screen.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates

import androidx.lifecycle.LiveData

import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker.YearPickerBottomSheetFragment
import com.bralador.bralador.viewModels.BaseViewModel

interface SelectDalriDexViewModel {

    // Toolbar
    val toolBarTitle : LiveData<String>

    // Controls
    val yearFrom : LiveData<Int?>
    /**
     * Null until a year has been chosen; yearFrom works the same way.
     */
    val yearUntil : LiveData<Int?>

    // Progress bar
    val layoutState: LiveData<BaseViewModel.LayoutState>

    // Actions
    fun onFromYearSelected(year : Int)
    fun onUntilYearSelected(year : Int)

    /**
     * Clicks do not set years directly; they ask for a picker through navigationTarget, and the
     * chosen year comes back through the matching onXYearSelected call.
     */
    fun onFromYearClick()
    fun onUntilYearClick()

    fun onSaveClick()

    // Navigation
    val navigationTarget: LiveData<NavigationTarget>
    /**
     * Carries the message of a failed save.
     */
    val errorToast: LiveData<String>

    // Navigation target
    sealed class NavigationTarget {
        /**
         * Wrapper for the navigation values
         */
        data class YearSelection(
            val params: YearPickerBottomSheetFragment.InputParams
        ) : NavigationTarget()

        /**
         * Mark that we need to navigate back.
         */
        object Exit : NavigationTarget()
    }
}
