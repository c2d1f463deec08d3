/*
 * Resource state that carries a placeholder drawable. Cleared, running and failed statuses are
 * accepted, while a succeeded status makes construction fail through Check.failRequirement.
 */
package app.request.state

import android.graphics.drawable.Drawable
import app.focus.Check

data class PlaceholderState(
    override val status: LoadStatus,
    val placeholder: Drawable?
) : ResourceState() {
    init {
        when(status) {
            LoadStatus.CLEARED,
            LoadStatus.RUNNING -> {}
            LoadStatus.FAILED -> {}
            // A finished load is not shown as a placeholder.
            LoadStatus.SUCCEEDED -> Check.failRequirement("Failed requirement.")
        }
    }

    override fun toString(): String = "Placeholder(status=$status, placeholder=$placeholder)"
}
