package app.announcement;

/**
 * One-shot event of the announcement card: NavigateToDeepLink or AnnouncementDialog.
 */
public abstract class AnnouncementEvent {
}
