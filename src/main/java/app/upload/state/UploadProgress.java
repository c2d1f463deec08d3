/*
 * Upload state carrying a progress value. equals uses Double.compare, so NaN equals NaN while 0.0
 * and -0.0 differ. This matches Double.hashCode, which keeps hashed collections consistent.
 */
package app.upload.state;

public final class UploadProgress extends UploadState {
    public final double progress;

    public UploadProgress(double progress) {
        this.progress = progress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadProgress)) {
            return false;
        }
        return Double.compare(this.progress, ((UploadProgress) obj).progress) == 0;
    }

    public int hashCode() {
        return Double.hashCode(this.progress);
    }

    public String toString() {
        return "Progress(progress=" + this.progress + ")";
    }
}
