/*
 * Loading state of the reset flow: every instance equals every other, hashes as true does, and
 * prints isLoading=true.
 */
package app.passwordreset;

public final class ResetLoadingState extends ResetState {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof ResetLoadingState;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ResetLoading(isLoading=true)";
    }
}
