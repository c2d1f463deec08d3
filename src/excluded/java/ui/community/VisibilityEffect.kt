package ui.community

import androidx.compose.runtime.MutableState
import y0.j3_2

class VisibilityEffect(
    val animator: j3_2,
    val visibleState: MutableState<Boolean>
) {
    suspend fun run() {
        val offset = bottomOffset
        // True plays f on the animator; false plays c.
        if (visibleState.value) {
            animator.f()
        } else {
            animator.c()
        }
    }
}
