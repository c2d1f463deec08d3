/*
 * Defines the user roles and the avatar background color resource for each one. The factory
 * methods resolve a role from a user's badge through RoleMapper and return null for a null user or
 * a badge that has no role.
 */
package conversations;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.network.response.LeanUser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.enums.EnumEntries;
import errors.ErrorReporter;
import kotlin.enums.EnumEntriesKt;

public enum UserRole {
  SUPERVISOR, GUIDE, LEAD_HELPER, HELPER, MENTOR, CEO, HELPER_TRAINEE, MODERATOR;

  public final int getAvatarBackgroundColorRes() {
    // Helper, lead helper and trainee share one color; every other role has its own.
    switch (this) {
      case HELPER:
      case LEAD_HELPER:
      case HELPER_TRAINEE:
        return R.color.avatar_bg_color_helper;
      case MODERATOR:
        return R.color.avatar_bg_color_moderator;
      case GUIDE:
        return R.color.avatar_bg_color_guide;
      case SUPERVISOR:
        return R.color.avatar_bg_color_supervisor;
      case MENTOR:
        return R.color.avatar_bg_color_mentor;
      case CEO:
        return R.color.avatar_bg_color_ceo;
    }
    // All eight constants return above, so this line runs only for a constant added without a case
    // here. It reports the error and returns 0 rather than a color resource.
    ErrorReporter.report();
    return 0;
  }

  /**
   * Built once from values(), so getEntries returns the same list on every call.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static final RoleMapper Companion = new RoleMapper();

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  @Nullable
  public static final UserRole createFromLeanUser(@Nullable LeanUser user) {
    if (user != null) {
      return RoleMapper.fromBadge(user.getBadge());
    }
    return null;
  }

  @Nullable
  public static final UserRole create(@Nullable User user) {
    if (user == null) {
      return null;
    }
    return RoleMapper.fromBadge(user.getBadge());
  }
}
