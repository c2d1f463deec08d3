/*
 * UiError carrying an int bound, upTo; equality compares only that int and the hash is the int
 * itself, so NotAllowedMoreItemsError(3) hashes to 3 and equals any other instance built with 3.
 */
package app.chat7;


public final class NotAllowedMoreItemsError extends UiError {
    public final int upTo;

    public NotAllowedMoreItemsError(int upTo) {
        this.upTo = upTo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NotAllowedMoreItemsError) {
            return this.upTo == ((NotAllowedMoreItemsError) obj).upTo;
        }
        return false;
    }

    public final int hashCode() {
        return this.upTo;
    }

    public final String toString() {
        return "NotAllowedMoreItemsError(upTo=" + this.upTo + ")";
    }
}
