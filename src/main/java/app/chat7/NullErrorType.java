/*
 * ModifierExtensions value with no fields. Every instance equals every other instance, hashes to
 * 0, and prints as "DATA(error=null)".
 */
package app.chat7;

import app.errors.ModifierExtensions;

public final class NullErrorType extends ModifierExtensions {

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NullErrorType;
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        return "DATA(error=null)";
    }
}
