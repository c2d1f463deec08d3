/*
 * Callback receiving the list of users scored as similar to the current one.
 */
package com.bralador.bralador.managers.server.users.events;

import com.bralador.bralador.managers.server.users.models.SimilarityUser;

import java.util.List;

public interface UserSimilarityResponse {

	void onUserSimilarityReceived(List<SimilarityUser> similarityUserList);
}
