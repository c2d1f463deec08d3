/*
 * Applies view model emissions to a fragment. A session event starts the session info activity for
 * its community and is then cleared. A list shows the coaching sessions section when it has items
 * and hides it when it is empty.
 */
package jaldaza

import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.home.MentorSessionsHomeFragment
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity

class MentorSessionsCollector(private val fragment: MentorSessionsHomeFragment) {

    fun collectSession(session: JaldaZa?) {
        // A null session changes nothing beyond clearing the event.
        when (session) {
            is JaldaZa -> {
                val context = fragment.requireContext()
                JaldaZaActivity.start(context, session.communityId).also {
                    fragment.startActivity(it)
                }
            }
            null -> Unit
        }
        // Consume the event so it is not handled again.
        fragment.viewModel.events.value = null
    }

    fun collectList(list: List<*>) {
        if (list.isEmpty()) {
            fragment.interactionInterface.hideSection(HomeComponentsTypes.COACHING_SESSIONS)
        } else {
            fragment.interactionInterface.showSection(HomeComponentsTypes.COACHING_SESSIONS)
        }
    }
}
