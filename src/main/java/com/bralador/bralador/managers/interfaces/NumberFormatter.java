/*
 * Turns counts into display strings for profiles, reactions, replies, group members and unread
 * conversations. The methods that take a Context are the ones that need app resources to build
 * their text.
 */
package com.bralador.bralador.managers.interfaces;

import android.content.Context;

import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;

public interface NumberFormatter
{
	String profileExperienceSubtitle(Context context, int experiencesCount, int approvedExperiencesCount);

	String reactionHeaderCount(int count);

	String reactionsTotalCount(int count);

	String reactionsCountFormat(ReactionCountByType reactionCountByType);

	String replyCountOnRootMessage(Context context, int count);

	String replyCountOnMessage(Context context, int count);

	String membersInGroupChat(int membersCount);

	String conversationsUnreadMessagesCount(int unreadedCount);

	/**
	 * Combines two counts into one string.
	 */
	String youCanHelpAndCanHelpYouFormat(Context context, int amountOfUsersYouCanHelp, int amountOfUsersCanHelpYou);
}
