/*
 * Result case with no data whose loading flag is fixed at true, so every instance equals every
 * other and all share one hash.
 */
package app.result;

public final class LoadingCommunitiesState extends Result {

    public LoadingCommunitiesState() {
    }

    public final String toString() {
        return "Loading(isLoading=true)";
    }

    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LoadingCommunitiesState;
    }
}
