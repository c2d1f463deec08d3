/*
 * Supplies list display values for a ChatRoom item: its own title and image fields, returned
 * unchanged, and a fixed indicator visibility. Each method casts the ItemProvider to ChatRoom, so
 * any other item type throws ClassCastException.
 */
package app.chat4;

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

import app.parcelable.ItemProvider;
import app.threading2.ChatDisplay;

import events.EventPoster;

public final class ChatRoomDisplay
	 implements ChatDisplay, EventPoster {

	@Override
	public final String getTitle( ItemProvider item ) {
		ChatRoom chatRoom = (ChatRoom) item;
		String title = chatRoom.title;

		return title;
	}

	@Override
	public final String getImageUrl( ItemProvider item ) {
		ChatRoom chatRoom = (ChatRoom) item;
		String image = chatRoom.image;

		return image;
	}

	@Override
	public final int getOnlineIndicatorVisibility( ItemProvider item ) {
		ChatRoom chatRoom = (ChatRoom) item;

		// The indicator visibility is always 8, whatever the room.
		return 8;
	}
}
