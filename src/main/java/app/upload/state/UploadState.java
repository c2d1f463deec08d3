package app.upload.state;

/**
 * Common type of the states an upload passes through: UploadProgress while bytes go out, then
 * UploadSuccess with the stored file's URL or UploadError with a message.
 */
public abstract class UploadState {
}
