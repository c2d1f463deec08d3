/*
 * UiState holding a failure; equality and hash delegate to the Throwable, whose equals is identity
 * unless a subclass overrides it. A null error makes equals and hashCode throw.
 */
package app.chat7;

public final class ErrorState extends UiState {
    public final Throwable error;

    public ErrorState(Throwable th) {
        this.error = th;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return this.error.equals(((ErrorState) obj).error);
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
