/*
 * Holds the email of a successful password reset as a ResetState, with equality and hashing based
 * only on that email.
 */
package app.passwordreset

class ResetSuccess(
    val email: String
) : ResetState() {

    override fun toString(): String {
        return "ResetSuccess(email=$email)"
    }

    override fun hashCode(): Int {
        return email.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetSuccess) return false
        if (email != other.email) return false
        return true
    }
}
