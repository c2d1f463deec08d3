/*
 * Provides two shared instances, PRIMARY and SECONDARY; the delete click listener passes PRIMARY
 * to dismissEvent.
 */
package goal;

public final class GoalCheckupAction extends SplashLifecycleAction {
    public static final GoalCheckupAction PRIMARY = new GoalCheckupAction();
    public static final GoalCheckupAction SECONDARY = new GoalCheckupAction();

    public GoalCheckupAction() {
        super();
    }
}
