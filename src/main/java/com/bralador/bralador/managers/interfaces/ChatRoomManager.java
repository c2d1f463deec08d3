/*
 * Generic contract that turns one kind of chat Room into what a conversation screen shows and
 * does: its title, subtitle, image, online indicator, membership state and older-message paging.
 */
package com.bralador.bralador.managers.interfaces;

import androidx.fragment.app.FragmentManager;

import com.bralador.bralador.fragments.chat.conversations.BadgeStyle;
import com.bralador.bralador.managers.server.chat.models.rooms.Room;

public interface ChatRoomManager<T extends Room>
{
	String getTitle(T chatRoomInfo);

	String getSubtitle(T chatRoomInfo);

	String getImageUrl(T chatRoomInfo);

	boolean isParticipant(T chatRoomInfo);

	int getOnlineIndicatorVisibility(T chatRoomInfo);

	/**
	 * Takes a plain Room instead of T, as loadOlderChatMessages does.
	 */
	boolean showPlaceHolder(Room chatRoomInfo);

	boolean isJoinedRoom(T chatRoomInfo);

	void loadOlderChatMessages(Room chatRoomInfo);

	void setNewRoom(T chatRoomInfo, boolean isNewRoom);

	default void removeRoom(T chatRoomInfo)
	{

	}

	/**
	 * Returning null by default means no badge style unless an implementation overrides this.
	 */
	default BadgeStyle getBuddyHelperLabelStyle(T chatRoomInfo)
	{
		return null;
	}

	default void onHeaderClicked(T chatRoomInfo, FragmentManager fm)
	{

	}
}
