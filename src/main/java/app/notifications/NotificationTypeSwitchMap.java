/*
 * Translates RedirectType constants into small case numbers that a switch can branch on. The array
 * is indexed by ordinal: eight constants get the numbers 1 to 8 and every other constant keeps the
 * default 0.
 */
package app.notifications;

import com.bralador.bralador.managers.launchmanager.RedirectType;

public abstract class NotificationTypeSwitchMap {
  public static final int[] $SwitchMap$navigation$Destination = new int[RedirectType.values().length];

  static {
    // Each assignment is guarded on its own. If a constant is absent from the RedirectType loaded
    // at runtime, the NoSuchFieldError affects only that entry, which is skipped, and class
    // initialization still succeeds.
    try {
      $SwitchMap$navigation$Destination[RedirectType.CONVERSATIONS_CHAT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$navigation$Destination[RedirectType.NOTIFICATIONS_VIEWED_MY_PROFILE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$navigation$Destination[RedirectType.NOTIFICATIONS_USER.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$navigation$Destination[RedirectType.LOYALTY_STATUS.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$navigation$Destination[RedirectType.HELPER_CERTIFICATION_STATUS.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$navigation$Destination[RedirectType.MY_PROFILE.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$navigation$Destination[RedirectType.HELPER_REVIEWS.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$navigation$Destination[RedirectType.USER_REVIEWS.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
  }
}
