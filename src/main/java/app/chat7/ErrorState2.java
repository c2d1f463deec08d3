package app.chat7;

public final class ErrorState2 extends StateBase {

    /**
     * Must not be null: equals and hashCode call methods on it.
     */
    public final Throwable error;

    public ErrorState2(Throwable error) {
        this.error = error;
    }

    /**
     * Two errors are equal exactly when their wrapped throwables are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ErrorState2) {
                ErrorState2 that = (ErrorState2) other;
                if (this.error.equals(that.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return "Error(error=" + this.error + ")";
    }
}
