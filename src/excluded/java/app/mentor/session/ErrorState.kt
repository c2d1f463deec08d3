/*
 * Session state holding a failure; toString prints Error(throwable=…) rather than ErrorState.
 */
package app.mentor.session

data class ErrorState(val throwable: Throwable) : JaldaZaState() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
