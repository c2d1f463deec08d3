/*
 * Maps a user badge to its UserRole, one case per role. A null badge, or any badge without a
 * listed case, yields null, so callers must handle a null role.
 */
package conversations;

import com.bralador.bralador.managers.server.users.models.UserBadge;

import org.jetbrains.annotations.Nullable;

public final class RoleMapper {
  @Nullable
  public static UserRole fromBadge(UserBadge badge) {

    // Switching on a null enum throws NullPointerException, so null is returned before the switch.
    if (badge == null) {
      return null;
    }

    switch (badge) {
      case HELPER:
        return UserRole.HELPER;
      case LEAD_HELPER:
        return UserRole.LEAD_HELPER;
      case GUIDE:
        return UserRole.GUIDE;
      case SUPERVISOR:
        return UserRole.SUPERVISOR;
      case MENTOR:
        return UserRole.MENTOR;
      case CEO:
        return UserRole.CEO;
      case HELPER_TRAINEE:
        return UserRole.HELPER_TRAINEE;
      case MODERATOR:
        return UserRole.MODERATOR;
      // Unlisted badges get no role and fall back to the same null result as a missing badge.
      default:
        return null;
    }
  }
}
