/*
 * Immutable outcome flag; two instances are equal when success matches, and the hash is 1231 for
 * true and 1237 for false, as Boolean.hashCode gives.
 */
package app.chat7;

public final class FinishState {
    public final boolean success;

    public FinishState(boolean success) {
        this.success = success;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinishState)) {
            return false;
        }
        return this.success == ((FinishState) obj).success;
    }

    public final int hashCode() {
        return this.success ? 1231 : 1237;
    }

    public final String toString() {
        return "Finish(success=" + this.success + ")";
    }
}
