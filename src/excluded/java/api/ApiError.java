/*
 * Wraps a failed call's Throwable as a value object whose error message is always the empty
 * string. equals and hashCode cover both the throwable and the message, and toString reports an
 * httpCode that is fixed at 0.
 */
package api;

import helpers.IntentHelper;

public final class ApiError extends IntentHelper {
    public final Throwable throwable;
    public final String errorMessage;

    /**
     * throwable must be non-null, because equals and hashCode call methods on it directly and
     * would throw NullPointerException otherwise.
     */
    public ApiError(Throwable throwable) {
        this.throwable = throwable;
        this.errorMessage = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ApiError) {
            ApiError apiError = (ApiError) obj;
            if (this.throwable.equals(apiError.throwable)
                    && this.errorMessage.equals(apiError.errorMessage)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(0) is 0, so the result reduces to throwable.hashCode() * 31 plus the
        // message's hash.
        int hashCode = Integer.hashCode(0) * 31;
        int hashCode2 = (this.throwable.hashCode() + hashCode) * 31;
        return this.errorMessage.hashCode() + hashCode2;
    }

    @Override
    public final String toString() {
        Throwable th = this.throwable;
        String str = this.errorMessage;
        return "ApiError(httpCode=0, throwable=" + th + ", errorMessage=" + str + ")";
    }
}
