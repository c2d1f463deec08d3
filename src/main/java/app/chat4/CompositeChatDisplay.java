package app.chat4;

import conversations.UserRole;

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.users.models.User;

import java.util.HashMap;

import com.bralador.bralador.managers.StoreManager;
import app.parcelable.ItemProvider;
import app.threading2.ChatDisplay;

import events.EventPoster;

import org.jetbrains.annotations.NotNull;

/**
 * Runs in one of two modes. Mode 0 finds a per-item delegate in a HashMap keyed by item.get().
 * Mode 1 treats every item as a ChatRoom and looks up the other user in the StoreManager.
 */
public final class CompositeChatDisplay
	implements ChatDisplay, EventPoster {

		public final int mode;
		public Object delegate;

		public CompositeChatDisplay( @NotNull StoreManager chatManager) {
			mode = 1;
			this.delegate = chatManager;
		}

	/**
	 * Mode 0 leaves delegate null; it must hold a HashMap before any call, or getDelegate throws.
	 */
	public CompositeChatDisplay() {
		mode = 0;
	}

	@Override
	public final String getTitle( ItemProvider item ) {
		switch (mode) {
			case 0:
				return getDelegate( item ).getTitle( item );
			default:
				ChatRoom chatRoom = (ChatRoom) item;
				User user = ((StoreManager) delegate).getUserById( chatRoom.otherUserId );

				// An unknown user gives a null title instead of throwing.
				if (user == null) {
					return null;
				}

				return user.getDisplayName();
		}
	}

	@Override
	public final String getImageUrl( ItemProvider item ) {
		switch (mode) {
			case 0:
				return getDelegate( item ).getImageUrl( item );
			default:
				ChatRoom chatRoom = (ChatRoom) item;
				User user = ((StoreManager) delegate).getUserById( chatRoom.otherUserId );

				if (user == null) {
					return null;
				}

				return user.getImageThumbnailUrl();
		}
	}

	@Override
	public final UserRole getUserRole( ItemProvider item ) {
		switch (mode) {
			case 0:
				return getDelegate( item ).getUserRole( item );
			default:
				ChatRoom chatRoom = (ChatRoom) item;
				User user = ((StoreManager) delegate).getUserById( chatRoom.otherUserId );

				return UserRole.create( user );
		}
	}

	@Override
	public final int getOnlineIndicatorVisibility( ItemProvider item ) {
		switch (mode) {
			case 0:
				return getDelegate( item ).getOnlineIndicatorVisibility( item );
			default:
				ChatRoom chatRoom = (ChatRoom) item;
				User user = ((StoreManager) delegate).getUserById( chatRoom.otherUserId );

				// With no user the indicator visibility is 8, the same value the room and thread displays
				// return.
				if (user == null) {
					return 8;
				}

				return user.getOnlineIndicatorVisibility();
		}
	}

	public ChatDisplay getDelegate( ItemProvider item ) {
		// A key with no entry returns null, and the calling method then throws
		// NullPointerException.
		return (ChatDisplay) ((HashMap) this.delegate).get( item.get() );
	}
}
