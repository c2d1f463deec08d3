package app.chat6

import androidx.lifecycle.viewModelScope
import app.profile.avatar.CommunityLoadCoroutine
import app.survey2.SurveyErrorHandler
import app.survey2.WellnessProfileViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects a view model's event flow, chosen by kind. Kind 15: the user's realtime channel says a web
 * evaluation survey was completed, so the wellness profile is loaded again with forceRefresh, its
 * failure turned into the error state as at the first load.
 */
class EventFlowCollector(private val viewModel: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            15 -> {
                val wellness = viewModel as WellnessProfileViewModel
                wellness.viewModelScope.launch(SurveyErrorHandler(wellness, 0)) { CommunityLoadCoroutine(wellness, true, 4).load() }
            }
            else -> throw IllegalStateException("EventFlowCollector kind $kind is in no file")
        }
    }
}
