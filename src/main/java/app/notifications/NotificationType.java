/*
 * Maps notification type strings to enum constants, each of which carries its string in type.
 * fromType searches all constants in order and returns NONE when no string matches, including for
 * null input, because equals(null) is false.
 */
package app.notifications;

public enum NotificationType {
  NONE(""),
  CONNECTION_REQUEST("CONNECTION_REQUEST"),
  CONNECTION_ACCEPTED("CONNECTION_ACCEPTED"),
  NEW_PERSONAL_MESSAGE("NEW_PERSONAL_MESSAGE"),
  TAGGED_IN_MESSAGE("TAGGED_IN_MESSAGE"),
  NEW_GROUP_MESSAGE("NEW_GROUP_MESSAGE"),
  REACTED_TO_MESSAGE("REACTED_TO_MESSAGE"),
  VIEWED_MY_PROFILE("VIEWED_MY_PROFILE"),
  REPLIED_TO_MESSAGE("REPLIED_TO_MESSAGE"),
  GROUP_MESSAGE_RECAP("GROUP_MESSAGE_RECAP"),
  ADMIN_GENERATED("ADMIN_GENERATED"),
  NEW_MESSAGE_ON_THREAD("NEW_MESSAGE_ON_THREAD"),
  NEW_PENDING_MESSAGE("NEW_PENDING_MESSAGE"),
  PENDING_MESSAGE_APPROVED("PENDING_MESSAGE_APPROVED");

  public String type;

  NotificationType(String value) {
    this.type = value;
  }

  public static NotificationType fromType(String type) {
    for (NotificationType t : NotificationType.values()) {
      if (t.type.equals(type)) {
        return t;
      }
    }
    return NONE;
  }
}
