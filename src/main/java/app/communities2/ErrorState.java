/*
 * ListState carrying the failure that uiState caught while loading. Equality and hash use the
 * throwable, and Throwable keeps Object's identity equals, so two ErrorStates are equal only when
 * they hold the same throwable instance.
 */
package app.communities2;

public final class ErrorState extends ListState {
    public final Throwable throwable;

    public ErrorState(Throwable th) {
        this.throwable = th;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ErrorState) && this.throwable.equals(((ErrorState) obj).throwable);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Error(throwable=" + this.throwable + ")";
    }
}
