package app.focus

import android.view.View
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment

/** Dispatches focus changes by kind to a single target: 0 -> FocusOwner, 1 -> DoubleTapState, otherwise ChatBoxFragment. */
class FocusDispatcher(val target: Any, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            // hasFocus is ignored here; the state is read again from the target.
            0 -> (target as FocusOwner).run { applyState(currentState()) }
            // On focus loss, also deactivate and clear pending, after refresh() has seen the new
            // focused value.
            1 -> (target as DoubleTapState).run { focused = hasFocus; refresh(); if (!hasFocus) { setActive(false); pending = false } }
            else -> (target as ChatBoxFragment).interactionInterface.onFocusChanged(hasFocus)
        }
    }
}
