/*
 * Resource state that carries a loaded value of any type. Running, failed and succeeded statuses
 * are accepted, while a cleared status makes construction fail.
 */
package app.request.state

import app.focus.Check

data class ResourceState2(
    override val status: LoadStatus,
    val resource: Any?
) : ResourceState() {
    init {
        when(status) {
            LoadStatus.RUNNING -> {}
            LoadStatus.FAILED -> {}
            LoadStatus.SUCCEEDED -> {}
            LoadStatus.CLEARED -> Check.failRequirement("Failed requirement.")
        }
    }

    override fun toString(): String = "Resource(status=$status, resource=$resource)"
}
