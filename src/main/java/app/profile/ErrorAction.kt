/*
 * ErrorAction is a profile state that wraps the Throwable that caused a failure.
 */
package app.profile

import app.profile.nav.ProfileState

data class ErrorAction(val error: Throwable) : ProfileState() {

    override fun toString(): String = "Error(error=$error)"
}
