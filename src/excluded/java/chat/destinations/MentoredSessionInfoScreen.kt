/*
 * Chat destination naming a session by id, with an optional clicked View.
 */
package chat.destinations

import android.view.View

data class MentoredSessionInfoScreen(val sessionId: String, val clickedTransitionView: View?) :
    ChatDestination()
