/*
 * Declares the search screen's contract: the matching colleges, one-off navigation to finish or to
 * date selection for a picked college, a click handler and query input.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.college

import androidx.lifecycle.LiveData

import com.bralador.bralador.managers.server.users.models.CollegeInfo

interface SelectCollegeViewModel {

    sealed class NavigationTarget {
        object Finish : NavigationTarget()
        data class SelectDates(val collegeInfo: CollegeInfo) : NavigationTarget()
    }

    val colleges: LiveData<List<CollegeInfo>>

    val navigationTarget: LiveData<NavigationTarget>

    /**
     * Typed to return Any, so an implementation can hand back the Job it launches.
     */
    val onCollegeClick: (CollegeInfo) -> Any

    fun onQueryChanged(query: String)
}
