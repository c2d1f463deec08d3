package notifications;

import app.prefs.PrefsConfig;
import app.prefs.PrefsValue;
import app.startup.CurrentUserChecker;
import app.ui.userlist.UserActionListener;
import com.bralador.bralador.managers.server.users.models.User;
import events.Listener;

/**
 * A single listener type whose action is chosen by kind. The delivered object must be of the type
 * that kind expects, or the cast fails.
 */
public final class NotificationAction implements Listener {

	public final int kind;
	public final User user;

	public NotificationAction(User user, int kind) {
		this.kind = kind;
		this.user = user;
	}

	// kind selects the action run against the delivered object
	@Override
	public final void deliver(Object object) {
		switch (this.kind) {
			// Expects a UserActionListener.
			case 0:
				((UserActionListener) object).onMessageUser(this.user);
				break;
			// Expects a CurrentUserChecker. Stores the serialized user under the configured key;
			// apply() writes asynchronously.
			case 1:
    			{
    				PrefsConfig prefsValue = ((CurrentUserChecker) object).userLookup;
    				PrefsValue config = prefsValue.prefs;
    				String serialized = prefsValue.gsonConverter.gson.toJson(this.user);
    				config.prefs.edit().putString(config.key, serialized).apply();
    				break;
    			}
			// The MentionTracker kind (the old default) waits in NotificationActionWaitingBranches.java
			// until the chat input screen builds.
			default:
				throw new IllegalStateException("NotificationAction kind " + this.kind + " is not built");
		}
	}
}
