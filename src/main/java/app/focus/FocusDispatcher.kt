package app.focus

import android.view.View
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment

/** Dispatches focus changes by kind to a single target: 0 -> FocusOwner, 1 -> DoubleTapState (both waiting), otherwise ChatBoxFragment. */
class FocusDispatcher(val target: Any, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            // Kinds 0 and 1 wait in FocusDispatcherWaitingBranches.kt (src/excluded/java).
            else -> (target as ChatBoxFragment).interactionInterface.onFocusChanged(hasFocus)
        }
    }
}
