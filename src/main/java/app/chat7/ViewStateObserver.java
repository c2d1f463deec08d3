package app.chat7;

/**
 * Adds no members to LifecycleObserver, so any implementer can be passed wherever a
 * LifecycleObserver is accepted.
 */
public interface ViewStateObserver extends androidx.lifecycle.LifecycleObserver {
}
