/*
 * Contract for the signed-in user and their relations to other users: reloading and updating the
 * current user, connecting, blocking, reporting, and recording profile views. Most methods return
 * void, so their results appear later, for example through getCurrentUser after reloadMyUser.
 */
package com.bralador.bralador.managers.interfaces;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.users.models.SimilarityUser;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.ui.aggregated_architecture.profile.utils.UserProfileDetails;

import java.util.List;

public interface UserManager
{
	void reloadMyUser();

	User getCurrentUser();

	void updateMyDetails(UserProfileDetails userProfileDetails);

	void updateMyUser(User user);

	void connectWithUser(String userId);

	void getReactingUsers(ChatMessage chatMessage);

	boolean isConnectedTo(User user);

	void getUsersGallery();

	void viewedUserProfile(String userId);

	void blockUser(String userId);

	void reportUser(String userId);

	boolean isMe(User user);

	/**
	 * Looks up, by userId, the entry in the given list that matches.
	 */
	SimilarityUser getSimilarUserInfo(List<SimilarityUser> similarUserList, String userId);

	boolean isLoggedIn();
}
