/*
 * UiState2 variant that carries a ModifierExtensions error type. equals, hashCode and toString all
 * depend only on that value.
 */
package app.chat7;

import app.errors.ModifierExtensions;

public final class ErrorResult extends UiState2 {
    public final ModifierExtensions errorType;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        // Two instances are equal whenever their errorTypes are equal. A null errorType makes
        // equals and hashCode throw NullPointerException.
        return this.errorType.equals(((ErrorResult) obj).errorType);
    }

    public int hashCode() {
        return this.errorType.hashCode();
    }

    public String toString() {
        ModifierExtensions e = this.errorType;
        return "Error(errorType=" + e + ")";
    }

    public ErrorResult(ModifierExtensions errorType) {
        this.errorType = errorType;
    }
}
