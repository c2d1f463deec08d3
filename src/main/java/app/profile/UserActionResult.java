package app.profile;

/**
 * Base type for action results; userName may be null, which ProfileObserver shows as "No name".
 */
public abstract class UserActionResult {
    public final String userName;

    public UserActionResult(String str) {
        userName = str;
    }
}
