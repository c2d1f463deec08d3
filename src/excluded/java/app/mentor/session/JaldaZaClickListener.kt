/*
 * Turns clicks on the session screen into view-model work, picked by an action code. Code 0 and
 * the fallback branch each need the view model's sessionGroup: with a group they log an analytics
 * event and send a navigation event, and without one they send NoGroupSelected. Code 1 launches a
 * coroutine task in the view model's scope for the room of the group stored on the activity.
 * Events sent here reach the screen again through JaldaZaStateCollector.
 */
package app.mentor.session

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.events.ClickJoinLiveSessionEvent
import app.analytics.events.EnterGroupClick
import app.coroutines2.CoroutineTask
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity
import kotlinx.coroutines.launch

class JaldaZaClickListener(
        val activity: JaldaZaActivity,
        val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val viewModel = activity.viewModel
                val group = viewModel.sessionGroup
                // A null group logs nothing and only reports NoGroupSelected, which the collector
                // shows as a generic error toast.
                if (group != null) {
                    viewModel.analytics.logEvent(ClickJoinLiveSessionEvent(group.title, group.id))
                    viewModel.sendEvent(NavigateToLiveSession(group.liveSessionUrl))
                } else {
                    viewModel.sendEvent(NoGroupSelected)
                }
            }
            1 -> {
                val viewModel = activity.viewModel
                // This reads the activity's copy of the group, which the collector assigns when it
                // renders a SessionObject, not the view model's.
                val roomId = activity.sessionGroup.roomId
                viewModel.viewModelScope.launch(
                        JaldaZaExceptionHandler(viewModel, 0),
                        block = CoroutineTask(viewModel, roomId, null, 23)
                )
            }
            else -> {
                val viewModel = activity.viewModel
                val group = viewModel.sessionGroup
                if (group != null) {
                    viewModel.analytics.logEvent(EnterGroupClick(group.title, group.id))
                    viewModel.sendEvent(NavigateToChat(group.roomId))
                } else {
                    viewModel.sendEvent(NoGroupSelected)
                }
            }
        }
    }
}
