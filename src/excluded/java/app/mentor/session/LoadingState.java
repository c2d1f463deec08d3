/*
 * A loading flag as a JaldaZaState value. Two instances are equal exactly when isLoading matches,
 * and hashCode follows Boolean.hashCode, so LoadingState(true) hashes to 1231 and
 * LoadingState(false) to 1237.
 */
package app.mentor.session;

public final class LoadingState extends JaldaZaState {

    public final boolean isLoading;

    public LoadingState(final boolean isLoading) {
        super();
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if ((o instanceof LoadingState) && this.isLoading == ((LoadingState) o).isLoading) return true;
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public String toString() {
        return "Load(isLoading=" + this.isLoading + ")";
    }
}
