package app.notifications;

import navigation.Destination;

public abstract class NotificationTypeSwitchMap {
  /**
   * Maps each Destination ordinal to a case number from 1 to 8. Destinations not listed keep 0.
   */
  public static final int[] $SwitchMap$navigation$Destination = new int[Destination.values().length];

  static {
    // Catching NoSuchFieldError means a removed Destination constant leaves its slot at 0 instead
    // of failing class initialization.
    try {
      $SwitchMap$navigation$Destination[Destination.CONVERSATIONS_CHAT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$navigation$Destination[Destination.NOTIFICATIONS_VIEWED_MY_PROFILE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$navigation$Destination[Destination.NOTIFICATIONS_USER.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$navigation$Destination[Destination.LOYALTY_STATUS.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$navigation$Destination[Destination.HELPER_CERTIFICATION_STATUS.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$navigation$Destination[Destination.MY_PROFILE.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$navigation$Destination[Destination.HELPER_REVIEWS.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$navigation$Destination[Destination.USER_REVIEWS.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
  }
}
