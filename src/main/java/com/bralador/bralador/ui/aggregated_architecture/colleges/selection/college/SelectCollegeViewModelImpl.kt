/*
 * Drives a college search. Each query change either clears the list or starts a fresh repository
 * lookup. searchJob holds the one lookup whose result may still be shown, and both paths cancel it
 * first, so a slow older reply cannot overwrite newer results. Clicking a college emits a
 * SelectDates event carrying it.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.college

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.managers.server.users.models.CollegeInfo
import com.bralador.bralador.repositories.CollegesRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SelectCollegeViewModelImpl(private val collegesRepo: CollegesRepo) : SelectCollegeViewModel, BaseViewModel() {

    override val colleges = MutableLiveData<List<CollegeInfo>>()

    override val navigationTarget: SingleLiveEvent<SelectCollegeViewModel.NavigationTarget> = SingleLiveEvent()

    /**
     * Null until the first lookup; afterwards it points at the latest lookup, finished or not.
     */
    private var searchJob: Job? = null

    override val onCollegeClick: (CollegeInfo) -> Job = { collegeInfo: CollegeInfo ->
        viewModelScope.launch {
            navigationTarget.value = SelectCollegeViewModel.NavigationTarget.SelectDates(collegeInfo)
        }
    }

    override fun onQueryChanged(query: String) {
        // Queries shorter than two characters clear the results instead of searching
        if (query.length < 2) {
            // Cancels a pending lookup, e.g. for "ab" after the user deletes back to "a", so it
            // cannot refill the list after it was cleared.
            searchJob?.cancel()
            colleges.value = emptyList()
            return
        }
        updateCollegesBy(query)
    }

    private fun updateCollegesBy(filter: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val list = collegesRepo.getCollegesBy(filter)
            // Drops the result if this job was cancelled while the lookup ran, e.g. because a
            // newer query started its own job.
            ensureActive()
            colleges.value = list
        }
    }
}
