/*
 * Upload state carrying a failure message. equals and hashCode depend only on message, so two
 * errors with the same text are equal. A null message makes hashCode, and equals on that object,
 * throw.
 */
package app.upload.state;

import text.StringFormatter;

public final class UploadError extends UploadState {
    public final String message;

    public UploadError(String message) {
        this.message = message;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Any other type, including a different UploadState, is unequal.
            return (obj instanceof UploadError) && this.message.equals(((UploadError) obj).message);
        }
        return true;
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        return StringFormatter.format("Error(error=", this.message, ")");
    }
}
