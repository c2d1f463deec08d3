// Waiting branch of notifications.NotificationAction (not compiled): the old default kind, which adds
// an "@slug" mention to the chat input (MentionTracker, ChatInputScreen, ChatInputEvent and the
// MultiTaskHandler / c_2 grab-bag listeners still wait in src/excluded/java). Kept verbatim with the
// original imports; it goes back into NotificationAction.deliver when the chat input builds.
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

final class NotificationActionWaitingBranches {

	public int kind;
	public User user;

	public final void deliver(Object object) {
		switch (this.kind) {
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
