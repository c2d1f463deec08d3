package app.chat6;

/**
 * What screens resolve to reach the local notification handler (NotificationHandler); they cast it
 * back to that class to switch its foreground state.
 */
public interface AppNotifier {
}
