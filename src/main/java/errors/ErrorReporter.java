package errors;

import kotlin.NoWhenBranchMatchedException;

/**
 * Reports a when/switch that matched none of its branches, as Kotlin does for an exhaustive when.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report() {
        throw new NoWhenBranchMatchedException();
    }
}
