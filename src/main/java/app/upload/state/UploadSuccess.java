/*
 * Upload state carrying a secureUrl string. Equality and hashing use only secureUrl, so a null
 * value makes hashCode, and equals on that object, throw.
 */
package app.upload.state;

import text.StringFormatter;

public final class UploadSuccess extends UploadState {
    public final String secureUrl;

    public UploadSuccess(String secureUrl) {
        this.secureUrl = secureUrl;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UploadSuccess) && this.secureUrl.equals(((UploadSuccess) obj).secureUrl);
        }
        return true;
    }

    public int hashCode() {
        return this.secureUrl.hashCode();
    }

    public String toString() {
        return StringFormatter.format("Success(secureUrl=", this.secureUrl, ")");
    }
}
