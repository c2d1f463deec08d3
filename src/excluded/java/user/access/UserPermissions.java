/*
 * Answers permission questions using the current config flags and the current user. Both come from
 * the value returned by d() on their sources. A null config or user makes the feature and staff
 * checks return false. The badge check in canViewUser is applied only when config enables it.
 */
package user.access;

import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.users.models.UserBadge;
import com.bralador.bralador.network.response.UserConfigFlags;

import app.chat6.ConfigDependency;
import app.chat6.ConfigSource;
import app.chat6.UserRepository;

import java.util.Objects;

public final class UserPermissions
{
	public final ConfigDependency flagsSource;
	public final UserRepository userSource;

	public UserPermissions(ConfigDependency flagsSource, UserRepository userSource) {
		this.flagsSource = Objects.requireNonNull(flagsSource);
		this.userSource = Objects.requireNonNull(userSource);
	}

	public final boolean isFeatureEnabled() {
		/* Configuration Option */
		UserConfigFlags config = (UserConfigFlags) ((ConfigSource) flagsSource).userConfigFlags.d();
		return config != null && config.isFeatureEnabled();
	}
	
	public final boolean isStaffUser() {
		User user = (User) userSource.currentUser.d();
		if (user != null)
			return user.isAdmin || user.isModerator || user.isSupremeModerator || user.isGuide;
		return false;
	}
	
	public final boolean canViewUser(User other)
	{
		Objects.requireNonNull(other);
		/* Configuration Option */
		UserConfigFlags config = (UserConfigFlags) ((ConfigSource) flagsSource).userConfigFlags.d();
		if (config != null && config.isBadgeCheckEnabled())
		{
			User currentUser = (User) userSource.currentUser.d();
			final boolean canViewTrainee = currentUser != null && (currentUser.getBadge() != null && currentUser.getBadge() != UserBadge.HELPER_TRAINEE);
			final boolean otherUserTrainee = other.getBadge() != null && other.getBadge() != UserBadge.HELPER_TRAINEE;
			// False only when neither user has a non-null badge other than HELPER_TRAINEE. For
			// example, a HELPER_TRAINEE viewer looking at a user with no badge gets false, and a
			// viewer with no current user still gets true if the other user has a non-trainee
			// badge.
			return canViewTrainee || otherUserTrainee;
		}
		return true;
	}
}
