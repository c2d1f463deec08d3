/*
 * Collects one of the activity view model's flows into a JaldaZaStateCollector. Variant 0 collects
 * sessionState with collector action 0, and any other variant collects navigationEvents with
 * action 1, so each flow reaches the branch that casts its values.
 */
package app.mentor.session

import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity
import kotlinx.coroutines.CoroutineScope

class JaldaZaLoadJob(
        val activity: JaldaZaActivity,
        val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> activity.viewModel.sessionState.collect(JaldaZaStateCollector(activity, 0))
            else -> activity.viewModel.navigationEvents.collect(JaldaZaStateCollector(activity, 1))
        }
    }
}
