package notifications;

import app.callbacks.MultiTaskHandler;
import app.callbacks5.ChatInputScreen;
import app.prefs.PrefsConfig;
import app.prefs.PrefsValue;
import app.startup.CurrentUserChecker;
import app.text2.MentionTracker;
import app.ui.userlist.UserActionListener;
import chatinput.ChatInputEvent;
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
    				PrefsValue prefsValue = ((CurrentUserChecker) object).currentUserPref;
    				PrefsConfig config = prefsValue.config;
    				String serialized = prefsValue.serializer.converter.serialize(this.user);
    				config.preferences.edit().putString(config.key, serialized).apply();
    				break;
    			}
			// Every other kind treats the object as a MentionTracker. The user must be non-null,
			// since its slug builds the "@slug" mention.
			default:
    			{
    				MentionTracker tracker = (MentionTracker) object;
    				User user = this.user;
    				String mention = "@" + user.slug;
    				tracker.afterMentionText.add(mention);
    				// The screen handler is dispatched before the input event.
    				tracker.dispatchTo(ChatInputScreen.class, new MultiTaskHandler(6, tracker, user));
    				tracker.dispatchTo(ChatInputEvent.class, new com.google.gson.internal.c_2(22));
    				break;
    			}
		}
	}
}
