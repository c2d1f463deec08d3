/*
 * Completion callback: onComplete for success, onFailure carrying the Throwable.
 */
package app.profile.edit;

public interface ProfileEditListener {
    void onComplete();

    void onFailure(Throwable th);
}
