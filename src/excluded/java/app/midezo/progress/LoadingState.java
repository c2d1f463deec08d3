/*
 * Loading progress state with no fields. Every LoadingState equals every other, all of them share
 * the hash of Boolean true, and each prints as Loading(isLoading=true).
 */
package app.midezo.progress;

public final class LoadingState extends ProgressState {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "Loading(isLoading=true)";
    }
}
