package app.profile;

/**
 * Base type for action results (the outcomes OtherProfileActivity.MenuActionStatus names); userName may be null, which ProfileObserver shows as "No name".
 */
public abstract class UserActionResult implements com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity.MenuActionStatus {
    public final String userName;

    public UserActionResult(String userName) {
        this.userName = userName;
    }
}
