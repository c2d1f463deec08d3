/*
 * Routes the result of one asynchronous request to the code that asked for it, with the integer
 * er, fixed at construction, choosing the reaction. The two Object fields carry that request's
 * collaborators and are cast differently in each case, so er and the objects passed must match.
 * Case 0 chains an upload after a signing response. Cases 5 to 10 put fetched rooms, users or
 * messages into ChatManager caches before telling a listener. Any er outside 0 to 11, including
 * 12, refreshes one message row in a chat adapter.
 */
package app.api;

import app.handlers.ListItemBinding;
import app.handlers.MultiCallbackHandler;

import android.app.Activity;
import android.os.Bundle;

import app.chat.AppNavigator;
import app.chat.BaseRequestCallback;
import app.chat2.ChatManager;
import app.chat.ui.ChatMessageAdapter;
import chat4.ChatRoomCallback;
import chat4.ChatRoomEventListener;
import app.chatthread.ChatThreadPresenter;
import app.feed.FeedRepository;
import app.notifications.ChatThreadManager;
import app.notifications.NotificationHandler;
import app.startup.CurrentUserChecker;
import app.threading2.ChatSender;
import app.callbacks.MultiTaskHandler;
import app.callbacks.ResponseHandler;
import app.callbacks7.ReactionUsersEvent;
import app.callbacks7.UserSelectionListener;
import app.theme2.AppSession;
import app.theme2.BaseChatActivity;
import app.analytics3.Utils2;
import app.util.DelegatingCallbacks;
import analytics.AnalyticsEntry;
import analytics.AnalyticsManager;
import analytics.EventSink;

import tracking.AnalyticsEvent;

import com.cloudinary.android.MediaManager;
import com.cloudinary.utils.ObjectUtils;
import com.bralador.bralador.fragments.notifications.NotificationsFragment;
import com.bralador.bralador.managers.daily.practice.PrePopulatedData;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.ObjectWithId;
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageChangeResponse;
import com.bralador.bralador.managers.server.chat.models.metadata.ReactionsUsersMetaData;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;
import com.bralador.bralador.managers.server.users.models.PrivateNotification;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.bralador.ImageUploadResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.x_2;

import upload.ImageUploadTask;

import lazy.LazyHolder;

public final class ApiTaskCallback extends BaseRequestCallback {
	/**
	 * Selects the branch in onSuccess and onError, and so decides which casts of context and
	 * target must hold.
	 */
	public final int er;
	public final Object context;
	public final Object target;

	// Same as the three-argument form, with the two objects in swapped order.
	public ApiTaskCallback(int delMask, Object context, Object obj, boolean action) {
		super();
		this.er = delMask;
		this.context = obj;
		this.target = context;
	}

	/**
	 * Stores context and target as given, so the caller must pass them in the order the chosen
	 * case casts them.
	 */
	public ApiTaskCallback(int delMask, Object context, Object obj) {
		super();
		this.er = delMask;
		this.context = context;
		this.target = obj;
	}

	private final void ignoreError(Throwable e) {}

	@Override
	public void onError(Throwable e) {
		// Only the upload flow (er 0) reports failure, to the ImageUploadTask in target; every
		// other flow drops the error.
		switch (er) {
			case 0:
				((ImageUploadTask) target).fail(e);
				return;
			default:
				return;
		}
	}

	@Override
	public final void onSuccess(Object data) {
		switch (er) {
			case 0:
				// The signing response may be null; each option then becomes a null entry instead
				// of throwing, and the upload still goes ahead.
				ImageUploadResponse resp = (ImageUploadResponse) data;
				Map params = ObjectUtils.asMap("public_id", resp != null ? resp.public_id : null,
					"signature", resp != null ? resp.signature : null, "api_key",
					resp != null ? resp.api_key : null, "timestamp",
					resp != null ? resp.timestamp : null);

				// context holds the local File, and the upload callback wraps the same
				// ImageUploadTask, so the upload's outcome reaches that task rather than this
				// object.
				MediaManager.get().upload(((File) context).getAbsolutePath())
					.options(params).callback(new DelegatingCallbacks((ImageUploadTask) target)).dispatch();
				return;
			case 1:
				// The response body carries nothing; context holds the push token that was sent,
				// and it is logged for debugging.
				Void val = (Void) data;
				((NotificationHandler) target).logger.debug("a", "sent push token to the server:" + (String) context);
				return;
			case 2:
				ChatThread ret = null;
				List<ChatThread> threads = (List<ChatThread>) data;
				ListItemBinding listBinding = (ListItemBinding) target;
				ChatThreadManager cm = (ChatThreadManager) listBinding.threadManager;
				// Only the first thread is used: it is cached in the thread manager, then opened
				// with context as the draft message. A null or empty list does nothing.
				if (threads != null && threads.size() != 0) {
					cm.threadCache.add(threads.get(0));
					ChatSender chatSender = cm.chatSender;
					ret = threads.get(0);
					String defMessage = (String) context;
					Activity parent = (Activity) listBinding.activity;
					((AppNavigator) chatSender).openChat(parent, (PrePopulatedData) listBinding.prePopulatedData, ret, defMessage, null, null, false);
				}
				return;
			case 3:
				Void v = (Void) data;
				NotificationsFragment fragment = (NotificationsFragment) target;
				AnalyticsEvent event = AnalyticsEvent.NotificationTapped;
				PrivateNotification note = (PrivateNotification) context;
				// The analytics sink is resolved through the fragment's LazyHolder when it is
				// first needed here.
				EventSink eventSink = (EventSink) ((LazyHolder) fragment.analyticsTracker).getValue();
				String type = note.type;
				AnalyticsManager analyticsManager = (AnalyticsManager) eventSink;
				analyticsManager.getClass();
				// The NotificationTapped entry carries a single parameter, the tapped
				// notification's type; afterwards fetchPage(0, 100) is queued with the fragment as
				// handler.
				Bundle bundle = Utils2.newStringBundle("type", type);
				AnalyticsEntry entry = new AnalyticsEntry();
				new Bundle();
				entry.type = event;
				entry.parameters = bundle;
				analyticsManager.logEvent(entry);
				((FeedRepository) fragment.feedRepository).api.fetchPage(0, 100).enqueue(new ResponseHandler(fragment, 2));
				return;
			case 4:
				ReactionsUsersMetaData meta = (ReactionsUsersMetaData) data;
				CurrentUserChecker userChecker = (CurrentUserChecker) target;
				// Every reacting user is cached before ReactionUsersEvent is posted with the
				// message and metadata; meta and its items must be non-null.
				for (int i = 0; i < meta.items.size(); i++) {
					User u = meta.items.get(i).user;
					((ChatManager) ((LazyHolder) userChecker.sessionUser).getValue()).cacheUser(u);
				}
				Class<ReactionUsersEvent> publish = ReactionUsersEvent.class;
				ChatMessage message2 = (ChatMessage) context;
				ReactionsUsersMetaData md = (ReactionsUsersMetaData)data;
				postEvent(publish, new MultiCallbackHandler(message2, md));
				return;
			case 5:
				ChatManager manager = (ChatManager) target;
				ChatRoomCallback callback = (ChatRoomCallback) context;
				List<ChatRoom> rooms = (List<ChatRoom>) data;
				// Caches only the first room under its id, then hands it to the callback; with no
				// rooms the callback is not called.
				if (rooms != null && rooms.size() != 0) {
					manager.roomsById.put(rooms.get(0).getId(), rooms.get(0));
					callback.onRoomLoaded(rooms.get(0));
				}
				return;
			case 6:
				ChatManager u = (ChatManager) target;
				ArrayList<String> slugs = (ArrayList<String>) context;
				List<User> users = (List<User>) data;
				// Every returned user is cached, then this request's slugs and its "slugs" pending
				// entry are removed, and only after that is notifyIfIdle called.
				for (int i = 0; i < users.size(); i++) {
					User user = users.get(i);
					u.cacheUser(user);
				}
				u.pendingSlugs.removeAll(slugs);
				u.pendingRequests.remove("slugs");
				ChatManager.notifyIfIdle(u);
				return;
			case 7:
				List<User> bounds = (List<User>) data;
				for (int i = 0; i < bounds.size(); i++) {
					User user = (User) bounds.get(i);
					ChatManager ma = (ChatManager) target;
					ma.cacheUser(user);
				}
				// After each user is cached, the whole list goes to the MultiTaskHandler held in
				// context.
				MultiTaskHandler handler = (MultiTaskHandler) this.context;
				handler.updateNotificationList(bounds);
				return;
			case 8:
				List<User> detail = (List<User>) data;
				UserSelectionListener listener = (UserSelectionListener) this.context;
				User user = null;
				// Only the first user is cached and passed to the listener; an empty or null
				// result leaves the listener uncalled.
				if (detail != null && detail.size() != 0) {
					user = detail.get(0);
					((ChatManager) this.target).cacheUser(detail.get(0));
					listener.onUserSelected(detail.get(0));
				}
				return;
			case 9:
				ChatRoomEventListener rl = (ChatRoomEventListener) this.context;
				ChatManager m = (ChatManager) this.target;
				List<ChatRoom> roomss = (List<ChatRoom>) data;
				// Same as case 5, but the first room goes to onRoomUpdated of the listener held in
				// context.
				if (roomss != null && roomss.size() != 0) {
					m.roomsById.put(roomss.get(0).getId(), roomss.get(0));
					rl.onRoomUpdated(roomss.get(0));
				}
				return;
			case 10:
				ChatManager m2 = (ChatManager) target;
				ListItemBinding lib = (ListItemBinding) context;
				List<ChatMessage> seeds = (List<ChatMessage>) data;
				// The first message is cached before the binding in context receives it; an empty
				// result delivers nothing.
				if (seeds != null && seeds.size() != 0) {
					m2.cacheMessage(seeds.get(0));
					lib.onMessage(seeds.get(0));
				}
				return;
			case 11:
				MessageChangeResponse mess = (MessageChangeResponse) data;
				// A null response, or one not marked deleted, does nothing. A deletion logs
				// GroupMessageDeleted and, if the session holds a current message, updates the
				// activity's messages by that message's id.
				if (mess == null) return;
				if (mess.isDeleted) {
					AnalyticsEvent myEvent = AnalyticsEvent.GroupMessageDeleted;
					BaseChatActivity chatAct = (BaseChatActivity) this.context;
					AnalyticsManager mng = (AnalyticsManager) chatAct.getEventSender();
					mng.logEventType(myEvent);
					AppSession sesh = (AppSession) this.target;
					if (sesh.currentMessage != null) chatAct.updateMessages(x_2.c(((ObjectWithId) ((ChatMessage) sesh.currentMessage)).getId()));
				}
				return;
			case 12:
				// er 12 leaves the switch to reach the message refresh below, and so does any
				// value the switch does not list.
				break;
			default:
		}
		ChatMessage msg = (ChatMessage) data;
		ChatThreadPresenter cp = (ChatThreadPresenter) target;
		// The edited message records whether the current user is banned at the moment the response
		// arrives.
		msg.changedWhileBanned = cp.userSession.getUser().isBanned;
		MultiCallbackHandler mch = (MultiCallbackHandler) context;
		int pos = cp.getAdapterPosition();
		ChatMessageAdapter adapter = (ChatMessageAdapter) mch.payload;
		// A negative position skips the update. Otherwise the adapter's stored message at pos is
		// updated in place and that row is notified, with the message as payload.
		if (pos > -1) {
			ChatMessage r = (ChatMessage) adapter.messages.get(pos);
			r.updateFrom(msg);
			adapter.notifyItemChanged(pos, r);
		}
		return;
	}
}
