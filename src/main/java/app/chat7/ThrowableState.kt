/*
 * Wraps an optional throwable as an error state. Equality compares the throwables with equals,
 * which for Throwable is identity unless a subclass overrides it. A null error hashes to 0.
 */
package app.chat7

import app.errors.ModifierExtensions

class ThrowableState(error: Throwable?) : ModifierExtensions() {
    val error: Throwable? = error

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ThrowableState) return false
        return !(error != o.error)
    }

    override fun hashCode(): Int {
        return error?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "THROWABLE(error=$error)"
    }
}
